/*
 * Launches the rasi prediction screen for KARK with fixed text, both with and without a
 * HoroscopeType. It checks the name, icon, text, ad load, toolbar title and date line, and that a
 * saved language changes the month names.
 */
package com.lorsalix.kannadapanchanga.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.lorsalix.maratipanchanga.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import x8.HoroscopeType;
import x8.RasiIndex;

@RunWith(RobolectricTestRunner.class)
public class TodayRasiTest {

    private TodayRasi launch(HoroscopeType kind) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TodayRasi.class)
                .putExtra("Rasi", RasiIndex.KARK).putExtra("content", "A good day for travel.");
        // A null kind leaves "RasiTag" out, which is the case that gives the rahukal title.
        if (kind != null) {
            intent.putExtra("RasiTag", kind);
        }
        // setup() drives create, start and resume, so the views and the title are ready when this
        // returns.
        return Robolectric.buildActivity(TodayRasi.class, intent).setup().get();
    }

    private String text(TodayRasi activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheRasiItsIconAndPredictionUnderTheRahukalTitle() {
        TodayRasi activity = launch(null);
        assertEquals("Kark", text(activity, R.id.rasi_name));
        ImageView icon = activity.findViewById(R.id.rasi_icon);
        // KARK's index is 3, the fourth rasi, so its icon is sign_four.
        assertEquals(R.drawable.sign_four, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("A good day for travel.", text(activity, R.id.month_prediction_txt));
        // Reads the first line logged under the AdView tag to confirm that an ad load ran during
        // setup.
        assertEquals("loadAd", ShadowLog.getLogsForTag("AdView").get(0).msg);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.rahukal_text), toolbar.getTitle().toString());
        assertFalse(activity.isFinishing());
        // Relies on the navigation button being the toolbar's second child.
        toolbar.getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void horoscopeKindSetsTitleAndDateLine() {
        // kinds, titles and the dates below are parallel: DAILY uses yyyy-MM-dd, MONTH a full
        // month name and year, and YEAR the bare year.
        HoroscopeType[] kinds = {HoroscopeType.DAILY, HoroscopeType.MONTH, HoroscopeType.YEAR};
        int[] titles = {R.string.today_horoscope, R.string.monthly_horoscope, R.string.yearly_horoscope};
        for (int i = 0; i < 3; i++) {
            TodayRasi activity = launch(kinds[i]);
            // Formatted after the launch, in the default locale that the screen set.
            String[] dates = {new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                    new SimpleDateFormat("MMMM yyyy").format(new Date()), String.valueOf(Calendar.getInstance().get(Calendar.YEAR))};
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            assertEquals(activity.getString(titles[i]), toolbar.getTitle().toString());
            assertEquals(dates[i], text(activity, R.id.rasi_date));
            // Every kind hides today_rasi_layout and shows the prediction text.
            assertEquals(View.GONE, activity.findViewById(R.id.today_rasi_layout).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.month_prediction_txt).getVisibility());
        }
    }

    @Test
    public void savedLanguageSetsTheMonthNamesLanguage() {
        // With no saved "Language", the month name is expected in Marathi.
        String marathi = text(launch(HoroscopeType.MONTH), R.id.rasi_date);
        assertEquals(new SimpleDateFormat("MMMM yyyy", new Locale("mr")).format(new Date()), marathi);
        // commit writes synchronously, so the next launch reads "en" from the "pref" file.
        RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE)
                .edit().putString("Language", "en").commit();
        String english = text(launch(HoroscopeType.MONTH), R.id.rasi_date);
        assertEquals(new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(new Date()), english);
        // The two strings differ only if the saved language really changed the month name.
        assertNotEquals(marathi, english);
    }
}
