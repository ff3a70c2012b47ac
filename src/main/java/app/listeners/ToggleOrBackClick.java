/*
 * Two-purpose click handler. Type 0 sends Activity_adamlar a back press. Any other type toggles
 * password masking on a y5.y_2's field f, keeps the cursor and then calls q() on it.
 */
package app.listeners;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.valralor.Activity_adamlar;

public final class ToggleOrBackClick implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ToggleOrBackClick(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (type) {
            case 0:
                Activity_adamlar activity = (Activity_adamlar) target;
                activity.onBackPressed();
                break;
            default:
                y5.y_2 state = (y5.y_2) target;
                if (state.f != null) {
                    // getSelectionEnd gives -1 when the field has no selection, and the guard
                    // below skips that case; the position is read before switching so it can be
                    // reapplied.
                    final int position = state.f.getSelectionEnd();
                    final boolean isPasswordHidden = (state.f != null)
                            && (state.f.getTransformationMethod() instanceof PasswordTransformationMethod);
                    if (isPasswordHidden) {
                        state.f.setTransformationMethod(null);
                    } else {
                        state.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // move cursor to original position
                    if (position >= 0)
                        state.f.setSelection(position);
                    // q() runs after each toggle; when f is null, both the toggle and q() are
                    // skipped.
                    state.q();
                }
        }
    }
}
