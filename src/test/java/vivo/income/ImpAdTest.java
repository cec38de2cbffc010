/*
 * Checks the ImpAd backend through IAdApi against the stub vivo SDK. The tests advance the paused
 * main looper by exact amounts to pin down load delays, retries, the centre-ad timer and video
 * timing.
 */
package vivo.income;

import static gamelib.api.AdsType.*;
import static org.junit.Assert.*;

import android.app.*;
import android.view.ViewGroup;
import gamelib.GameApi;
import gamelib.api.*;
import java.util.*;
import java.util.concurrent.TimeUnit;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import vivo.VivoApi;

@RunWith(RobolectricTestRunner.class)
public class ImpAdTest {

    private Activity mActivity;
    private IAdApi mAd;
    private List<Boolean> mRewards = new ArrayList<>();

    @Before
    public void setUp() {
        // The flag is static and a banner close clears it, so it must be reopened before each
        // test.
        ImpAd.canShowBanner = true;
        GameApi.setRewardListener(mRewards::add);
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mAd = GameApi.getAdApi();
        // The show counter is static and only grows, so the cap is set two above its current
        // value.
        mAd.adApiInitAd(mActivity, GameApi.getLimitCounter() + 2, false);
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private boolean loads(AdsType type, long ms) {
        mAd.adApiLoadAds(type);
        idle(ms);
        return mAd.adApiCanShowAds(type);
    }

    private static long logs(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(msg)).count();
    }

    private ViewGroup banners() {
        // Expects the banner frame to be the first view under the content root of this bare
        // activity.
        return (ViewGroup) ((ViewGroup) mActivity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void startInitialisesSdkWithAppId() {
        assertTrue(mAd instanceof ImpAd);
        assertTrue(loads(Native, 1000));
    }

    @Test
    public void nativeShowsUntilAdsCtrReached() {
        // With the cap one above the counter, the single show must raise the counter to the cap,
        // so a fresh load is no longer offered.
        mAd.adApiInitAd(mActivity, GameApi.getLimitCounter() + 1, false);
        assertTrue(loads(Native, 1000));
        mAd.adApiShowAds(Native);
        assertFalse(loads(Native, 1000));
    }

    @Test
    public void nativeCloseReloadsThenShowsCentreAdAfterInterval() {
        assertTrue(loads(Native, 1000));
        mAd.adApiShowAds(Native);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.dismiss();
        // Dismissing calls onAdClosed. The native ad is expected to be unready at 1.4 s and ready
        // by 29.9 s, and the centre ad's new dialog should appear only between 29.9 s and 30.1 s,
        // matching GameApi's 30 s interval.
        idle(1400);
        assertFalse(mAd.adApiCanShowAds(Native));
        idle(28500);
        assertTrue(mAd.adApiCanShowAds(Native));
        assertSame(dialog, ShadowDialog.getLatestDialog());
        idle(200);
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void nativeFailureReloadsAfter15s() {
        String id = VivoApi.ads_native_post_id;
        // The id is blanked only around adApiInitAd, so this instance's loads fail while later
        // tests still see the real id.
        VivoApi.ads_native_post_id = "";
        mAd.adApiInitAd(mActivity, 9, false);
        VivoApi.ads_native_post_id = id;
        // The first load fails at 1 s; a retry 15 s later fails at 17 s, giving one failure by
        // 16.9 s and two by 17.1 s.
        assertFalse(loads(Native, 16900));
        assertEquals(1, logs(NativeListener.Tag, "onAdFailed"));
        idle(200);
        assertEquals(2, logs(NativeListener.Tag, "onAdFailed"));
    }

    @Test
    public void interRequestsAreAnsweredByNative() {
        assertTrue(loads(Inter, 1000));
        mAd.adApiShowAds(Inter);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bannerShowsOneAtATimeUntilDestroyed() {
        assertTrue(mAd.adApiCanShowAds(Banner));
        mAd.adApiShowAds(Banner);
        mAd.adApiShowAds(Banner);
        assertEquals(1, banners().getChildCount());
        mAd.adApiDestroyAd();
        assertEquals(0, banners().getChildCount());
    }

    @Test
    public void bannerClosedIsNotOfferedAgain() {
        // Clicks child 1, the close button the stub adds only when close is enabled.
        mAd.adApiShowAds(Banner);
        ((ViewGroup) banners().getChildAt(0)).getChildAt(1).performClick();
        assertEquals(0, banners().getChildCount());
        assertFalse(mAd.adApiCanShowAds(Banner));
    }

    @Test
    public void videoEndRewardsAfterPauseAndReloads() {
        assertTrue(loads(Vedio, 11000));
        mAd.adApiShowAds(Vedio);
        assertFalse(mAd.adApiCanShowAds(Vedio));
        idle(10000);
        mAd.adApiOnPause(mActivity);
        idle(10000);
        mAd.adApiOnResume(mActivity);
        // Playing 10 s before the pause and 4.9 s after is short of the stub's 15 s, so no reward
        // yet; the next 11.2 s covers the last 0.1 s and the reload.
        idle(4900);
        assertTrue(mRewards.isEmpty());
        idle(11200);
        assertEquals(Arrays.asList(true), mRewards);
        assertTrue(mAd.adApiCanShowAds(Vedio));
    }

    @Test
    public void videoClosedEarlyOrNotReadyGivesNoRewardAndReloadsThrottled() {
        mAd.adApiShowAds(Vedio);
        assertFalse(mAd.adApiBackPressed());
        assertTrue(loads(Vedio, 11000));
        mAd.adApiShowAds(Vedio);
        idle(5000);
        assertTrue(mAd.adApiBackPressed());
        // The video is already closed here; closing it at 5 s of 15 s produced the single false
        // reward.
        assertFalse(mAd.adApiBackPressed());
        assertEquals(Arrays.asList(false), mRewards);
        idle(11100);
        assertTrue(mAd.adApiCanShowAds(Vedio));
        long loads = logs("vivo_ads_video", "onAdLoad");
        // Two load requests in a row should give a single onAdLoad, arriving between 8.5 s and
        // 11.1 s.
        mAd.adApiLoadAds(Vedio);
        mAd.adApiLoadAds(Vedio);
        idle(8500);
        assertEquals(loads, logs("vivo_ads_video", "onAdLoad"));
        idle(2600);
        assertEquals(loads + 1, logs("vivo_ads_video", "onAdLoad"));
    }
}
