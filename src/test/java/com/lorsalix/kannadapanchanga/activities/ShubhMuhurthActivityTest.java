/*
 * Launches the list screen under Robolectric with the two extras it expects, then checks its
 * title, its list contents and its back arrow against the bundled data file.
 */
package com.lorsalix.kannadapanchanga.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.Toolbar;

import com.lorsalix.maratipanchanga.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import x8.MuhurthType;

@RunWith(RobolectricTestRunner.class)
public class ShubhMuhurthActivityTest {

    private ShubhMuhurthActivity launch(MuhurthType type, String year) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShubhMuhurthActivity.class)
                .putExtra("Tag", type).putExtra("YEAR", year);
        return Robolectric.buildActivity(ShubhMuhurthActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheKindsDatesForTheYearAndClosesOnBack() {
        // Expects the data file to hold three property_purchase dates for 2027, the first being
        // 2027-02-11.
        ShubhMuhurthActivity activity = launch(MuhurthType.property_ourchase, "2027");
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Property 2027", toolbar.getTitle().toString());
        ListView list = activity.findViewById(R.id.muhurth_list);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("2027-02-11", list.getAdapter().getItem(0));
        // The navigation button is the toolbar's second child because setupToolbar adds the title
        // view before the icon.
        toolbar.getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void yearMissingFromTheDataFileShowsAnEmptyList() {
        // 1999 is absent from the file, so loadDates returns an empty list instead of throwing.
        ShubhMuhurthActivity activity = launch(MuhurthType.marriage_muhurth, "1999");
        assertEquals(0, ((ListView) activity.findViewById(R.id.muhurth_list)).getAdapter().getCount());
    }
}
