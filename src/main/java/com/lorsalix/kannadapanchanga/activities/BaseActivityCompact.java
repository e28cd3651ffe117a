package com.lorsalix.kannadapanchanga.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen of the app.
 */
public class BaseActivityCompact extends AppCompatActivity {
}
