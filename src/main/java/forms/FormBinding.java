/*
 * Holds a form screen's views as public fields assigned from outside. For the code screen,
 * FieldTextWatcher clears the error on inputLayout rather than editText and enables button while
 * the field is not blank.
 */
package forms;

import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/** The views of a form screen; kind 0 is the code screen (layout fragment_code_verification). */
public final class FormBinding {

    public TextInputEditText editText;
    public TextInputLayout inputLayout;
    public LinearLayout root;
    public MaterialButton button;
    public LoadingIndicator loadingIndicator;
    public MaterialTextView progressText;
    public MaterialTextView messageText;

    public FormBinding(int kind) {
    }
}
