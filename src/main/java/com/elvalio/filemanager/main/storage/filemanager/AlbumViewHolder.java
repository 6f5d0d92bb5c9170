/*
 * Caches an album tile's cover, name and count views, found by id once when the holder is created,
 * alongside a mutable itemPosition.
 */
package com.elvalio.filemanager.main.storage.filemanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.file.explorer.manager.R;

class AlbumViewHolder extends RecyclerView.ViewHolder {

	int itemPosition;
	final ImageView coverImage;
	final TextView nameText;
	final TextView countText;

	AlbumViewHolder(View view) {
		super(view);
		coverImage = view.findViewById(R.id.iv_cover);
		nameText = view.findViewById(R.id.tv_name);
		countText = view.findViewById(R.id.tv_count);
	}
}
