/*
 * Receives native ad callbacks and passes them back to the game library. Each shown ad updates a
 * counter through GameApi, and a failure schedules a new native load after 15 s. A close schedules
 * a quick reload after 500 ms and asks for the next interval-based centre ad.
 */
package vivo.income;

import android.util.Log;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

import gamelib.GameApi;
import gamelib.api.AdsType;

public class NativeListener implements IAdListener {

    public static final String Tag = "vivo_ads_native";



    @Override
    public void onAdShow() {
        Log.e(Tag, "onAdShow");
        GameApi.addLimitCounterAt();
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        Log.e(Tag, "onAdFailed " + vivoAdError);
        GameApi.postLoadAds(AdsType.Native, 15000L);
    }

    @Override
    public void onAdReady() {
        Log.e(Tag, "onAdReady");

    }

    @Override
    public void onAdClick() {
        Log.e(Tag, "onAdClick");
    }

    @Override
    public void onAdClosed() {
        Log.e(Tag, "onAdClosed");
        GameApi.postLoadAds(AdsType.Native, 500L);
        GameApi.postShowCenterAdsInterval();
    }
}
