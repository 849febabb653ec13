// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseQuickAdapter (com.chad.library), written from this app's callers.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.*;
import com.chad.library.adapter.base.entity.IExpandable;

import java.lang.reflect.*;
import java.util.*;
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
	public static final int HEADER_VIEW = 0x00000111;
	public static final int LOADING_VIEW = 0x00000222;
	public static final int FOOTER_VIEW = 0x00000333;
	public static final int EMPTY_VIEW = 0x00000555;

	private static final int STATUS_DEFAULT = 1;
	private static final int STATUS_LOADING = 2;
	private static final int STATUS_FAIL = 3;
	private static final int STATUS_END = 4;

	protected Context mContext;
	protected int mLayoutResId;
	protected LayoutInflater mLayoutInflater;
	protected List<T> mData;

	private RecyclerView mRecyclerView;
	private LinearLayout mHeaderLayout;
	private LinearLayout mFooterLayout;
	private FrameLayout mEmptyLayout;
	private OnItemClickListener mOnItemClickListener;
	private OnItemChildClickListener mOnItemChildClickListener;
	private OnItemLongClickListener mOnItemLongClickListener;
	private RequestLoadMoreListener mRequestLoadMoreListener;
	private boolean mLoadMoreEnable;
	private boolean mLoadMoreEndGone;
	private int mLoadMoreStatus = STATUS_DEFAULT;

	public BaseQuickAdapter(int layoutResId, List<T> data) {
		mData = data == null ? new ArrayList<T>() : data;
		mLayoutResId = layoutResId;
	}

	public BaseQuickAdapter(List<T> data) {
		this(0, data);
	}

	public BaseQuickAdapter(int layoutResId) {
		this(layoutResId, null);
	}

	protected abstract void convert(K helper, T item);

	public void bindToRecyclerView(RecyclerView recyclerView) {
		mRecyclerView = recyclerView;
		recyclerView.setAdapter(this);
	}

	public RecyclerView getRecyclerView() {
		return mRecyclerView;
	}

	public List<T> getData() {
		return mData;
	}

	public T getItem(int position) {
		return position >= 0 && position < mData.size() ? mData.get(position) : null;
	}

	public void setNewData(List<T> data) {
		mData = data == null ? new ArrayList<T>() : data;
		if (mRequestLoadMoreListener != null) {
			mLoadMoreEnable = true;
			mLoadMoreEndGone = false;
			mLoadMoreStatus = STATUS_DEFAULT;
		}
		notifyDataSetChanged();
	}

	public void replaceData(Collection<? extends T> data) {
		if (data != mData) {
			mData.clear();
			mData.addAll(data);
		}
		notifyDataSetChanged();
	}

	public void addData(T data) {
		mData.add(data);
		notifyDataSetChanged();
	}

	public void addData(int position, T data) {
		mData.add(position, data);
		notifyDataSetChanged();
	}

	public void addData(Collection<? extends T> newData) {
		if (newData != null) {
			mData.addAll(newData);
		}
		notifyDataSetChanged();
	}

	public void setData(int index, T data) {
		mData.set(index, data);
		notifyItemChanged(index + getHeaderLayoutCount());
	}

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

	public void setOnItemLongClickListener(OnItemLongClickListener listener) {
		mOnItemLongClickListener = listener;
	}

	public final OnItemClickListener getOnItemClickListener() {
		return mOnItemClickListener;
	}

	public final OnItemChildClickListener getOnItemChildClickListener() {
		return mOnItemChildClickListener;
	}

	public void addHeaderView(View header) {
		if (mHeaderLayout == null) {
			mHeaderLayout = new LinearLayout(header.getContext());
			mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
			mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		detach(header);
		mHeaderLayout.addView(header);
		notifyDataSetChanged();
	}

	public void removeAllHeaderView() {
		if (mHeaderLayout != null) {
			mHeaderLayout.removeAllViews();
			notifyDataSetChanged();
		}
	}

	public int getHeaderLayoutCount() {
		return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 || isEmptyShown() ? 0 : 1;
	}

	public void addFooterView(View footer) {
		if (mFooterLayout == null) {
			mFooterLayout = new LinearLayout(footer.getContext());
			mFooterLayout.setOrientation(LinearLayout.VERTICAL);
			mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		detach(footer);
		mFooterLayout.addView(footer);
		notifyDataSetChanged();
	}

	public void removeAllFooterView() {
		if (mFooterLayout != null) {
			mFooterLayout.removeAllViews();
			notifyDataSetChanged();
		}
	}

	public int getFooterLayoutCount() {
		return mFooterLayout == null || mFooterLayout.getChildCount() == 0 || isEmptyShown() ? 0 : 1;
	}

	public void setEmptyView(int layoutResId) {
		setEmptyView(layoutResId, mRecyclerView);
	}

	public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
		setEmptyView(LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false));
	}

	public void setEmptyView(View emptyView) {
		if (mEmptyLayout == null) {
			mEmptyLayout = new FrameLayout(emptyView.getContext());
			mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		mEmptyLayout.removeAllViews();
		detach(emptyView);
		mEmptyLayout.addView(emptyView);
		notifyDataSetChanged();
	}

	public View getEmptyView() {
		return mEmptyLayout;
	}

	private boolean isEmptyShown() {
		return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
	}

	private static void detach(View view) {
		if (view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
	}

	public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
		mRequestLoadMoreListener = listener;
		mLoadMoreEnable = true;
		mLoadMoreEndGone = false;
		mLoadMoreStatus = STATUS_DEFAULT;
	}

	public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
		setOnLoadMoreListener(listener);
		if (mRecyclerView == null) {
			mRecyclerView = recyclerView;
		}
	}

	public void setEnableLoadMore(boolean enable) {
		mLoadMoreEnable = enable;
		if (enable) {
			mLoadMoreEndGone = false;
			mLoadMoreStatus = STATUS_DEFAULT;
		}
		notifyDataSetChanged();
	}

	public boolean isLoadMoreEnable() {
		return mLoadMoreEnable;
	}

	public boolean isLoading() {
		return mLoadMoreStatus == STATUS_LOADING;
	}

	public void loadMoreComplete() {
		setLoadMoreStatus(STATUS_DEFAULT);
	}

	public void loadMoreFail() {
		setLoadMoreStatus(STATUS_FAIL);
	}

	public void loadMoreEnd() {
		loadMoreEnd(false);
	}

	public void loadMoreEnd(boolean gone) {
		mLoadMoreEndGone = gone;
		setLoadMoreStatus(STATUS_END);
	}

	private void setLoadMoreStatus(int status) {
		mLoadMoreStatus = status;
		notifyDataSetChanged();
	}

	public void disableLoadMoreIfNotFullPage() {
		if (mRecyclerView != null) {
			disableLoadMoreIfNotFullPage(mRecyclerView);
		}
	}

	public void disableLoadMoreIfNotFullPage(RecyclerView recyclerView) {
		setEnableLoadMore(false);
		final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
		if (!(manager instanceof LinearLayoutManager)) {
			return;
		}
		recyclerView.post(() -> {
			LinearLayoutManager lm = (LinearLayoutManager) manager;
			boolean fullPage = lm.findLastCompletelyVisibleItemPosition() + 1 != getItemCount()
					|| lm.findFirstCompletelyVisibleItemPosition() != 0;
			if (fullPage) {
				setEnableLoadMore(true);
			}
		});
	}

	public int getLoadMoreViewCount() {
		if (mRequestLoadMoreListener == null || !mLoadMoreEnable || mData.isEmpty()) {
			return 0;
		}
		return mLoadMoreStatus == STATUS_END && mLoadMoreEndGone ? 0 : 1;
	}

	@Override
	public int getItemCount() {
		if (isEmptyShown()) {
			return 1;
		}
		return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
	}

	@Override
	public int getItemViewType(int position) {
		if (isEmptyShown()) {
			return EMPTY_VIEW;
		}
		int headers = getHeaderLayoutCount();
		if (position < headers) {
			return HEADER_VIEW;
		}
		int index = position - headers;
		if (index < mData.size()) {
			return getDefItemViewType(index);
		}
		index -= mData.size();
		return index < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
	}

	protected int getDefItemViewType(int position) {
		return 0;
	}

	@Override
	public K onCreateViewHolder(ViewGroup parent, int viewType) {
		mContext = parent.getContext();
		mLayoutInflater = LayoutInflater.from(mContext);
		K holder;
		switch (viewType) {
			case EMPTY_VIEW:
				holder = createBaseViewHolder(detached(mEmptyLayout));
				break;
			case HEADER_VIEW:
				holder = createBaseViewHolder(detached(mHeaderLayout));
				break;
			case FOOTER_VIEW:
				holder = createBaseViewHolder(detached(mFooterLayout));
				break;
			case LOADING_VIEW:
				holder = createBaseViewHolder(createLoadMoreView(parent));
				break;
			default:
				holder = onCreateDefViewHolder(parent, viewType);
				bindViewClickListener(holder);
		}
		holder.setAdapter(this);
		return holder;
	}

	private static View detached(View view) {
		detach(view);
		return view;
	}

	protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
		return createBaseViewHolder(parent, mLayoutResId);
	}

	protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
		return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
	}

	@SuppressWarnings("unchecked")
	protected K createBaseViewHolder(View view) {
		Class<?> holderClass = findHolderClass(getClass());
		if (holderClass != null && holderClass != BaseViewHolder.class) {
			try {
				Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
				constructor.setAccessible(true);
				return (K) constructor.newInstance(view);
			} catch (ReflectiveOperationException ignored) {
			}
		}
		return (K) new BaseViewHolder(view);
	}

	private static Class<?> findHolderClass(Class<?> type) {
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			Type superType = c.getGenericSuperclass();
			if (superType instanceof ParameterizedType) {
				for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
					if (argument instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) argument)) {
						return (Class<?>) argument;
					}
				}
			}
		}
		return null;
	}

	private void bindViewClickListener(final K holder) {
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

	private View createLoadMoreView(ViewGroup parent) {
		TextView view = new TextView(parent.getContext());
		view.setGravity(Gravity.CENTER);
		int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
		view.setPadding(padding, padding, padding, padding);
		view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		view.setOnClickListener(v -> {
			if (mLoadMoreStatus == STATUS_FAIL) {
				mLoadMoreStatus = STATUS_DEFAULT;
				notifyDataSetChanged();
			}
		});
		return view;
	}

	@Override
	public void onBindViewHolder(K holder, int position) {
		int viewType = holder.getItemViewType();
		if (viewType == LOADING_VIEW) {
			bindLoadMore((TextView) holder.itemView);
		} else if (viewType != EMPTY_VIEW && viewType != HEADER_VIEW && viewType != FOOTER_VIEW) {
			convert(holder, getItem(position - getHeaderLayoutCount()));
		}
	}

	private void bindLoadMore(TextView view) {
		if (mLoadMoreStatus == STATUS_DEFAULT && mRequestLoadMoreListener != null) {
			mLoadMoreStatus = STATUS_LOADING;
			final RequestLoadMoreListener listener = mRequestLoadMoreListener;
			if (mRecyclerView != null) {
				mRecyclerView.post(listener::onLoadMoreRequested);
			} else {
				view.post(listener::onLoadMoreRequested);
			}
		}
		switch (mLoadMoreStatus) {
			case STATUS_FAIL:
				view.setText("加载失败，点击重试");
				break;
			case STATUS_END:
				view.setText("没有更多数据了");
				break;
			default:
				view.setText("正在加载...");
		}
	}

	public int getParentPosition(T item) {
		int position = mData.indexOf(item);
		if (position == -1) {
			return -1;
		}
		int level = item instanceof IExpandable ? ((IExpandable) item).getLevel() : Integer.MAX_VALUE;
		if (level == 0) {
			return position;
		}
		for (int i = position; i >= 0; i--) {
			T candidate = mData.get(i);
			if (candidate instanceof IExpandable) {
				int candidateLevel = ((IExpandable) candidate).getLevel();
				if (candidateLevel >= 0 && candidateLevel < level) {
					return i;
				}
			}
		}
		return -1;
	}

	public int expand(int position) {
		return expand(position, true, true);
	}

	public int expand(int position, boolean animate) {
		return expand(position, animate, true);
	}

	@SuppressWarnings("unchecked")
	public int expand(int position, boolean animate, boolean shouldNotify) {
		int index = position - getHeaderLayoutCount();
		IExpandable expandable = getExpandableItem(index);
		if (expandable == null) {
			return 0;
		}
		int subItemCount = 0;
		if (!expandable.isExpanded()) {
			List<T> subItems = expandable.getSubItems();
			if (subItems != null && !subItems.isEmpty()) {
				mData.addAll(index + 1, subItems);
				subItemCount = subItems.size() + recursiveExpand(index + 1, subItems);
			}
			expandable.setExpanded(true);
		}
		if (shouldNotify) {
			notifyDataSetChanged();
		}
		return subItemCount;
	}

	@SuppressWarnings("unchecked")
	private int recursiveExpand(int index, List<T> list) {
		int count = 0;
		int pos = index + list.size() - 1;
		for (int i = list.size() - 1; i >= 0; i--, pos--) {
			T item = list.get(i);
			if (item instanceof IExpandable && ((IExpandable) item).isExpanded()) {
				List<T> subItems = ((IExpandable) item).getSubItems();
				if (subItems != null && !subItems.isEmpty()) {
					mData.addAll(pos + 1, subItems);
					count += subItems.size() + recursiveExpand(pos + 1, subItems);
				}
			}
		}
		return count;
	}

	public void expandAll() {
		for (int i = mData.size() - 1; i >= 0; i--) {
			expandAll(i + getHeaderLayoutCount(), false, false);
		}
		notifyDataSetChanged();
	}

	public int expandAll(int position, boolean animate, boolean shouldNotify) {
		int index = position - getHeaderLayoutCount();
		T endItem = index + 1 < mData.size() ? mData.get(index + 1) : null;
		if (getExpandableItem(index) == null) {
			return 0;
		}
		int count = expand(position, false, false);
		for (int i = index + 1; i < mData.size(); i++) {
			T item = mData.get(i);
			if (item == endItem) {
				break;
			}
			if (item instanceof IExpandable) {
				count += expand(i + getHeaderLayoutCount(), false, false);
			}
		}
		if (shouldNotify) {
			notifyDataSetChanged();
		}
		return count;
	}

	public int collapse(int position) {
		return collapse(position, true, true);
	}

	public int collapse(int position, boolean animate) {
		return collapse(position, animate, true);
	}

	public int collapse(int position, boolean animate, boolean shouldNotify) {
		int index = position - getHeaderLayoutCount();
		IExpandable expandable = getExpandableItem(index);
		if (expandable == null) {
			return 0;
		}
		int count = recursiveCollapse(index);
		expandable.setExpanded(false);
		if (shouldNotify) {
			notifyDataSetChanged();
		}
		return count;
	}

	@SuppressWarnings("unchecked")
	private int recursiveCollapse(int index) {
		IExpandable expandable = getExpandableItem(index);
		if (expandable == null || !expandable.isExpanded()) {
			return 0;
		}
		List<T> subItems = expandable.getSubItems();
		if (subItems == null) {
			return 0;
		}
		int count = 0;
		for (int i = subItems.size() - 1; i >= 0; i--) {
			int pos = indexOfIdentity(subItems.get(i), index + 1);
			if (pos < 0) {
				continue;
			}
			count += recursiveCollapse(pos);
			mData.remove(pos);
			count++;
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
