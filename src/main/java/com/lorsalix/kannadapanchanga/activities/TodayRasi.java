/*
 * Shows one zodiac sign's prediction: the sign's name and icon, plus the prediction text and a
 * date label matching the horoscope period. The caller must supply the sign index as the "Rasi"
 * extra and the text as "content". It may also pass a HoroscopeType under "RasiTag" to set the
 * title and date format. initViews and the toolbar lookup must finish before showRasiDetails and
 * setHoroscopeTitle, which write into those views. The saved language is applied in
 * attachBaseContext, so resource strings come out in that locale.
 */
package com.lorsalix.kannadapanchanga.activities;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.lorsalix.kannadapanchanga.ActivityHelper;
import com.lorsalix.kannadapanchanga.Utills.Utility;
import com.lorsalix.maratipanchanga.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import x8.HoroscopeType;
import x8.RasiIndex;

public class TodayRasi extends BaseActivityCompact {

    private Toolbar toolbar;
    private TextView rasiNameView;
    private TextView rasiDateView;
    private LinearLayout todayRasiLayout;
    private TextView predictionView;
    private ImageView rasiIconView;
    /**
     * Defaults to DAILY, but the title and date are only set when "RasiTag" is present. Without
     * it, the toolbar keeps the text set in onCreate.
     */
    private HoroscopeType rasiType = HoroscopeType.DAILY;

    /**
     * The position in this array is the sign index. It must cover every value that
     * RasiIndex.value() returns, indexed the same way as the rashi string array.
     */
    private final int[] signDrawables = {
            R.drawable.sign_one,
            R.drawable.sign_two,
            R.drawable.sign_three,
            R.drawable.sign_four,
            R.drawable.sign_five,
            R.drawable.sign_six,
            R.drawable.sign_seven,
            R.drawable.sign_eight,
            R.drawable.sign_nine,
            R.drawable.sign_ten,
            R.drawable.sign_eleven,
            R.drawable.sign_twelve
    };

    /**
     * The banner ad; paused, resumed and destroyed with the activity lifecycle.
     */
    AdView adView;

    private void initViews() {
        this.rasiNameView = this.findViewById(R.id.rasi_name);
        this.rasiIconView = this.findViewById(R.id.rasi_icon);
        this.rasiDateView = this.findViewById(R.id.rasi_date);
        this.predictionView = this.findViewById(R.id.month_prediction_txt);
        this.todayRasiLayout = this.findViewById(R.id.today_rasi_layout);
    }

    /**
     * The "Rasi" extra must be present and the intent must carry extras; requireNonNull throws if
     * the bundle is missing. The same index.value() selects both the localized name from
     * R.array.rashi and the icon from signDrawables, so both must be 0 to 11.
     */
    private void showRasiDetails() {
        RasiIndex index = (RasiIndex) this.getIntent().getSerializableExtra("Rasi");
        Bundle bundle = this.getIntent().getExtras();
        Objects.requireNonNull(bundle);

        String content = bundle.getString("content");

        String[] rasiNames = this.getResources().getStringArray(R.array.rashi);

        this.rasiNameView.setText(rasiNames[index.value()]);
        this.rasiIconView.setImageDrawable(this.getDrawable(this.signDrawables[index.value()]));
        this.predictionView.setText(content);

    }

    /**
     * In each recognized case, todayRasiLayout is hidden and the prediction text is shown. Only
     * the title and date label differ. For example, MONTH formats the date with "MMMM yyyy",
     * giving a full month name followed by the four-digit year. SimpleDateFormat uses the default
     * locale, which applyLocale has already set. Any other HoroscopeType falls to default and
     * changes nothing.
     */
    private void setHoroscopeTitle() {
        Calendar calendar = Calendar.getInstance();

        switch (this.rasiType) {
            case DAILY:
                this.toolbar.setTitle(this.getResources().getString(R.string.today_horoscope));
                this.todayRasiLayout.setVisibility(View.GONE);
                this.predictionView.setVisibility(View.VISIBLE);
                this.rasiDateView.setText(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
                return;
            case YEAR:
                this.toolbar.setTitle(this.getResources().getString(R.string.yearly_horoscope));
                this.todayRasiLayout.setVisibility(View.GONE);
                this.predictionView.setVisibility(View.VISIBLE);
                this.rasiDateView.setText(String.valueOf(calendar.get(Calendar.YEAR)));
                return;
            case MONTH:
                this.toolbar.setTitle(this.getResources().getString(R.string.monthly_horoscope));
                this.todayRasiLayout.setVisibility(View.GONE);
                this.predictionView.setVisibility(View.VISIBLE);
                this.rasiDateView.setText(new SimpleDateFormat("MMMM yyyy").format(calendar.getTime()));
                return;
            default:
        }
    }

    /**
     * Same language handling as the other activities: the stored code, or "mr" if none is saved,
     * becomes both the JVM default and the context locale.
     */
    private Context applyLocale(Context context) {
        // Retrieve the app's language preference from shared preferences
        SharedPreferences prefs = context.getSharedPreferences("pref",Context.MODE_PRIVATE);
        String lang = prefs.getString("Language","mr");
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return wrapWithLocaleApi24(context, locale);
        } else {
            return wrapWithLocaleLegacy(context, locale);
        }
    }

    /**
     * The API 24 path returns a separate context built from the modified configuration.
     */
    @TargetApi(24)
    private Context wrapWithLocaleApi24(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * Before API 24 the shared Resources object is updated in place, so the original context is
     * returned.
     */
    @SuppressWarnings("deprecation")
    private Context wrapWithLocaleLegacy(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;

        // Update the legacy configuration
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_today_rasi);
        ActivityHelper.init(this);
        this.adView = this.findViewById(R.id.adView);

       // The ad load starts before the rest of the views are bound.
       Utility.loadAd(adView, this);
        this.initViews();
        this.toolbar = findViewById(R.id.toolbar);
        // This title is a placeholder that setHoroscopeTitle replaces when a "RasiTag" extra
        // arrives.
        toolbar.setTitle(getString(R.string.rahukal_text));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);

        Intent intent = getIntent();

        // Runs after initViews, because it writes into the name, icon and prediction views.
        this.showRasiDetails();
        if (intent.hasExtra("RasiTag")) {
            // The cast assumes "RasiTag" holds a HoroscopeType.
            this.rasiType = (HoroscopeType) intent.getSerializableExtra("RasiTag");
            this.setHoroscopeTitle();
        }

    }

    public void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }

        super.onDestroy();
    }

    public void onPause() {
        if (this.adView != null) {
            this.adView.pause();
        }

        super.onPause();
    }

    public void onResume() {
        if (this.adView != null) {
            this.adView.resume();
        }

        super.onResume();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping happens here, before onCreate, so resource lookups and the default locale are
        // set before any view text is built.
        super.attachBaseContext(applyLocale(newBase));
    }
}
