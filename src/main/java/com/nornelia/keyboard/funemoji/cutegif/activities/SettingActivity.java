/*
 * Shows the keyboard settings screen. Five checkboxes are set from the in-memory flags in
 * AppSettings. Tapping the label row beside a box flips it, writes the new value to the default
 * SharedPreferences, and copies it back into the matching AppSettings flag. When the screen opens
 * it also requests a native ad, and it fills an inflated ad layout only after the SDK reports that
 * the ad loaded. A gift button opens a promotional dialog that cannot be cancelled, another row
 * opens KeyboardHeightActivity, and both the back arrow and the back key just finish the activity.
 */
package com.nornelia.keyboard.funemoji.cutegif.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.nornelia.keyboard.funemoji.cutegif.R;
import com.nornelia.keyboard.funemoji.cutegif.common.AppSettings;
import com.nornelia.keyboard.funemoji.cutegif.common.CustomTextView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends AppCompatActivity {
    /**
     * One editor is obtained in onCreate and reused by every toggle listener; each listener
     * commits its own key right after putting it.
     */
    SharedPreferences.Editor prefsEditor;
    SharedPreferences prefs;
    /**
     * The boxes are found once in onCreate and later read by the label listeners, so the lookups
     * must run before any initial state is applied or any tap can arrive.
     */
    CheckBox autoCapitalizationBox,popupKeyPressBox,vibrateKeyPressBox,soundKeyPressBox,suggestionKeyPressBox;

    /**
     * The native ad is kept as a field so the load callback can hand the same object to
     * showNativeAd.
     */
    NativeAd nativeAd;
    NativeAdLayout nativeAdLayout;
    RelativeLayout adContainerView;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, and every view lookup in this
        // method depends on it.
        setContentView(R.layout.setting_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The ad request starts first. Its views are filled later, when the SDK calls onAdLoaded,
        // so the rest of the setup does not wait for the ad.
        loadNativeAd();
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.btn_gift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGiftDialog();
            }
        });


        // Uses the default preferences file through the application context. The listeners below
        // write the keys suggestionEnable, soundEnable, vibEnable, prevEnable and capsEnable.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefsEditor = prefs.edit();


        autoCapitalizationBox = findViewById(R.id.cbAutoCapitalizationForSetting);
        popupKeyPressBox = findViewById(R.id.cbPopupKeyPressForSetting);
        vibrateKeyPressBox = findViewById(R.id.cbVibrateKeyPressForSetting);
        soundKeyPressBox = findViewById(R.id.cbSoundKeyPressForSetting);
        suggestionKeyPressBox = findViewById(R.id.cbSuggetionKeyPressForSetting);


        findViewById(R.id.goKeyboardHeight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), KeyboardHeightActivity.class);
                startActivity(intent);
            }
        });


        // The initial state of each box comes from the AppSettings flags, not from reading prefs
        // here, so the screen shows whatever values were already loaded into memory.
        if(AppSettings.suggestionsEnabled){
            suggestionKeyPressBox.setChecked(true);
        }else{
            suggestionKeyPressBox.setChecked(false);
        }

        if(AppSettings.soundEnabled){
            soundKeyPressBox.setChecked(true);
        }else{
            soundKeyPressBox.setChecked(false);
        }

        if(AppSettings.vibrationEnabled){
            vibrateKeyPressBox.setChecked(true);
        }else{
            vibrateKeyPressBox.setChecked(false);
        }

        if(AppSettings.keyPreviewEnabled){
            popupKeyPressBox.setChecked(true);
        }else{
            popupKeyPressBox.setChecked(false);
        }


        if (AppSettings.autoCapitalize){
            autoCapitalizationBox.setChecked(true);
        }else {
            autoCapitalizationBox.setChecked(false);
        }


        // Each label row toggles its box and then persists it. For example, with suggestions on, a
        // tap unchecks the box, stores false under suggestionEnable, and sets
        // AppSettings.suggestionsEnabled to false, so the change takes effect without a restart.
        findViewById(R.id.tvSuggetionKeyPressForSetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (suggestionKeyPressBox.isChecked())
                    suggestionKeyPressBox.setChecked(false);
                else
                    suggestionKeyPressBox.setChecked(true);

                prefsEditor.putBoolean("suggestionEnable", suggestionKeyPressBox.isChecked());
                // commit writes synchronously on the UI thread and returns only after the value is
                // stored.
                prefsEditor.commit();
                AppSettings.suggestionsEnabled =  suggestionKeyPressBox.isChecked();
            }
        });

        findViewById(R.id.tvSoundKeyPressForSetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (soundKeyPressBox.isChecked())
                    soundKeyPressBox.setChecked(false);
                else
                    soundKeyPressBox.setChecked(true);
                prefsEditor.putBoolean("soundEnable", soundKeyPressBox.isChecked());
                prefsEditor.commit();
                AppSettings.soundEnabled=  soundKeyPressBox.isChecked();
            }
        });

        findViewById(R.id.tvVibrateKeyPressForSetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (vibrateKeyPressBox.isChecked())
                    vibrateKeyPressBox.setChecked(false);
                else
                    vibrateKeyPressBox.setChecked(true);
                prefsEditor.putBoolean("vibEnable", vibrateKeyPressBox.isChecked());
                prefsEditor.commit();
                AppSettings.vibrationEnabled=  vibrateKeyPressBox.isChecked();
            }
        });

        findViewById(R.id.tvPopupKeyPressForSetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (popupKeyPressBox.isChecked())
                    popupKeyPressBox.setChecked(false);
                else
                    popupKeyPressBox.setChecked(true);
                prefsEditor.putBoolean("prevEnable", popupKeyPressBox.isChecked());
                prefsEditor.commit();
                AppSettings.keyPreviewEnabled=  popupKeyPressBox.isChecked();
            }
        });

        // The caps row follows the same toggle, persist and mirror pattern under the capsEnable
        // key.
        findViewById(R.id.tvAutoCapitalizationForSetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (autoCapitalizationBox.isChecked()){
                    autoCapitalizationBox.setChecked(false);
                }else{
                    autoCapitalizationBox.setChecked(true);
                }
                prefsEditor.putBoolean("capsEnable", autoCapitalizationBox.isChecked());
                prefsEditor.commit();
                AppSettings.autoCapitalize =  autoCapitalizationBox.isChecked();
            }
        });
    }

    /**
     * Builds a native ad with the placement id from resources and requests it. Only the load
     * callback does any work. The error, click, impression and media callbacks are empty, so if
     * the load fails the loading text stays visible.
     */
    private void loadNativeAd() {
        CustomTextView adLoadText = findViewById(R.id.txt_adload);
        nativeAd = new NativeAd(getApplicationContext(), getString(R.string.Fb_native_id));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed

                showNativeAd(nativeAd);
                // The loading placeholder is hidden only after showNativeAd has filled the
                // container.
                adLoadText.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        // Request an ad
        nativeAd.loadAd();
    }

    /**
     * Fills the ad container from the loaded ad's metadata. unregisterView first drops any earlier
     * view binding for this ad, so it can be registered again at the end.
     */
    private void showNativeAd(NativeAd ad) {
        ad.unregisterView();
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        // Inflated with attachToRoot set to false and then added explicitly, so adContainerView is
        // the inflated RelativeLayout itself rather than its parent.
        adContainerView = (RelativeLayout) inflater.inflate(R.layout.fbnative_ad, nativeAdLayout, false);
        nativeAdLayout.addView(adContainerView);

        // This lookup goes through the activity, so it can find the choices container only after
        // the previous line has added the inflated ad layout to the hierarchy.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView =
                new AdOptionsView(getApplicationContext(), ad, nativeAdLayout);
        // Clearing first keeps at most one options view in the container if an ad is shown more
        // than once.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adContainerView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adContainerView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adContainerView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adContainerView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adContainerView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adContainerView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adContainerView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are handed to the SDK as clickable views.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        ad.registerViewForInteraction(
                adContainerView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Builds a promotional dialog from dialog_gift with a transparent window background, a fixed
     * image and fixed titles. It is not cancelable, so neither back nor a tap outside closes it;
     * only the close icon dismisses it.
     */
    public void showGiftDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The no-title window feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_gift);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.img_dialogclose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ImageView giftImg = dialog.findViewById(R.id.img_gift);
        giftImg.setImageResource(R.drawable.img_gift6);

        CustomTextView mainTitle = dialog.findViewById(R.id.txt_maintitle);
        CustomTextView subtitle = dialog.findViewById(R.id.txt_subtitle);

        mainTitle.setText("Best Quotes or Status");
        subtitle.setText("Latest Text Quotes And Photo Quotes");

        // Both buttons fire the same ACTION_VIEW intent at one store listing and do not dismiss
        // the dialog.
        dialog.findViewById(R.id.btn_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.sampleapp")));
            }
        });

        dialog.findViewById(R.id.btn_installnow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.sampleapp")));
            }
        });


        dialog.show();
    }

    /**
     * Back only finishes this screen; every tap has already committed its preference, so nothing
     * is left to save.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
