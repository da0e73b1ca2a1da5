package com.dw.quan.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView adapter whose rows report clicks and long clicks with their position. Rows use
 * holders extending BaseViewHolder, which are bound through bind(position).
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	public interface OnItemLongClickListener {
		void onItemLongClick(View view, int position);
	}

	protected OnItemClickListener onItemClickListener;
	protected OnItemLongClickListener onItemLongClickListener;

	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	public void setOnItemLongClickListener(OnItemLongClickListener listener) {
		onItemLongClickListener = listener;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Holders of other types are not bound here; subclasses must bind them.
		if (holder instanceof BaseViewHolder) {
			((BaseViewHolder) holder).bind(position);
		}
	}

	/**
	 * Inner class, so the rows reach the adapter's current listeners.
	 */
	public class BaseViewHolder extends RecyclerView.ViewHolder {

		protected int position;

		public BaseViewHolder(View itemView) {
			super(itemView);
		}

		/**
		 * Keeps the position and passes the row's clicks and long clicks on to the adapter's
		 * listeners.
		 */
		public void bind(int position) {
			// Listeners read this field at click time. It is the position of the last bind, so it
			// can lag if items move without a rebind.
			this.position = position;
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onItemClickListener != null) {
						onItemClickListener.onItemClick(v, BaseViewHolder.this.position);
					}
				}
			});
			itemView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if (onItemLongClickListener != null) {
						onItemLongClickListener.onItemLongClick(v, BaseViewHolder.this.position);
						// Consumed only when a listener is set. Returning false otherwise lets the
						// view handle the click that follows.
						return true;
					}
					return false;
				}
			});
		}

		/**
		 * Same as bind.
		 */
		public void bindData(int position) {
			bind(position);
		}
	}
}
