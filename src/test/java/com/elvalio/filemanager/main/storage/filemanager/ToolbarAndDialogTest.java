/*
 * Checks FileManagerToolbarView and FileNameInputDialog on a plain activity, apart from the file
 * manager screen. The toolbar tests feed lists of item ids, then read the slot labels and the
 * popup list. They show which items stay in the bar and which move to the overflow menu. The
 * dialog test drives the name field and checks the result of validate().
 */
package com.elvalio.filemanager.main.storage.filemanager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;
import com.apps.file.explorer.manager.R;
import java.util.Arrays;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolbarAndDialogTest {
	/**
	 * JUnit makes a new instance per test, so each test gets a fresh activity and toolbar; chosen
	 * records the id the listener last received.
	 */
	private Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private FileManagerToolbarView toolbar = new FileManagerToolbarView(activity);
	private ViewGroup bar = toolbar.findViewById(R.id.ll_toolbar);
	private int chosen = 0;

	private String title(int slot) {
		return ((TextView) ((ViewGroup) bar.getChildAt(slot)).getChildAt(1)).getText().toString();
	}

	/**
	 * The toolbar is set as the content view before slot 4 is clicked, so the popup opens from a
	 * view inside the activity's window.
	 */
	private PopupWindow openMenu() {
		activity.setContentView(toolbar);
		toolbar.setToolbarItem(Arrays.asList(8193, 4097, 4098, 4099, 4101, 4102, 4103));
		bar.getChildAt(4).performClick();
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void splitsItemsBetweenBarAndMenu() {
		// Five ids fit in the bar, so slot 4 holds the fifth, "Favorites". With seven, slot 3
		// keeps the fourth and slot 4 becomes "More", with the other three in the menu.
		toolbar.setToolbarItem(Arrays.asList(8193, 4097, 4098, 4099, 4101));
		assertEquals("Favorites", title(4));
		ListView menu = (ListView) openMenu().getContentView();
		assertEquals("Delete", title(3));
		assertEquals("More", title(4));
		assertEquals(3, menu.getCount());
		// The same menu list empties when fewer items are set, and the unused slots are hidden.
		toolbar.setToolbarItem(Arrays.asList(8194, 4097, 4098));
		assertEquals(0, menu.getCount());
		assertEquals(View.GONE, bar.getChildAt(3).getVisibility());
		assertEquals(View.GONE, bar.getChildAt(4).getVisibility());
	}

	@Test
	public void menuChoiceReachesListener() {
		toolbar.setListener(id -> chosen = id);
		PopupWindow popup = openMenu();
		((ListView) popup.getContentView()).performItemClick(null, 1, 1);
		assertEquals(4102, chosen);
		assertFalse(popup.isShowing());
	}

	@Test
	public void fileNameValidation() {
		FileNameInputDialog dialog = new FileNameInputDialog(activity);
		dialog.show();
		EditText name = dialog.findViewById(R.id.et_name);
		dialog.findViewById(R.id.btn_ok).performClick();
		assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		name.setText("a/b");
		// validate() returns true for a rejected name: "a/b" is refused and the field is cleared,
		// while "notes.txt" passes.
		assertTrue(dialog.validate());
		assertEquals("", name.getText().toString());
		name.setText("notes.txt");
		assertFalse(dialog.validate());
	}
}
