/*
 * Settings screen where the user edits the four quick-quantity values shown on the order keypads.
 * The value set comes from the "HyType" extra, falling back to "8". onPreCreated sets the layout,
 * finds the four input fields and fills them from preferences. Values are saved on the header back
 * arrow, which also finishes the screen, and on the hardware back key. A value of zero or less is
 * stored as that slot's default, 5, 10, 15 or 20.
 */
package com.galrero.pbmobile.trade;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrero.commutils.fileutils.PbPreferenceEngine;
import com.galrero.commutils.strbuf.PbSTD;
import com.galrero.pbmobile.PbBaseActivity;
import com.galrero.pbmobile.R;
import com.galrero.pbmobile.constants.PbCustomConstants;
import com.galrero.pbmobile.systembartint.PbSystemBarEngine;

/**
 * 交易数字键盘自定义
 */
public class PbTradeKeyBoradSettingActivity extends PbBaseActivity implements View.OnClickListener {

    private EditText firstEdit;
    private EditText secondEdit;
    private EditText thirdEdit;
    private EditText fourthEdit;

    private ImageView backButton;

    /**
     * Chooses the preference key suffix: none for "8", and "_qq", "_gjs" or "_xh" for "6", "7" and
     * "10". Any other value makes reads return defaults and saves write nothing.
     */
    private String hyType;

    @Override
    public void onPreCreated() {
        super.onPreCreated();

        Intent intent = getIntent();
        hyType = intent.getStringExtra("HyType");
        // A launch without the extra falls back to "8" so that the equalsIgnoreCase calls below
        // never run on null.
        if (hyType == null) {
            hyType = "8";
        }

        // The layout must be set before initViews, because every findViewById there searches this
        // content.
        setContentView(R.layout.pb_order_fixed_count_setting_activity);

        PbSystemBarEngine engine = new PbSystemBarEngine(this);
        engine.initSystemBar();

        initViews();
        // Runs after initViews, since it writes into the four EditText fields that initViews looks
        // up.
        loadCounts();
    }

    private void initViews() {
        initHeader();
        initCountInputs();
    }

