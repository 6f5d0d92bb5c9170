/*
 * Caches a picture tile's thumbnail, check and favourite views, found by id once at creation,
 * alongside a mutable itemPosition.
 */
package com.elvalio.filemanager.main.storage.filemanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.apps.file.explorer.manager.R;

class ImageViewHolder extends RecyclerView.ViewHolder {

	int itemPosition;
	final ImageView thumbImage;
	final ImageView checkImage;
	final ImageView favoriteImage;

	ImageViewHolder(View view) {
		super(view);
		thumbImage = view.findViewById(R.id.iv_thumb);
		checkImage = view.findViewById(R.id.iv_check);
		favoriteImage = view.findViewById(R.id.iv_favorite);
	}
}
