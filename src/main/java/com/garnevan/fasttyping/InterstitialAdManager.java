/*
 * Keeps one process-wide manager that loads a full-screen interstitial ad in the background and
 * shows it when asked. The constructor starts the first load, and the load callbacks either store
 * the ad or clear it. showAd shows the stored ad if one has arrived, and in every case starts
 * another load, so a failed or unfinished load is retried on the next call.
 */
package com.garnevan.fasttyping;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdManager {
    private static InterstitialAdManager instance;
    private InterstitialAd mInterstitialAd;
    private Context mContext;

    private InterstitialAdManager(Context context) {
        // Holds the application context rather than the caller's activity, so the singleton does
        // not keep a screen alive.
        mContext = context.getApplicationContext();
        preloadInterstitialAd();
    }

    /**
     * Synchronized so two first calls cannot both see null and build two managers; the context
     * argument matters only on the first call.
     */
    public static synchronized InterstitialAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new InterstitialAdManager(context);
        }
        return instance;
    }

    private void preloadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(mContext, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.d(TAG, "Interstitial ad loaded successfully");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG, "Interstitial ad failed to load: " +
                                loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });
    }

    public void showAd(Activity activity) {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
            // An interstitial shows only once; the load below brings the next one.
            mInterstitialAd = null;
        } else {
            Log.d(TAG, "Interstitial ad was not ready to be shown");
        }
        preloadInterstitialAd();
    }
}
