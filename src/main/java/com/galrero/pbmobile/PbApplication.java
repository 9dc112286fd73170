/*
 * Sets up the shared preference store once per process, so the keypads and settings screens that
 * read and write saved counts later find it ready.
 */
package com.galrero.pbmobile;

import android.app.Application;

import com.galrero.commutils.fileutils.PbPreferenceEngine;

/**
 * The app's start. It hands its context to PbPreferenceEngine before any screen opens.
 */
public class PbApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PbPreferenceEngine.getInstance().init(this);
    }
}
