/*
 * Builds the loading dialog. createDialog applies the CustomProgressDialog style and the
 * customprogressdialog layout, then returns the dialog unshown, so the caller decides when to show
 * and dismiss it.
 */
package com.alrono.YunGJSH.mydialog;

import android.app.Dialog;
import android.content.Context;

import com.alrono.YunGJSH.R;

/**
 * 类名: CustomProgressDialog<br/>
 * 类描述：加载中对话框
 */
public class CustomProgressDialog extends Dialog {

	public CustomProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	public static CustomProgressDialog createDialog(Context context) {
		CustomProgressDialog dialog = new CustomProgressDialog(context, R.style.CustomProgressDialog);
		dialog.setContentView(R.layout.customprogressdialog);
		return dialog;
	}
}
