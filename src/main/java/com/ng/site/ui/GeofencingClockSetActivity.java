package com.ng.site.ui;

/**
 * Clock-in settings opened from GeofencingDakaActivity (extras "projectId", "teamId"); the same
 * screen as ClockSetActivity, whose binding ButterKnife finds through the superclass.
 */
public class GeofencingClockSetActivity extends ClockSetActivity {
}
