package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.valralor.Activity_casus_ekle;
import com.valralor.R;

import java.util.ArrayList;

/**
 * Switches the intelligence operation between its two kinds. The first takes money from a country
 * chosen in the spinner, which lists the AI countries that are neither conquered nor friends; the
 * second works on the analysed country, so the target row is hidden.
 */
public final class CasusRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final Activity_casus_ekle activity;
    public final SharedPreferences prefs;
    public final Button startButton;
    public final Spinner targetSpinner;
    public final LinearLayout targetLayout;

    public CasusRadioListener(Activity_casus_ekle activity, SharedPreferences prefs, Button startButton, Spinner targetSpinner, LinearLayout targetLayout) {
        this.activity = activity;
        this.prefs = prefs;
        this.startButton = startButton;
        this.targetSpinner = targetSpinner;
        this.targetLayout = targetLayout;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        try {
            if (checkedId == R.id.cus_casus11479552_radio_sec1) {
                ArrayList<String> names = new ArrayList<>();
                for (int s = 1; s <= 100; s++) {
                    String record = this.prefs.getString("oyunULKE" + s, "");
                    if (GameUtils.splitHash(record, 10).equals("YAPAYZEKA") && !GameUtils.splitHash(record, 13).equals("100")
                            && !GameUtils.splitHash(record, 17).equals("DURUM1")) {
                        names.add(GameUtils.splitHash(record, 0));
                    }
                }
                boolean found = names.size() > 0;
                if (!found) {
                    names.add(this.activity.getResources().getString(R.string.med_devlet_yok));
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this.activity, android.R.layout.simple_spinner_dropdown_item, names);
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                this.targetSpinner.setAdapter(adapter);
                this.targetSpinner.setEnabled(found);
                this.targetLayout.setVisibility(View.VISIBLE);
                this.startButton.setEnabled(found);
                this.startButton.setAlpha(found ? 1f : 0.4f);
            } else if (checkedId == R.id.cus_casus11479552_radio_sec2) {
                this.targetLayout.setVisibility(View.GONE);
                this.startButton.setEnabled(true);
                this.startButton.setAlpha(1f);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
