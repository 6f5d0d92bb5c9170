/*
 * Caches a list row's icon, name, description, check and favourite views, found by id once when
 * the holder is created, alongside a mutable itemPosition.
 */
package com.elvalio.filemanager.main.storage.filemanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.file.explorer.manager.R;

class FileViewHolder extends RecyclerView.ViewHolder {

	int itemPosition;
	final FileIconView iconView;
	final TextView nameText;
	final TextView descriptionText;
	final ImageView checkImage;
	final ImageView favoriteImage;

	FileViewHolder(View view) {
		super(view);
		iconView = view.findViewById(R.id.iv_icon);
		nameText = view.findViewById(R.id.tv_name);
		descriptionText = view.findViewById(R.id.tv_description);
		checkImage = view.findViewById(R.id.iv_check);
		favoriteImage = view.findViewById(R.id.iv_favorite);
	}
}
