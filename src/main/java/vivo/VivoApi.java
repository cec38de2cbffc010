/*
 * On start, registers an ImpAd as GameApi's ad backend; the ids below are public, non-final
 * statics, so any code may change them.
 */
package vivo;

import android.app.Application;

import gamelib.GameApi;
import vivo.income.ImpAd;

public class VivoApi extends Application {

    public static String app_ads_id = "vivo_app_id";
    public static String ads_native_post_id = "vivo_native_pos_id";
    public static String ads_vedio_pos_id = "vivo_video_pos_id";
    public static String ads_banner_pos_id = "vivo_banner_pos_id";

    @Override
    public void onCreate() {
        super.onCreate();
        GameApi.init(this, new ImpAd());
    }
}
