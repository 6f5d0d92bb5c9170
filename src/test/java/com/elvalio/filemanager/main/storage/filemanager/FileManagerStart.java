/*
 * Runs FileManagerActivity once over a chosen folder for manual inspection. It points external
 * storage at that folder and lets the main looper settle. It then prints the title, each row's
 * name and description, and the labels of the visible toolbar slots. Finally it draws the whole
 * window into a PNG.
 */
package com.elvalio.filemanager.main.storage.filemanager;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apps.file.explorer.manager.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Starts the app under Robolectric, not part of the default test run:
 * mvn -B test -Dtest=FileManagerStart -Dfolder=PATH
 * Prints the rows and the toolbar, and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FileManagerStart {

	@Test
	public void start() throws Exception {
		// The folder property falls back to the working directory; making the path absolute keeps
		// the printed title a full path.
		ShadowEnvironment.setExternalStorageDirectory(
				new File(System.getProperty("folder", System.getProperty("user.dir"))).getAbsoluteFile().toPath());
		FileManagerActivity activity = Robolectric.buildActivity(FileManagerActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println("== " + activity.getTitle());
		ViewGroup rows = activity.findViewById(R.id.rv_files);
		for (int i = 0; i < rows.getChildCount(); i++) {
			View row = rows.getChildAt(i);
			System.out.println(((TextView) row.findViewById(R.id.tv_name)).getText() + "  |  "
					+ ((TextView) row.findViewById(R.id.tv_description)).getText());
		}
		ViewGroup toolbar = activity.findViewById(R.id.ll_toolbar);
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			ViewGroup slot = (ViewGroup) toolbar.getChildAt(i);
			// Hidden slots are skipped, and child 1 of a slot is its label.
			if (View.VISIBLE == slot.getVisibility()) {
				System.out.println("[" + ((TextView) slot.getChildAt(1)).getText() + "]");
			}
		}

		View screen = activity.getWindow().getDecorView();
		// The decor view has its size once setup has run, and NATIVE graphics mode lets draw()
		// produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new android.graphics.Canvas(bitmap));
		// The path is relative to the working directory, so a target folder must exist there; PNG
		// is lossless, so the quality value 100 has no effect.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen: target/screen.png");
	}
}
