/*
 * Holds the e-mail screen's views as public fields filled from outside; FragmentClickListener and
 * FieldTextWatcher reach editText and button through the fragment's binding.
 */
package email;

import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/** The views of the e-mail screen (layout fragment_email_verification). */
public final class EmailBinding {

    public TextInputEditText editText;
    public ScrollView root;
    public MaterialCardView card;
    public MaterialButton button;
}
