/*
 * Fills a toolbar of five fixed slots from a list of integer action ids and forwards taps to an
 * OnToolbarItemListener. setupViews inflates the layout and creates the overflow popup and the two
 * id lists. setToolbarItem splits the ids into visible slots and overflow entries, sets each
 * slot's tag, icon and title, hides the unused slots and rebuilds the popup. A tap on a slot or
 * popup entry reports its id, except id 4096, which opens the popup instead. getItemTitle and
 * getItemIcon map each id to its string and drawable.
 */
package com.elvalio.filemanager.main.storage.filemanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apps.file.explorer.manager.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件管理器使用的工具栏.<br>
 * 工具栏上会最多显示5个项,当项数超过5个时,显示前4个项和{@code 更多},在{@code 更多}的溢出菜单中显示其它项.<br>
 * 其外观大致为:<br>
 * +--------------------+<br>
 * |按钮1|按钮2|按钮3|按钮4|更多|<br>
 * +--------------------+
 */
public class FileManagerToolbarView extends FrameLayout {

	private Context context = null;
	/**
	 * Its children are the five slots, indexed 0 to 4; setToolbarItem needs all five, since it
	 * reads child 4 directly.
	 */
	private LinearLayout toolbarLayout = null;

	private OnToolbarItemListener listener = null;
	/**
	 * Ids currently shown in the slots, in slot order; rebuilt on every setToolbarItem call.
	 */
	private List<Integer> visibleItems = null;
	/**
	 * Ids that did not fit in the slots; each one is also added to the popup.
	 */
	private List<Integer> overflowItems = null;

	private ToolbarMorePopup moreMenu = null;

	public interface OnToolbarItemListener {
		/**
		 * 点击了某一项.
		 *
		 * @param itemId 项的标识.
		 */
		public void onToolbarItemClick(int itemId);
	}

	public FileManagerToolbarView(Context context) {
		super(context);
		this.context = context;
		setupViews();
	}

