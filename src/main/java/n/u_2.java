/*
 * An AppCompatEditText subclass that adds no behaviour. The two-argument constructor is the one
 * layouts call when they inflate it with XML attributes.
 */
package n;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The edit text that receives content committed by an input method (appcompat's, under its merged name). */
public class u_2 extends AppCompatEditText {

    public u_2(Context context) {
        super(context);
    }

    public u_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
