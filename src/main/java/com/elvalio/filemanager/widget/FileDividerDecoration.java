/*
 * Reserves space below each row and paints a filled strip of the given height into it.
 */
package com.elvalio.filemanager.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A line under each row, from {@code left} to {@code marginX} short of the right edge. */
public class FileDividerDecoration extends RecyclerView.ItemDecoration {

	private final float height;
	private final float left;
	private final float marginX;
	private final Paint paint = new Paint();

	public FileDividerDecoration(float height, float left, float marginX, int color) {
		this.height = height;
		this.left = left;
		this.marginX = marginX;
		paint.setColor(color);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// Rounds up so the reserved gap is never thinner than the strip; a height of 1.5 reserves
		// 2 pixels.
		outRect.set(0, 0, 0, (int) Math.ceil(height));
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		float right = parent.getWidth() - marginX;
		// Only attached children are drawn, so the lines follow the rows now on screen.
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			// Adding translationY keeps the line under a row while it moves in an animation.
			float top = child.getBottom() + child.getTranslationY();
			c.drawRect(left, top, right, top + height, paint);
		}
	}
}
