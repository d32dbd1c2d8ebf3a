package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

/** The voice language: position 0 is English ("en"), any other Russian ("ru"), stored as PREF_LANG. */
public final class LanguageSelectedListener implements AdapterView.OnItemSelectedListener {
    public final SharedPreferences preferences;

    public LanguageSelectedListener(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        preferences.edit().putString("PREF_LANG", position == 0 ? "en" : "ru").apply();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
