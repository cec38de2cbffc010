/*
 * Contract for an ad backend: GameApi starts it with adApiInitAdApp, the screen then calls
 * adApiInitAd, and load, check and show calls take an AdsType.
 */
package gamelib.api;

import android.app.Activity;
import android.app.Application;

public interface IAdApi {

    void adApiInitAdApp(Application application);
    void adApiInitAd(Activity activity, int ads_ctr, boolean for_debug);
    boolean adApiCanShowAds(AdsType ads_type);
    void adApiLoadAds(AdsType ads_type);
    void adApiShowAds(AdsType ads_type);
    void adApiOnPause(Activity activity);
    void adApiOnResume(Activity activity);
    void adApiDestroyAd();
    void adApiShowCenter();
    boolean adApiBackPressed();
}
