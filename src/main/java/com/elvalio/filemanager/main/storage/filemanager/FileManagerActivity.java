/*
 * Browses external storage one folder at a time. open lists a folder, filters and wraps its
 * entries for the mode (4096 list, 4097 albums, 4098 pictures) and hands them to the list. folder
 * and mode record what is shown, so menu picks, taps, toolbar actions and reloads reopen from
 * them. The toolbar ids clear checks, delete recursively, add to category 8193, rename, show info
 * and go up.
 */
package com.elvalio.filemanager.main.storage.filemanager;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.apps.file.explorer.manager.R;
import com.elvalio.filemanager.core.ServiceLocator;
import com.elvalio.filemanager.core.file.base.FileCategory;
import com.elvalio.filemanager.core.file.base.FileEntry;
import com.elvalio.filemanager.core.file.impl.FileCategoryImpl;
import com.elvalio.filemanager.core.file.impl.FolderItemImpl;
import com.elvalio.filemanager.core.file.impl.SizedFileEntry;
import com.elvalio.filemanager.main.storage.dialog.BaseDialog;
import com.elvalio.filemanager.view.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import obnerel.li.util.SizeFormatter;
import obnerel.li.util.TimeFormatter;

/**
 * The launcher screen: the file list of one folder over its toolbar.
 */
public class FileManagerActivity extends Activity
		implements FileManagerRecycleView.OnItemActionListener, FileManagerToolbarView.OnToolbarItemListener {

	/**
	 * Compared against the lower-cased text after a name's last dot.
	 */
	private static final List<String> PICTURE_TYPES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");

	private FileManagerRecycleView fileList = null;
	private File folder = null;
	/**
	 * Only a default; every open overwrites both folder and mode.
	 */
	private int mode = 4096;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_file_manager);

		// Registers the store only if absent, so a later activity reuses the one already in the
		// locator.
		if (null == ServiceLocator.getInstance().get(FileCategory.class)) {
			ServiceLocator.getInstance().register(FileCategory.class, new FileCategoryImpl(getApplicationContext()));
		}

		fileList = findViewById(R.id.rv_files);
		fileList.setListener(this);

		FileManagerToolbarView toolbar = findViewById(R.id.toolbar);
		toolbar.setListener(this);
		// The ids shown on the toolbar; each one is handled in onToolbarItemClick.
		toolbar.setToolbarItem(Arrays.asList(8193, 4099, 4101, 4102, 4103, 8194));

		// Starts at the external storage root in list mode.
		open(Environment.getExternalStorageDirectory(), 4096);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids equal the modes, so onOptionsItemSelected passes the id straight to open.
		menu.add(0, 4096, 0, R.string.file_manager_mode_list);
		menu.add(0, 4097, 0, R.string.file_manager_mode_albums);
		menu.add(0, 4098, 0, R.string.file_manager_mode_pictures);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Keeps the current folder and switches only the mode.
		open(folder, item.getItemId());
		return true;
	}

	/**
	 * Shows a folder in a mode: 4096 its entries, 4097 its sub-folders as albums, 4098 its pictures.
	 */
	private void open(File dir, int type) {
		folder = dir;
		mode = type;
		setTitle(dir.getPath());

		List<CheckableItem> items = new ArrayList<CheckableItem>();
		// null for an unreadable folder, which then shows an empty list.
		File[] files = dir.listFiles();
		if (null != files) {
			// Folders first, then by name.
			Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
					: a.getName().compareTo(b.getName()));
			for (File file : files) {
				// List mode keeps every entry and picture mode only picture files; album mode
				// keeps only folders, wrapped as FolderItemImpl so their files can be read.
				if (4096 == type || (4098 == type && isPicture(file))) {
					items.add(new CheckableItem(new SizedFileEntry(file), type));
				} else if (4097 == type && file.isDirectory()) {
					items.add(new CheckableItem(new FolderItemImpl(file), type));
				}
			}
		}
		fileList.setItemListByType(items, type);
	}

	private static boolean isPicture(File file) {
		String name = file.getName();
		// With no dot, lastIndexOf gives -1 and the whole name is tested, so a file named "png"
		// counts as a picture.
		return file.isFile() && PICTURE_TYPES.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US));
	}

	private static void delete(File file) {
		// Depth-first, so children go before their folder; for a plain file listFiles gives null
		// and only the file itself is deleted.
		File[] children = file.listFiles();
		if (null != children) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}

	@Override
	public void onItemClick(int pos, FileEntry item) {
		// In list mode a folder opens in list mode and a file does nothing; in album mode a tap
		// opens that folder's pictures; picture mode ignores taps.
		if (4096 == mode && item.isDirectory()) {
			open(new File(item.getPath()), 4096);
		} else if (4097 == mode) {
			open(new File(item.getPath()), 4098);
		}
	}

	@Override
	public void onItemCheckChanged(int pos, FileEntry item, boolean checked) {
	}

	@Override
	public void onToolbarItemClick(int itemId) {
		// Read before the switch; 8193 and 8194 do not use it.
		List<FileEntry> checked = fileList.getCheckItemList();

		switch (itemId) {
		case 8193:
			fileList.setAllItemCheck(false);
			break;
		case 4099:
			if (!checked.isEmpty()) {
				for (FileEntry entry : checked) {
					delete(new File(entry.getPath()));
				}
				// Reopening rebuilds the list from disk, which also drops the checked state.
				open(folder, mode);
			}
			break;
		case 4101:
			// Depends on the store registered in onCreate.
			FileCategory category = (FileCategory) ServiceLocator.getInstance().get(FileCategory.class);
			for (FileEntry entry : checked) {
				// Each checked entry's path goes into category 8193; paths already there stay as
				// they were.
				category.add(8193, entry);
			}
			fileList.setAllItemCheck(false);
			break;
		case 4102:
			// Rename and info act only when exactly one row is checked.
			if (1 == checked.size()) {
				rename(new File(checked.get(0).getPath()));
			}
			break;
		case 4103:
			if (1 == checked.size()) {
				FileEntry entry = checked.get(0);
				// The size keeps one decimal, so a 1536-byte file shows as "1.5 KB".
				ToastUtils.show(this, entry.getName() + "  " + SizeFormatter.format(entry.getLength(), true) + "  "
						+ TimeFormatter.format(entry.getLastModified()), Toast.LENGTH_LONG);
			}
			break;
		case 8194:
			// getParentFile is null only at the top of the path, where nothing happens.
			if (null != folder.getParentFile()) {
				open(folder.getParentFile(), mode);
			}
			break;
		default:
			break;
		}
	}

	private void rename(final File file) {
		final FileNameInputDialog dialog = new FileNameInputDialog(this);
		dialog.setTitle(R.string.file_manager_toolbar_rename_title);
		dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
			@Override
			public void onConfirm(BaseDialog baseDialog) {
				// The new name stays in the same parent folder, and the list is reopened whatever
				// renameTo returns.
				file.renameTo(new File(file.getParentFile(), dialog.getInputText()));
				open(folder, mode);
			}
		});
		dialog.showSized(true, false);
	}
}
