/*
 * Dialog that asks for a name. The constructor sets the body layout, onCreate finds the text
 * field, getInputText returns the text as typed, and validate checks it.
 */
package com.elvalio.filemanager.main.storage.filemanager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.apps.file.explorer.manager.R;
import com.elvalio.filemanager.main.storage.dialog.BaseDialog;
import com.elvalio.filemanager.view.toast.ToastUtils;

/**
 * 文件名输入对话框.
 */
public class FileNameInputDialog extends BaseDialog {

	private Context context = null;

	private EditText nameEdit = null;

	public FileNameInputDialog(Context context) {
		super(context);
		this.context = context;

		// The body layout is set here so that the et_name field exists when onCreate looks it up.
		setContentLayout();

	}

	private void setContentLayout() {
		setBodyLayout(R.layout.dialog_diy_file_manager_add);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// nameEdit stays null until onCreate runs, so getInputText and validate need the dialog to
		// have been created first.
		nameEdit = findViewById(R.id.et_name);
	}

	/**
	 * 返回用户输入的文本.
	 * 如果没有任何输入,将返回空字符串.
	 *
	 * @return 输入的文本.
	 */
	public String getInputText() {
		return nameEdit.getText().toString();
	}

	@Override
	public boolean validate() {
		String diyName = nameEdit.getText().toString();
		// TextUtils.isEmpty catches only a zero-length name, so a name of spaces alone passes this
		// check.
		if (TextUtils.isEmpty(diyName)) {
			ToastUtils.show(context,
					context.getResources().getString(R.string.file_manager_add_error_empty_toast_title),
					Toast.LENGTH_SHORT);

			return true;
		}

		// A name containing a slash, such as "a/b", has the field cleared and a toast shown, and
		// returns true.
		if (diyName.contains("/")) {
			nameEdit.setText("");
			ToastUtils.show(context,
					context.getResources().getString(R.string.file_manager_add_error_characters_toast_title),
					Toast.LENGTH_SHORT);
			return true;
		}

		// false means the name passed both checks: it is non-empty and has no slash.
		return false;
	}
}
