// Stand-in for Material's password-toggle end icon (shortened name): the text field f, and q(),
// which refreshes the icon's drawn state (the stand-in draws no icon).
package y5;

import android.widget.EditText;

public class y_2 {
    public EditText f;

    public void q() {
    }
}
