/*
 * Installs its own adapter in the constructor. The adapter answers the count and view types from
 * itemList and forwards holder creation and binding to the subclass's abstract methods.
 */
package obnerel.li.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView over its own item list; subclasses create and bind the rows, and each row's view
 * type is its item's.
 */
public abstract class ItemRecyclerView<T extends ItemRecyclerView.Item> extends RecyclerView {

	public interface Item {
		int getViewType();
	}

	/**
	 * setItemList replaces this reference, and the adapter always reads the current field.
	 */
	protected List<T> itemList = new ArrayList<>();

	public ItemRecyclerView(Context context) {
		this(context, null);
	}

	public ItemRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAdapter(new Adapter<ViewHolder>() {

			@Override
			public int getItemCount() {
				return itemList.size();
			}

			@Override
			public int getItemViewType(int position) {
				// Each row's type comes from its own item, so one list can mix row layouts.
				return itemList.get(position).getViewType();
			}

			@Override
			public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				// ItemRecyclerView.this selects the view's method rather than the adapter's own
				// method of the same name.
				return ItemRecyclerView.this.onCreateViewHolder(parent, viewType);
			}

			@Override
			public void onBindViewHolder(ViewHolder holder, int position) {
				ItemRecyclerView.this.onBindViewHolder(holder, position);
			}
		});
	}

	public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

	public abstract void onBindViewHolder(ViewHolder holder, int position);

	public void setItemList(List<T> list) {
		itemList = list;
		// Rebinds every row; refreshItem redraws just one.
		getAdapter().notifyDataSetChanged();
	}

	/**
	 * pos must be an index into the current itemList.
	 */
	public void refreshItem(int pos) {
		getAdapter().notifyItemChanged(pos);
	}
}
