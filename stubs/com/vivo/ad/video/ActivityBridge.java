// A plain stand-in for the vivo ad SDK.
package com.vivo.ad.video;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class ActivityBridge {

    private VideoAdListener mListener;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mEnd = () -> mListener.onVideoCompletion();
    /**
     * Every video lasts a fixed 15 s in this stub, while real ad videos vary in length.
     */
    private long mLeft = 15000L;
    private long mEndAt;
    private boolean isPaused = true, isClosed;

    public ActivityBridge(VideoAdListener listener) {
        mListener = listener;
        mListener.onVideoStart();
        onResume();
    }

    private long left() {
        return isPaused ? mLeft : mEndAt - SystemClock.uptimeMillis();
    }

    public void onResume() {
        if (isPaused && mLeft > 0 && !isClosed) {
            isPaused = false;
            mEndAt = SystemClock.uptimeMillis() + mLeft;
            mHandler.postDelayed(mEnd, mLeft);
        }
    }

    public void onPause() {
        mLeft = left();
        isPaused = true;
        mHandler.removeCallbacks(mEnd);
    }

    public boolean onBackPressed() {
        if (isClosed)
            return false;
        isClosed = true;
        mHandler.removeCallbacks(mEnd);
        long left = left();
        if (left <= 0)
            mListener.onVideoCloseAfterComplete();
        else
            mListener.onVideoClose((int) (15000L - left));
        return true;
    }
}
