/*
 * Builds a settings screen in code from a single switch. The switch starts from the ad SDK's
 * current personalized-ads flag and writes every toggle straight back to the SDK, so the activity
 * keeps no state of its own.
 */
package main.org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.ajian.hyy.R;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

/**
 * More settings: one switch that turns personalized ads on or off.
 */
public class PersonalizedActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Switch personalized = new Switch(this);
        personalized.setText(R.string.personalized_ads);
        personalized.setChecked(MiMoNewSdk.isPersonalizedAdEnabled());
        personalized.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Applies on each toggle; nothing here saves the choice, so whether it outlasts
                // the process rests on the SDK.
                MiMoNewSdk.setPersonalizedAdEnabled(isChecked);
            }
        });
        setContentView(personalized);
    }
}
