/*
 * Groups file entries into numbered categories, with a membership test and an add.
 */
package com.elvalio.filemanager.core.file.base;

public interface FileCategory {
	boolean isInCategory(int category, FileEntry entry);

	void add(int category, FileEntry entry);
}
