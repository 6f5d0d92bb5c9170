/*
 * A folder entry that can also list the plain files directly inside it.
 */
package com.elvalio.filemanager.core.file.base;

import java.util.List;

public interface FolderItem extends FileEntry {
	List<FileEntry> getFiles();
}
