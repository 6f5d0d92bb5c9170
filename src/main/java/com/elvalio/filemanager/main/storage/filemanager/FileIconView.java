/*
 * An image view that shows the folder icon for directories and the file icon for everything else,
 * including paths that do not exist.
 */
package com.elvalio.filemanager.main.storage.filemanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.apps.file.explorer.manager.R;
import com.elvalio.filemanager.core.file.base.FileEntry;

public class FileIconView extends ImageView {

	public FileIconView(Context context) {
		super(context);
	}

	public FileIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setIcon(FileEntry file) {
		// isDirectory is asked again on each call, so the icon follows the file system at bind
		// time.
		setImageResource(file.isDirectory() ? R.drawable.icon_folder : R.drawable.icon_file);
	}
}
