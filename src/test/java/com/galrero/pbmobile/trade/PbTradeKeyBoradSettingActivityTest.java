/*
 * Tests the quick-count settings screen that the futures and trade keypads open. The first test
 * starts it from a futures keypad of type "7", saves new counts with the back arrow, and checks
 * that all four keypad classes of that type show them after a rebind or refresh. The second starts
 * it with no intent extras, where it saves under type 8's bare keys, and shows that empty,
 * non-numeric, negative and zero fields each save their slot's default. fields checks that every
 * field opened with its cursor at the end.
 */
package com.galrero.pbmobile.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galrero.commutils.fileutils.PbPreferenceEngine;
import com.galrero.pbmobile.R;
import com.galrero.pbmobile.constants.PbCustomConstants;
import com.galrero.pbmobile.customui.keyboard.PbOrderCountKeyBoardTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The quick-count settings screen, opened from a keypad and read back by it. */
@RunWith(RobolectricTestRunner.class)
public class PbTradeKeyBoradSettingActivityTest {

    /**
     * Field order is slot order: index i edits quick count i + 1.
     */
    private static final int[] FIELDS = {R.id.et_count_first, R.id.et_count_second, R.id.et_count_third, R.id.et_count_fourth};

    private static void fill(Activity screen, String... values) {
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) screen.findViewById(FIELDS[i])).setText(values[i]);
        }
    }

    private static String fields(Activity screen) {
        StringBuilder text = new StringBuilder();
        for (int id : FIELDS) {
            EditText field = (EditText) screen.findViewById(id);
            // The screen leaves the cursor after each loaded value, so the selection start must
            // equal the text length.
            assertEquals(field.length(), field.getSelectionStart());
            text.append(text.length() > 0 ? " " : "").append(field.getText());
        }
        return text.toString();
    }

    @Test
    public void backArrowSavesTheCountsThatTheKeypadsThenShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(activity);
        // All four keypads use type "7", so they share one set of saved counts.
        com.galrero.pbmobile.customui.keyboard.PbQHOrderCountKeyBoard futures =
                new com.galrero.pbmobile.customui.keyboard.PbQHOrderCountKeyBoard("7", activity, v -> { }, field);
        PbQHOrderCountKeyBoard futuresCopy = new PbQHOrderCountKeyBoard("7", activity, v -> { }, field);
        com.galrero.pbmobile.customui.keyboard.PbTradeOrderCountKeyBoard trade =
                new com.galrero.pbmobile.customui.keyboard.PbTradeOrderCountKeyBoard("7", activity, v -> { }, field);
        PbTradeOrderCountKeyBoard tradeCopy = new PbTradeOrderCountKeyBoard("7", activity, v -> { }, field);
        // The settings icon starts the screen from the host activity with "HyType" set to "7".
        futures.getContentView().findViewById(R.id.pb_key_setting).performClick();

        Activity screen = Robolectric.buildActivity(PbTradeKeyBoradSettingActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("设置", ((TextView) screen.findViewById(R.id.tv_public_head_middle_name)).getText().toString());
        // Nothing is saved yet for type "7", so the defaults 5, 10, 15 and 20 are shown.
        assertEquals("5 10 15 20", fields(screen));
        // The "0" in slot three is not positive, so it keeps its default 15 and the saved counts
        // become 7, 12, 15 and 30.
        fill(screen, "7", "12", "0", "30");
        screen.findViewById(R.id.img_public_head_left_back).performClick();
        // The back arrow saves and then finishes the screen.
        assertTrue(screen.isFinishing());

        futures.bindEditText(new EditText(activity));
        futuresCopy.bindEditText(new EditText(activity));
        trade.bindEditText(new EditText(activity));
        // The trade-package trade keypad rereads through refresh, while the others reread by being
        // rebound to a new field.
        tradeCopy.refresh();
        for (PopupWindow keyBoard : new PopupWindow[]{futures, futuresCopy, trade, tradeCopy}) {
            assertEquals("7手 12手 15手 30手", PbOrderCountKeyBoardTest.labels(keyBoard));
        }
    }

    @Test
    public void backKeySavesUnderType8WithoutAnExtraAndBadFieldsFallBack() {
        // Built without an intent, so there is no "HyType" extra and the screen edits type 8's
        // set.
        Activity screen = Robolectric.buildActivity(PbTradeKeyBoradSettingActivity.class).setup().get();
        fill(screen, "8", "9", "10", "11");
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Type 8 uses the bare key set_count1, the same key the keypads read for type "8".
        assertEquals(8, PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count1", 0));

        Activity reopened = Robolectric.buildActivity(PbTradeKeyBoradSettingActivity.class).setup().get();
        assertEquals("8 9 10 11", fields(reopened));
        // Empty, non-numeric, negative and zero values are all not positive, so each slot falls
        // back, giving 5 10 15 20 when reopened.
        fill(reopened, "", "abc", "-3", "0");
        reopened.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("5 10 15 20", fields(Robolectric.buildActivity(PbTradeKeyBoradSettingActivity.class).setup().get()));
    }
}
