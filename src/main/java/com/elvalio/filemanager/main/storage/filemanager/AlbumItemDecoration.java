/*
 * Computes tile insets for the album and picture grids, splitting the horizontal gap per column.
 */
package com.elvalio.filemanager.main.storage.filemanager;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing around grid tiles: every tile gets the same gap on all sides, edges included. The
 * column count is read from the parent's GridLayoutManager (2 for albums).
 */
class AlbumItemDecoration extends RecyclerView.ItemDecoration {

	private final int space;

	AlbumItemDecoration(Context context) {
		// 4dp turned into pixels and rounded; a density of 2 gives 8.
		space = Math.round(4 * context.getResources().getDisplayMetrics().density);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// The parent must use a GridLayoutManager, or the cast fails.
		int columns = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
		int position = parent.getChildAdapterPosition(view);
		// With space 8 and 2 columns: column 0 gets left 8 and right 4, column 1 left 4 and right
		// 8, so tiles are 8 apart, 8 from the edges, and both columns lose 12. Only the first row
		// gets a top inset.
		int column = position % columns;
		// Split the gaps so all columns keep the same width.
		outRect.set(space - column * space / columns, position < columns ? space : 0,
				(column + 1) * space / columns, space);
	}
}
