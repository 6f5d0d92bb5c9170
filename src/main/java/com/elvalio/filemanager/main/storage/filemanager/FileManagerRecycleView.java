/*
 * Shows a list of CheckableItem entries in one of three layouts (a vertical file list for 4096, a
 * two-column album grid for 4097, a three-column image grid for 4098) and lets the user open or
 * select entries. setItemListByType picks the layout manager and decoration for the type and hands
 * the list to the base class. onCreateViewHolder inflates the row for a view type and wires its
 * handlers, and onBindViewHolder fills the row and stores its position in the holder. Each handler
 * uses that stored position to find the entry in itemList, flip its checked flag, redraw the row
 * and report to the OnItemActionListener. The remaining public methods read or set the checked
 * flags without calling the listener.
 */
package com.elvalio.filemanager.main.storage.filemanager;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.apps.file.explorer.manager.R;
import com.elvalio.filemanager.core.ServiceLocator;
import com.elvalio.filemanager.core.file.base.FileCategory;
import com.elvalio.filemanager.core.file.base.FileEntry;
import com.elvalio.filemanager.core.file.base.FolderItem;
import com.elvalio.filemanager.core.file.impl.SizedFileEntry;
import com.elvalio.filemanager.widget.FileDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import obnerel.li.util.SizeFormatter;
import obnerel.li.util.TimeFormatter;
import obnerel.li.xui.image.PictureLoader;
import obnerel.li.ui.view.ItemRecyclerView;

/**
 * 文件管理器使用的RecycleView.<br>
 * 目前支持三种显示:<br>
 * 1.列表方式.具体样式参见:{@code R.layout.file_manager_item_view}(注意:分割线自定义).<br>
 * 2.相册两列方式.具体样式参见:{@code R.layout.file_manager_album_item_view}.<br>
 * 3.图片三列方式.具体样式参见:{@code R.layout.file_manager_image_item_view}.
 */
public class FileManagerRecycleView extends ItemRecyclerView<CheckableItem> {

	/**
	 * May stay null; every handler checks it before calling, and the selection handlers still
	 * toggle and redraw when it is null.
	 */
	private OnItemActionListener listener = null;
	private Context context = null;

	private RecyclerView.ItemDecoration itemDecoration = null;
	/**
	 * Display type applied last. It starts at 0, which matches none of 4096 to 4098, so the first
	 * setItemListByType call with a known type always installs a layout manager and decoration.
	 */
	private int viewType = 0;

	public interface OnItemActionListener {
		/**
		 * 点击了某一项.
		 *
		 * @param pos  项的位置.
		 * @param item 项.
		 */
		public void onItemClick(int pos, FileEntry item);

		/**
		 * 选中了某一项.
		 *
		 * @param pos     项的位置.
		 * @param item    项.
		 * @param checked 是/否选中.
		 */
		public void onItemCheckChanged(int pos, FileEntry item, boolean checked);
	}

	public FileManagerRecycleView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public FileManagerRecycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public void setListener(OnItemActionListener listener) {
		this.listener = listener;
	}

