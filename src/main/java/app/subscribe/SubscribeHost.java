/*
 * Adapter for home sections. Each row binds a title, a two-column movie grid with its own adapter,
 * a more button and a change button, then loads the section's current page of movies into the
 * grid. showMore opens the more screen with the section's data and this adapter's page name.
 */
package app.subscribe;

import android.content.*;
import androidx.recyclerview.widget.*;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.MovieAdapter;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.ui.fragment.home.more.HomeMoreActivity;
import com.ralrenia.cache.ui.page.main.MoviesDetailActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;

import app.model.MovieDataHolder;
import app.payload.PayloadItem;
import app.player.RxHelper;
import app.ui.*;
import network.ApiService;

public class SubscribeHost extends BaseQuickAdapter<PayloadItem, BaseViewHolder> {
	public String pageName;

	public SubscribeHost(String pageName) {
		super(R.layout.item_movie_section, new ArrayList<>());
		this.pageName = pageName;
	}

	@Override
	protected void convert(BaseViewHolder helper, PayloadItem item) {
		helper.setText(R.id.tv_section_title, item.name);
		RecyclerView grid = (RecyclerView) helper.getView(R.id.rv_section_movies);
		// A new adapter and holder are created on every bind, so a recycled row drops its previous
		// grid data and fetches again.
		MovieAdapter adapter = new MovieAdapter();
		grid.setLayoutManager(new GridLayoutManager(grid.getContext(), 2));
		adapter.bindToRecyclerView(grid);
		adapter.setOnItemClickListener((a, v, position) ->
				MoviesDetailActivity.Companion.start(((Movies) a.getItem(position)).getId()));
		MovieDataHolder holder = new MovieDataHolder(adapter);
		helper.getView(R.id.tv_section_more).setOnClickListener(new ClickDispatcher(this, 2, item));
		helper.getView(R.id.tv_section_change).setOnClickListener(new MultiClickListener(this, item, holder, 1));
		// The grid's context must be an RxAppCompatActivity; the load is bound to it, and
		// ResultSubscriber advances item.page, so a later bind fetches the following page.
		RxHelper.bind((RxAppCompatActivity) grid.getContext(), ApiService.get().changeMovies(item.id, item.page))
				.subscribe(new ResultSubscriber(grid.getContext(), item, this, holder));
	}

	public void showMore(Context context, String name, int page, Integer type) {
		context.startActivity(new Intent(context, HomeMoreActivity.class)
				.putExtra("name", name).putExtra("page", page).putExtra("type", type == null ? 0 : type)
				.putExtra("pageName", pageName));
	}
}
