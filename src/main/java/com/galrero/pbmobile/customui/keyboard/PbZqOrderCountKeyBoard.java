/*
 * Shows a full-width popup pad for entering a securities order amount into an EditText, with three
 * modes chosen by a radio group: free input, fixed money and fixed share count. The mode decides
 * what the four preset keys say: fixed fraction labels in input mode, or four configured values
 * plus a unit in the fixed modes, which also show the settings icon. Values and units are loaded
 * from preferences into fixMoneyValues and fixCountValues, and bindEditText reloads them and
 * redraws the current mode. Key clicks, apart from the settings icon, go to the caller's listener,
 * and getMode and the getters expose the current mode, values and units.
 */
package com.galrero.pbmobile.customui.keyboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.galrero.commutils.fileutils.PbPreferenceEngine;
import com.galrero.commutils.strbuf.PbSTD;
import com.galrero.pbmobile.R;
import com.galrero.pbmobile.constants.PbCustomConstants;
import com.galrero.pbmobile.trade.PbZQAmountKeyBoradSettingActivity;

public class PbZqOrderCountKeyBoard extends PopupWindow implements RadioGroup.OnCheckedChangeListener {
    public static final  int defaultModeValue = 1;
    public static final int modeInput = 0;
    public static final int modeFixMoney = 1;
    public static final int modeFixCount = 2;

    /**
     * Holds one of modeInput, modeFixMoney or modeFixCount; it starts as modeInput and is kept
     * across bindEditText calls.
     */
    private int mode = modeInput;

    /**
     * Both arrays have exactly four slots, one per preset key; initArrays allocates them and
     * loadConfig fills them in place.
     */
    private int[] fixMoneyValues;
    private int[] fixCountValues;

    /**
     * Comma-separated preset values as last read from preferences; these initial strings match the
     * defaults in loadConfig.
     */
    private String fixMoneyConfig = "5,10,50,100";
    private String fixCountConfig = "5,10,50,100";
    private String moneyUnit = "万元";
    private String shareUnit = "万股";

    private Context context;
    private View keyboardView;
    private Button[] countButtons;
    private Button delButton;
    private Button wcButton;
    private Button clearButton;

    private Button zeroButton;
    private Button firstButton;
    private Button secondButton;
    private Button thirdButton;
    private Button fourthButton;

    private ImageView settingImage;

    private ImageView fixedCountImage;


    private View.OnClickListener clickListener;
    private StringBuffer inputBuffer;
    private EditText editText;


    /**
     * editText must be non-null because its text is copied into inputBuffer before initViews wires
     * the keys and loads the configuration.
     */
    public PbZqOrderCountKeyBoard(
            Context context,
            View.OnClickListener listener,
            EditText editText) {
        super(context);

        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        keyboardView = inflater.inflate(R.layout.pb_xd_zq_count_keyboard,null);

        this.clickListener = listener;

        init();

        inputBuffer = new StringBuffer();
        this.editText = editText;
        inputBuffer.append(this.editText.getText().toString());

        initViews();
    }

