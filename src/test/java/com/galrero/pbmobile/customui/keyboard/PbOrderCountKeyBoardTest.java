/*
 * Runs the same checks on the futures lot keypad and the trade lot keypad, each in its
 * customui.keyboard form and in its trade-package form. A shared listener records every view it
 * receives, so each key press can be matched to the exact view clicked, and the settings icon must
 * open PbTradeKeyBoradSettingActivity with the keypad's type as the "HyType" extra. A second test
 * writes four quick counts for each known type under that type's key suffix and checks that all
 * four keypads show only their own set, while an unknown type falls back to the defaults.
 */
package com.galrero.pbmobile.customui.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galrero.commutils.fileutils.PbPreferenceEngine;
import com.galrero.pbmobile.R;
import com.galrero.pbmobile.constants.PbCustomConstants;
import com.galrero.pbmobile.trade.PbTradeKeyBoradSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Both copies of the futures lot keypad and of the trade lot keypad. */
@RunWith(RobolectricTestRunner.class)
public class PbOrderCountKeyBoardTest {

    private Activity activity;
    private EditText field;
    /**
     * Filled by the listener in click order; the key test compares entries by identity against the
     * views it clicked.
     */
    private final List<View> clicked = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        field = new EditText(activity);
        // A non-empty starting value in the bound field, so key presses act on existing text.
        field.setText("3");
    }

    /**
     * All four share the listener and the field, so the results show whether the two copies of
     * each keypad behave the same.
     */
    private PopupWindow[] keyBoards(String hyType) {
        View.OnClickListener listener = clicked::add;
        return new PopupWindow[]{
                new PbQHOrderCountKeyBoard(hyType, activity, listener, field),
                new com.galrero.pbmobile.trade.PbQHOrderCountKeyBoard(hyType, activity, listener, field),
                new PbTradeOrderCountKeyBoard(hyType, activity, listener, field),
                new com.galrero.pbmobile.trade.PbTradeOrderCountKeyBoard(hyType, activity, listener, field)};
    }

    /**
     * Joins the four quick-key labels with single spaces; used as a helper by the other keypad
     * tests too.
     */
    public static String labels(PopupWindow keyBoard) {
        View view = keyBoard.getContentView();
        int[] ids = {R.id.btn_count_first, R.id.btn_count_second, R.id.btn_count_third, R.id.btn_count_fourth};
        StringBuilder labels = new StringBuilder();
        for (int id : ids) {
            labels.append(labels.length() > 0 ? " " : "").append(((TextView) view.findViewById(id)).getText());
        }
        return labels.toString();
    }

    @Test
    public void everyKeyReachesTheListenerAndTheSettingsIconOpensTheSettingsScreen() {
        // Covers the keys of both keypad kinds; a key a keypad doesn't have is found as null and
        // skipped below.
        int[] ids = {R.id.btn_count_0, R.id.btn_count_1, R.id.btn_count_2, R.id.btn_count_3, R.id.btn_count_4,
                R.id.btn_count_5, R.id.btn_count_6, R.id.btn_count_7, R.id.btn_count_8, R.id.btn_count_9,
                R.id.btn_count_00, R.id.btn_count_first, R.id.btn_count_second, R.id.btn_count_third,
                R.id.btn_count_fourth, R.id.btn_count_del, R.id.btn_count_clear, R.id.btn_count_wc,
                R.id.btn_count_jia, R.id.btn_count_jian, R.id.pb_key_gudingshuliang, R.id.pb_next_setting};
        PopupWindow[] keyBoards = keyBoards("6");
        for (int k = 0; k < keyBoards.length; k++) {
            View view = keyBoards[k].getContentView();
            // Nothing is saved for type "6" in this test, so every keypad shows the default 5, 10,
            // 15 and 20 with its lot unit.
            assertEquals("5手 10手 15手 20手", labels(keyBoards[k]));
            clicked.clear();
            int keys = 0;
            for (int id : ids) {
                View key = view.findViewById(id);
                if (key != null) {
                    key.performClick();
                    // keys indexes only the keys actually found, so the nth click found must be
                    // the nth view the listener received.
                    assertSame(key, clicked.get(keys++));
                }
            }
            // The futures keypad has a clear key and the fixed-count icon, the trade keypad +, - and next.
            assertEquals(k < 2 ? 19 : 20, keys);

            // The settings icon is handled by the keypad itself, so the listener's count stays
            // unchanged.
            view.findViewById(R.id.pb_key_setting).performClick();
            assertEquals(keys, clicked.size());
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(PbTradeKeyBoradSettingActivity.class.getName(), intent.getComponent().getClassName());
            // The keypad's type travels as the "HyType" extra, so the settings screen edits that
            // type's set.
            assertEquals("6", intent.getStringExtra("HyType"));
        }
    }

    @Test
    public void eachHyTypeShowsItsOwnKeySet() {
        // Each row pairs a type with the suffix of its preference keys; type "8" uses the bare
        // keys set_count1 to set_count4.
        String[][] keySets = {{"8", ""}, {"6", "_qq"}, {"7", "_gjs"}, {"10", "_xh"}};
        for (int t = 0; t < keySets.length; t++) {
            for (int i = 1; i <= 4; i++) {
                // Example: for t = 2, type "7", set_count1_gjs to set_count4_gjs hold 21 to 24, so
                // its keypads must show "21手 22手 23手 24手".
                PbPreferenceEngine.getInstance().saveInt(PbCustomConstants.preferenceAppName,
                        "set_count" + i + keySets[t][1], 10 * t + i);
            }
        }
        for (int t = 0; t < keySets.length; t++) {
            String expected = String.format("%d手 %d手 %d手 %d手", 10 * t + 1, 10 * t + 2, 10 * t + 3, 10 * t + 4);
            for (PopupWindow keyBoard : keyBoards(keySets[t][0])) {
                assertEquals(expected, labels(keyBoard));
            }
        }
        // Type "9" shows the defaults even though every key set above holds saved counts, the bare
        // one included, so it reads none of them.
        for (PopupWindow keyBoard : keyBoards("9")) {
            assertEquals("5手 10手 15手 20手", labels(keyBoard));
        }
    }
}