    private void initHeader() {
        backButton = (ImageView) findViewById(R.id.img_public_head_left_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        TextView titleLabel = (TextView) findViewById(R.id.tv_public_head_middle_name);
        titleLabel.setVisibility(View.VISIBLE);
        titleLabel.setText(getResources().getString(R.string.IDS_SheZhi));
    }

    private void initCountInputs() {
        firstEdit = (EditText) findViewById(R.id.et_count_first);
        secondEdit = (EditText) findViewById(R.id.et_count_second);
        thirdEdit = (EditText) findViewById(R.id.et_count_third);
        fourthEdit = (EditText) findViewById(R.id.et_count_fourth);
    }

    /**
     * Converts each stored count to text and puts the cursor after the last character. For
     * example, "15" gets selection 2, so typing appends to the number.
     */
    private void loadCounts() {
        String count1String = PbSTD.IntToString(getCount1());
        String count2String = PbSTD.IntToString(getCount2());
        String count3String = PbSTD.IntToString(getCount3());
        String count4String = PbSTD.IntToString(getCount4());

        firstEdit.setText(count1String);
        secondEdit.setText(count2String);
        thirdEdit.setText(count3String);
        fourthEdit.setText(count4String);

        firstEdit.setSelection(count1String.length());
        secondEdit.setSelection(count2String.length());
        thirdEdit.setSelection(count3String.length());
        fourthEdit.setSelection(count4String.length());
    }

    /**
     * Returns the stored first count for hyType, or 5 when nothing is stored or hyType matches
     * none of the four types. The four type strings differ, so at most one branch across both if
     * chains reads a value.
     */
    private int getCount1() {
        int count1 = 5;

        if (hyType.equalsIgnoreCase("8")) {
            count1 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count1", 5);
        } else if (hyType.equalsIgnoreCase("6")) {
            count1 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count1_qq", 5);
        }
        if (hyType.equalsIgnoreCase("7")) {
            count1 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count1_gjs", 5);
        } else if (hyType.equalsIgnoreCase("10")) {
            count1 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count1_xh", 5);
        }

        return count1;
    }

    /**
     * Same lookup as getCount1 for the second slot, with a default of 10.
     */
    private int getCount2() {
        int count2 = 10;

        if (hyType.equalsIgnoreCase("8")) {
            count2 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count2", 10);
        } else if (hyType.equalsIgnoreCase("6")) {
            count2 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count2_qq", 10);
        }
        if (hyType.equalsIgnoreCase("7")) {
            count2 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count2_gjs", 10);
        } else if (hyType.equalsIgnoreCase("10")) {
            count2 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count2_xh", 10);
        }

        return count2;
    }

    /**
     * Same lookup for the third slot, with a default of 15.
     */
    private int getCount3() {
        int count3 = 15;

        if (hyType.equalsIgnoreCase("8")) {
            count3 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count3", 15);
        } else if (hyType.equalsIgnoreCase("6")) {
            count3 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count3_qq", 15);
        }
        if (hyType.equalsIgnoreCase("7")) {
            count3 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count3_gjs", 15);
        } else if (hyType.equalsIgnoreCase("10")) {
            count3 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count3_xh", 15);
        }

        return count3;
    }

    /**
     * Same lookup for the fourth slot, with a default of 20.
     */
    private int getCount4() {
        int count4 = 20;

        if (hyType.equalsIgnoreCase("8")) {
            count4 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count4", 20);
        } else if (hyType.equalsIgnoreCase("6")) {
            count4 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count4_qq", 20);
        }
        if (hyType.equalsIgnoreCase("7")) {
            count4 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count4_gjs", 20);
        } else if (hyType.equalsIgnoreCase("10")) {
            count4 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count4_xh", 20);
        }

        return count4;
    }

    /**
     * Parses the first field. A result of zero or less, such as "0", is saved as 5, so a keypad
     * label never shows 0 or a negative count. It writes to the key matching hyType, and writes
     * nothing for other types.
     */
    private void saveCount1() {
        int count1 = PbSTD.StringToInt(firstEdit.getText().toString());
        if (count1 <= 0) {
            count1 = 5;
        }
        if (hyType.equalsIgnoreCase("8")) {
            PbPreferenceEngine.getInstance().saveInt(PbCustomConstants.preferenceAppName, "set_count1", count1);
        } else if (hyType.equalsIgnoreCase("6")) {
            PbPreferenceEngine.getInstance().saveInt(PbCustomConstants.preferenceAppName, "set_count1_qq", count1);
        } else if (hyType.equalsIgnoreCase("7")) {
            PbPreferenceEngine.getInstance().saveInt(PbCustomConstants.preferenceAppName, "set_count1_gjs", count1);
        } else if (hyType.equalsIgnoreCase("10")) {
            PbPreferenceEngine.getInstance().saveInt(PbCustomConstants.preferenceAppName, "set_count1_xh", count1);
        }
    }

    /**
     * Same as saveCount1 for the second field. Values of zero or less become 10.
     */
    private void saveCount2() {
        int count2 = PbSTD.StringToInt(secondEdit.getText().toString());
        if (count2 <= 0) {
            count2 = 10;
        }
        if (hyType.equalsIgnoreCase("8")) {
            PbPreferenceEngine.getInstance().saveInt(PbCustomConstants.preferenceAppName, "set_count2", count2);
        } else if (hyType.equalsIgnoreCase("6")) {
            PbPreferenceEngine.getInstance().saveInt(PbCustomConstants.preferenceAppName, "set_count2_qq", count2);
        } else if (hyType.equalsIgnoreCase("7")) {
            PbPreferenceEngine.getInstance().saveInt(PbCustomConstants.preferenceAppName, "set_count2_gjs", count2);
        } else if (hyType.equalsIgnoreCase("10")) {
            PbPreferenceEngine.getInstance().saveInt(PbCustomConstants.preferenceAppName, "set_count2_xh", count2);
        }
    }

    /**
     * Same as saveCount1 for the third field. Values of zero or less become 15.
     */
    private void saveCount3() {
        int count3 = PbSTD.StringToInt(thirdEdit.getText().toString());
        if (count3 <= 0) {
            count3 = 15;
        }
        if (hyType.equalsIgnoreCase("8")) {
            PbPreferenceEngine.getInstance().saveInt(PbCustomConstants.preferenceAppName, "set_count3", count3);
        } else if (hyType.equalsIgnoreCase("6")) {
            PbPreferenceEngine.getInstance().saveInt(PbCustomConstants.preferenceAppName, "set_count3_qq", count3);
        } else if (hyType.equalsIgnoreCase("7")) {
            PbPreferenceEngine.getInstance().saveInt(PbCustomConstants.preferenceAppName, "set_count3_gjs", count3);
        } else if (hyType.equalsIgnoreCase("10")) {
            PbPreferenceEngine.getInstance().saveInt(PbCustomConstants.preferenceAppName, "set_count3_xh", count3);
        }
    }

    /**
     * Same as saveCount1 for the fourth field. Values of zero or less become 20.
     */
    private void saveCount4() {
        int count4 = PbSTD.StringToInt(fourthEdit.getText().toString());
        if (count4 <= 0) {
            count4 = 20;
        }
        if (hyType.equalsIgnoreCase("8")) {
            PbPreferenceEngine.getInstance().saveInt(PbCustomConstants.preferenceAppName, "set_count4", count4);
        } else if (hyType.equalsIgnoreCase("6")) {
            PbPreferenceEngine.getInstance().saveInt(PbCustomConstants.preferenceAppName, "set_count4_qq", count4);
        } else if (hyType.equalsIgnoreCase("7")) {
            PbPreferenceEngine.getInstance().saveInt(PbCustomConstants.preferenceAppName, "set_count4_gjs", count4);
        } else if (hyType.equalsIgnoreCase("10")) {
            PbPreferenceEngine.getInstance().saveInt(PbCustomConstants.preferenceAppName, "set_count4_xh", count4);
        }
    }

    /**
     * Only the header back arrow is handled here. It saves before finish so the edits are stored
     * when the screen closes.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == backButton.getId()) {
            saveAllCounts();
            finish();
        }
    }

    /**
     * Saves on the hardware back key, then passes the event to super so the normal back handling
     * still runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveAllCounts();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Writes all four slots together, so one exit stores every edited field.
     */
    private void saveAllCounts() {
        saveCount1();
        saveCount2();
        saveCount3();
        saveCount4();
    }
}
