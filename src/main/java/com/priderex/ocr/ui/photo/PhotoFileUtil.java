/*
 * Returns one fixed pic.jpg path in the app's internal files directory.
 */
package com.priderex.ocr.ui.photo;

import android.content.Context;

import java.io.File;

public class PhotoFileUtil {
    public static File getPhotoFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
