/*
 * A sized dialog whose body layout is chosen before it is shown and inflated into the base
 * layout's frame on creation. OK runs validate and, only when it passes, closes the dialog and
 * then calls the listener; Cancel only closes it.
 */
package com.elvalio.filemanager.main.storage.dialog;

import android.content.Context;
import android.os.Bundle;

import com.apps.file.explorer.manager.R;

import obnerel.li.ui.view.SizedDialog;

/**
 * A dialog with a body layout above OK and Cancel buttons.
 */
public class BaseDialog extends SizedDialog {

	private int bodyLayoutId = 0;
	private OnConfirmListener listener = null;

	public interface OnConfirmListener {
		void onConfirm(BaseDialog dialog);
	}

	public BaseDialog(Context context) {
		super(context, android.R.style.Theme_Material_Light_Dialog);
	}

	/** Names the layout inflated as the body in onCreate. */
	public void setBodyLayout(int layoutId) {
		// onCreate reads this, so it must be set before the dialog is first shown.
		bodyLayoutId = layoutId;
	}

	public void setOnConfirmListener(OnConfirmListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_base);
		getLayoutInflater().inflate(bodyLayoutId, findViewById(R.id.fl_body));

		findViewById(R.id.btn_ok).setOnClickListener(v -> {
			// validate returns true to reject, so the dialog stays open and the listener is not
			// called.
			if (validate()) {
				return;
			}
			// The dialog is dismissed before the callback, so the listener runs with it already
			// closed.
			dismiss();
			if (null != listener) {
				listener.onConfirm(this);
			}
		});
		findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
	}

	/** Returns true to reject the input and keep the dialog open. */
	public boolean validate() {
		return false;
	}
}
