/*
 * Shows and edits the stored settings: scene mode, temperature unit and city. ModeClickListener
 * handles the three mode rows, the city entry and the return button, and TempUnitClickListener
 * handles both unit boxes. refreshViews redraws every box and the city line from Prefs; it runs on
 * each resume and is public for the listeners and the receiver. The receiver lives from onCreate
 * to onDestroy.
 */
package com.xiguagame.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import unnamed.ModeClickListener;
import unnamed.Prefs;
import unnamed.RateClickListener;
import unnamed.SettingWallpaperReceiver;
import unnamed.TempUnitClickListener;

/**
 * The settings: the scene mode (0 fixed, 1 random, 2 the city's weather), the city, the
 * temperature unit and the rate entry.
 */
public class SettingActivity extends Activity {
    /**
     * Index i matches stored mode i, which is why refreshViews compares the mode against the loop
     * index.
     */
    private CheckBox[] modeCheckBoxes;
    private CheckBox celsiusCheckBox;
    private CheckBox fahrenheitCheckBox;
    private TextView cityText;
    private SettingWallpaperReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ModeClickListener modeListener = new ModeClickListener(this);
        for (int id : new int[] {R.id.layout_1, R.id.layout_2, R.id.layout_3, R.id.set_city, R.id.return_btn}) {
            findViewById(id).setOnClickListener(modeListener);
        }
        modeCheckBoxes = new CheckBox[] {findViewById(R.id.checkbox_mode_1),
                findViewById(R.id.checkbox_mode_2), findViewById(R.id.checkbox_mode_3)};
        TempUnitClickListener unitListener = new TempUnitClickListener(this);
        celsiusCheckBox = findViewById(R.id.checkbox_temperC);
        celsiusCheckBox.setOnClickListener(unitListener);
        fahrenheitCheckBox = findViewById(R.id.checkbox_temperF);
        fahrenheitCheckBox.setOnClickListener(unitListener);
        findViewById(R.id.rate).setOnClickListener(new RateClickListener(this));
        cityText = findViewById(R.id.city_text);

        receiver = new SettingWallpaperReceiver(this);
        // Registered for the same change action as the home screen, and closed to other apps.
        registerReceiver(receiver, new IntentFilter(Prefs.ACTION_CHANGE_WALLPAPER), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The city screen may have stored a city and the weather mode.
        refreshViews(this);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /** Shows the stored mode, temperature unit and city weather. */
    public static void refreshViews(SettingActivity activity) {
        // With no stored mode, 1 is checked; a stored value outside 0 to 2 leaves all three
        // unchecked.
        int mode = Prefs.getInt("mode", 1);
        for (int i = 0; i < 3; i++) {
            activity.modeCheckBoxes[i].setChecked(i == mode);
        }
        int corf = Prefs.getInt("corf", 0);
        // Exactly one unit box is checked: 0 checks Celsius, any other stored value checks
        // Fahrenheit.
        activity.celsiusCheckBox.setChecked(corf == 0);
        activity.fahrenheitCheckBox.setChecked(corf != 0);
        // Reuses the home screen's line, so the city, info and converted temperature read the same
        // on both screens.
        activity.cityText.setText(MainHomeActivity.weatherLine());
    }

    public static CheckBox[] getModeCheckBoxes(SettingActivity activity) {
        return activity.modeCheckBoxes;
    }

    public static CheckBox getCelsiusCheckBox(SettingActivity activity) {
        return activity.celsiusCheckBox;
    }

    public static CheckBox getFahrenheitCheckBox(SettingActivity activity) {
        return activity.fahrenheitCheckBox;
    }
}
