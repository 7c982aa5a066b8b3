// Stand-in for Google Mobile Ads VideoOptions and its Builder (the defaults only).
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
