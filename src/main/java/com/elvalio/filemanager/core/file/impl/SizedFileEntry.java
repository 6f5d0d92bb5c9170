/*
 * Wraps a java.io.File and reads each property from the file system on every call, except the
 * size, which is cached after the first read.
 */
package com.elvalio.filemanager.core.file.impl;

import com.elvalio.filemanager.core.file.base.FileEntry;

import java.io.File;

public class SizedFileEntry implements FileEntry {
	protected final File file;
	/** Cached size; -1 means read it again. */
	public long length = -1;

	public SizedFileEntry(File file) {
		this.file = file;
	}

	public String getName() {
		return file.getName();
	}

	public String getPath() {
		return file.getPath();
	}

	public boolean isDirectory() {
		return file.isDirectory();
	}

	public int[] getChildCounts() {
		File[] children = file.listFiles();
		if (null == children) {
			return null;
		}
		int[] counts = new int[2];
		for (File child : children) {
			// Index 0 counts sub-folders and index 1 everything else; one folder and two files
			// give {1, 2}.
			counts[child.isDirectory() ? 0 : 1]++;
		}
		return counts;
	}

	public long getLength() {
		// A later change to the file is not seen until length is set back to -1.
		if (-1 == length) {
			length = file.length();
		}
		return length;
	}

	public long getLastModified() {
		return file.lastModified();
	}
}
