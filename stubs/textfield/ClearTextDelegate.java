// Stand-in for Material's clear-text end icon: the text field and its clear icon, which
// refreshState() shows only while there is text.
package textfield;

import android.view.View;
import android.widget.EditText;

public class ClearTextDelegate {
    public EditText editText;
    public View icon;

    public void refreshState() {
        if (icon != null) icon.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
