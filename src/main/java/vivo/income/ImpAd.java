/*
 * Adapts the vivo ad SDK to the game library's IAdApi, so the game can check, load and show
 * native, banner, rewarded video and interstitial ads by AdsType. adApiInitAdApp initialises the
 * SDK with the app id. adApiInitAd must run before the check, load and show methods, because it
 * stores the activity and creates the banner holder, native ads and video wrapper that those
 * methods use without null checks. While hasInter is false, interstitial checks and shows are
 * redirected to native ads. Pause, resume and back-press are passed to the video wrapper so a
 * playing video can react to the activity lifecycle.
 */
package vivo.income;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.View;

import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.manager.VivoAdManager;

import gamelib.GameApi;
import gamelib.api.AdsType;
import gamelib.api.IAdApi;
import gamelib.api.income.BannerHolder;

import vivo.VivoApi;

public class ImpAd implements IAdApi {


    public static final String Tag = "vivo_ads_imp";
    /**
     * Static, so every instance shares it and each adApiInitAd call replaces it; the lifecycle and
     * back-press methods check it for null because they can run before initialisation.
     */
    private static VideoWrapper mVideoAd;
    private RJNativeAds mNativeAd;
    private Activity mActivity;

    /**
     * While false, adApiCanShowAds and adApiShowAds treat an Inter request as Native.
     */
    private static final boolean hasInter = false;
    private InterWrapper mInterstialAd;


    private VivoBannerAd mBanner;
    /**
     * Banner readiness is this flag alone; adApiLoadAds has no banner step because adApiShowAds
     * builds a fresh banner on each call.
     */
    public static boolean canShowBanner = true;


    @Override
    public void adApiInitAdApp(Application application) {
        Log.e(Tag, "adApiInitAdApp");
        VivoAdManager.getInstance().init(application, VivoApi.app_ads_id);
    }

    private BannerHolder mHolder;

    @Override
    public void adApiInitAd(Activity activity, int ads_ctr, boolean for_debug) {

        Log.e(Tag, "adApiInitAd ads_ctr " + ads_ctr + " type " + for_debug);
        mActivity = activity;
        mHolder = new BannerHolder(activity, true);
        mNativeAd = new RJNativeAds(mActivity, VivoApi.ads_native_post_id, new NativeListener());
        mNativeAd.setAdsCtr(ads_ctr);
        mVideoAd = new VideoWrapper(mActivity, VivoApi.ads_vedio_pos_id);
    }

    @Override
    public boolean adApiCanShowAds(AdsType ads_type) {

        Log.e(Tag, "adApiCanShowAds type " + ads_type);
        // Example: with hasInter false, asking about Inter returns the native ad's isAdReady
        // result.
        if (ads_type == AdsType.Inter) {
            if (!hasInter)
                ads_type = AdsType.Native;
        }
        switch (ads_type) {
            case Native:
                return mNativeAd.isAdReady();
            case Banner:
                return canShowBanner;
            case Vedio:
                return mVideoAd.isAdReady();
            // Reached only when hasInter is true; with no interstitial object it falls out of the
            // switch and returns false.
            case Inter:
                if (mInterstialAd != null)
                    return mInterstialAd.isAdsReady();
        }
        return false;
    }

    @Override
    public void adApiLoadAds(AdsType ads_type) {
        Log.e(Tag, "adApiLoadAds type " + ads_type);
        switch (ads_type) {
            case Native:
            // Inter shares the Native load path, so a load for either one requests a native ad
            // unless one is already ready.
            case Inter:
                if (!mNativeAd.isAdReady())
                    mNativeAd.load();
                if (mInterstialAd != null)
                    mInterstialAd.load();
                break;
            case Vedio:
                mVideoAd.loadAd();
                break;
        }
    }

    @Override
    public void adApiShowAds(AdsType ads_type) {
        Log.e(Tag, "adApiShowAds type " + ads_type);
        if (ads_type == AdsType.Inter) {
            if (!hasInter)
                ads_type = AdsType.Native;
        }
        switch (ads_type) {
            case Native:
                mNativeAd.show();
                break;
            case Banner:
                // The previous banner is destroyed before the new one replaces it, so this class
                // keeps only one live banner.
                if (mBanner != null) {
                    mBanner.destroy();
                }
                BannerAdParams bannerAdParams = new BannerAdParams.Builder(VivoApi.ads_banner_pos_id).setRefreshIntervalSeconds(30).build();
                mBanner = new VivoBannerAd(mActivity, bannerAdParams, new BannerListener());
                mBanner.setShowClose(true);
                mBanner.setRefresh(30);//设置轮询广告时间间隔
                View adView = mBanner.getAdView();
                // The view goes to the holder only when the SDK returned one; otherwise nothing is
                // shown on this call.
                if (adView != null) {
                    mHolder.showBanner(adView);
                }
                break;
            case Inter:
                if (mInterstialAd != null) {
                    mInterstialAd.showAd();
                }
                break;
            case Vedio:
                mVideoAd.showAd(mActivity);

                break;
        }
    }

    @Override
    public void adApiOnPause(Activity activity) {
        if (mVideoAd != null)
            mVideoAd.onPause();
    }


    @Override
    public void adApiOnResume(Activity activity) {
        if (mVideoAd != null)
            mVideoAd.onResume();
    }


    @Override
    public void adApiDestroyAd() {
        Log.e(Tag, "adApiDestroyAd ");
        if (mBanner != null)
            mBanner.destroy();
    }

    @Override
    public void adApiShowCenter() {
        Log.e(Tag, "adApiShowCenter ");
        // Goes back through GameApi instead of calling the native ad directly.
        GameApi.postShowNative();
    }

    @Override
    public boolean adApiBackPressed() {
        Log.e(Tag, "adApiBackPressed ");
        // Returns the video bridge's answer, so a playing video can consume the back press; false
        // leaves it to the caller.
        if (mVideoAd != null)
            return mVideoAd.onBackPressed();
        return false;
    }
}
