/*
 * Opens from an intent that carries a MuhurthType and a year. It titles the toolbar with the
 * kind's name and the year, then fills a plain list with that kind's dates from the bundled JSON.
 * The dates are read once and synchronously, inside onCreate.
 */
package com.lorsalix.kannadapanchanga.activities;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lorsalix.kannadapanchanga.ActivityHelper;
import com.lorsalix.kannadapanchanga.Utills.Utility;
import com.lorsalix.maratipanchanga.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import x8.MuhurthType;

/**
 * Lists the muhurat dates of one kind ("Tag", a MuhurthType) in one year ("YEAR") from
 * assets/muhurat.json, which is keyed by year, then by MuhurthType.getValue().
 */
public class ShubhMuhurthActivity extends BaseActivityCompact {

    /** Tile names indexed by MuhurthType's order. */
    private final int[] typeNames = {R.string.vehicle, R.string.property, R.string.grihpravesh, R.string.marriage};

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_shubh_muhurth);
        ActivityHelper.init(this);
        MuhurthType type = (MuhurthType) this.getIntent().getSerializableExtra("Tag");
        String year = this.getIntent().getStringExtra("YEAR");
        // A missing "Tag" extra leaves type null and fails here. For example, property_ourchase
        // has ordinal 1, which picks R.string.property and gives a title like "Property 2027".
        Utility.setupToolbar(this, this.getString(this.typeNames[type.ordinal()]) + " " + year);

        ListView list = this.findViewById(R.id.muhurth_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, this.loadDates(type, year)));
    }

    /** The dates that the data file holds for the kind and year; none when either is missing. */
    private List<String> loadDates(MuhurthType type, String year) {
        List<String> dates = new ArrayList<>();
        try (InputStream in = this.getAssets().open("muhurat.json")) {
            // The \\A delimiter makes the whole file one token, so next() returns all of it; an
            // empty file makes next() throw NoSuchElementException instead.
            JSONObject years = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            JSONObject kinds = years.optJSONObject(year);
            // Keys are getValue(), not the constant name. An absent year or kind leaves array
            // null, so the loop adds nothing and the list stays empty, as for 1999.
            JSONArray array = kinds == null ? null : kinds.optJSONArray(type.getValue());
            for (int i = 0; array != null && i < array.length(); i++) {
                dates.add(array.getString(i));
            }
        } catch (IOException | JSONException e) {
            // A file that can't be read or isn't valid JSON stops onCreate with an unchecked
            // exception rather than showing an empty list.
            throw new IllegalStateException("assets/muhurat.json cannot be read", e);
        }
        return dates;
    }
}
