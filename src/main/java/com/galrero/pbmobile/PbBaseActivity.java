/*
 * Runs the onPreCreated hook right after the framework's onCreate, so a subclass does its whole
 * setup there, setContentView included.
 */
package com.galrero.pbmobile;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the app's screens. Each screen sets itself up in onPreCreated.
 */
public class PbBaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPreCreated();
    }

    public void onPreCreated() {
    }
}
