/*
 * Builds a new VivoNativeAd for one position id and listener on every load, and allows a show only
 * when that ad reports ready and GameApi's shared counter is still below ads_ctr. load must come
 * first, because isAdReady is false while no ad exists.
 */
package vivo.income;

import android.app.Activity;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.nativead.VivoNativeAd;

import gamelib.GameApi;

public class RJNativeAds {

    Activity mActivity;
    private String mPosId;
    private IAdListener mListener;
    private VivoNativeAd mNativeAd;
    private int mAdsCtr;

    public RJNativeAds(Activity activity, String posId, IAdListener listener) {
        mActivity = activity;
        mPosId = posId;
        mListener = listener;
    }

    /**
     * With the default of 0, isAdReady stays false, because the counter starts at 0 and only
     * grows.
     */
    public void setAdsCtr(int ads_ctr) {
        mAdsCtr = ads_ctr;
    }

    public void load() {
        mNativeAd = new VivoNativeAd(mActivity, mPosId, mListener);
        mNativeAd.loadAd();
    }

    public boolean isAdReady() {
        return mNativeAd != null && mNativeAd.isReady() && GameApi.getLimitCounter() < mAdsCtr;
    }

    public void show() {
        if (isAdReady())
            mNativeAd.showAd();
    }
}
