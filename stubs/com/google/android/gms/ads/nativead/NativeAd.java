// Stand-in for the ad service's native ad, which is not rebuilt here: the type only.
package com.google.android.gms.ads.nativead;

/**
 * The real NativeAd exposes a headline, images and a destroy method; this stub has no members.
 */
public abstract class NativeAd {
}
