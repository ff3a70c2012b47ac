/*
 * Builds and shows full-screen dialogs with the given Context: three message dialogs and one
 * premium information dialog. The message dialogs share a title, a span-formatted body and an
 * image loaded with Glide; the premium dialog has animated views and fixed colored text. Each
 * method creates the Dialog with Tema_Tam_Ekran, drops the title, sets the layout and cancelable
 * flag, and makes the window background transparent. It then fills the views, attaches the close
 * listener and shows the dialog. Text, image and animation steps have their own try blocks, so a
 * failure there is logged and the dialog still appears; a failure in the outer steps is logged and
 * nothing is shown.
 */
package app.listeners;

import android.view.Gravity;
import android.graphics.Color;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.valralor.R;

import java.util.Objects;

public final class MessageDialogFactory {
    /**
     * Used to create each Dialog, for Glide and for loading animations. It must be a Context a
     * Dialog can be shown in, such as an Activity.
     */
    public final Context context;
    /**
     * Read only by showPremiumDialog, for its string resources.
     */
    public final Resources resources;

    public MessageDialogFactory(Context context, Resources resources) {
        this.context = context;
        this.resources = resources;
    }

    /**
     * Shows a non-cancelable message dialog, so the back button does not close it. Only the close
     * button can, and it is wired to OpenCountryClickListener with this factory, the dialog and
     * byteVal. liderId goes to Glide.load as a drawable resource ID.
     */
    public final void showMessage(String title, SpannableString[] messages, int liderId, int byteVal) {
        try {
            Dialog dialog = new Dialog(context, R.style.Tema_Tam_Ekran);
            // It has to be requested before setContentView, or
            // Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.zep_msg_ekran);
            dialog.setCancelable(false);
            final Window window = dialog.getWindow();
            // A null window throws NullPointerException here; the outer catch logs it and no
            // dialog is shown.
            Objects.requireNonNull(window);
            // A transparent window shows only the layout's own background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A missing view ID gives null. setText then fails inside its own try, but
            // setOnClickListener fails in the outer one, so the dialog is not shown.
            View closeButton = (ImageButton) dialog.findViewById(R.id.pop55182_kapat);
            ImageView image = (ImageView) dialog.findViewById(R.id.pop55182_logo);
            TextView titleView = (TextView) dialog.findViewById(R.id.pop55182_ust);
            TextView messageView = (TextView) dialog.findViewById(R.id.pop55182_orta);
            try {
                // TextUtils.concat keeps the spans of the SpannableString parts, so the caller's
                // styling survives. An empty messages array yields empty text.
                titleView.setText(TextUtils.concat(title));
                messageView.setText(TextUtils.concat(messages));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            try {
                // Glide loads asynchronously, so this try only catches errors raised when the
                // request starts, such as Glide.with on a destroyed Activity. A load that fails
                // later shows resim_hata instead.
                com.bumptech.glide.Glide.with(context).load(liderId).apply(imaging.ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(image);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            closeButton.setOnClickListener(new OpenCountryClickListener(this, dialog, byteVal));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Builds the same dialog as showMessage, but the caller chooses whether back can dismiss it
     * and whether the body is centered. The body can scroll, and the close button uses
     * BackClickListener(1, dialog).
     */
    public final void showScrollableMessage(boolean cancelable, boolean centered, String title, SpannableString[] messages, int liderId) {
        try {
            Dialog dialog = new Dialog(context, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.zep_msg_ekran);
            dialog.setCancelable(cancelable);
            final Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View closeButton = (ImageButton) dialog.findViewById(R.id.pop55182_kapat);
            ImageView image = (ImageView) dialog.findViewById(R.id.pop55182_logo);
            TextView titleView = (TextView) dialog.findViewById(R.id.pop55182_ust);
            TextView messageView = (TextView) dialog.findViewById(R.id.pop55182_orta);
            if (centered) {
                // START follows layout direction, so right-to-left text aligns right.
                messageView.setGravity(Gravity.CENTER);
            } else {
                messageView.setGravity(Gravity.START);
            }
            try {
                titleView.setText(TextUtils.concat(title));
                messageView.setText(TextUtils.concat(messages));
                // ScrollingMovementMethod lets the user drag long text inside the TextView instead
                // of having it cut off at the view's height.
                messageView.setMovementMethod(new ScrollingMovementMethod());
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            try {
                com.bumptech.glide.Glide.with(context).load(liderId).apply(imaging.ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(image);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            closeButton.setOnClickListener(new BackClickListener(1, dialog));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Like showScrollableMessage, but with the zep_msg_beyaz layout and its pop_beyaz44182 views.
     * There is no gravity option, so the body keeps the layout's alignment, and the close button
     * gets DismissListener(dialog, 1).
     */
    public final void showWhiteMessage(boolean cancelable, String title, SpannableString[] messages, int liderId) {
        try {
            Dialog dialog = new Dialog(context, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.zep_msg_beyaz);
            dialog.setCancelable(cancelable);
            final Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View closeButton = (ImageButton) dialog.findViewById(R.id.pop_beyaz44182_kapat);
            ImageView image = (ImageView) dialog.findViewById(R.id.pop_beyaz44182_logo);
            TextView titleView = (TextView) dialog.findViewById(R.id.pop_beyaz44182_ust);
            TextView messageView = (TextView) dialog.findViewById(R.id.pop_beyaz44182_orta);
            try {
                titleView.setText(TextUtils.concat(title));
                messageView.setText(TextUtils.concat(messages));
                messageView.setMovementMethod(new ScrollingMovementMethod());
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            try {
                com.bumptech.glide.Glide.with(context).load(liderId).apply(imaging.ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(image);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            closeButton.setOnClickListener(new DismissListener(dialog, 1));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Shows the non-cancelable premium dialog. It animates the close button, the three texts and
     * the go button, then fills the texts from string resources. Close is wired to
     * DismissDialogClickListener and go to PremiumGoListener with this factory.
     */
    public final void showPremiumDialog() {
        try {
            Dialog dialog = new Dialog(context, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_premium_bilgi);
            dialog.setCancelable(false);
            final Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView t1 = (TextView) dialog.findViewById(R.id.cus_premium268633_text_a1);
            TextView t2 = (TextView) dialog.findViewById(R.id.cus_premium268633_text_a2);
            TextView t3 = (TextView) dialog.findViewById(R.id.cus_premium268633_text_a3);
            View kapat = (ImageButton) dialog.findViewById(R.id.cus_premium268633_btn_kapat);
            View git = (Button) dialog.findViewById(R.id.cus_premium268633_btn_git);
            try {
                // A missing animation resource throws here and only skips the animations; the
                // texts and listeners below are still set.
                Animation anim1 = AnimationUtils.loadAnimation(context, R.anim.pre_ver_anim_up);
                Animation anim2 = AnimationUtils.loadAnimation(context, R.anim.pre_ver_anim_left);
                Animation anim22 = AnimationUtils.loadAnimation(context, R.anim.pre_ver_anim_down);
                Animation anim23 = AnimationUtils.loadAnimation(context, R.anim.pre_ver_anim_dene);
                // anim1 is shared by the close button and t1, so both run the same animation.
                kapat.startAnimation(anim1);
                t1.startAnimation(anim1);
                t2.startAnimation(anim2);
                t3.startAnimation(anim22);
                git.startAnimation(anim23);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            // Each part is a span from GameUtils.makeColoredSpan with a hex color and a factor:
            // 1.3 for the title, 1.1 for the two headings, 1.0 for list lines and 0.8 for the info
            // text.
            SpannableString ss = GameUtils.makeColoredSpan(resources.getString(R.string.premium_isim), "#FFFFFF", 1.3F);
            SpannableString ss2 = GameUtils.makeColoredSpan(resources.getString(R.string.pre_dialog_text2) + "\n", "#09568d", 1.1F);
            // The "+ " lines follow the first heading and the bullet lines follow the second. ss4
            // ends with a blank line that separates the two groups.
            SpannableString ss3 = GameUtils.makeColoredSpan("+ " + resources.getString(R.string.pre_dialog_text4) + "\n", "#a6001a", 1.0F);
            SpannableString ss4 = GameUtils.makeColoredSpan("+ " + resources.getString(R.string.pre_dialog_text5) + "\n\n", "#a6001a", 1.0F);
            SpannableString ss5 = GameUtils.makeColoredSpan(resources.getString(R.string.pre_dialog_text7) + "\n", "#09568d", 1.1F);
            SpannableString ss6 = GameUtils.makeColoredSpan("\u2022 " + resources.getString(R.string.pre_dialog_text3) + "\n", "#a6001a", 1.0F);
            SpannableString ss7 = GameUtils.makeColoredSpan("\u2022 " + resources.getString(R.string.gun_gec1625258_h4) + "\n", "#a6001a", 1.0F);
            SpannableString ss8 = GameUtils.makeColoredSpan("\u2022 " + resources.getString(R.string.pre512_zepa1) + "\n", "#a6001a", 1.0F);
            SpannableString ss9 = GameUtils.makeColoredSpan("\u2022 " + resources.getString(R.string.pre_dialog_text8) + "\n", "#a6001a", 1.0F);
            SpannableString ss10 = GameUtils.makeColoredSpan("\u2022 " + resources.getString(R.string.bm610881_ust) + "\n", "#a6001a", 1.0F);
            SpannableString ss11 = GameUtils.makeColoredSpan("\u2022 " + resources.getString(R.string.pre_dialog_san) + "\n", "#a6001a", 1.0F);
            SpannableString ss12 = GameUtils.makeColoredSpan("\u2022 " + resources.getString(R.string.pre_dialog_text6) + "\n", "#a6001a", 1.0F);
            // The last bullet ends with "..." and no newline, so t2 does not end on an empty line.
            SpannableString ss13 = GameUtils.makeColoredSpan("\u2022 " + resources.getString(R.string.pre512_zepa2) + "...", "#a6001a", 1.0F);
            // getString throws Resources.NotFoundException for a missing ID; that lands in the
            // outer catch and no dialog is shown.
            SpannableString ss14 = GameUtils.makeColoredSpan(resources.getString(R.string.pre_dialog_text_info), "#633517", 0.8F);
            t1.setText(TextUtils.concat(ss));
            t2.setText(TextUtils.concat(ss2, ss3, ss4, ss5, ss6, ss7, ss8, ss9, ss10, ss11, ss12, ss13));
            t3.setText(TextUtils.concat(ss14));
            kapat.setOnClickListener(new DismissDialogClickListener(dialog, 1));
            git.setOnClickListener(new PremiumGoListener(1, this));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

}
