package com.lorsalix.kannadapanchanga.activities;

/**
 * Lists the muhurat dates of one kind ("Tag") in one year ("YEAR").
 */
public class ShubhMuhurthActivity extends BaseActivityCompact {
}
