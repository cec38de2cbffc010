// A plain stand-in for the vivo ad SDK.
package com.vivo.mobilead.nativead;

import android.app.Activity;
import android.app.Dialog;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

public class VivoNativeAd {

    private Activity mActivity;
    private String mPosId;
    private IAdListener mListener;
    private boolean isReady;

    public VivoNativeAd(Activity activity, String posId, IAdListener listener) {
        mActivity = activity;
        mPosId = posId;
        mListener = listener;
    }

    public void loadAd() {
        VivoAdManager.getInstance().load(mPosId, () -> {
            isReady = true;
            mListener.onAdReady();
        }, () -> mListener.onAdFailed(new VivoAdError("no native ad")));
    }

    public boolean isReady() {
        return isReady;
    }

    public void showAd() {
        isReady = false;
        Dialog dialog = new Dialog(mActivity);
        dialog.setContentView(VivoAdManager.placeholder(mActivity, "AD", 0xFF2E7D32));
        dialog.setOnDismissListener(d -> mListener.onAdClosed());
        dialog.show();
        mListener.onAdShow();
    }
}
