/*
 * Shows a bottom popup keypad for entering an order quantity. It has TextView digit keys, "00",
 * four quick-quantity keys, plus, minus, delete and complete, plus a next-setting icon. Those
 * clicks all go to the caller's listener. The settings icon opens PbTradeKeyBoradSettingActivity
 * with hyType. Quick-quantity labels come from the preference key set chosen by hyType and are
 * re-read in bindEditText or the public refresh.
 */
package com.galrero.pbmobile.trade;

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

public class PbTradeOrderCountKeyBoard extends PopupWindow {
	
	public static final int MODE_DEFAULT = 1;

	/**
	 * The constructor overwrites this value. It picks the preference keys for the labels and is
	 * sent to the settings screen.
	 */
	private String hyType = "8";

	private Context context;
	private EditText amountEdit;
	private View contentView;

	private ImageView nextSettingIcon;
	private ImageView settingIcon;
	
	private View.OnClickListener clickListener;

	/**
	 * A copy of the bound field's text, taken at construction and replaced on each bindEditText.
	 */
	private StringBuffer inputBuffer;
	
	private TextView[] countButtons;
	private TextView zeroButton;
	private TextView firstButton;
	private TextView secondButton;
	private TextView thirdButton;
	private TextView fourthButton;
	private TextView wcButton;
	/**
	 * The delete key is a LinearLayout in this layout, not a TextView, so it is cast that way.
	 */
	private LinearLayout delButton;
	
	private TextView plusButton;
	private TextView minusButton;
	private LinearLayout delRowLayout;
	
	/**
	 * amountEdit must be non-null because its text is copied at once. initViews comes last because
	 * it uses contentView, clickListener and hyType.
	 */
	public PbTradeOrderCountKeyBoard(String HyType, Context context, View.OnClickListener clickListener, EditText amountEdit) {
		super(context);
		this.context = context;
		contentView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pb_sl_count_keyboard, null);
		this.clickListener = clickListener;
		this.hyType = HyType;
		this.setContentView(contentView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.ActionSheetDialogAnimation);
		
		// Translucent black background (alpha 0xb0) for the popup area.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);
		
		inputBuffer = new StringBuffer();
		this.amountEdit = amountEdit;
		inputBuffer.append(this.amountEdit.getText().toString());
		
		initViews();
	}
	
	/**
	 * Rebinds the popup to another field. It clears the buffer before copying that field's text
	 * and re-reads the saved quick quantities.
	 */
	public void bindEditText(EditText amountEdit) {
		inputBuffer.setLength(0);
		inputBuffer.append(amountEdit.getText().toString());
		this.amountEdit = amountEdit;
		updateCountLabels();
	}
	
	protected void initViews() {
		// Ids "btn_count_0" to "btn_count_9" are resolved by name at run time. If one is missing,
		// the null result makes setOnClickListener throw.
		countButtons = new TextView[10];
		for (int i=0; i<countButtons.length; i++) {
			String idString = String.format("btn_count_%d", i);
			countButtons[i] = (TextView)contentView.findViewById(context.getResources().getIdentifier(idString, "id", context.getPackageName()));
			countButtons[i].setOnClickListener(clickListener);
		}
		
		zeroButton = (TextView)contentView.findViewById(R.id.btn_count_00);
		firstButton = (TextView)contentView.findViewById(R.id.btn_count_first);
		secondButton = (TextView)contentView.findViewById(R.id.btn_count_second);
		thirdButton = (TextView)contentView.findViewById(R.id.btn_count_third);
		fourthButton = (TextView)contentView.findViewById(R.id.btn_count_fourth);
		delButton = (LinearLayout)contentView.findViewById(R.id.btn_count_del);
		wcButton = (TextView)contentView.findViewById(R.id.btn_count_wc);
		
		plusButton = (TextView)contentView.findViewById(R.id.btn_count_jia);
		minusButton = (TextView)contentView.findViewById(R.id.btn_count_jian);
		// This uses the same id as delButton, so both fields refer to one view, which ends up with
		// clickListener.
		delRowLayout = (LinearLayout)contentView.findViewById(R.id.btn_count_del);
		
		// The next-setting icon is passed to the caller's listener, while settingIcon below opens
		// the settings screen directly.
		nextSettingIcon = (ImageView)contentView.findViewById(R.id.pb_next_setting);
		
		nextSettingIcon.setOnClickListener(clickListener);
		
		zeroButton.setOnClickListener(clickListener);
		firstButton.setOnClickListener(clickListener);
		secondButton.setOnClickListener(clickListener);
		thirdButton.setOnClickListener(clickListener);
		fourthButton.setOnClickListener(clickListener);
		wcButton.setOnClickListener(clickListener);
		delButton.setOnClickListener(clickListener);
		
		plusButton.setOnClickListener(clickListener);
		minusButton.setOnClickListener(clickListener);
		delRowLayout.setOnClickListener(clickListener);
		
		settingIcon = (ImageView)contentView.findViewById(R.id.pb_key_setting);
		// Starts the settings screen with "HyType" so it edits the same key set this keypad reads.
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
	
	/**
	 * Public so a caller can relabel the quick keys, for example after the settings screen has
	 * saved new counts.
	 */
	public void refresh() {
		updateCountLabels();
	}
	
	/**
	 * Defaults 5/10/15/20 stay unless hyType is "8", "6", "7" or "10". For "7", the "_gjs" keys
	 * are read, and a missing "set_count2_gjs" keeps 10. hyType must be non-null.
	 */
	private void updateCountLabels() {
		//获取用户保存的数量
		int count1 = 5;
		int count2 = 10;
		int count3 = 15;
		int count4 = 20;
		if(hyType.equalsIgnoreCase("8")){
			count1 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count1", 5);
			count2 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count2", 10);
			count3 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count3", 15);
			count4 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count4", 20);
		}else if(hyType.equalsIgnoreCase("6")){
			count1 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count1_qq", 5);
			count2 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count2_qq", 10);
			count3 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count3_qq", 15);
			count4 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count4_qq", 20);
		}else if(hyType.equalsIgnoreCase("7")){
			count1 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count1_gjs", 5);
			count2 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count2_gjs", 10);
			count3 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count3_gjs", 15);
			count4 = PbPreferenceEngine.getInstance().getInt(PbCustomConstants.preferenceAppName, "set_count4_gjs", 20);
		}else if(hyType.equalsIgnoreCase("10")){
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
