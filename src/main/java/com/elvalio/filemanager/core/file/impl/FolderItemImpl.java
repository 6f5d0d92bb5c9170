/*
 * A folder entry that lists its plain files as SizedFileEntry objects; FileManagerActivity builds
 * one per sub-folder in album mode.
 */
package com.elvalio.filemanager.core.file.impl;

import com.elvalio.filemanager.core.file.base.FileEntry;
import com.elvalio.filemanager.core.file.base.FolderItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FolderItemImpl extends SizedFileEntry implements FolderItem {
	public FolderItemImpl(File folder) {
		super(folder);
	}

	/** The files in the folder, not its sub-folders, in name order; null if it can't be listed. */
	public List<FileEntry> getFiles() {
		File[] children = file.listFiles();
		if (null == children) {
			return null;
		}
		// File compares by path, and all children share one parent, so this orders them by name.
		Arrays.sort(children);
		List<FileEntry> files = new ArrayList<FileEntry>();
		for (File child : children) {
			// Sub-folders and anything else that is not a normal file are left out.
			if (child.isFile()) {
				files.add(new SizedFileEntry(child));
			}
		}
		return files;
	}
}
