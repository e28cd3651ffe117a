/*
 * Drives the muhurat tile screen under Robolectric. It covers the toolbar and the four tiles, the
 * analytics line and the intent that each tile click produces, the year override, and the
 * back-press ad counter. BackPressAdCounter.count is static, so each test that relies on it sets
 * it first.
 */
package com.lorsalix.kannadapanchanga.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.lorsalix.maratipanchanga.R;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import x8.BackPressAdCounter;
import x8.MuhurthType;

@RunWith(RobolectricTestRunner.class)
public class SubhmurutTabActivityTest {
    /**
     * The arrays below are parallel: index i names one tile's layout, image, icon, label, string
     * and MuhurthType, in MuhurthType order.
     */
    private final int[] tiles = {R.id.hindu_layout, R.id.christian_layout, R.id.islamic_layout, R.id.govt_layout};
    private final int[] images = {R.id.hindu_image, R.id.christian_image, R.id.islamic_image, R.id.gov_image};
    private final int[] icons = {R.drawable.ic_directions_car_white, R.drawable.ic_landscape_black_24dp,
            R.drawable.ic_home_white, R.drawable.ic_couple};
    private final int[] labels = {R.id.one, R.id.two, R.id.three, R.id.four};
    private final int[] names = {R.string.vehicle, R.string.property, R.string.grihpravesh, R.string.marriage};
    private final MuhurthType[] types = {MuhurthType.vehicle_purchase, MuhurthType.property_ourchase,
            MuhurthType.grih_pravesh, MuhurthType.marriage_muhurth};

    private SubhmurutTabActivity launch() {
        return Robolectric.buildActivity(SubhmurutTabActivity.class).setup().get();
    }

    @Test
    public void opensWithTitledToolbarFourTilesAndHiddenSpinner() {
        SubhmurutTabActivity activity = launch();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.shubha_muhurat), toolbar.getTitle().toString());
        assertNotNull(toolbar.getNavigationIcon());
        for (int i = 0; i < 4; i++) {
            assertEquals(activity.getString(names[i]), ((TextView) activity.findViewById(labels[i])).getText().toString());
            ImageView image = activity.findViewById(images[i]);
            // getCreatedFromResId confirms which drawable resource each tile's image was built
            // from.
            assertEquals(icons[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.year_Spinner).getVisibility());
        assertNotNull(activity.findViewById(R.id.adView));
    }

    @Test
    public void eachTileLogsItsKindAndOpensTheMuhurthListForTheYear() {
        SubhmurutTabActivity activity = launch();
        // Without a setYear call, the year passed on is the current calendar year.
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        for (int i = 0; i < 4; i++) {
            activity.findViewById(tiles[i]).performClick();
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AnalyticsLogger");
            // AnalyticsLogger joins event and value with ": ", so the latest line must be the
            // event name followed by this tile's value.
            assertEquals("EVENT SHUBHNUHURTH: " + types[i].getValue(), logs.get(logs.size() - 1).msg);
            // getNextStartedActivity removes the intent it returns, so each loop pass sees only
            // the launch from its own click.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(ShubhMuhurthActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(types[i], started.getSerializableExtra("Tag"));
            assertEquals(year, started.getStringExtra("YEAR"));
            // Resolving the intent checks that the manifest declares ShubhMuhurthActivity.
            assertNotNull(activity.getPackageManager().resolveActivity(started, 0));
        }
    }

    @Test
    public void setYearChangesTheYearTheNextTilePassesOn() {
        SubhmurutTabActivity activity = launch();
        activity.setYear("2027");
        assertEquals("2027", activity.getYear());
        // govt_layout is the fourth tile, marriage, yet only the year is checked.
        activity.findViewById(R.id.govt_layout).performClick();
        assertEquals("2027", shadowOf(activity).getNextStartedActivity().getStringExtra("YEAR"));
    }

    @Test
    public void backPressChecksTheAdCounterCountsAndCloses() {
        SubhmurutTabActivity activity = launch();
        BackPressAdCounter.count = 3;
        activity.onBackPressed();
        // Starting from 3, a result of 1 rather than 0 shows that the screen calls check before it
        // adds its own press.
        assertEquals(1, BackPressAdCounter.count);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adCounterResetsOnlyOnceTheIntervalIsReached() {
        BackPressAdCounter.count = 2;
        // 2 is below the interval of 3, so nothing changes; 3 then resets to 0.
        BackPressAdCounter.check();
        assertEquals(2, BackPressAdCounter.count);
        BackPressAdCounter.count = 3;
        BackPressAdCounter.check();
        assertEquals(0, BackPressAdCounter.count);
    }
}
