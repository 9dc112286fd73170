/*
 * Shows a full-width popup pad of text keys for entering a trade quantity into an EditText.
 * Construction inflates the pad, applies popup settings, copies the field's text into inputBuffer
 * and wires every key in initViews. All keys except the settings icon, including the plus, minus
 * and next-setting keys, pass their clicks to the caller's listener, which performs the editing.
 * The four preset keys are labelled from saved integers selected by hyType, and both bindEditText
 * and the public refresh read them again.
 */
package com.galrero.pbmobile.customui.keyboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galrero.commutils.fileutils.PbPreferenceEngine;
import com.galrero.pbmobile.R;
import com.galrero.pbmobile.constants.PbCustomConstants;
import com.galrero.pbmobile.trade.PbTradeKeyBoradSettingActivity;

public class PbTradeOrderCountKeyBoard extends PopupWindow {
    public static final  int defaultFlag = 1;

    private Context context;
    private View keyboardView;
    private TextView[] countButtons;
    private LinearLayout delLayout;

    private TextView wcButton;
    private ImageView settingImage;

    private ImageView nextSettingImage;
    private LinearLayout delLayoutAlt;

    private TextView zeroButton;
    private TextView firstButton;
    private TextView secondButton;
    private TextView thirdButton;
    private TextView fourthButton;

    private TextView addButton;
    private TextView subtractButton;

    private View.OnClickListener clickListener;
    private StringBuffer inputBuffer;
    private EditText editText;

    /**
     * Chooses the preference key set for the preset labels; the constructor argument replaces it
     * before any label is drawn.
     */
    private String hyType = "8";


    /**
     * Assignment order matters because initViews reads clickListener and hyType, so both are
     * stored first. editText and hyType must be non-null: the field's text is read here, and
     * updateCountLabels calls equalsIgnoreCase on hyType.
     */
    public PbTradeOrderCountKeyBoard(String hyType, Context context,
                                     View.OnClickListener listener,
                                     EditText editText) {
        super(context);

        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        keyboardView = inflater.inflate(R.layout.pb_sl_count_keyboard,null);

        this.clickListener = listener;
        this.hyType = hyType;

        init();

        inputBuffer = new StringBuffer();
        this.editText = editText;
        inputBuffer.append(this.editText.getText().toString());

        initViews();
    }

