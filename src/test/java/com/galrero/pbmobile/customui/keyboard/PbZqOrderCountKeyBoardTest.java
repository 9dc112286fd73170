/*
 * Tests the stock amount keypad in its three modes and the round trip through its settings screen.
 * The radios switch the quick keys between position fractions, fixed money and fixed shares, and
 * the settings icon is active only in the two fixed modes. Values typed into the settings screen
 * are stored when the screen is closed by the back arrow or the back key, and the keypad shows
 * them after a rebind; money and share lists are stored separately. replace checks that each field
 * opened with its cursor at the end, and returns what the fields showed before they are
 * overwritten.
 */
package com.galrero.pbmobile.customui.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galrero.commutils.fileutils.PbPreferenceEngine;
import com.galrero.pbmobile.R;
import com.galrero.pbmobile.constants.PbCustomConstants;
import com.galrero.pbmobile.trade.PbZQAmountKeyBoradSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The stock amount keypad and its fixed money / share settings screen. */
@RunWith(RobolectricTestRunner.class)
public class PbZqOrderCountKeyBoardTest {

    private Activity activity;
    private final List<View> clicked = new ArrayList<>();
    private PbZqOrderCountKeyBoard keyBoard;
    private View view;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Unlike the lot keypads, this one takes no type; its modes come from the radios alone.
        keyBoard = new PbZqOrderCountKeyBoard(activity, clicked::add, new EditText(activity));
        view = keyBoard.getContentView();
    }

    /**
     * The radio must be set first; in the default mode the settings icon starts nothing and there
     * would be no intent to read.
     */
    private Activity openSettings(int radio) {
        ((RadioButton) view.findViewById(radio)).setChecked(true);
        view.findViewById(R.id.pb_key_setting).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PbZQAmountKeyBoradSettingActivity.class.getName(), intent.getComponent().getClassName());
        // Building with the captured intent hands the mode and unit extras to the screen's
        // onPreCreated.
        return Robolectric.buildActivity(PbZQAmountKeyBoradSettingActivity.class, intent).setup().get();
    }

    /** Puts the values in the screen's fields and gives what they showed before. */
    private static String replace(Activity screen, String... values) {
        int[] fields = {R.id.et_count_first, R.id.et_count_second, R.id.et_count_third, R.id.et_count_fourth};
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < fields.length; i++) {
            EditText field = (EditText) screen.findViewById(fields[i]);
            // loadAmounts places the cursor after the loaded text, so the selection start must
            // equal the field length.
            assertEquals(field.length(), field.getSelectionStart());
            shown.append(i > 0 ? " " : "").append(field.getText());
            field.setText(values[i]);
        }
        return shown.toString();
    }

    @Test
    public void radiosSwitchModesAndEveryKeyReachesTheListener() {
        // In the default mode the quick keys are fractions of the position, and the hidden
        // settings icon does nothing when clicked.
        assertEquals("1/4 仓 1/3 仓 1/2 仓 全 仓", PbOrderCountKeyBoardTest.labels(keyBoard));
        assertEquals(View.GONE, view.findViewById(R.id.pb_key_setting).getVisibility());
        view.findViewById(R.id.pb_key_setting).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A saved money unit replaces the unit in the money labels once the keypad is rebound and
        // the money radio is set.
        PbPreferenceEngine.getInstance().saveString(PbCustomConstants.preferenceAppName, "set_fix_money_unit", "元");
        keyBoard.bindEditText(new EditText(activity));
        ((RadioButton) view.findViewById(R.id.pb_zq_xd_num_fixmoney_radio)).setChecked(true);
        assertEquals("5元 10元 50元 100元", PbOrderCountKeyBoardTest.labels(keyBoard));
        assertEquals(View.VISIBLE, view.findViewById(R.id.pb_key_setting).getVisibility());
        ((RadioButton) view.findViewById(R.id.pb_zq_xd_num_fixnum_radio)).setChecked(true);
        // Share mode shows its own unit, "万股", since no share unit was saved.
        assertEquals("5万股 10万股 50万股 100万股", PbOrderCountKeyBoardTest.labels(keyBoard));

        int[] ids = {R.id.btn_count_0, R.id.btn_count_1, R.id.btn_count_2, R.id.btn_count_3, R.id.btn_count_4,
                R.id.btn_count_5, R.id.btn_count_6, R.id.btn_count_7, R.id.btn_count_8, R.id.btn_count_9,
                R.id.btn_count_00, R.id.btn_count_first, R.id.btn_count_second, R.id.btn_count_third,
                R.id.btn_count_fourth, R.id.btn_count_del, R.id.btn_count_clear, R.id.btn_count_wc,
                R.id.pb_key_gudingshuliang};
        // These are the stock keypad's keys, without the lot keypads' +, - and next keys; each
        // must reach the listener in click order.
        for (int i = 0; i < ids.length; i++) {
            view.findViewById(ids[i]).performClick();
            assertSame(view.findViewById(ids[i]), clicked.get(i));
        }

        keyBoard.hideUpLayout();
        // hideUpLayout hides only the upper part, pb_qh_count_uplay, and leaves the popup itself
        // open.
        assertEquals(View.GONE, view.findViewById(R.id.pb_qh_count_uplay).getVisibility());
    }

    @Test
    public void settingsScreenSavesEachListAndTheKeypadShowsIt() {
        Activity money = openSettings(R.id.pb_zq_xd_num_fixmoney_radio);
        assertEquals("设置", ((TextView) money.findViewById(R.id.tv_public_head_middle_name)).getText().toString());
        assertEquals("万元", ((TextView) money.findViewById(R.id.tv_count_unit)).getText().toString());
        // "abc" is not a positive number, so slot three keeps its default 50 and "1,2,50,4" is
        // saved.
        assertEquals("5 10 50 100", replace(money, "1", "2", "abc", "4"));
        money.findViewById(R.id.img_public_head_left_back).performClick();
        // Rebinding makes the keypad read the saved list again; the money radio is still set from
        // openSettings.
        keyBoard.bindEditText(new EditText(activity));
        assertEquals("1万元 2万元 50万元 4万元", PbOrderCountKeyBoardTest.labels(keyBoard));

        Activity count = openSettings(R.id.pb_zq_xd_num_fixnum_radio);
        assertEquals("万股", ((TextView) count.findViewById(R.id.tv_count_unit)).getText().toString());
        // "0" is not positive either, so the first slot falls back to 5 and the share list becomes
        // "5,6,7,8".
        assertEquals("5 10 50 100", replace(count, "0", "6", "7", "8"));
        count.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        keyBoard.bindEditText(new EditText(activity));
        assertEquals("5万股 6万股 7万股 8万股", PbOrderCountKeyBoardTest.labels(keyBoard));

        // Reopening money mode still shows 1 2 50 4, so saving the share list left the money list
        // untouched.
        assertEquals("1 2 50 4", replace(openSettings(R.id.pb_zq_xd_num_fixmoney_radio), "", "", "", ""));
    }
}