	public FileManagerToolbarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setupViews();
	}

	public void setListener(OnToolbarItemListener listener) {
		this.listener = listener;
	}

	private void setupViews() {
		LayoutInflater.from(context).inflate(R.layout.view_file_manager_toolbar, this);

		toolbarLayout = findViewById(R.id.ll_toolbar);

		moreMenu = new ToolbarMorePopup(context);
		moreMenu.setOnItemClickListener(new ToolbarMorePopup.OnItemClickListener() {
			@Override
			public void onItemClick(int pos, Object obj) {
				if (null != listener) {
					// The popup hands back the object each entry was registered with, and
					// setToolbarItem registers the id as an Integer, so the cast gets the action
					// id.
					listener.onToolbarItemClick((Integer) obj);
				}
			}
		});

		visibleItems = new ArrayList<Integer>();
		overflowItems = new ArrayList<Integer>();
	}

	/**
	 * 设置项.<br>
	 * 当项数超过5个时,只显示前4个项,第5个位置显示{@code 4096}(更多),其余项放入溢出菜单.<br>
	 * <b>注意:</b>传入的{@code itemList}不会排序显示,其排序由调用者决定.
	 *
	 * @param itemList 要显示的项.
	 */
	public void setToolbarItem(List<Integer> itemList) {
		// A null list leaves the toolbar as it was.
		if (null == itemList) {
			return;
		}

		visibleItems.clear();
		overflowItems.clear();

		// With more than 5 ids, slots 0 to 3 take the first four and slot 4 takes 4096. For
		// example, 7 ids put ids 0 to 3 in the slots and ids 4, 5 and 6 in the overflow list. With
		// 5 or fewer, every id gets its own slot and the popup stays empty.
		if (itemList.size() > 5) {
			for (int i = 0; i < 4; i++) {
				visibleItems.add(itemList.get(i));
			}
			visibleItems.add(4096);

			for (int i = 4; i < itemList.size(); i++) {
				overflowItems.add(itemList.get(i));
			}
		} else {
			visibleItems.addAll(itemList);
		}

		for (int i = 0; i < visibleItems.size(); i++) {
			int item = visibleItems.get(i);

			LinearLayout itemView = (LinearLayout) toolbarLayout.getChildAt(i);
			itemView.setVisibility(View.VISIBLE);
			// The id is stored as the view's tag so the shared click code below can read which
			// action was tapped.
			itemView.setTag(item);
			itemView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					int itemId = (Integer) v.getTag();

					// Only the 4096 slot opens the popup, anchored to slot 4, with a vertical
					// offset of twice that slot's measured height; every other id goes to the
					// listener.
					if (4096 == itemId) {
						View moreItem = toolbarLayout.getChildAt(4);
						moreMenu.show(moreItem, 0, moreItem.getMeasuredHeight() * 2, Gravity.BOTTOM | Gravity.END);

					} else {
						if (null != listener) {
							listener.onToolbarItemClick(itemId);
						}
					}
				}
			});

			ImageView itemIcon = (ImageView) itemView.getChildAt(0);
			itemIcon.setBackgroundResource(getItemIcon(item));

			TextView itemTitle = (TextView) itemView.getChildAt(1);
			itemTitle.setText(getItemTitle(item));
		}

		// Counts down from slot 4 and hides each slot at or above the number of visible ids. For
		// example, with 3 visible ids slots 4 and 3 are hidden; with 5 the loop does not run.
		// Slots made visible above are not affected.
		for (int i = 4; i >= visibleItems.size(); i--) {
			LinearLayout itemView = (LinearLayout) toolbarLayout.getChildAt(i);
			itemView.setVisibility(View.GONE);
		}

		// The popup is cleared first so entries from an earlier call do not remain.
		moreMenu.clearItems();

		for (int i = 0; i < overflowItems.size(); i++) {
			int item = overflowItems.get(i);

			moreMenu.addItem(getItemTitle(item), item);
		}
	}

	/**
	 * 根据项获取相应的名字.
	 *
	 * @param item 项.
	 * @return 项的名字.
	 */
	private String getItemTitle(int item) {
		// Unknown ids get a null title.
		switch (item) {
		case 8193:
			return getResources().getString(R.string.file_manager_toolbar_cancel_title);
		case 8194:
			return getResources().getString(R.string.file_manager_toolbar_back_title);
		case 4097:
			return getResources().getString(R.string.file_manager_toolbar_cut_title);
		case 4098:
			return getResources().getString(R.string.file_manager_toolbar_copy_title);
		case 8195:
			return getResources().getString(R.string.file_manager_toolbar_paste_title);
		case 4099:
			return getResources().getString(R.string.file_manager_toolbar_delete_title);
		case 4101:
			return getResources().getString(R.string.file_manager_toolbar_favorites_title);
		case 4102:
			return getResources().getString(R.string.file_manager_toolbar_rename_title);
		case 4103:
			return getResources().getString(R.string.file_manager_toolbar_details_title);
		case 12289:
			return getResources().getString(R.string.file_manager_toolbar_restore_favorites_title);
		case 12290:
			return getResources().getString(R.string.file_manager_toolbar_restore_favorites_title);
		case 4096:
			return getResources().getString(R.string.clean_more);
		default:
			break;
		}

		return null;
	}

	/**
	 * 根据项获取相应的图标.
	 *
	 * @param item 项.
	 * @return 项的图标,未知项返回{@code 0}.
	 */
	private int getItemIcon(int item) {
		// Unknown ids return 0 as the background resource.
		switch (item) {
		case 8193:
			return R.drawable.file_manager_toolbar_cancel_background;
		case 8194:
			return R.drawable.file_manager_toolbar_back_background;
		case 4097:
			return R.drawable.file_manager_toolbar_cut_background;
		case 4098:
			return R.drawable.file_manager_toolbar_copy_background;
		case 8195:
			return R.drawable.file_manager_toolbar_paste_background;
		case 4099:
			return R.drawable.file_manager_toolbar_delete_background;
		case 4103:
			return R.drawable.drawer_details;
		case 12289:
			return R.drawable.file_manager_toolbar_favorites_background;
		case 12290:
			return R.drawable.file_manager_toolbar_privacy_background;
		case 4096:
			return R.drawable.file_manager_toolbar_more_background;
		case 4101:
			return R.drawable.file_manager_toolbar_favorites_background;
		default:
			break;
		}

		return 0;
	}
}
