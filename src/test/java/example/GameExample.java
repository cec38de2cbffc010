/*
 * Drives whatever backend GameApi holds from one Robolectric activity, printing SDK logs and
 * reward results while ads load and show.
 */
package example;

import android.app.Activity;
import gamelib.GameApi;
import gamelib.api.*;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

// The game's part: one screen that loads and shows each kind of ad.
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() {
        ShadowLog.stream = System.out;
        GameApi.setRewardListener(success -> System.out.println("reward earned: " + success));
        IAdApi ad = GameApi.getAdApi();
        ad.adApiInitAd(Robolectric.buildActivity(Activity.class).setup().get(), 3, false);
        AdsType[] types = {AdsType.Native, AdsType.Banner, AdsType.Vedio};
        for (AdsType type : types)
            ad.adApiLoadAds(type);
        // Runs the main-looper work due within 2 s, which covers the stub's fixed 1 s load answer.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        for (AdsType type : types) {
            System.out.println(type + " can show: " + ad.adApiCanShowAds(type));
            ad.adApiShowAds(type);
        }
        // 16 s is longer than the stub video's fixed 15 s, so a video that started can finish and
        // report its reward.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
    }
}
