/*
 * Shows a dialog whose two buttons open the feedback form or the feedback inbox, each started as
 * an activity from the context given to the constructor. A close icon sits over the top-left
 * corner of the content. The constructor sets the window's look: transparent, centred and
 * animated. onCreate then builds the views: the inflated layout goes inside a RelativeLayout, and
 * the close icon is placed over it. showDialog builds a new dialog and shows it in one call.
 */
package com.atlassian.jconnect.droid.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.atlassian.jconnect.droid.R;
import com.atlassian.jconnect.droid.activity.FeedbackActivity;
import com.atlassian.jconnect.droid.activity.FeedbackInboxActivity;

public class ContactUsDialog extends Dialog {

	private Context mContext;
	private LinearLayout linearLayout;
	private ImageView mCrossImage;
	private RelativeLayout relativeLayout;

	public ContactUsDialog(Context context) {
		super(context);

		// Touches outside the window do not close the dialog, so the close icon is the only
		// dismiss action this class adds.
		this.setCanceledOnTouchOutside(false);
		mContext = context;
		 Window window = this.getWindow();
	        //去掉window默认的背景，去掉window默认的边框；
		 window.setBackgroundDrawableResource(android.R.color.transparent);
		 window.setWindowAnimations(R.style.dialogWindowAnim);
		
	        WindowManager.LayoutParams wl = window.getAttributes();
	        wl.gravity = Gravity.CENTER;
	        wl.alpha = 1.0f;
	        //设置屏幕透明度。
	        window.setAttributes(wl);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		relativeLayout = new RelativeLayout(this.getContext());
		linearLayout = (LinearLayout) LayoutInflater
				.from(this.getContext()).inflate(R.layout.jconnect_contact_us,
						null);
		// ARGB value: alpha 0x80 gives a half-transparent black behind the buttons.
		linearLayout.setBackgroundColor(0x80000000);
		// Must run before initViewPositon, which reads the icon's drawable to size its margins.
		this.createCrossImage();
		this.initViewPositon();
		this.setContentView(relativeLayout);
		Button btn1 = (Button) linearLayout.findViewById(R.id.button1);
		btn1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog is not dismissed here, so it stays open behind the started activity.
				Intent intent = new Intent(mContext, FeedbackActivity.class);
				mContext.startActivity(intent);
			}
		});
		Button btn2 = (Button) linearLayout.findViewById(R.id.button2);
		btn2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,
						FeedbackInboxActivity.class);
				mContext.startActivity(intent);
			}
		});
	}

	private void createCrossImage() {
		mCrossImage = new ImageView(this.getContext());
		// "关闭"按钮的处理
		mCrossImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ContactUsDialog.this.dismiss();
			}
		});
		Drawable crossDrawable = this.getContext().getResources()
				.getDrawable(android.R.drawable.ic_delete);
		mCrossImage.setImageDrawable(crossDrawable);
	}

	/**
	 * 初始位置
	 */
	public void initViewPositon() {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		// 在各个方向上偏移关闭按钮图标的一半大小
		int crossWidth = mCrossImage.getDrawable().getIntrinsicWidth();
		// Insets the content by half the icon width on every side; a 32px icon gives 16px margins.
		int nleft = crossWidth / 2;
		int ntop = crossWidth / 2;
		int nright = crossWidth / 2;
		int nbottom = crossWidth / 2;
		layoutParams.setMargins(nleft, ntop, nright, nbottom);
		linearLayout.setLayoutParams(layoutParams);
		// Added before the icon, so the icon, added later, draws on top of it.
		relativeLayout.addView(linearLayout);

		// 设置关闭按钮在父视图上的位置
		RelativeLayout.LayoutParams crossLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置关闭图标的位置
		crossLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

		// Each margin works out to zero, for example 16 - 32/2, so the icon sits at the parent's
		// top-left corner and overlaps the inset content by half its size.
		crossLayoutParams.setMargins(nleft - crossWidth / 2, ntop - crossWidth
				/ 2, 0, 0);
		mCrossImage.setLayoutParams(crossLayoutParams);
		relativeLayout.addView(mCrossImage);
	}

	public static void showDialog(Context context) {
		ContactUsDialog contactUsDialog = new ContactUsDialog(context);
		contactUsDialog.show();
	}
}
