/*
 * Keeps the screen it was built with; initSystemBar then sets that window's status bar to the
 * pb_header_bg colour resource.
 */
package com.galrero.pbmobile.systembartint;

import android.app.Activity;

import com.galrero.pbmobile.R;

/**
 * Colours the status bar of a screen like its header.
 */
public class PbSystemBarEngine {

    private Activity activity;

    public PbSystemBarEngine(Activity activity) {
        this.activity = activity;
    }

    public void initSystemBar() {
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.pb_header_bg));
    }
}
