// A plain stand-in for the vivo ad SDK.
package com.vivo.mobilead.video;

import android.app.Activity;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

public class VivoVideoAd {

    private String mPosId;
    private VideoAdListener mListener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        mPosId = params.mPosId;
        mListener = listener;
    }

    public void loadAd() {
        VivoAdManager.getInstance().load(mPosId, () -> mListener.onAdLoad(),
                () -> mListener.onAdFailed("no video"));
    }

    public ActivityBridge showAd(Activity activity) {
        return new ActivityBridge(mListener);
    }
}
