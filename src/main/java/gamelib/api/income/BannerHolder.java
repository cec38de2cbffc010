/*
 * Adds a full-width, wrap-height frame at the top or bottom of an activity's content and keeps at
 * most one banner in it, since showBanner clears the frame before adding the new view.
 */
package gamelib.api.income;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class BannerHolder {

    private FrameLayout mContainer;

    public BannerHolder(Activity activity, boolean bottom) {
        mContainer = new FrameLayout(activity);
        activity.addContentView(mContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, bottom ? Gravity.BOTTOM : Gravity.TOP));
    }

    public void showBanner(View view) {
        mContainer.removeAllViews();
        mContainer.addView(view);
    }
}
