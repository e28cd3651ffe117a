/*
 * Shows a Shubha Muhurta menu of four tappable rows (vehicle, property, griha pravesha, marriage)
 * and opens ShubhMuhurthActivity for the chosen one. It reuses the festival-tab layout, swapping
 * that layout's icons and labels in initViews and hiding its year spinner. Each tap logs an
 * analytics event, then starts the detail screen with the muhurta type under "Tag" and the year
 * string under "YEAR". attachBaseContext wraps the base context in the saved language before
 * onCreate runs, so every getString call here already returns text in that language.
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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.lorsalix.kannadapanchanga.Utills.Utility;
import com.lorsalix.maratipanchanga.R;

import e9.AnalyticsLogger;

import f9.YearPickerDialog;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import x8.BackPressAdCounter;
import x8.MuhurthType;

public class SubhmurutTabActivity extends BaseActivityCompact implements View.OnClickListener,  Utility.YearListener , YearPickerDialog.OnYearSelectedListener {
    private LinearLayout vehicleLayout;
    private LinearLayout propertyLayout;
    private LinearLayout grihPraveshLayout;
    private LinearLayout marriageLayout;
    private AdView adView;
    /**
     * Year passed to the detail screen as a string, not a number; getYear and setYear expose it
     * through Utility.YearListener.
     */
    private String year;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_festival_tab);
        // This starts as the current year as text. The spinner is hidden below, so only setYear
        // can change it.
        this.year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        // The banner ad is kept in a field so onDestroy can release it.
        this.adView = this.findViewById(R.id.adView);
        Utility.loadAd(this.adView, this);
        this.initViews();
        this.marriageLayout.setOnClickListener(this);
        this.vehicleLayout.setOnClickListener(this);
        this.propertyLayout.setOnClickListener(this);
        this.grihPraveshLayout.setOnClickListener(this);
        // The shared layout has a year spinner, but this screen always uses the year held in the
        // field, so the spinner is hidden.
        this.findViewById(R.id.year_Spinner).setVisibility(View.GONE);
        Utility.setupToolbar(this, this.getString(R.string.shubha_muhurat));
    }

    /**
     * Layout ids keep their festival-tab names: govt is marriage, hindu is vehicle, christian is
     * property and islamic is griha pravesha. The click cases in onClick rely on this same
     * mapping.
     */
    private void initViews() {
        this.marriageLayout = this.findViewById(R.id.govt_layout);
        this.vehicleLayout = this.findViewById(R.id.hindu_layout);
        this.propertyLayout = this.findViewById(R.id.christian_layout);
        this.grihPraveshLayout = this.findViewById(R.id.islamic_layout);
        ((ImageView)this.findViewById(R.id.hindu_image)).setImageDrawable(this.getDrawable(R.drawable.ic_directions_car_white));

        ((ImageView)this.findViewById(R.id.christian_image)).setImageDrawable(this.getDrawable(R.drawable.ic_landscape_black_24dp));

        ((ImageView)this.findViewById(R.id.islamic_image)).setImageDrawable(this.getDrawable(R.drawable.ic_home_white));

        ((ImageView)this.findViewById(R.id.gov_image)).setImageDrawable(this.getDrawable(R.drawable.ic_couple));

        ((TextView)this.findViewById(R.id.one)).setText(this.getString(R.string.vehicle));

        ((TextView)this.findViewById(R.id.two)).setText(this.getString(R.string.property));

        ((TextView)this.findViewById(R.id.three)).setText(this.getString(R.string.grihpravesh));

        ((TextView)this.findViewById(R.id.four)).setText(this.getString(R.string.marriage));

    }

    /**
     * Every branch follows the same order: log the analytics event, build an explicit Intent for
     * ShubhMuhurthActivity, attach the type and year, then start it. The application context is
     * used to build the Intent, while the Activity starts it. Views without a matching id fall
     * through to default and do nothing.
     */
    public void onClick(View v) {
        Intent newAct;
        switch(v.getId()) {
            case R.id.christian_layout:

                AnalyticsLogger.getInstance(this).logEvent("EVENT SHUBHNUHURTH", MuhurthType.property_ourchase.getValue());

                newAct = new Intent(this.getApplicationContext(), ShubhMuhurthActivity.class);
                newAct.putExtra("Tag", MuhurthType.property_ourchase);
                // The year is read from the field at tap time, so a value set earlier through
                // setYear is what the detail screen receives.
                newAct.putExtra("YEAR", this.year);
                this.startActivity(newAct);
                return;
            case R.id.govt_layout:
                AnalyticsLogger.getInstance(this).logEvent("EVENT SHUBHNUHURTH", MuhurthType.marriage_muhurth.getValue());


                newAct = new Intent(this.getApplicationContext(), ShubhMuhurthActivity.class);
                newAct.putExtra("Tag", MuhurthType.marriage_muhurth);
                newAct.putExtra("YEAR", this.year);
                this.startActivity(newAct);
                return;
            case R.id.hindu_layout:
                AnalyticsLogger.getInstance(this).logEvent("EVENT SHUBHNUHURTH", MuhurthType.vehicle_purchase.getValue());

                newAct = new Intent(this.getApplicationContext(), ShubhMuhurthActivity.class);
                newAct.putExtra("Tag", MuhurthType.vehicle_purchase);
                newAct.putExtra("YEAR", this.year);
                this.startActivity(newAct);
                return;
            case R.id.islamic_layout:
                AnalyticsLogger.getInstance(this).logEvent("EVENT SHUBHNUHURTH", MuhurthType.grih_pravesh.getValue());

                newAct = new Intent(this.getApplicationContext(), ShubhMuhurthActivity.class);
                newAct.putExtra("Tag", MuhurthType.grih_pravesh);
                newAct.putExtra("YEAR", this.year);
                this.startActivity(newAct);
            default:
        }
    }

    protected void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }

        // Clearing the field after destroy means the null check skips a second destroy if this
        // method runs again.
        this.adView = null;
        super.onDestroy();
    }

    @Override
    public String getYear() {
        return year;
    }

    @Override
    public void setYear(String value) {
        // The comparison ignores case and calls a method on value, so value must not be null. An
        // equal string leaves the field unchanged.
        if (!value.equalsIgnoreCase(this.year)) {
            this.year = value;
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the resources used by setContentView and getString already
        // carry the chosen locale.
        super.attachBaseContext(applyLocale(newBase));
    }

    /**
     * Reads the "Language" code from the private "pref" preferences, defaulting to "mr". It also
     * sets the JVM default locale, which affects locale-sensitive formatting across the whole
     * process.
     */
    private Context applyLocale(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref",Context.MODE_PRIVATE);
        String lang = prefs.getString("Language","mr");
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);

        // On API 24 and above a new configuration context is returned. Older releases change the
        // existing Resources in place and return the same context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return wrapWithLocaleApi24(context, locale);
        } else {
            return wrapWithLocaleLegacy(context, locale);
        }
    }

    @TargetApi(24)
    private Context wrapWithLocaleApi24(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    @SuppressWarnings("deprecation")
    private Context wrapWithLocaleLegacy(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;

        // Update the legacy configuration
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }


    @Override
    public void onBackPressed() {
        // check runs before the increment, so it sees the count of earlier back presses without
        // this one.
        BackPressAdCounter.check();
        BackPressAdCounter.count++;
        super.onBackPressed();
    }

    @Override
    public List<NativeAd> getNativeAds() {
        // This screen supplies no native ads and returns null rather than an empty list.
        return null ;
    }
}
