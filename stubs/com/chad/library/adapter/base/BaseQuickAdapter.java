// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseQuickAdapter (com.chad.library), written from this app's callers.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.*;
import com.chad.library.adapter.base.entity.IExpandable;

import java.util.*;
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
	private static final int HEADER_VIEW = 0x00000111;
	private static final int LOADING_VIEW = 0x00000222;
	private static final int EMPTY_VIEW = 0x00000555;
	private static final int STATUS_DEFAULT = 1;
	private static final int STATUS_LOADING = 2;
	private static final int STATUS_FAIL = 3;
	private static final int STATUS_END = 4;

	protected Context mContext;
	protected List<T> mData;
	private final int mLayoutResId;
	private RecyclerView mRecyclerView;
	private LinearLayout mHeaderLayout;
	private FrameLayout mEmptyLayout;
	private OnItemClickListener mOnItemClickListener;
	private OnItemChildClickListener mOnItemChildClickListener;
	private OnItemLongClickListener mOnItemLongClickListener;
	private RequestLoadMoreListener mRequestLoadMoreListener;
	private boolean mLoadMoreEnable;
	private int mLoadMoreStatus = STATUS_DEFAULT;

	public BaseQuickAdapter(int layoutResId, List<T> data) {
		mData = data == null ? new ArrayList<>() : data;
		mLayoutResId = layoutResId;
	}

	protected abstract void convert(K helper, T item);

	public void bindToRecyclerView(RecyclerView recyclerView) {
		mRecyclerView = recyclerView;
		recyclerView.setAdapter(this);
	}

	public List<T> getData() {
		return mData;
	}

	public T getItem(int position) {
		return position >= 0 && position < mData.size() ? mData.get(position) : null;
	}

	public void setNewData(List<T> data) {
		mData = data == null ? new ArrayList<>() : data;
		if (mRequestLoadMoreListener != null) {
			mLoadMoreEnable = true;
			mLoadMoreStatus = STATUS_DEFAULT;
		}
		notifyDataSetChanged();
	}

	/**
	 * This refreshes the whole list, while the library notifies only the inserted position.
	 */
	public void addData(T data) {
		mData.add(data);
		notifyDataSetChanged();
	}

	public void addData(Collection<? extends T> newData) {
		mData.addAll(newData);
		notifyDataSetChanged();
	}

	/**
	 * This refreshes the whole list, while the library notifies only the removed position.
	 */
	public void remove(int position) {
		mData.remove(position);
		notifyDataSetChanged();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	public void setOnItemChildClickListener(OnItemChildClickListener listener) {
		mOnItemChildClickListener = listener;
	}

	OnItemChildClickListener getOnItemChildClickListener() {
		return mOnItemChildClickListener;
	}

	public void setOnItemLongClickListener(OnItemLongClickListener listener) {
		mOnItemLongClickListener = listener;
	}

	public void addHeaderView(View header) {
		if (mHeaderLayout == null) {
			mHeaderLayout = new LinearLayout(header.getContext());
			mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
			mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		mHeaderLayout.addView(detached(header));
		notifyDataSetChanged();
	}

	public int getHeaderLayoutCount() {
		return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 || isEmptyShown() ? 0 : 1;
	}

	/**
	 * This does nothing in this stub, which keeps no footer views; the library removes every
	 * footer it added and refreshes the list.
	 */
	public void removeAllFooterView() {
	}

	public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
		if (mEmptyLayout == null) {
			mEmptyLayout = new FrameLayout(viewGroup.getContext());
			mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		mEmptyLayout.removeAllViews();
		LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, mEmptyLayout, true);
		notifyDataSetChanged();
	}

	private boolean isEmptyShown() {
		return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
	}

	private static View detached(View view) {
		if (view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		return view;
	}

	public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
		mRequestLoadMoreListener = listener;
		mLoadMoreEnable = true;
		mLoadMoreStatus = STATUS_DEFAULT;
		if (mRecyclerView == null) {
			mRecyclerView = recyclerView;
		}
	}

	public void setEnableLoadMore(boolean enable) {
		mLoadMoreEnable = enable;
		if (enable) {
			mLoadMoreStatus = STATUS_DEFAULT;
		}
		notifyDataSetChanged();
	}

	public void loadMoreComplete() {
		setLoadMoreStatus(STATUS_DEFAULT);
	}

	public void loadMoreFail() {
		setLoadMoreStatus(STATUS_FAIL);
	}

	public void loadMoreEnd() {
		setLoadMoreStatus(STATUS_END);
	}

	private void setLoadMoreStatus(int status) {
		mLoadMoreStatus = status;
		notifyDataSetChanged();
	}

	public void disableLoadMoreIfNotFullPage() {
		setEnableLoadMore(false);
		if (mRecyclerView == null || !(mRecyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
			return;
		}
		LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
		mRecyclerView.post(() -> {
			if (manager.findLastCompletelyVisibleItemPosition() + 1 != getItemCount() || manager.findFirstCompletelyVisibleItemPosition() != 0) {
				setEnableLoadMore(true);
			}
		});
	}

	private int getLoadMoreViewCount() {
		return mRequestLoadMoreListener == null || !mLoadMoreEnable || mData.isEmpty() ? 0 : 1;
	}

	@Override
	public int getItemCount() {
		return isEmptyShown() ? 1 : getHeaderLayoutCount() + mData.size() + getLoadMoreViewCount();
	}

	@Override
	public int getItemViewType(int position) {
		if (isEmptyShown()) {
			return EMPTY_VIEW;
		}
		int index = position - getHeaderLayoutCount();
		if (index < 0) {
			return HEADER_VIEW;
		}
		return index < mData.size() ? getDefItemViewType(index) : LOADING_VIEW;
	}

	protected int getDefItemViewType(int position) {
		return 0;
	}

	@Override
	public K onCreateViewHolder(ViewGroup parent, int viewType) {
		mContext = parent.getContext();
		K holder;
		if (viewType == EMPTY_VIEW) {
			holder = createBaseViewHolder(detached(mEmptyLayout));
		} else if (viewType == HEADER_VIEW) {
			holder = createBaseViewHolder(detached(mHeaderLayout));
		} else if (viewType == LOADING_VIEW) {
			holder = createBaseViewHolder(createLoadMoreView(parent));
		} else {
			holder = onCreateDefViewHolder(parent, viewType);
			bindViewClickListener(holder);
		}
		holder.setAdapter(this);
		return holder;
	}

	protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
		return createBaseViewHolder(parent, mLayoutResId);
	}

	protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
		return createBaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
	}

	@SuppressWarnings("unchecked")
	private K createBaseViewHolder(View view) {
		return (K) new BaseViewHolder(view);
	}

	private void bindViewClickListener(K holder) {
		holder.itemView.setOnClickListener(v -> {
			int position = holder.getAdapterPosition();
			if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
				mOnItemClickListener.onItemClick(this, v, position - getHeaderLayoutCount());
			}
		});
		holder.itemView.setOnLongClickListener(v -> {
			int position = holder.getAdapterPosition();
			return mOnItemLongClickListener != null && position != RecyclerView.NO_POSITION
					&& mOnItemLongClickListener.onItemLongClick(this, v, position - getHeaderLayoutCount());
		});
	}

	/**
	 * This stub uses a plain text row with fixed strings in place of the library's load-more view,
	 * which inflates its own layout with a progress indicator.
	 */
	private View createLoadMoreView(ViewGroup parent) {
		TextView view = new TextView(parent.getContext());
		view.setGravity(Gravity.CENTER);
		view.setMinHeight((int) (40 * parent.getResources().getDisplayMetrics().density));
		view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		view.setOnClickListener(v -> {
			if (mLoadMoreStatus == STATUS_FAIL) {
				setLoadMoreStatus(STATUS_DEFAULT);
			}
		});
		return view;
	}

	@Override
	public void onBindViewHolder(K holder, int position) {
		int viewType = holder.getItemViewType();
		if (viewType == LOADING_VIEW) {
			bindLoadMore((TextView) holder.itemView);
		} else if (viewType != EMPTY_VIEW && viewType != HEADER_VIEW) {
			convert(holder, getItem(position - getHeaderLayoutCount()));
		}
	}

	private void bindLoadMore(TextView view) {
		if (mLoadMoreStatus == STATUS_DEFAULT) {
			mLoadMoreStatus = STATUS_LOADING;
			view.post(mRequestLoadMoreListener::onLoadMoreRequested);
		}
		view.setText(mLoadMoreStatus == STATUS_FAIL ? "加载失败，点击重试" : mLoadMoreStatus == STATUS_END ? "没有更多数据了" : "正在加载...");
	}

	public int getParentPosition(T item) {
		int position = mData.indexOf(item);
		int level = item instanceof IExpandable ? ((IExpandable) item).getLevel() : Integer.MAX_VALUE;
		if (position == -1 || level == 0) {
			return position;
		}
		for (int i = position; i >= 0; i--) {
			IExpandable candidate = getExpandableItem(i);
			if (candidate != null && candidate.getLevel() >= 0 && candidate.getLevel() < level) {
				return i;
			}
		}
		return -1;
	}

	public int expand(int position) {
		int count = expandAt(position - getHeaderLayoutCount(), false);
		notifyDataSetChanged();
		return count;
	}

	public void expandAll() {
		for (int i = mData.size() - 1; i >= 0; i--) {
			expandAt(i, true);
		}
		notifyDataSetChanged();
	}

	@SuppressWarnings("unchecked")
	private int expandAt(int index, boolean all) {
		IExpandable expandable = getExpandableItem(index);
		if (expandable == null || expandable.isExpanded()) {
			return 0;
		}
		expandable.setExpanded(true);
		List<T> subItems = expandable.getSubItems();
		if (subItems == null) {
			return 0;
		}
		mData.addAll(index + 1, subItems);
		int count = subItems.size();
		for (int i = subItems.size() - 1; i >= 0; i--) {
			IExpandable sub = getExpandableItem(index + 1 + i);
			if (sub != null && (all || sub.isExpanded())) {
				sub.setExpanded(false);
				count += expandAt(index + 1 + i, all);
			}
		}
		return count;
	}

	public int collapse(int position) {
		int index = position - getHeaderLayoutCount();
		IExpandable expandable = getExpandableItem(index);
		if (expandable == null) {
			return 0;
		}
		int count = recursiveCollapse(index);
		expandable.setExpanded(false);
		notifyDataSetChanged();
		return count;
	}

	@SuppressWarnings("unchecked")
	private int recursiveCollapse(int index) {
		IExpandable expandable = getExpandableItem(index);
		if (expandable == null || !expandable.isExpanded() || expandable.getSubItems() == null) {
			return 0;
		}
		List<T> subItems = expandable.getSubItems();
		int count = 0;
		for (int i = subItems.size() - 1; i >= 0; i--) {
			int pos = indexOfIdentity(subItems.get(i), index + 1);
			if (pos >= 0) {
				count += recursiveCollapse(pos) + 1;
				mData.remove(pos);
			}
		}
		return count;
	}

	private int indexOfIdentity(T item, int from) {
		for (int i = from; i < mData.size(); i++) {
			if (mData.get(i) == item) {
				return i;
			}
		}
		return -1;
	}

	private IExpandable getExpandableItem(int index) {
		T item = getItem(index);
		return item instanceof IExpandable ? (IExpandable) item : null;
	}

	public interface OnItemClickListener {
		void onItemClick(BaseQuickAdapter adapter, View view, int position);
	}

	public interface OnItemChildClickListener {
		void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
	}

	public interface OnItemLongClickListener {
		boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
	}

	public interface RequestLoadMoreListener {
		void onLoadMoreRequested();
	}
}
