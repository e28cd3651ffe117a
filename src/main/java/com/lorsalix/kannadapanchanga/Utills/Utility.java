/*
 * Static helpers that screens call once their layout is set. The toolbar helper routes its back
 * arrow to the activity's own back handling, and the ad helper starts a banner load with a fresh
 * request on every call.
 */
package com.lorsalix.kannadapanchanga.Utills;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lorsalix.maratipanchanga.R;

public class Utility {

    /** A screen whose muhurat year can be read and changed. */
    public interface YearListener {
        String getYear();

        void setYear(String year);
    }

    /** Titles the activity's R.id.toolbar and gives it a back arrow that calls onBackPressed. */
    public static void setupToolbar(final Activity activity, String title) {
        // The layout must already be set and must hold a framework Toolbar under R.id.toolbar;
        // otherwise the lookup gives null and the next line throws.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    public static void loadAd(AdView adView, Context context) {
        adView.loadAd(new AdRequest.Builder().build());
    }
}
