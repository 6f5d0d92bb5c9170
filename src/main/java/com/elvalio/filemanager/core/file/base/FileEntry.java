/*
 * Describes one file-system entry as the file list shows it, one getter per property.
 */
package com.elvalio.filemanager.core.file.base;

public interface FileEntry {
	String getName();

	String getPath();

	boolean isDirectory();

	/** {sub-folders, files}, or null when this is no readable folder. */
	int[] getChildCounts();

	long getLength();

	long getLastModified();
}
