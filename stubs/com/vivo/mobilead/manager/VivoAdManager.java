// A plain stand-in for the vivo ad SDK.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

public class VivoAdManager {

    private static final VivoAdManager sInstance = new VivoAdManager();
    private boolean mInited;

    public static VivoAdManager getInstance() {
        return sInstance;
    }

    public void init(Application application, String appId) {
        mInited = !TextUtils.isEmpty(appId);
    }

    public boolean canLoad(String posId) {
        return mInited && !TextUtils.isEmpty(posId);
    }

    public void load(String posId, Runnable ready, Runnable failed) {
        // Answers after a fixed second with no network request; the vivo SDK fetches ads from its
        // servers.
        new Handler(Looper.getMainLooper()).postDelayed(canLoad(posId) ? ready : failed, 1000);
    }

    public static TextView placeholder(Context context, String word, int color) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(0xFFFFFFFF);
        view.setBackgroundColor(color);
        return view;
    }
}