	/**
	 * 构造ViewHolder.
	 * 由于这里使用了三种显示,必须区分当前应该以哪种显示进行创建.为此,item类型是必须要区分的,在这里将其设置为:{@code 4096}表示列表模式,{@code 4097}
	 * 表示相册模式,{@code 4098}表示图片模式.
	 *
	 * @param parent   所选择父控件.
	 * @param viewType 当前项的布局类型.
	 * @return 创建的ViewHolder对象. 非法类型返回空对象.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// These branches use the same three values that onBindViewHolder reads from
		// CheckableItem.getViewType(), and each holder class is cast back in the matching bind
		// branch.
		if (4096 == viewType) {//列表方式
			View fileItem = LayoutInflater.from(context).inflate(R.layout.file_manager_item_view, parent, false);
			FileViewHolder holder = new FileViewHolder(fileItem);

			// Handlers read holder.itemPosition when the tap happens rather than capturing a
			// position now, because a recycled holder is re-bound to other positions and
			// onBindViewHolder updates that field each time.
			fileItem.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (null == listener) {
						return;
					}

					// Ignores taps when the list is empty or the stored position is no longer
					// inside it, for example position 5 after the list shrank to 3 entries.
					if (null == itemList || itemList.size() <= 0 || holder.itemPosition >= itemList.size()) {
						return;
					}

					listener.onItemClick(holder.itemPosition, itemList.get(holder.itemPosition).file);
				}
			});

			// Returning true consumes the long press, so the plain click handler does not also
			// fire. The order is: flip the flag, redraw the row, then report the new state. Folder
			// items cannot be selected, so their long press is left unhandled.
			fileItem.setOnLongClickListener(new OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					if (FolderItem.class.isAssignableFrom(itemList.get(holder.itemPosition).file.getClass())) {
						return false;
					}

					itemList.get(holder.itemPosition).checked = (!itemList.get(holder.itemPosition).checked);
					refreshItem(holder.itemPosition);

					if (null != listener) {
						listener.onItemCheckChanged(holder.itemPosition, itemList.get(holder.itemPosition).file,
								itemList.get(holder.itemPosition).checked);
					}
					return true;
				}
			});

			// This toggle has no folder check because onBindViewHolder hides the check image for
			// FolderItem rows, so it cannot be tapped there.
			holder.checkImage.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					itemList.get(holder.itemPosition).checked = (!itemList.get(holder.itemPosition).checked);
					refreshItem(holder.itemPosition);

					if (null != listener) {
						listener.onItemCheckChanged(holder.itemPosition, itemList.get(holder.itemPosition).file,
								itemList.get(holder.itemPosition).checked);
					}
				}
			});

			return holder;
		}

		// Album rows only open on tap; they have no selection handlers.
		if (4097 == viewType) {//相册方式
			View albumItem = LayoutInflater.from(context).inflate(R.layout.file_manager_album_item_view, parent, false);
			AlbumViewHolder holder = new AlbumViewHolder(albumItem);

			albumItem.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (null == listener) {
						return;
					}

					listener.onItemClick(holder.itemPosition, itemList.get(holder.itemPosition).file);
				}
			});

			return holder;
		}

		if (4098 == viewType) {
			View view = LayoutInflater.from(context).inflate(R.layout.file_manager_image_item_view, parent, false);
			ImageViewHolder holder = new ImageViewHolder(view);

			view.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (null == listener) {
						return;
					}

					listener.onItemClick(holder.itemPosition, itemList.get(holder.itemPosition).file);
				}
			});

			// In image mode every entry can be selected by long press, with no FolderItem
			// exception.
			view.setOnLongClickListener(new OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {

					itemList.get(holder.itemPosition).checked = (!itemList.get(holder.itemPosition).checked);

					refreshItem(holder.itemPosition);

					if (null != listener) {
						listener.onItemCheckChanged(holder.itemPosition,
								itemList.get(holder.itemPosition).file,
								itemList.get(holder.itemPosition).checked);
					}

					return true;
				}
			});

			holder.checkImage.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					itemList.get(holder.itemPosition).checked = (!itemList.get(holder.itemPosition).checked);
					refreshItem(holder.itemPosition);

					if (null != listener) {
						listener.onItemCheckChanged(holder.itemPosition,
								itemList.get(holder.itemPosition).file,
								itemList.get(holder.itemPosition).checked);
					}
				}
			});

			return holder;
		}

		// An unknown view type gets no holder.
		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Looked up once per bind and used only for the favourite mark, category 8193.
		FileCategory category = (FileCategory) ServiceLocator.getInstance().get(FileCategory.class);

		if (4096 == itemList.get(position).getViewType()) {
			FileViewHolder viewHolder = (FileViewHolder) holder;
			viewHolder.itemPosition = position;

			// 图标
			viewHolder.iconView.setIcon(itemList.get(position).file);

			// 文件名
			if (FolderItem.class.isAssignableFrom(itemList.get(position).file.getClass())) {
				// For a FolderItem the name and the file-count description are set only when
				// getFiles() is non-null; otherwise both text views keep what they showed before.
				FolderItem diyFolder = (FolderItem) itemList.get(position).file;
				List<FileEntry> files = diyFolder.getFiles();

				if (null != files) {
					viewHolder.nameText.setText(diyFolder.getName());
					// 描述
					viewHolder.descriptionText.setText(
							context.getResources().getString(R.string.favorites_file_diy_item_description,
									files.size()));
				}

				// 选择图标及标记
				viewHolder.checkImage.setVisibility(View.GONE);
				viewHolder.favoriteImage.setVisibility(View.GONE);
			} else {
				viewHolder.nameText.setText(itemList.get(position).file.getName());

				// 描述
				if (itemList.get(position).file.isDirectory()) {// 文件夹
					// The description shows the sum of the first two counts, so counts 3 and 2
					// display as 5; the array must have at least two entries.
					int[] dirInfo = itemList.get(position).file.getChildCounts();
					if (null != dirInfo) {
						viewHolder.descriptionText.setText(context.getResources().getString(
								R.string.file_manager_item_directory_description,
								dirInfo[0] + dirInfo[1],
								TimeFormatter.format(
										itemList.get(position).file.getLastModified())));
					}
				} else {// 文件
					viewHolder.descriptionText.setText(
							context.getResources().getString(R.string.file_manager_item_file_description,
									SizeFormatter.format(
											itemList.get(position).file.getLength(), true),
									TimeFormatter.format(
											itemList.get(position).file.getLastModified())));
				}

				// 选择图标及标记
				viewHolder.checkImage.setVisibility(View.VISIBLE);
				// The checkbox drawable is chosen from the checked flag on every bind, so toggling
				// a flag and calling refreshItem is enough to redraw it.
				viewHolder.checkImage.setImageResource(
						itemList.get(position).checked ? R.drawable.icon_check_box_checked
								: R.drawable.icon_check_box_normal);
				// The star is shown only when the category service places this file in category
				// 8193.
				viewHolder.favoriteImage
						.setVisibility(category.isInCategory(8193,
								itemList.get(position).file) ? View.VISIBLE
								: View.GONE);

				// 重置SizedFileEntry中的长度
				if (SizedFileEntry.class.isAssignableFrom(itemList.get(position).file.getClass())) {
					((SizedFileEntry) itemList.get(position).file).length = -1L;
				}
			}
		} else if (4097 == itemList.get(position).getViewType()) {
			// Only FolderItem entries are filled in album mode; other entries record just their
			// position.
			AlbumViewHolder viewHolder = (AlbumViewHolder) holder;
			viewHolder.itemPosition = position;

			// 图标,名字,数量
			if (FolderItem.class.isAssignableFrom(itemList.get(position).file.getClass())) {
				FolderItem diyFolder = (FolderItem) itemList.get(position).file;
				List<FileEntry> files = diyFolder.getFiles();

				if (null != files && !files.isEmpty()) {
					FileEntry first = files.get(0);
					if (null != first) {
						PictureLoader.getInstance()
								.display("file://" + first.getPath(), viewHolder.coverImage);
					}
				}

				viewHolder.nameText.setText(diyFolder.getName());
				viewHolder.countText.setText(null == files ? "0" : String.valueOf(files.size()));
			}
		} else if (4098 == itemList.get(position).getViewType()) {//图片模式
			ImageViewHolder viewHolder = (ImageViewHolder) holder;
			viewHolder.itemPosition = position;

			PictureLoader.getInstance().display(
					"file://" + itemList.get(position).file.getPath(),
					viewHolder.thumbImage);

			// 选择
			viewHolder.checkImage.setImageResource(itemList.get(position).checked ? R.drawable.icon_check_box_checked
					: R.drawable.icon_check_box_normal);

			// 标记
			viewHolder.favoriteImage.setVisibility(category.isInCategory(8193,
					itemList.get(position).file) ? View.VISIBLE
					: View.GONE);
		}
	}

	/**
	 * 设置数据.
	 * 本控件中使用了三种类型的显示:列表,相册和图片.需要设置类型{@code type}来正确的显示.
	 *
	 * @param file 文件列表,为{@code null}时不做处理.
	 * @param type 类型.取值范围:{@code 4096}列表.<br>
	 *             {@code 4097}相册.<br>
	 *             {@code 4098}图片.
	 */
	public void setItemListByType(List<CheckableItem> file, int type) {
		// A null list changes nothing, neither the data nor the layout.
		if (null == file) {
			return;
		}

		// 更新装饰
		if (viewType != type) {
			viewType = type;

			if (4096 == viewType) {//列表

				// The previous decoration is removed before the new one is added, so only one
				// decoration is attached at a time.
				if (itemDecoration != null) {
					removeItemDecoration(itemDecoration);
				}

				itemDecoration = new FileDividerDecoration(getResources().getDimension(R.dimen.divider_height),
						getResources().getDimension(R.dimen.file_manager_divider_left),
						getResources().getDimension(R.dimen.file_manager_item_divider_margin_x),
						ContextCompat.getColor(getContext(), R.color.colorDivider));
				addItemDecoration(itemDecoration);
				LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
				linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
				setLayoutManager(linearLayoutManager);
			} else if (4097 == viewType) {//相册
				if (itemDecoration != null) {
					removeItemDecoration(itemDecoration);
				}

				itemDecoration = new AlbumItemDecoration(context);
				addItemDecoration(itemDecoration);
				// Album mode uses a grid of 2 columns; image mode below uses 3.
				setLayoutManager(new GridLayoutManager(context, 2));
			} else if (4098 == viewType) {//图片
				if (itemDecoration != null) {
					removeItemDecoration(itemDecoration);
				}

				itemDecoration = new ImageItemDecoration(context);
				addItemDecoration(itemDecoration);
				setLayoutManager(new GridLayoutManager(context, 3));
			}
		}

		// The data goes to the base class only after the layout for the type is in place.
		super.setItemList(file);
	}