    /**
     * Sets the popup to full width and content height, makes it focusable and applies the shared
     * action-sheet animation. The ColorDrawable is black with alpha 0xb0, giving a
     * semi-transparent background.
     */
    private void init(){
        setContentView(keyboardView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
    }

    /**
     * Retargets the pad at another field: the buffer is emptied and refilled from that field, and
     * the preset labels are read again from preferences.
     */
    public void bindEditText(EditText editText) {
        inputBuffer.setLength(0);
        inputBuffer.append(editText.getText().toString());
        this.editText = editText;

        updateCountLabels();
    }

    protected void initViews() {
        countButtons = new TextView[10];
        for(int loop = 0;loop<10;loop++){
            // Digits are located by the names btn_count_0 to btn_count_9, so the array index
            // equals the digit. Each name must exist in pb_sl_count_keyboard, because a missing
            // name yields id 0 and a null view that throws on setOnClickListener.
            String btnName = String.format("btn_count_%d",loop);
            int resid = context.getResources().getIdentifier(btnName,"id",context.getPackageName());
            countButtons[loop] = (TextView)keyboardView.findViewById(resid);
            countButtons[loop].setOnClickListener(clickListener);
        }

        zeroButton = (TextView)keyboardView.findViewById(R.id.btn_count_00);
        firstButton = (TextView)keyboardView.findViewById(R.id.btn_count_first);
        secondButton = (TextView)keyboardView.findViewById(R.id.btn_count_second);
        thirdButton = (TextView)keyboardView.findViewById(R.id.btn_count_third);
        fourthButton = (TextView)keyboardView.findViewById(R.id.btn_count_fourth);
        // In this layout the delete key is a LinearLayout, not a TextView, so this cast must
        // change if the layout does.
        delLayout = (LinearLayout)keyboardView.findViewById(R.id.btn_count_del);
        wcButton = (TextView)keyboardView.findViewById(R.id.btn_count_wc);
        addButton = (TextView)keyboardView.findViewById(R.id.btn_count_jia);
        subtractButton = (TextView)keyboardView.findViewById(R.id.btn_count_jian);


        // Uses the same id as delLayout, so both fields hold one view, and the later
        // setOnClickListener call installs the same listener again.
        delLayoutAlt = (LinearLayout)keyboardView.findViewById(R.id.btn_count_del);
        nextSettingImage = (ImageView)keyboardView.findViewById(R.id.pb_next_setting);
        nextSettingImage.setOnClickListener(clickListener);

        zeroButton.setOnClickListener(clickListener);
        firstButton.setOnClickListener(clickListener);
        secondButton.setOnClickListener(clickListener);
        thirdButton.setOnClickListener(clickListener);
        fourthButton.setOnClickListener(clickListener);
        wcButton.setOnClickListener(clickListener);
        delLayout.setOnClickListener(clickListener);
        addButton.setOnClickListener(clickListener);
        subtractButton.setOnClickListener(clickListener);
        delLayoutAlt.setOnClickListener(clickListener);
        settingImage = (ImageView)keyboardView.findViewById(R.id.pb_key_setting);

        // The settings icon is the one key handled here: it starts the keyboard settings screen
        // with hyType under the extra HyType.
        settingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PbTradeKeyBoradSettingActivity.class);
                intent.putExtra("HyType", hyType);
                context.startActivity(intent);
            }
        });

        // Runs last because it writes to firstButton through fourthButton, which are looked up
        // above.
        refresh();
    }

    /**
     * Public, so a caller can re-read the preset labels at any time without rebinding a field.
     */
    public void refresh() {
        updateCountLabels();
    }

    /**
     * Types 8, 6, 7 and 10 map to the suffixes none, _qq, _gjs and _xh on set_count1 to
     * set_count4. Unset keys and any other hyType give 5, 10, 15 and 20. With hyType 10 and only
     * set_count4_xh stored as 50, the keys read 5手, 10手, 15手 and 50手.
     */
    private void updateCountLabels() {

        int first = 5;
        int second = 10;
        int third = 15;
        int fourth = 20;
        if (hyType.equalsIgnoreCase("8")) {
             first = PbPreferenceEngine.getInstance().getInt(PbCustomConstants
                    .preferenceAppName, "set_count1", 5);
             second = PbPreferenceEngine.getInstance().getInt(PbCustomConstants
                    .preferenceAppName, "set_count2", 10);
             third = PbPreferenceEngine.getInstance().getInt(PbCustomConstants
                    .preferenceAppName, "set_count3", 15);
             fourth = PbPreferenceEngine.getInstance().getInt(PbCustomConstants
                    .preferenceAppName, "set_count4", 20);
        }else if (hyType.equalsIgnoreCase("6")) {
             first = PbPreferenceEngine.getInstance().getInt(PbCustomConstants
                    .preferenceAppName, "set_count1_qq", 5);
             second = PbPreferenceEngine.getInstance().getInt(PbCustomConstants
                    .preferenceAppName, "set_count2_qq", 10);
             third = PbPreferenceEngine.getInstance().getInt(PbCustomConstants
                    .preferenceAppName, "set_count3_qq", 15);
             fourth = PbPreferenceEngine.getInstance().getInt(PbCustomConstants
                    .preferenceAppName, "set_count4_qq", 20);
        }else if (hyType.equalsIgnoreCase("7")) {
             first = PbPreferenceEngine.getInstance().getInt(PbCustomConstants
                    .preferenceAppName, "set_count1_gjs", 5);
             second = PbPreferenceEngine.getInstance().getInt(PbCustomConstants
                    .preferenceAppName, "set_count2_gjs", 10);
             third = PbPreferenceEngine.getInstance().getInt(PbCustomConstants
                    .preferenceAppName, "set_count3_gjs", 15);
             fourth = PbPreferenceEngine.getInstance().getInt(PbCustomConstants
                    .preferenceAppName, "set_count4_gjs", 20);
        }else if (hyType.equalsIgnoreCase("10")) {
             first = PbPreferenceEngine.getInstance().getInt(PbCustomConstants
                    .preferenceAppName, "set_count1_xh", 5);
             second = PbPreferenceEngine.getInstance().getInt(PbCustomConstants
                    .preferenceAppName, "set_count2_xh", 10);
             third = PbPreferenceEngine.getInstance().getInt(PbCustomConstants
                    .preferenceAppName, "set_count3_xh", 15);
             fourth = PbPreferenceEngine.getInstance().getInt(PbCustomConstants
                    .preferenceAppName, "set_count4_xh", 20);
        }

        firstButton.setText(String.format("%d手",first));
        secondButton.setText(String.format("%d手",second));
        thirdButton.setText(String.format("%d手",third));
        fourthButton.setText(String.format("%d手", fourth));
    }
}
