/*
 * Drives each order keypad by hand and prints what it shows, as a walkthrough rather than an
 * assertion test. For every keypad it shows the popup on a bare activity, prints the four
 * quick-key labels, presses a digit and the first quick key, and then presses the settings icon.
 * It then takes the intent that the icon started from the host, launches that settings screen with
 * the same intent, and prints its title, four fields and unit. The stock keypad is first switched
 * to fixed-money mode, since its settings icon is hidden and inactive in the default mode.
 */
package com.galrero.pbmobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galrero.pbmobile.customui.keyboard.PbQHOrderCountKeyBoard;
import com.galrero.pbmobile.customui.keyboard.PbTradeOrderCountKeyBoard;
import com.galrero.pbmobile.customui.keyboard.PbZqOrderCountKeyBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, Android's host here, and walks each keypad and settings screen:
 * mvn -q test -Dtest=KeyBoardExample
 */
@RunWith(RobolectricTestRunner.class)
public class KeyBoardExample {

    /**
     * Reads each id as a TextView and joins the texts as " [a] [b]…", so an id missing from the
     * view would throw here.
     */
    private static String texts(View view, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            texts.append(" [").append(((TextView) view.findViewById(id)).getText()).append("]");
        }
        return texts.toString();
    }

    @Test
    public void run() throws Exception {
        // A plain activity is enough as the host: the keypads only need a context and a window to
        // attach to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(activity);
        // Each key that reaches the listener prints its resource entry name, which shows which
        // keys the keypad forwards.
        View.OnClickListener listener = v -> System.out.println("  key to listener: " + v.getResources().getResourceEntryName(v.getId()));
        PbZqOrderCountKeyBoard stockKeyBoard = new PbZqOrderCountKeyBoard(activity, listener, field);
        // The futures keypad gets type "8" and the trade keypad "6"; the type chooses which saved
        // quick-count set is shown.
        PopupWindow[] keyBoards = {new PbQHOrderCountKeyBoard("8", activity, listener, field),
                new PbTradeOrderCountKeyBoard("6", activity, listener, field), stockKeyBoard};
        for (PopupWindow keyBoard : keyBoards) {
            View view = keyBoard.getContentView();
            keyBoard.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            System.out.println(keyBoard.getClass().getSimpleName() + " quick keys:" + texts(view,
                    R.id.btn_count_first, R.id.btn_count_second, R.id.btn_count_third, R.id.btn_count_fourth));
            view.findViewById(R.id.btn_count_7).performClick();
            view.findViewById(R.id.btn_count_first).performClick();
            if (keyBoard == stockKeyBoard) {
                ((RadioButton) view.findViewById(R.id.pb_zq_xd_num_fixmoney_radio)).setChecked(true);
                System.out.println("  fixed money quick keys:" + texts(view,
                        R.id.btn_count_first, R.id.btn_count_second, R.id.btn_count_third, R.id.btn_count_fourth));
            }
            view.findViewById(R.id.pb_key_setting).performClick();
            // Dismissing before reading the intent keeps only one popup open on the host as the
            // loop moves to the next keypad.
            keyBoard.dismiss();

            // Each settings click starts exactly one activity from the host, so this pops the one
            // that belongs to this keypad.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            Class<? extends Activity> screenClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Launching with the captured intent passes its extras to the screen's onPreCreated,
            // which is where the title, fields and unit come from.
            Activity screen = Robolectric.buildActivity(screenClass, intent).setup().get();
            System.out.println("  settings icon opens " + screenClass.getSimpleName() + ":" + texts(screen.getWindow().getDecorView(),
                    R.id.tv_public_head_middle_name, R.id.et_count_first, R.id.et_count_second, R.id.et_count_third,
                    R.id.et_count_fourth, R.id.tv_count_unit));
        }
    }
}