	/**
	 * 获得所有已选中的项.
	 *
	 * @return 已选中的项.
	 */
	public List<FileEntry> getCheckItemList() {
		// Returns a new list in itemList order, skipping null entries and unchecked ones.
		List<FileEntry> checkItem = new ArrayList<FileEntry>();

		for (CheckableItem item : itemList) {
			if (null == item) {
				continue;
			}

			if (!item.checked) {
				continue;
			}

			checkItem.add(item.file);
		}

		return checkItem;
	}

	/**
	 * 获得指定项的选中状态.
	 *
	 * @param pos 指定项的位置.取值范围:[0,itemCount)
	 * @return 状态.
	 */
	public boolean isItemChecked(int pos) {
		// pos must be inside the list, since List.get throws IndexOutOfBoundsException otherwise;
		// a null entry counts as unchecked.
		CheckableItem item = itemList.get(pos);

		if (null == item) {
			return false;
		}

		return item.checked;
	}

	/**
	 * 设置指定项的选中状态.
	 *
	 * @param pos     指定项的位置.取值范围:[0,itemCount)
	 * @param checked 是/否选中.
	 */
	public void setItemChecked(int pos, boolean checked) {
		CheckableItem item = itemList.get(pos);

		if (null == item) {
			return;
		}

		// An unchanged state returns early and skips the redraw. This method never calls the
		// listener, unlike the click handlers.
		if (item.checked == checked) {
			return;
		}

		item.checked = checked;

		refreshItem(pos);
	}

	/**
	 * 设置所有选中状态.
	 *
	 * @param checked 是/否选中.
	 */
	public void setAllItemCheck(boolean checked) {
		// Only rows whose state actually changes are redrawn, one refreshItem call each; the
		// listener is not called.
		for (int i = 0; i < itemList.size(); i++) {
			CheckableItem item = itemList.get(i);

			if (null == item) {
				continue;
			}

			if (item.checked == checked) {
				continue;
			}

			item.checked = checked;
			refreshItem(i);
		}
	}

	private void init() {
	}
}
