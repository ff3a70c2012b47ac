/*
 * Radio-group listener for Activity_ulkeler that switches one spinner's contents. The first radio
 * sets soldierTag to "ASKER" and fills citySpinner from cityNames. The second sets "FABRIKA" and
 * fills the same spinner from districtNames. After either, it asks the activity to recompute the
 * cost text; any other id returns with nothing changed.
 */
package app.listeners;

import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.valralor.Activity_ulkeler;
import com.valralor.R;

public final class RadioSpinnerListener implements RadioGroup.OnCheckedChangeListener {

    public final Activity_ulkeler activity;
    public final String[] cityNames;
    public final Spinner citySpinner;
    public final String selection;
    public final Button confirmButton;
    public final Spinner districtSpinner;
    public final String[] districtNames;

    public RadioSpinnerListener(Activity_ulkeler activity, String[] cityNames, Spinner citySpinner, String selection, Button confirmButton, Spinner districtSpinner, String[] districtNames) {
        this.activity = activity;
        this.cityNames = cityNames;
        this.citySpinner = citySpinner;
        this.selection = selection;
        this.confirmButton = confirmButton;
        this.districtSpinner = districtSpinner;
        this.districtNames = districtNames;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Activity_ulkeler countries = activity;
        String[] cities = cityNames;
        Spinner cityList = citySpinner;
        String selected = selection;
        Button confirm = confirmButton;
        Spinner districtList = districtSpinner;
        String[] districts = districtNames;

        try {
            if (checkedId == R.id.cus_beraber6155_radio_sec1) {
                countries.soldierTag = "ASKER";
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(countries, android.R.layout.simple_spinner_dropdown_item, cities);
                // The dropdown rows use the app's grey spinner layout, while the closed spinner
                // uses the platform item layout.
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                cityList.setAdapter(adapter);
            } else if (checkedId == R.id.cus_beraber6155_radio_sec2) {
                countries.soldierTag = "FABRIKA";
                // districtNames also go into citySpinner; districtSpinner is only passed on to
                // updateCostText.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(countries, android.R.layout.simple_spinner_dropdown_item, districts);
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                cityList.setAdapter(adapter);
            } else return;
            // Runs after the adapter swap, so the cost is computed against the new list and the
            // new soldierTag.
            countries.updateCostText(selected, confirm, cityList, districtList);
        } catch (Exception e) {
            // Logging has its own try, so a failure while logging is logged again instead of
            // leaving the listener.
            try {
                GameUtils.logError(e.getMessage());
            } catch (Exception e2) {
                GameUtils.logError(e2.getMessage());
            }
        }
    }
}
