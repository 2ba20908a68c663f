/*
 * Shows a template ad inside a view that it inflates and attaches at the bottom center of a given
 * activity, then loads the ad into that view's container. showTemplate sets the activity and
 * container, picks a slot index and calls loadTemplate. loadTemplate builds the SDK template
 * object for that slot, chooses a padding and calls requestAd. requestAd loads with a fixed size
 * and, on success, publishes the first ad to adLiveData and shows it, while failures go to
 * errorLiveData. destroyAd hides and empties the current container and destroys the ad last
 * published.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import com.ajian.hyy.R;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.Arrays;
import java.util.List;

public class TemplateAdController {
    private Activity activity;
    private static String keyOne = "TEMPLATE_AD_ID_PLACEHOLDER_1";
    private static String keyTwo = "";
    private static String keyThree = "";
    private static String keyFour = "TEMPLATE_AD_ID_PLACEHOLDER_2";
    private static String keyFive = "";
    private static String keySix = "TEMPLATE_AD_ID_PLACEHOLDER_3";


    private int firstPadding = 0;
    private int secondPadding = 0;
    private int thirdPadding = 0;

    private View templateView;

    /**
     * Indices 0 to 5 map to keyOne through keySix in order, so slot 0 is keyOne and slot 3 is
     * keyFour. The list keeps the String objects present when the instance was built, so
     * reassigning the static fields later doesn't change it.
     */
    private List keys = Arrays.asList(keyOne,keyTwo, keyThree, keyFour, keyFive, keySix);
    /**
     * Holds boxed copies of the three padding ints taken at construction, so valid indices are 0
     * to 2. Index 1 reads secondPadding, so selectPadding(1) yields 0.
     */
    private List paddings = Arrays.asList(firstPadding, secondPadding, thirdPadding);

    private MMAdTemplate templateAd;
    private ViewGroup adContainer;

    private int selectedPadding = 0;

    /**
     * Holds the most recently loaded ad; destroyAd reads it to release that ad.
     */
    private MutableLiveData<MMTemplateAd> adLiveData =  new MutableLiveData<>();
    private MutableLiveData<MMAdError> errorLiveData =  new MutableLiveData<>();
    private int mode = 1;
    private int counter = 0;

    /**
     * Each call attaches a new view to the activity. When keepPrevious is true, the earlier ad is kept
     * and slot 3 is loaded. Otherwise the previous ad and its view are removed and slot 0 is
     * loaded.
     */
    public void showTemplate(Activity act, Boolean keepPrevious) {
        Log.d("LJJ","模板广告");
        activity = act;
        if (!keepPrevious) {
            // The previous ad and its view go before the new view is attached.
            destroyAd();
            // Only a view from an earlier call is removed; its parent is where addContentView
            // attached it.
            if (templateView != null) {
                ((ViewGroup) templateView.getParent()).removeView(templateView);
            }
        }
        // Inflating with no root drops the layout's own root params, so the params below decide
        // size and position.
        templateView = activity.getLayoutInflater().inflate(R.layout.fragment_template, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        activity.addContentView(templateView,layoutParams);
        // The container field now points at the new view, so later destroyAd calls touch only this
        // latest container.
        adContainer = templateView.findViewById(R.id.template_container);

        if (keepPrevious){
            loadTemplate(3);
        }else{
            loadTemplate(0);
        }

    }

    /**
     * Precondition: showTemplate must already have set activity and adContainer, and keyIndex must
     * be 0 to 5 or keys.get throws.
     */
    public void loadTemplate(int keyIndex) {
        //根据 keyIndex 选择对应的模板广告位id
        templateAd =  new MMAdTemplate(activity, (String) keys.get(keyIndex));
        //显式声明模板的生命周期状态
        templateAd.onCreate();
        // requestAd reads selectedPadding, so it has to be set first; index 1 gives secondPadding.
        selectPadding(1);
        requestAd();

    }

    public void requestAd() {
        MMAdConfig adConfig = new MMAdConfig();
        // 设置模板的最终宽高
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        // The same padding goes on all four sides; with the current values it is 0.
        adContainer.setPadding(selectedPadding, selectedPadding, selectedPadding, selectedPadding);
        // 设置广告容器
        adConfig.setTemplateContainer(adContainer);
        Log.d("LJJ","request");
        templateAd.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                // Only the first ad in the list is used; a null or empty list is reported as an
                // error with code -100 instead.
                if(list !=null && !list.isEmpty()){
                    adLiveData.setValue(list.get(0));
                    Log.d("LJJ","onTemplateAdLoaded");
                    ((MMTemplateAd) getAdLiveData().getValue()).showAd(new MMTemplateAd.TemplateAdInteractionListener() {
                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdShow() {
                            Log.d("LJJ","onadshow");
                            // Restores visibility, since destroyAd sets the container to GONE.
                            adContainer.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAdRenderFailed() {

                        }

                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onAdDismissed() {

                        }

                        @Override
                        public void onError(MMAdError error) {
                            MLog.e( "TemplateAdFragment", "code = " + error.errorCode + "msg = " + error.errorMessage);

                        }
                    });
                }else{
                    errorLiveData.setValue(new MMAdError(-100));
                }

            }

            @Override
            public void onTemplateAdLoadError(MMAdError mmAdError) {
                // Load failures are only published; no retry or other slot is tried here.
                errorLiveData.setValue(mmAdError);
            }
        });

    }

    public MutableLiveData getAdLiveData() {
        return adLiveData;
    }

    public void selectPadding(int index) {
        //选择广告容器的内边距
        selectedPadding = (int)paddings.get(index);
    }

    public void destroyAd() {
        MMTemplateAd tempAd = adLiveData.getValue();
        // templateView and adContainer are set together in showTemplate, so this check ensures the
        // container exists before it is hidden and cleared.
        if (templateView != null) {
            adContainer.setVisibility(View.GONE);
            adContainer.removeAllViews();
        }

        // Null when no ad has loaded yet, in which case there is nothing to release.
        if (tempAd != null) {
            //释放模板广告
            tempAd.destroy();
        }
    }
}
