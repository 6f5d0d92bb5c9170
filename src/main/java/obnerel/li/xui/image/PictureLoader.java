/*
 * Decodes a local picture twice on the calling thread: first only its bounds, then its pixels at a
 * power-of-two sample size chosen from those bounds.
 */
package obnerel.li.xui.image;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

/** Shows picture files in image views, decoded (synchronously) at about the view's size. */
public class PictureLoader {

	private static final PictureLoader INSTANCE = new PictureLoader();

	public static PictureLoader getInstance() {
		return INSTANCE;
	}

	/**
	 * @param uri  "file://" + the picture's path.
	 * @param view shows the picture, or nothing when the file does not decode.
	 */
	public void display(String uri, ImageView view) {
		String path = uri.substring("file://".length());
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		// The picture's shorter side should still cover the view (256px before it is measured).
		int size = Math.max(view.getWidth(), view.getHeight());
		if (size <= 0) {
			size = 256;
		}
		options.inSampleSize = 1;
		// Doubles while the halved shorter side still reaches the target: for 3000 pixels and size
		// 256, 1500, 750 and 375 pass and 187 stops, giving 8. A file that fails to decode gives
		// no size, so the loop never runs.
		while (Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= size) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		view.setImageBitmap(BitmapFactory.decodeFile(path, options));
	}
}
