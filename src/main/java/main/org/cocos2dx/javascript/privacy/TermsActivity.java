/*
 * Same scrolling text screen as the privacy policy; only the string resource returned by textId
 * changes.
 */
package main.org.cocos2dx.javascript.privacy;

import com.ajian.hyy.R;

/**
 * Shows the user agreement, laid out like the privacy policy.
 */
public class TermsActivity extends PrivacyPolicyActivity {

    @Override
    protected int textId() {
        return R.string.terms;
    }
}
