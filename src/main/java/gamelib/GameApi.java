/*
 * Keeps one ad backend and a main-looper Handler in static fields, and gives the game and the
 * backend a shared set of helpers. init stores the IAdApi, builds the Handler and starts the
 * backend. The post methods then run loads, native shows and the centre ad on that Handler. A
 * static counter, raised by addLimitCounterAt, is read by code that caps shows. Reward results
 * come in through onRewardAdsSuccess or onRewardAdsFailed and go to the one registered listener.
 */
package gamelib;

import android.app.Application;
import android.os.Handler;
import android.util.Log;

import gamelib.api.AdsType;
import gamelib.api.IAdApi;

public class GameApi {

    public static final String Tag = "gamelib_api";
    private static final long Center_Ads_Interval = 30000L;
    private static IAdApi mAdApi;
    private static Handler mHandler;
    private static int mLimitCounter;
    private static RewardListener mRewardListener;

    public interface RewardListener {
        void onReward(boolean success);
    }

    /**
     * Must run before any post method or getAdApi call, because mAdApi and mHandler are set only
     * here; a second call replaces both.
     */
    public static void init(Application application, IAdApi adApi) {
        mAdApi = adApi;
        mHandler = new Handler(application.getMainLooper());
        mAdApi.adApiInitAdApp(application);
    }

    public static IAdApi getAdApi() {
        return mAdApi;
    }

    public static void setRewardListener(RewardListener listener) {
        mRewardListener = listener;
    }

    public static void postLoadAds(final AdsType ads_type, long delay) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdApi.adApiLoadAds(ads_type);
            }
        }, delay);
    }

    public static void postShowNative() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mAdApi.adApiShowAds(AdsType.Native);
            }
        });
    }

    /**
     * Schedules one centre ad 30 s (Center_Ads_Interval) after the call; each call adds another,
     * and none is ever cancelled.
     */
    public static void postShowCenterAdsInterval() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdApi.adApiShowCenter();
            }
        }, Center_Ads_Interval);
    }

    public static void addLimitCounterAt() {
        mLimitCounter++;
    }

    public static int getLimitCounter() {
        return mLimitCounter;
    }

    public static void onRewardAdsSuccess() {
        Log.e(Tag, "onRewardAdsSuccess");
        reward(true);
    }

    public static void onRewardAdsFailed() {
        Log.e(Tag, "onRewardAdsFailed");
        reward(false);
    }

    /**
     * With no listener set, the result is dropped; only the most recently set listener hears it.
     */
    private static void reward(boolean success) {
        if (mRewardListener != null)
            mRewardListener.onReward(success);
    }
}
