// Stand-in for Material's clear-text end icon: the text field, and refreshState(), which
// refreshes the icon's drawn state (the stand-in draws no icon).
package textfield;

import android.widget.EditText;

public class ClearTextDelegate {
    public EditText editText;

    public void refreshState() {
    }
}
