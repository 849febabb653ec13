// Stand-in for BaseRecyclerViewAdapterHelper 2.x AbstractExpandableItem (com.chad.library), written from this app's callers.
package com.chad.library.adapter.base.entity;

import java.util.*;
/**
 * Unlike the library, this stub has no setter or remover for sub-items.
 */
public abstract class AbstractExpandableItem<T> implements IExpandable<T> {
	private boolean mExpandable;
	private List<T> mSubItems;

	@Override
	public boolean isExpanded() {
		return mExpandable;
	}

	@Override
	public void setExpanded(boolean expanded) {
		mExpandable = expanded;
	}

	@Override
	public List<T> getSubItems() {
		return mSubItems;
	}

	public void addSubItem(T subItem) {
		if (mSubItems == null) {
			mSubItems = new ArrayList<>();
		}
		mSubItems.add(subItem);
	}
}
