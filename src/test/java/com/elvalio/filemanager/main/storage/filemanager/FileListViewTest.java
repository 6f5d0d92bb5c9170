/*
 * Lays out a FileManagerRecycleView at 600 by 600 pixels under Robolectric and checks which holder
 * each row gets and what a long press does to a folder row. Each test registers a category store
 * before building the view.
 */
package com.elvalio.filemanager.main.storage.filemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View.MeasureSpec;

import com.elvalio.filemanager.core.ServiceLocator;
import com.elvalio.filemanager.core.file.base.FileCategory;
import com.elvalio.filemanager.core.file.impl.FileCategoryImpl;
import com.elvalio.filemanager.core.file.impl.FolderItemImpl;
import com.elvalio.filemanager.core.file.impl.SizedFileEntry;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileListViewTest {

	@Test
	public void rowTypeIsItsItems() {
		var context = RuntimeEnvironment.getApplication();
		ServiceLocator.getInstance().register(FileCategory.class, new FileCategoryImpl(context));
		FileManagerRecycleView view = new FileManagerRecycleView(context);
		// The list type passed is 4097, but the second item's own type is 4098.
		view.setItemListByType(Arrays.asList(new CheckableItem(new SizedFileEntry(new File("a")), 4097),
				new CheckableItem(new SizedFileEntry(new File("b.jpg")), 4098)), 4097);
		int spec = MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY);
		// Measuring and laying out make the rows exist as child views.
		view.measure(spec, spec);
		view.layout(0, 0, 600, 600);

		// The adapter takes the type from the item, not from the type passed to setItemListByType.
		assertEquals(4098, view.getAdapter().getItemViewType(1));
		// The 4097 row gets an album holder and the 4098 row a picture holder.
		assertTrue(view.getChildViewHolder(view.getChildAt(0)) instanceof AlbumViewHolder);
		assertTrue(view.getChildViewHolder(view.getChildAt(1)) instanceof ImageViewHolder);
	}

	@Test
	public void folderItemRowCannotBeSelectedByLongPress() {
		var context = RuntimeEnvironment.getApplication();
		ServiceLocator.getInstance().register(FileCategory.class, new FileCategoryImpl(context));
		FileManagerRecycleView view = new FileManagerRecycleView(context);
		// A folder wrapped as FolderItemImpl, listed in list mode.
		view.setItemListByType(Arrays.asList(new CheckableItem(new FolderItemImpl(new File("album")), 4096)), 4096);
		int spec = MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY);
		view.measure(spec, spec);
		view.layout(0, 0, 600, 600);

		// A long press must leave the row unchecked and the checked list empty.
		view.getChildAt(0).performLongClick();
		assertFalse(view.isItemChecked(0));
		assertTrue(view.getCheckItemList().isEmpty());
	}
}
