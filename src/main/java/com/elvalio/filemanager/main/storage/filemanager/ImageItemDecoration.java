/*
 * Adds no behaviour; the column count still comes from the grid's span count.
 */
package com.elvalio.filemanager.main.storage.filemanager;

import android.content.Context;

/** The album spacing, for the three-column image grid. */
class ImageItemDecoration extends AlbumItemDecoration {

	ImageItemDecoration(Context context) {
		super(context);
	}
}
