// Stand-in for Google Mobile Ads InitializationStatus (no adapters, so nothing to read from it).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