    private void init(){
        setContentView(keyboardView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
    }

    public int getMode() {
        return mode;
    }

    /**
     * Returns the array itself rather than a copy, and loadConfig overwrites its slots in place on
     * each bind.
     */
    public int[] getFixMoneyValues() {
        return fixMoneyValues;
    }

    public int[] getFixCountValues() {
        return fixCountValues;
    }

    public String getMoneyUnit() {
        return moneyUnit;
    }

    public String getShareUnit() {
        return shareUnit;
    }

    /**
     * Points the pad at another field, then reloads units and values and redraws the labels for
     * the unchanged current mode, so newly saved preferences appear.
     */
    public void bindEditText(EditText editText) {
        inputBuffer.setLength(0);
        inputBuffer.append(editText.getText().toString());
        this.editText = editText;

        loadConfig();
        setMode(mode);
    }

    protected void initViews() {
        countButtons = new Button[10];
        for(int loop = 0;loop<10;loop++){
            String btnName = String.format("btn_count_%d",loop);
            int resid = context.getResources().getIdentifier(btnName,"id",context.getPackageName());
            countButtons[loop] = (Button)keyboardView.findViewById(resid);
            countButtons[loop].setOnClickListener(clickListener);
        }

        zeroButton = (Button)keyboardView.findViewById(R.id.btn_count_00);
        firstButton = (Button)keyboardView.findViewById(R.id.btn_count_first);
        secondButton = (Button)keyboardView.findViewById(R.id.btn_count_second);
        thirdButton = (Button)keyboardView.findViewById(R.id.btn_count_third);
        fourthButton = (Button)keyboardView.findViewById(R.id.btn_count_fourth);
        delButton = (Button)keyboardView.findViewById(R.id.btn_count_del);
        clearButton = (Button)keyboardView.findViewById(R.id.btn_count_clear);
        wcButton = (Button)keyboardView.findViewById(R.id.btn_count_wc);

        zeroButton.setOnClickListener(clickListener);
        firstButton.setOnClickListener(clickListener);
        secondButton.setOnClickListener(clickListener);
        thirdButton.setOnClickListener(clickListener);
        fourthButton.setOnClickListener(clickListener);
        wcButton.setOnClickListener(clickListener);
        clearButton.setOnClickListener(clickListener);
        delButton.setOnClickListener(clickListener);

        // settingImage must be found before initRadioGroup, because setMode there calls
        // setSettingVisible on it.
        settingImage = (ImageView)keyboardView.findViewById(R.id.pb_key_setting);

        // initArrays runs before initRadioGroup so the arrays exist if setMode draws a fixed mode.
        // initRadioGroup also assigns fixedCountImage, which is why its listener is attached only
        // afterwards.
        initArrays();
        initRadioGroup();

        fixedCountImage.setOnClickListener(clickListener);
        settingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSettings();
            }
        });
    }

    private void initArrays(){
        fixMoneyValues = new int[4];
        fixCountValues = new int[4];

        loadConfig();
    }

    /**
     * Reads both units and both value lists, defaulting to 万元, 万股 and 5,10,50,100. Each list is
     * split on commas and parsed into its four-slot array, so 5,10,50,100 gives 5, 10, 50 and 100.
     * More than four items overflows the array and throws. Fewer items leave the remaining slots
     * with their earlier contents, which are 0 on the first load.
     */
    private void loadConfig(){
        moneyUnit = PbPreferenceEngine.getInstance().getString(PbCustomConstants
                .preferenceAppName,
                "set_fix_money_unit", "万元");
        shareUnit = PbPreferenceEngine.getInstance().getString(PbCustomConstants
                .preferenceAppName,
                "set_fix_count_unit", "万股");

        fixMoneyConfig = PbPreferenceEngine.getInstance().getString(PbCustomConstants
                .preferenceAppName,
                "set_fix_money", "5,10,50,100");
        fixCountConfig = PbPreferenceEngine.getInstance().getString(PbCustomConstants
                .preferenceAppName,
                "set_fix_count", "5,10,50,100");

        String[] values = fixMoneyConfig.split(",");
        for (int i = 0; i < values.length; i++) {
            fixMoneyValues[i] = PbSTD.StringToInt(values[i]);
        }

        values = fixCountConfig.split(",");
        for (int i = 0; i < values.length; i++) {
            fixCountValues[i] = PbSTD.StringToInt(values[i]);
        }
    }

    /**
     * Registers this class as the radio listener and draws the current mode. Setting the listener
     * does not fire it, so mode stays unchanged until the selection changes.
     */
    private void initRadioGroup(){
        fixedCountImage = (ImageView)keyboardView.findViewById(R.id.pb_key_gudingshuliang);

        RadioGroup radioGroup = (RadioGroup)keyboardView.findViewById(R.id.pb_zq_xd_num_typechoose);
        radioGroup.setOnCheckedChangeListener(this);

        setMode(mode);
    }

    /**
     * Hides the pb_qh_count_uplay region, which must be a RelativeLayout for this cast to succeed.
     */
    public void hideUpLayout(){
        ((RelativeLayout)keyboardView.findViewById(R.id.pb_qh_count_uplay)).setVisibility(View.GONE);
    }

    /**
     * Stores the mode, then relabels the preset keys, showing the settings icon only for the two
     * fixed modes. An unknown value is stored but changes nothing on screen.
     */
    private void setMode(int mode) {
        if (this.mode != mode) {
            this.mode = mode;
        }

        switch (this.mode) {
            case modeFixMoney:
                showMoneyLabels();
                setSettingVisible(true);
                break;
            case modeFixCount:
                showCountLabels();
                setSettingVisible(true);
                break;
            case modeInput:
                showInputLabels();
                setSettingVisible(false);
                break;
            default:
                break;
        }
    }

    /**
     * Input-mode labels are fixed text and do not depend on the loaded configuration.
     */
    private void showInputLabels() {
        firstButton.setText("1/4 仓");
        secondButton.setText("1/3 仓");
        thirdButton.setText("1/2 仓");
        fourthButton.setText("全 仓");
    }

    /**
     * Concatenates each value with the unit, so 50 with 万元 shows 50万元.
     */
    private void showMoneyLabels() {
        firstButton.setText(fixMoneyValues[0] + moneyUnit);
        secondButton.setText(fixMoneyValues[1] + moneyUnit);
        thirdButton.setText(fixMoneyValues[2] + moneyUnit);
        fourthButton.setText(fixMoneyValues[3] + moneyUnit);
    }

    private void showCountLabels() {
        firstButton.setText(fixCountValues[0] + shareUnit);
        secondButton.setText(fixCountValues[1] + shareUnit);
        thirdButton.setText(fixCountValues[2] + shareUnit);
        fourthButton.setText(fixCountValues[3] + shareUnit);
    }

    /**
     * Builds the extras for the amount settings screen: FixMoneyOrCount is true with the money
     * unit in fixed-money mode, and false with the share unit in fixed-count mode. In input mode
     * it returns without starting anything; the icon is also hidden in that mode.
     */
    private void openSettings() {
        Bundle bundle = new Bundle();

        switch(mode){
            case modeInput:
                return;
            case modeFixMoney:
                bundle.putBoolean("FixMoneyOrCount",true);
                bundle.putString("FixMoneyUint",moneyUnit);
                break;
            case modeFixCount:
                bundle.putBoolean("FixMoneyOrCount",false);
                bundle.putString("FixCountUnit",shareUnit);
                break;
            default:
                break;
        }

        Intent intent = new Intent(context, PbZQAmountKeyBoradSettingActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void setSettingVisible(boolean visible){
        if(visible){
            settingImage.setVisibility(View.VISIBLE);
        }else{
            settingImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch(checkedId){
            case R.id.pb_zq_xd_num_input_radio:
                setMode(modeInput);
                break;
            case R.id.pb_zq_xd_num_fixmoney_radio:
                setMode(modeFixMoney);
                break;
            case R.id.pb_zq_xd_num_fixnum_radio:
                setMode(modeFixCount);
                break;
        }
    }
}
