/*
 * Shows a full-width popup number pad for entering an order quantity into an EditText. The
 * constructor inflates the pad, applies popup settings in init, copies the field's text into
 * inputBuffer and then wires every key in initViews. All keys except the settings icon, including
 * the fixed-count image, forward their clicks to the listener supplied by the caller, which does
 * the actual editing. The four quick-quantity keys are labelled from saved integers chosen by
 * hyType, and bindEditText reads them again when it attaches another field.
 */
package com.galrero.pbmobile.customui.keyboard;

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
import com.galrero.pbmobile.trade.PbTradeKeyBoradSettingActivity;

public class PbQHOrderCountKeyBoard extends PopupWindow {
    public static final  int defaultFlag = 1;

    private Context context;
    private View keyboardView;
    private Button[] countButtons;
    private Button delButton;
    private Button wcButton;
    private Button clearButton;
    private ImageView settingImage;
    private ImageView fixedCountImage;

    private Button zeroButton;
    private Button firstButton;
    private Button secondButton;
    private Button thirdButton;
    private Button fourthButton;

    private View.OnClickListener clickListener;
    private StringBuffer inputBuffer;
    private EditText editText;

    /**
     * Selects which set of saved quick quantities labels the four preset keys; the constructor
     * overwrites this default before any label is drawn.
     */
    private String hyType = "8";

    /**
     * Fields are assigned in this order because initViews reads clickListener and hyType when it
     * wires and labels the keys. editText must not be null, since its text is read here, and
     * hyType must not be null, since updateCountLabels calls equalsIgnoreCase on it.
     */
    public PbQHOrderCountKeyBoard(String hyType,Context context,
                                  View.OnClickListener listener,
                                  EditText editText) {
        super(context);

        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        keyboardView = inflater.inflate(R.layout.pb_xd_count_keyboard,null);

        this.clickListener = listener;
        this.hyType = hyType;

        init();

        // inputBuffer starts as a copy of the field's current text and is emptied and refilled by
        // bindEditText.
        inputBuffer = new StringBuffer();
        this.editText = editText;
        inputBuffer.append(this.editText.getText().toString());

        initViews();
    }

    /**
     * Makes the popup span the screen width, size to its content, take focus and animate with the
     * shared action-sheet style.
     */
    private void init(){
        setContentView(keyboardView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // ARGB colour with alpha 0xb0 and black RGB, giving a semi-transparent backdrop behind the
        // keys.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
    }

    /**
     * Lets one popup serve another field: the buffer is cleared and refilled with that field's
     * current text, and the labels are re-read so newly saved quantities appear.
     */
    public void bindEditText(EditText editText) {
        inputBuffer.setLength(0);
        inputBuffer.append(editText.getText().toString());
        this.editText = editText;

        updateCountLabels();
    }

    protected void initViews() {
        countButtons = new Button[10];
        for(int loop = 0;loop<10;loop++){
            // Digit keys are found by the names btn_count_0 to btn_count_9, so the array index
            // equals the digit. getIdentifier returns 0 for a missing name, and the resulting null
            // view would throw on setOnClickListener, so the layout must define all ten.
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

        fixedCountImage = (ImageView)keyboardView.findViewById(R.id.pb_key_gudingshuliang);
        settingImage = (ImageView)keyboardView.findViewById(R.id.pb_key_setting);

        fixedCountImage.setOnClickListener(clickListener);
        // Unlike the other keys, the settings icon is handled here: it opens the keyboard settings
        // screen and passes hyType under the extra HyType.
        settingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PbTradeKeyBoradSettingActivity.class);
                intent.putExtra("HyType",hyType);
                context.startActivity(intent);
            }
        });

        // Runs last because updateCountLabels writes to firstButton through fourthButton, which
        // are looked up above.
        refresh();
    }

    private void refresh() {
        updateCountLabels();
    }

    /**
     * Each recognised hyType reads its own four preference keys: no suffix for 8, _qq for 6, _gjs
     * for 7 and _xh for 10. Unset keys fall back to 5, 10, 15 and 20, and any other hyType keeps
     * those defaults. For example, hyType 6 with set_count2_qq stored as 30 labels the keys 5手,
     * 30手, 15手 and 20手.
     */
    private void updateCountLabels() {
        int first = 5;
        int second = 10;
        int third = 15;
        int fourth = 20;
        if (hyType.equalsIgnoreCase("8")) {
             first = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName,
                    "set_count1", 5);
             second = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName,
                    "set_count2", 10);
             third = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName,
                    "set_count3", 15);
             fourth = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName,
                    "set_count4", 20);
        }else if (hyType.equalsIgnoreCase("6")) {
             first = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName,
                    "set_count1_qq", 5);
             second = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName,
                    "set_count2_qq", 10);
             third = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName,
                    "set_count3_qq", 15);
             fourth = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName,
                    "set_count4_qq", 20);
        }else if (hyType.equalsIgnoreCase("7")) {
             first = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName,
                    "set_count1_gjs", 5);
             second = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName,
                    "set_count2_gjs", 10);
             third = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName,
                    "set_count3_gjs", 15);
             fourth = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName,
                    "set_count4_gjs", 20);
        }else if (hyType.equalsIgnoreCase("10")) {
             first = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName,
                    "set_count1_xh", 5);
             second = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName,
                    "set_count2_xh", 10);
             third = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName,
                    "set_count3_xh", 15);
             fourth = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName,
                    "set_count4_xh", 20);
        }

        firstButton.setText(String.format("%d手",first));
        secondButton.setText(String.format("%d手",second));
        thirdButton.setText(String.format("%d手",third));
        fourthButton.setText(String.format("%d手", fourth));
    }
}
