// Stand-in for Material's password-toggle end icon (shortened name): the text field f and its
// toggle icon, which q() checks while the password shows.
package y5;

import android.text.method.PasswordTransformationMethod;
import android.widget.Checkable;
import android.widget.EditText;

public class y_2 {
    public EditText f;
    public Checkable icon;

    public void q() {
        if (icon != null) icon.setChecked(!(f.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
