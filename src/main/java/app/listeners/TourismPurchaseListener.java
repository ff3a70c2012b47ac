/*
 * On a throttled click, asks the host to turn the five checkbox states into a '#'-separated fee
 * and amount range, and charges the fee if the balance stays positive. It then raises field 2 of
 * the '#'-separated "turizm_bilgiler" record by a random amount in that range and sets field 3 to
 * a random value. Finally it saves both values, shows a message, calls final_hersey and closes the
 * dialog. Money and record values are kept in shared preferences as strings and parsed again on
 * each click.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;

import com.valralor.Activity_turizm;
import com.valralor.R;

/**
 * Handles investment confirmation in tourism investment dialog.
 */

public final class TourismPurchaseListener implements View.OnClickListener {

    public final Activity_turizm activity;
    public final CheckBox checkBox1;
    public final CheckBox checkBox2;
    public final CheckBox checkBox3;
    public final CheckBox checkBox4;
    public final CheckBox checkBox5;
    public final Dialog dialog;

    public TourismPurchaseListener(Activity_turizm activity, CheckBox checkBox1, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5, Dialog dialog) {
        this.activity = activity;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.checkBox5 = checkBox5;
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View v) {
        Activity_turizm host = this.activity;
        CheckBox chkOp1 = this.checkBox1;
        CheckBox chkOp2 = this.checkBox2;
        CheckBox chkOp3 = this.checkBox3;
        CheckBox chkOp4 = this.checkBox4;
        CheckBox chkOp5 = this.checkBox5;
        Dialog dlgMain = this.dialog;

        try  {
            // Taps within 500 ms of the last accepted one are ignored, and the static timestamp is
            // set before any work, so a failed attempt still blocks retries for that time.
            if (SystemClock.elapsedRealtime() - Activity_turizm.tik_zaman >= 500) {
                Activity_turizm.tik_zaman = SystemClock.elapsedRealtime();
                // The result must hold at least three fields: the fee at index 0 and the lower and
                // upper bounds of the added amount at 1 and 2. The bounds are parsed as int and
                // the fee as long.
                String strAd = host.computeAdSelection(chkOp1, chkOp2, chkOp3, chkOp4, chkOp5);
                String strAdUcret = GameUtils.splitHash(strAd, 0);
                String strLan = GameUtils.splitHash(strAd, 1);
                String strDte = GameUtils.splitHash(strAd, 2);
                SharedPreferences pref = host.getSharedPreferences("dat2854911639623", 0);
                long dPara = (Long.parseLong(pref.getString("oyuncu_toplam_para", "0")) - Long.parseLong(strAdUcret));
                // Example: a balance of 10000 and a fee of 2500 leave 7500 and proceed, while a
                // fee equal to the whole balance leaves 0 and is refused.
                if (dPara > 0) {
                     // The default record has five zero fields, so the first purchase starts from
                     // 0 at index 2.
                     String strVeriler = pref.getString("turizm_bilgiler", "0#0#0#0#0");
                     String strAnaGelir = GameUtils.splitHash(strVeriler, 2);
                     String strEklenenPara = String.valueOf(GameUtils.randomInRange(Integer.parseInt(strLan), Integer.parseInt(strDte)));
                     long dAnaGelir = Long.parseLong(strAnaGelir);
                     long dEklenenPara = Long.parseLong(strEklenenPara);
                     // Example: index 2 of "0#0#300#0#0" with 150 drawn becomes 450.
                     strVeriler = GameUtils.replaceSplitItem(2, strVeriler, "#", String.valueOf(dAnaGelir + dEklenenPara));
                     // Index 3 is overwritten rather than added to.
                     String strKapasite = String.valueOf(GameUtils.randomInRange(4, 10));
                     strVeriler = GameUtils.replaceSplitItem(3, strVeriler, "#", strKapasite);
                     String strMesaj1 = host.getResources().getString(R.string.turist72751_han1) +"\n";
                     String strMesaj2 = host.getResources().getString(R.string.turist72751_han2);

                     // The text "11111" in the message template marks where the amount just added
                     // is inserted.
                     strMesaj2 = strMesaj2.replace("11111", String.valueOf(dEklenenPara));
                     GameHelper gm = new GameHelper(host);
                     // Balance and record are saved only here, after all parsing has succeeded, so
                     // a parse failure above leaves both unchanged.
                     gm.saveString("oyuncu_toplam_para", String.valueOf(dPara));
                     gm.saveString("turizm_bilgiler", strVeriler);
                     gm.showErrorToast(R.drawable.resim_uygun, strMesaj1+strMesaj2, false);
                     host.final_hersey();
                     // The dialog is dismissed only after final_hersey returns. If that call
                     // throws, the catch logs it and the dialog stays open with the purchase
                     // already saved.
                     dlgMain.dismiss();
                }else {
                    GameHelper gm = new GameHelper(host);
                    // A refused purchase saves nothing and leaves the dialog open.
                    gm.showMessageToast(host.getResources().getString(R.string.yetersiz_bakiye),false);
                }
            }

         }catch (Exception ex){
          GameUtils.logError(ex.getMessage());
        }


    }



}
