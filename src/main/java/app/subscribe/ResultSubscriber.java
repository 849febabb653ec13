/*
 * Receives one page of movies for a home section. A non-empty list replaces the section adapter's
 * data and advances the section's page; an empty or missing list resets the page to 1 and keeps
 * the movies already shown.
 */
package app.subscribe;

import android.app.Activity;
import android.content.Context;

import com.ralrenia.cache.bean.*;
import app.model.MovieDataHolder;
import app.payload.PayloadItem;
import network.ActivityObserver;

public final class ResultSubscriber extends ActivityObserver<ListEntity<Movies>> {
	public final PayloadItem item;
	public final SubscribeHost host;
	public final MovieDataHolder holder;

	public ResultSubscriber(Context context, PayloadItem item, SubscribeHost host, MovieDataHolder holder) {
		// The context must be an Activity, or this cast throws.
		super((Activity) context, true);
		this.item = item;
		this.host = host;
		this.holder = holder;
	}

	@Override
	public void onHandleSuccess(ListEntity<Movies> entity) {
		if (entity == null || entity.getList() == null || entity.getList().isEmpty()) {
			item.page = 1;
			return;
		}
		holder.adapter.setNewData(entity.getList());
		item.page++;
	}
}
