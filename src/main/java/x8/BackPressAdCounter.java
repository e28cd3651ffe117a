/*
 * Callers own count, a public static that every screen shares; check only tests it and resets it,
 * and never raises it.
 */
package x8;

import android.util.Log;

/** Counts back presses; every INTERVAL-th one makes an interstitial ad due. */
public class BackPressAdCounter {
    private static final String TAG = "BackPressAdCounter";
    private static final int INTERVAL = 3;

    public static int count;

    /** Once count reaches INTERVAL, the interstitial is due and count starts again from 0. */
    public static void check() {
        // Because the test is >=, an overshoot still fires: 2 stays 2, while 3 or more resets to
        // 0.
        if (count >= INTERVAL) {
            // Ads are a stand-in here, so the due interstitial is only logged.
            Log.i(TAG, "interstitial due");
            count = 0;
        }
    }
}
