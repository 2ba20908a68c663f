/*
 * Shows one string resource in a scrolling TextView built in code, without a layout file;
 * subclasses pick the text by overriding textId.
 */
package main.org.cocos2dx.javascript.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ajian.hyy.R;

/**
 * Shows the privacy policy text.
 */
public class PrivacyPolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(textId());
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }

    /**
     * onCreate calls this once, so an override must return a string resource id that setText
     * accepts.
     */
    protected int textId() {
        return R.string.privacy_policy;
    }
}
