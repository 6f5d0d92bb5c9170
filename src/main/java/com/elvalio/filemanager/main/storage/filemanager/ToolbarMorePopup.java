/*
 * A focusable popup list half the screen wide. Titles go into an ArrayAdapter and objects into a
 * parallel list in the same order, so a tapped row's position indexes both. The popup closes
 * before the listener receives that row's object.
 */
package com.elvalio.filemanager.main.storage.filemanager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import obnerel.li.xui.utils.ScreenUtils;

/**
 * The toolbar's "more" menu: a popup list whose rows each carry an object.
 */
public class ToolbarMorePopup extends PopupWindow {

	private final ArrayAdapter<String> adapter;
	/**
	 * Kept in step with the adapter by addItem and clearItems; index i is row i's object.
	 */
	private final List<Object> objects = new ArrayList<Object>();
	private OnItemClickListener listener = null;

	public interface OnItemClickListener {
		void onItemClick(int pos, Object obj);
	}

	public ToolbarMorePopup(Context context) {
		super(context);
		adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1);
		ListView listView = new ListView(context);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener((parent, view, pos, id) -> {
			// The popup closes even when no listener is set.
			dismiss();
			if (null != listener) {
				listener.onItemClick(pos, objects.get(pos));
			}
		});
		setContentView(listView);
		// Half the screen width in pixels, such as 540 on a 1080-pixel screen; the height follows
		// the rows.
		setWidth(ScreenUtils.getScreenWidth(context) / 2);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		setFocusable(true);
		// Together with focus and the background drawable, a touch outside closes the popup.
		setOutsideTouchable(true);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	public void addItem(String title, Object obj) {
		adapter.add(title);
		objects.add(obj);
	}

	public void clearItems() {
		adapter.clear();
		objects.clear();
	}

	public void show(View anchor, int x, int y, int gravity) {
		// The argument order differs from showAtLocation: offsets come before gravity here.
		showAtLocation(anchor, gravity, x, y);
	}
}
