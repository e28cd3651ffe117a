/*
 * A lazily built singleton whose events end up as Android log lines, which tests read back through
 * Robolectric's log capture.
 */
package e9;

import android.content.Context;
import android.util.Log;

/**
 * Records the app's analytics events. No analytics service is served here, so each event and
 * its value go to the log under the tag "AnalyticsLogger".
 */
public class AnalyticsLogger {
    private static final String TAG = "AnalyticsLogger";
    private static AnalyticsLogger instance;

    private AnalyticsLogger() {
    }

    public static synchronized AnalyticsLogger getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsLogger();
        }
        return instance;
    }

    public void logEvent(String event, String value) {
        // Gives lines like "EVENT SHUBHNUHURTH: vehicle_purchase" for that event and value.
        Log.i(TAG, event + ": " + value);
    }
}
