/*
 * Wraps one vivo rewarded video position. Loads are throttled and run on the main thread through a
 * Handler. The SDK's load callback sets a ready flag, and the bridge returned by showing is kept
 * so lifecycle and back-press events reach the playing video. The load-failure, completion, close,
 * error, frequency, network-error and request-limit callbacks all call loadAd again so the next
 * video gets prepared. Completion reports a reward to GameApi, and a close reports failure.
 */
package vivo.income;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

import gamelib.GameApi;

public class VideoWrapper implements VideoAdListener {

    private static final String Tag = "vivo_ads_video";
    Activity mActivity;
    private String mPosId;
    VivoVideoAd mVideoAd;
    ActivityBridge mBridge;


    private boolean isReady = false;

    public boolean isAdReady() {
        Log.e(Tag, "isAdReady " + isReady);
        // Needs both the onAdLoad flag and an ad object; showAd clears the flag, so one loaded ad
        // is shown at most once.
        return isReady && mVideoAd != null;
    }

    private static final int Code_Load_Ad = 0x110;
    Handler mHandler;

    public VideoWrapper(Activity activity, String posId) {
        mActivity = activity;
        mPosId = posId;

        // Bound to the activity's main looper, so realLoadAd and the SDK object it creates run on
        // the UI thread whatever thread called loadAd.
        mHandler = new Handler(mActivity.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if (msg.what == Code_Load_Ad) {
                    realLoadAd();
                }
            }
        };

    }

    /**
     * Static, so the 10-second spacing between real loads applies across every VideoWrapper
     * instance.
     */
    private static long last_load_time_stamp = 0;

    private void realLoadAd() {
        VideoAdParams videoAdParams = new VideoAdParams.Builder(mPosId).build();
        // Each load creates a new VivoVideoAd that replaces the previous one, with this wrapper as
        // its listener.
        mVideoAd = new VivoVideoAd(mActivity, videoAdParams, this);
        mVideoAd.loadAd();
        last_load_time_stamp = System.currentTimeMillis();
    }

    public void loadAd() {
        // Delay until 10 s after the last real load. Example: a last load at 100000 ms and now at
        // 104000 gives 6000 ms; now at 112000 gives -2000, which becomes 30 ms.
        long diff = last_load_time_stamp + 10000L - System.currentTimeMillis();
        if (diff < 0) {
            diff = 30;
        }
        if (mHandler != null) {
            // Dropping any pending load first collapses repeated calls into a single load, timed
            // from the latest call.
            mHandler.removeMessages(Code_Load_Ad);
            mHandler.sendEmptyMessageDelayed(Code_Load_Ad, diff);
        }
    }


    private void onVedioEnd() {
        loadAd();
    }

    public void showAd(Activity activity) {
        if (isAdReady()) {
            mBridge = mVideoAd.showAd(activity);
        }
        // Cleared even when nothing was shown, so the next show always needs a fresh onAdLoad.
        isReady = false;
    }


    public void onResume() {
        if (mBridge != null) {
            mBridge.onResume();
        }
    }

    public void onPause() {
        if (mBridge != null) {
            mBridge.onPause();
        }
    }

    public boolean onBackPressed() {
        if (mBridge != null) {
            return mBridge.onBackPressed();
        }
        return false;
    }


    @Override
    public void onAdLoad() {
        Log.e(Tag, "onAdLoad");
        isReady = true;
    }

    @Override
    public void onAdFailed(String msg) {
        Log.e(Tag, "onAdFailed " + msg);
        // Retries through the same throttle, so a failed load is repeated no sooner than 10 s
        // after it started.
        loadAd();
    }

    @Override
    public void onVideoStart() {
        Log.e(Tag, "onVideoStart");
    }

    @Override
    public void onVideoCompletion() {
        Log.e(Tag, "onVideoCompletion");
        onVedioEnd();

        GameApi.onRewardAdsSuccess();
    }

    @Override
    public void onVideoClose(int position) {
        Log.e(Tag, "onVideoClose " + position);
        onVedioEnd();
        GameApi.onRewardAdsFailed();
    }

    @Override
    public void onVideoCloseAfterComplete() {
        Log.e(Tag, "onVideoCloseAfterComplete");
    }

    @Override
    public void onVideoError(String msg) {
        Log.e(Tag, "onVideoError " + msg);
        onVedioEnd();
    }

    @Override
    public void onFrequency() {
        Log.e(Tag, "onFrequency");
        onVedioEnd();
    }

    @Override
    public void onNetError(String msg) {
        Log.e(Tag, "onNetError " + msg);
        onVedioEnd();
    }

    @Override
    public void onRequestLimit() {
        Log.e(Tag, "onRequestLimit");
        onVedioEnd();
    }
}
