/*
 * Exercises the file model in a temporary folder: child counts, the cached size, category
 * persistence in preferences, and size formatting at unit edges.
 */
package com.elvalio.filemanager.core.file;

import static org.junit.Assert.*;

import com.elvalio.filemanager.core.file.impl.FileCategoryImpl;
import com.elvalio.filemanager.core.file.impl.SizedFileEntry;

import java.io.File;
import java.io.FileWriter;

import obnerel.li.util.SizeFormatter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileModelTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void folderCountsSubFoldersAndFiles() throws Exception {
		tmp.newFolder("a");
		tmp.newFile("b");
		tmp.newFile("c");
		// One folder and two files give {1, 2}.
		assertArrayEquals(new int[] {1, 2}, new SizedFileEntry(tmp.getRoot()).getChildCounts());
	}

	@Test
	public void sizeIsReadAgainAfterReset() throws Exception {
		File file = tmp.newFile("f");
		SizedFileEntry entry = new SizedFileEntry(file);
		// The first read caches 0 for the empty file.
		assertEquals(0, entry.getLength());
		FileWriter writer = new FileWriter(file);
		writer.write("abc");
		writer.close();
		// The three written bytes are not seen while the cache holds 0.
		assertEquals(0, entry.getLength());
		// Setting -1 makes the next call read the file again.
		entry.length = -1;
		assertEquals(3, entry.getLength());
	}

	@Test
	public void favouriteLastsAcrossInstances() throws Exception {
		SizedFileEntry fav = new SizedFileEntry(tmp.newFile("fav"));
		// A separate instance does the write, showing the value lives in preferences and not in
		// the object.
		new FileCategoryImpl(RuntimeEnvironment.getApplication()).add(8193, fav);
		FileCategoryImpl category = new FileCategoryImpl(RuntimeEnvironment.getApplication());
		assertTrue(category.isInCategory(8193, fav));
		assertFalse(category.isInCategory(8193, new SizedFileEntry(tmp.newFile("other"))));
		// Each category is its own key, so the same path is absent under 8194.
		assertFalse(category.isInCategory(8194, fav));
	}

	@Test
	public void sizeUnitsAtBoundaries() {
		assertEquals("1023 B", SizeFormatter.format(1023, true));
		// Exactly 1024 bytes is the first value shown in KB.
		assertEquals("1.0 KB", SizeFormatter.format(1024, true));
		assertEquals("1.5 MB", SizeFormatter.format(1536L * 1024, true));
		// 2L << 30 is twice 1024 cubed, divided three times to 2.0.
		assertEquals("2.0 GB", SizeFormatter.format(2L << 30, true));
	}
}
