// A plain stand-in for the vivo ad SDK.
package com.vivo.mobilead.model;

public class VivoAdError {

    private String mMsg;

    public VivoAdError(String msg) {
        mMsg = msg;
    }

    @Override
    public String toString() {
        return mMsg;
    }
}
