/*
 * Lets the user edit the four quick amounts of the stock keypad's fixed-money or fixed-share mode.
 * onPreCreated reads the intent to pick the preference key and the unit label, inflates the
 * layout, collects the four fields, then fills them from the saved comma list. Both the header
 * back arrow and the hardware back key write the fields back under that same key, so the keypad
 * shows the new values the next time it reloads. Money and share lists are kept under separate
 * keys, so editing one never changes the other.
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
 * 固定金额/固定股数设置: the four amounts that PbZqOrderCountKeyBoard shows in its fixed modes.
 */
public class PbZQAmountKeyBoradSettingActivity extends PbBaseActivity implements View.OnClickListener {

    /**
     * Fallback for each slot, by position, used when saving a field that isn't a positive number;
     * these match the default list loadAmounts uses when nothing has been saved yet.
     */
    private static final String[] DEFAULT_AMOUNTS = {"5", "10", "50", "100"};

    private EditText[] amountEdits;

    private ImageView backButton;

    /**
     * "set_fix_money" when the "FixMoneyOrCount" extra is true, else "set_fix_count": the comma
     * list that the keypad's loadConfig splits.
     */
    private String configKey;

    @Override
    public void onPreCreated() {
        super.onPreCreated();

        Intent intent = getIntent();
        // Defaults to true, so a screen started without this extra edits the fixed-money list.
        boolean fixMoney = intent.getBooleanExtra("FixMoneyOrCount", true);
        configKey = fixMoney ? "set_fix_money" : "set_fix_count";
        // The unit label comes from the caller's extra, not from preferences; from the stock
        // keypad it reads "万元" in money mode and "万股" in share mode.
        String unit = intent.getStringExtra(fixMoney ? "FixMoneyUint" : "FixCountUnit");

        setContentView(R.layout.pb_order_fixed_count_setting_activity);

        PbSystemBarEngine engine = new PbSystemBarEngine(this);
        engine.initSystemBar();

        backButton = (ImageView) findViewById(R.id.img_public_head_left_back);
        backButton.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_public_head_middle_name)).setText(getResources().getString(R.string.IDS_SheZhi));
        ((TextView) findViewById(R.id.tv_count_unit)).setText(unit);

        // The order here is slot order: index i in the saved list fills and is saved from
        // amountEdits[i].
        amountEdits = new EditText[]{
                (EditText) findViewById(R.id.et_count_first),
                (EditText) findViewById(R.id.et_count_second),
                (EditText) findViewById(R.id.et_count_third),
                (EditText) findViewById(R.id.et_count_fourth)};
        // Must come after amountEdits and configKey are set, since it reads both.
        loadAmounts();
    }

    /**
     * Fills the fields from the saved list, cursor after the last digit.
     */
    private void loadAmounts() {
        String[] values = PbPreferenceEngine.getInstance().getString(PbCustomConstants.preferenceAppName,
                configKey, "5,10,50,100").split(",");
        for (int i = 0; i < amountEdits.length; i++) {
            String amount = values[i];
            amountEdits[i].setText(amount);
            // Puts the cursor after the last character, so an edit extends the value instead of
            // starting in front of it.
            amountEdits[i].setSelection(amount.length());
        }
    }

    /**
     * Saves the four fields as one comma list. A field that isn't a positive number keeps that
     * slot's default, as on the quick-count screen.
     */
    private void saveAmounts() {
        StringBuilder config = new StringBuilder();
        for (int i = 0; i < amountEdits.length; i++) {
            // Example: fields "1", "2", "abc", "4" give 1, 2, a non-positive value and 4, so the
            // third slot takes its default and "1,2,50,4" is saved; "0" likewise falls back, to
            // "5" in the first slot.
            int amount = PbSTD.StringToInt(amountEdits[i].getText().toString());
            if (i > 0) {
                config.append(",");
            }
            config.append(amount > 0 ? PbSTD.IntToString(amount) : DEFAULT_AMOUNTS[i]);
        }
        PbPreferenceEngine.getInstance().saveString(PbCustomConstants.preferenceAppName, configKey, config.toString());
    }

    @Override
    public void onClick(View v) {
        // Saves before finish so the list is stored by the time the keypad's screen resumes.
        if (v.getId() == backButton.getId()) {
            saveAmounts();
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Saves, then lets the default handling go on, which closes the screen; the event is
            // not consumed here.
            saveAmounts();
        }
        return super.onKeyDown(keyCode, event);
    }
}
