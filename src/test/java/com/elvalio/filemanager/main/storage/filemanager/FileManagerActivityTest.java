/*
 * Drives FileManagerActivity under Robolectric over a temporary folder set as external storage.
 * The folder holds docs with a 10-byte a.txt, and a 2048-byte b.txt. Each test acts through the
 * real views: row clicks, the check icon, toolbar slots by index and the overflow popup list. It
 * then asserts on the rows, the title, toasts, dialogs or the disk. The helpers share the activity
 * and its file list, and every action is followed by idle() so that queued updates land before any
 * assertion.
 */
package com.elvalio.filemanager.main.storage.filemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.apps.file.explorer.manager.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FileManagerActivityTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File root;
	private FileManagerActivity activity;
	private FileManagerRecycleView list;

	@Before
	public void setUp() throws Exception {
		root = tmp.getRoot();
		// Files are written before the activity is built so that its first listing sees them.
		write(new File(tmp.newFolder("docs"), "a.txt"), 10);
		write(new File(root, "b.txt"), 2048);
		// The activity opens the external storage directory, so its title starts as the temporary
		// root path.
		ShadowEnvironment.setExternalStorageDirectory(root.toPath());
		activity = Robolectric.buildActivity(FileManagerActivity.class).setup().get();
		list = activity.findViewById(R.id.rv_files);
		idle();
	}

	private static void write(File file, int size) throws Exception {
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(new byte[size]);
		}
	}

	/**
	 * Runs everything queued on the main looper; without it, updates the activity posts would not
	 * yet be visible to the assertions.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Rows are read as the list's laid-out children, so pos is a row's order on screen.
	 */
	private View row(int pos) {
		return list.getChildAt(pos);
	}

	private String text(int pos, int id) {
		return ((TextView) row(pos).findViewById(id)).getText().toString();
	}

	private void toolbar(int slot) {
		((ViewGroup) activity.findViewById(R.id.ll_toolbar)).getChildAt(slot).performClick();
		idle();
	}

	/**
	 * Slot 4 opens a popup whose content is a ListView; pos is the entry clicked in it.
	 */
	private void more(int pos) {
		toolbar(4);
		ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		menu.performItemClick(null, pos, pos);
		idle();
	}

	private void check(int pos) {
		row(pos).findViewById(R.id.iv_check).performClick();
		idle();
	}

	@Test
	public void listsFoldersFirstAndOpensAFolder() {
		assertEquals(root.getPath(), activity.getTitle().toString());
		// Folders come before files: docs at row 0, b.txt at row 1.
		assertEquals(2, list.getChildCount());
		assertEquals("docs", text(0, R.id.tv_name));
		// docs holds one file, so its description begins "1 items"; 2048 bytes are shown as "2.0
		// KB".
		assertTrue(text(0, R.id.tv_description).startsWith("1 items"));
		assertEquals("b.txt", text(1, R.id.tv_name));
		assertTrue(text(1, R.id.tv_description).startsWith("2.0 KB"));

		// Clicking a folder row enters it, and the title follows the new path.
		row(0).performClick();
		idle();
		assertEquals(new File(root, "docs").getPath(), activity.getTitle().toString());
		assertEquals("a.txt", text(0, R.id.tv_name));
	}

	@Test
	public void selectsByLongPressAndCheckBoxAndCancels() {
		// A long press checks docs and starts the selection; the first check(1) adds b.txt, and
		// the second unchecks it, leaving only docs.
		row(0).performLongClick();
		check(1);
		assertEquals(2, list.getCheckItemList().size());
		check(1);
		assertEquals("docs", list.getCheckItemList().get(0).getName());
		assertEquals(1, list.getCheckItemList().size());

		// Slot 0 clears the whole selection.
		toolbar(0);
		assertTrue(list.getCheckItemList().isEmpty());
	}

	@Test
	public void overflowMenuShowsDetailsAndGoesBack() {
		row(0).performClick();
		idle();
		// With nothing checked, the first overflow entry shows no toast; once a.txt is checked it
		// shows the name and size, with 10 bytes written as "10 B".
		more(0);
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		check(0);
		more(0);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("a.txt  10 B  "));

		// The second overflow entry goes up from docs to the root.
		more(1);
		assertEquals(root.getPath(), activity.getTitle().toString());
	}

	@Test
	public void favouritesMarkTheCheckedRows() {
		assertEquals(View.GONE, row(1).findViewById(R.id.iv_favorite).getVisibility());
		check(1);
		// Slot 2 marks the checked rows as favourites and ends the selection; only b.txt gets the
		// icon.
		toolbar(2);
		assertTrue(list.getCheckItemList().isEmpty());
		assertEquals(View.VISIBLE, row(1).findViewById(R.id.iv_favorite).getVisibility());
		assertEquals(View.GONE, row(0).findViewById(R.id.iv_favorite).getVisibility());
	}

	@Test
	public void deletesCheckedFolderWithItsFiles() {
		// Slot 1 deletes nothing while nothing is checked; with docs checked, it removes the
		// folder along with the a.txt inside it.
		toolbar(1);
		assertEquals(2, list.getChildCount());
		check(0);
		toolbar(1);
		assertFalse(new File(root, "docs").exists());
		assertEquals(1, list.getChildCount());
		assertEquals("b.txt", text(0, R.id.tv_name));
	}

	@Test
	public void renamesThroughTheDialogAfterRejectingAnEmptyName() {
		check(1);
		toolbar(3);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// An empty name is refused with a toast, and the dialog stays open.
		dialog.findViewById(R.id.btn_ok).performClick();
		idle();
		assertTrue(dialog.isShowing());
		assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());

		((EditText) dialog.findViewById(R.id.et_name)).setText("c.txt");
		dialog.findViewById(R.id.btn_ok).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertTrue(new File(root, "c.txt").exists());
		// The renamed file stays at row 1 because the folder is still listed first.
		assertEquals("c.txt", text(1, R.id.tv_name));
	}

	@Test
	public void albumsOpenPicturesWithCheckBoxes() throws Exception {
		File pics = tmp.newFolder("pics");
		write(new File(pics, "x.png"), 1);
		write(new File(pics, "y.JPG"), 1);
		write(new File(pics, "z.txt"), 1);
		// After this menu item, the list shows folders with a count column: docs, then pics with a
		// count of 3, which includes z.txt.
		shadowOf(activity).clickMenuItem(4097);
		idle();
		assertEquals("docs", text(0, R.id.tv_name));
		assertEquals("pics", text(1, R.id.tv_name));
		assertEquals("3", text(1, R.id.tv_count));

		row(1).performClick();
		idle();
		assertEquals(pics.getPath(), activity.getTitle().toString());
		// Inside pics only x.png and y.JPG become rows, so the extension match ignores case and
		// z.txt is left out.
		assertEquals(2, list.getChildCount());
		// A check and a long press both add to the same selection, giving two items with x.png
		// first.
		check(1);
		row(0).performLongClick();
		assertEquals(2, list.getCheckItemList().size());
		assertEquals("x.png", list.getCheckItemList().get(0).getName());
	}
}
