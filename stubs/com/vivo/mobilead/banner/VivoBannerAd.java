// A plain stand-in for the vivo ad SDK.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {

    private Activity mActivity;
    private String mPosId;
    private IAdListener mListener;
    private boolean mShowClose;
    private LinearLayout mView;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        mActivity = activity;
        mPosId = params.mPosId;
        mListener = listener;
        VivoAdManager.getInstance().load(mPosId, () -> {
            mListener.onAdReady();
            mListener.onAdShow();
        }, () -> mListener.onAdFailed(new VivoAdError("no banner")));
    }

    public void setShowClose(boolean showClose) {
        mShowClose = showClose;
    }

    /**
     * The interval is ignored, so this stub's banner never refreshes; the vivo SDK reloads banners
     * on that period.
     */
    public void setRefresh(int seconds) {
    }

    public View getAdView() {
        if (mView == null && VivoAdManager.getInstance().canLoad(mPosId)) {
            mView = new LinearLayout(mActivity);
            mView.addView(VivoAdManager.placeholder(mActivity, "AD", 0xFF1565C0), new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            if (mShowClose) {
                TextView close = VivoAdManager.placeholder(mActivity, "\u00d7", 0xFF424242);
                close.setOnClickListener(v -> {
                    destroy();
                    mListener.onAdClosed();
                });
                mView.addView(close);
            }
        }
        return mView;
    }

    public void destroy() {
        if (mView != null && mView.getParent() != null)
            ((ViewGroup) mView.getParent()).removeView(mView);
    }
}
