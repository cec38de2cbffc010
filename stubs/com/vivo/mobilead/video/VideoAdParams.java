// A plain stand-in for the vivo ad SDK.
package com.vivo.mobilead.video;

public class VideoAdParams {

    String mPosId;

    public static class Builder extends VideoAdParams {

        public Builder(String posId) {
            mPosId = posId;
        }

        public VideoAdParams build() {
            return this;
        }
    }
}
