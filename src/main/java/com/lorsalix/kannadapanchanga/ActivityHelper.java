/*
 * One static setup step that screens call from onCreate; ShubhMuhurthActivity calls it right after
 * setting its layout.
 */
package com.lorsalix.kannadapanchanga;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * Setup that the screens share.
 */
public class ActivityHelper {

    /** Keeps the screen in portrait. */
    public static void init(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
