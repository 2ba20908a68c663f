/*
 * Keeps an activity reference, a fixed list of three identical ad unit ids and two empty LiveData
 * slots. The constructor only stores the activity.
 */
package app.ads.state;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import java.util.Arrays;
import java.util.List;

public class AdStateHolder {
    private Activity activity;
    private List<String> adUnitIds=Arrays.asList("ef757b2b3574ea555d715a4864608671",
            "ef757b2b3574ea555d715a4864608671",
            "ef757b2b3574ea555d715a4864608671");

    private MutableLiveData adLiveData = new MutableLiveData();
    private MutableLiveData errorLiveData = new MutableLiveData();
    public AdStateHolder(Activity activity) {
        this.activity = activity;
    }
}
