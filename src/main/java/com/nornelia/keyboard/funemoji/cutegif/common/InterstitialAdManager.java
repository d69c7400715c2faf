/*
 * Keeps one process-wide interstitial ad and lets callers run an action afterwards, whether or not
 * the ad appears. loadAd creates the ad and starts it loading. showAd either shows a loaded ad or
 * calls the caller's onAdClosed at once. When a shown ad is dismissed, the listener runs the
 * stored callback and starts loading the next ad on the same object. adLoading tracks whether a
 * load is in progress, so showAd does not start a second one.
 */
package com.nornelia.keyboard.funemoji.cutegif.common;

import android.app.Activity;

import com.nornelia.keyboard.funemoji.cutegif.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialAdManager {

    private static InterstitialAdManager instance;
    public InterstitialAd interstitialAd;
    /**
     * Held until a shown ad is dismissed; each path that runs it clears it afterwards.
     */
    AdCallback pendingCallback;
    boolean adLoading = false;
    /**
     * When false, showAd skips the ad and runs the callback straight away.
     */
    boolean adEnabled = true;

    /**
     * Lazily creates the single instance on first call; later calls return the same object.
     */
    public static InterstitialAdManager getInstance() {
        if (instance == null)
            instance = new InterstitialAdManager();
        return instance;
    }


    /**
     * Destroys and replaces any previous ad object; the loading flag is cleared by onAdLoaded or
     * onError.
     */
    public void loadAd(final Activity activity) {
        if (interstitialAd != null) interstitialAd.destroy();

        interstitialAd = new InterstitialAd(activity, activity.getString(R.string.Fb_int_id));
        interstitialAd.loadAd();
        adLoading = true;

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                try {
                    if (pendingCallback != null) {
                        pendingCallback.onAdClosed();
                        pendingCallback = null;
                    }
                    // The dismissed ad object is reloaded in place, so a later showAd can find it
                    // already loaded.
                    interstitialAd.loadAd(); // preload next
                    adLoading = true;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                adLoading = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                adLoading = false;
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    public void showAd(Activity activity, AdCallback callback) {
        try {
            // Stored before any check, so each early-return path below can run and clear it the
            // same way.
            pendingCallback = callback;

            if (!adEnabled) {
                if (pendingCallback != null) {
                    pendingCallback.onAdClosed();
                    pendingCallback = null;
                }
                return;
            }

            if (interstitialAd != null) {
                // Only a loaded ad is shown; the callback then waits for onInterstitialDismissed
                // instead of running here.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    // Load if not loading
                    if (!adLoading) {
                        // Starts a fresh load for a later call but does not wait for it: the
                        // caller continues now.
                        interstitialAd.loadAd();
                        adLoading = true;

                        if (pendingCallback != null) {
                            pendingCallback.onAdClosed();
                            pendingCallback = null;
                        }
                    } else {
                        // Ad still loading: continue without showing it
                        if (pendingCallback != null) {
                            pendingCallback.onAdClosed();
                            pendingCallback = null;
                        }
                    }
                }
            } else {
                if (pendingCallback != null) {
                    pendingCallback.onAdClosed();
                    pendingCallback = null;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface AdCallback {
        void onAdClosed();
    }

}
