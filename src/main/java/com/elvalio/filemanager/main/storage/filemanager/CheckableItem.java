/*
 * A file-list row model whose view type is fixed when it is built, while its file and checked flag
 * stay public and mutable.
 */
package com.elvalio.filemanager.main.storage.filemanager;

import com.elvalio.filemanager.core.file.base.FileEntry;

import obnerel.li.ui.view.ItemRecyclerView;

/** A row of the file list: its file, whether it is checked, and its view type (4096/4097/4098). */
public class CheckableItem implements ItemRecyclerView.Item {

	public FileEntry file;
	public boolean checked;
	private final int viewType;

	public CheckableItem(FileEntry file, int viewType) {
		this.file = file;
		// FileManagerActivity passes the open mode here, so each row's view type equals the mode
		// it was listed in.
		this.viewType = viewType;
	}

	@Override
	public int getViewType() {
		return viewType;
	}
}
