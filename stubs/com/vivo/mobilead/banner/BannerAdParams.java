// A plain stand-in for the vivo ad SDK.
package com.vivo.mobilead.banner;

public class BannerAdParams {

    String mPosId;

    public static class Builder extends BannerAdParams {

        public Builder(String posId) {
            mPosId = posId;
        }

        /**
         * Ignores seconds; the vivo SDK's builder keeps it.
         */
        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public BannerAdParams build() {
            return this;
        }
    }
}
