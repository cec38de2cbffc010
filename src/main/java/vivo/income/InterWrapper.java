/*
 * Gives the native loader interstitial-style names; readiness and showing, including the shared
 * show-count cap, come unchanged from RJNativeAds.
 */
package vivo.income;

import android.app.Activity;

import com.vivo.mobilead.listener.IAdListener;

public class InterWrapper extends RJNativeAds {

    public InterWrapper(Activity activity, String posId, IAdListener listener) {
        super(activity, posId, listener);
    }

    public boolean isAdsReady() {
        return isAdReady();
    }

    public void showAd() {
        show();
    }
}
