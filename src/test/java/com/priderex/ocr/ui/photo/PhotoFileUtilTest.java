/*
 * Checks that the photo file is a file named pic.jpg directly in the app's files directory; File
 * equality compares the two paths, so both must be built the same way.
 */
package com.priderex.ocr.ui.photo;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The photo file. */
@RunWith(RobolectricTestRunner.class)
public class PhotoFileUtilTest {

    @Test
    public void photoFileIsPicJpgInTheAppsFilesFolder() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(new File(context.getFilesDir(), "pic.jpg"), PhotoFileUtil.getPhotoFile(context));
    }
}
