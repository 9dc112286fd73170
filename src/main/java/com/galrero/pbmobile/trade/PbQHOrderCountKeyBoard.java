/*
 * Shows a bottom popup keypad for entering an order quantity into an EditText, with ten digit
 * keys, a "00" key, four quick-quantity keys, and complete, clear and delete keys. Almost every
 * key and the fixed-count icon send their clicks to the caller's listener. The settings icon opens
 * PbTradeKeyBoradSettingActivity with the current hyType. The four quick-quantity labels are read
 * from preferences, picking the key set by hyType. They are read at construction and again on each
 * bindEditText, so counts saved in the settings screen appear only after the next rebind.
 */
package com.galrero.pbmobile.trade;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.galrero.commutils.fileutils.PbPreferenceEngine;
import com.galrero.pbmobile.R;
import com.galrero.pbmobile.constants.PbCustomConstants;

public class PbQHOrderCountKeyBoard extends PopupWindow {

    public static final int MODE_DEFAULT = 1;

    /**
     * The constructor always replaces this initial value. It selects which preference key set
     * labels the quick-quantity keys, and it is passed to the settings screen as the "HyType"
     * extra.
     */
    private String hyType = "8";

    private Context context;
    private EditText amountEdit;
    private View contentView;

    private ImageView fixedCountIcon;
    private ImageView settingIcon;

    private View.OnClickListener clickListener;

    /**
     * Holds a copy of the bound field's text. It is filled at construction and reset on every
     * bindEditText; nothing else in this class reads it.
     */
    private StringBuffer inputBuffer;

    private Button[] countButtons;
    private Button zeroButton;
    private Button firstButton;
    private Button secondButton;
    private Button thirdButton;
    private Button fourthButton;
    private Button wcButton;
    private Button clearButton;
    private Button delButton;

    /**
     * amountEdit must be non-null because its text is read at once. initViews runs last because it
     * needs contentView, clickListener and hyType to be set already.
     */
    public PbQHOrderCountKeyBoard(String HyType, Context context, View.OnClickListener clickListener, EditText amountEdit) {
        super(context);
        this.context = context;
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pb_xd_count_keyboard, null);
        this.clickListener = clickListener;
        this.hyType = HyType;
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.ActionSheetDialogAnimation);

        // Sets a translucent black background (alpha 0xb0) behind the popup content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

        inputBuffer = new StringBuffer();
        this.amountEdit = amountEdit;
        inputBuffer.append(this.amountEdit.getText().toString());

        initViews();
    }

    /**
     * Lets one popup serve a different quantity field. The buffer is emptied before copying so the
     * old field's text is not kept, and the labels are re-read so saved settings show up.
     */
    public void bindEditText(EditText amountEdit) {
        inputBuffer.setLength(0);
        inputBuffer.append(amountEdit.getText().toString());
        this.amountEdit = amountEdit;
        updateCountLabels();
    }

    protected void initViews() {
        // Digit keys are found by building the ids "btn_count_0" to "btn_count_9" at run time. If
        // the layout lacks one of these ids, the lookup returns null and setting its listener
        // throws.
        countButtons = new Button[10];
        for (int i = 0; i < countButtons.length; i++) {
            String idString = String.format("btn_count_%d", i);
            countButtons[i] = (Button) contentView.findViewById(context.getResources().getIdentifier(idString, "id", context.getPackageName()));
            countButtons[i].setOnClickListener(clickListener);
        }

        zeroButton = (Button) contentView.findViewById(R.id.btn_count_00);
        firstButton = (Button) contentView.findViewById(R.id.btn_count_first);
        secondButton = (Button) contentView.findViewById(R.id.btn_count_second);
        thirdButton = (Button) contentView.findViewById(R.id.btn_count_third);
        fourthButton = (Button) contentView.findViewById(R.id.btn_count_fourth);
        delButton = (Button) contentView.findViewById(R.id.btn_count_del);
        clearButton = (Button) contentView.findViewById(R.id.btn_count_clear);
        wcButton = (Button) contentView.findViewById(R.id.btn_count_wc);

        zeroButton.setOnClickListener(clickListener);
        firstButton.setOnClickListener(clickListener);
        secondButton.setOnClickListener(clickListener);
        thirdButton.setOnClickListener(clickListener);
        fourthButton.setOnClickListener(clickListener);
        wcButton.setOnClickListener(clickListener);
        clearButton.setOnClickListener(clickListener);
        delButton.setOnClickListener(clickListener);

        fixedCountIcon = (ImageView) contentView.findViewById(R.id.pb_key_gudingshuliang);
        settingIcon = (ImageView) contentView.findViewById(R.id.pb_key_setting);

        fixedCountIcon.setOnClickListener(clickListener);
        // Unlike the other keys, this icon is handled here: it starts the settings screen with
        // "HyType" set to hyType, so that screen edits the same key set this popup reads.
        settingIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PbTradeKeyBoradSettingActivity.class);
                intent.putExtra("HyType", hyType);
                context.startActivity(intent);
            }
        });

        refresh();
    }

    private void refresh() {
        updateCountLabels();
    }

    /**
     * Starts from the defaults 5/10/15/20 and overwrites all four only when hyType is "8", "6",
     * "7" or "10" (case-insensitive); any other type keeps the defaults. For example, with hyType
     * "6" and no saved "set_count1_qq", count1 stays 5. hyType must be non-null here.
     */
    private void updateCountLabels() {
        int count1 = 5;
        int count2 = 10;
        int count3 = 15;
        int count4 = 20;
        if (hyType.equalsIgnoreCase("8")) {
            count1 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count1", 5);
            count2 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count2", 10);
            count3 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count3", 15);
            count4 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count4", 20);
        } else if (hyType.equalsIgnoreCase("6")) {
            count1 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count1_qq", 5);
            count2 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count2_qq", 10);
            count3 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count3_qq", 15);
            count4 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count4_qq", 20);
        } else if (hyType.equalsIgnoreCase("7")) {
            count1 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count1_gjs", 5);
            count2 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count2_gjs", 10);
            count3 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count3_gjs", 15);
            count4 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count4_gjs", 20);
        } else if (hyType.equalsIgnoreCase("10")) {
            count1 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count1_xh", 5);
            count2 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count2_xh", 10);
            count3 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count3_xh", 15);
            count4 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count4_xh", 20);
        }

        //更新设置的数量
        firstButton.setText(String.format("%d手", count1));
        secondButton.setText(String.format("%d手", count2));
        thirdButton.setText(String.format("%d手", count3));
        fourthButton.setText(String.format("%d手", count4));
    }

}
