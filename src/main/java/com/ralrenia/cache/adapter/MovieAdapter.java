/*
 * Binds a movie grid cell with its title and a cover loaded by Glide, which shows a placeholder
 * until the image arrives.
 */
package com.ralrenia.cache.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.Movies;

import java.util.ArrayList;

public class MovieAdapter extends BaseQuickAdapter<Movies, BaseViewHolder> {
	public MovieAdapter() {
		this(R.layout.item_movie);
	}

	/**
	 * Lets subclasses swap the layout; it must still contain tvTitle and ivCover, since convert
	 * looks both up.
	 */
	protected MovieAdapter(int layoutResId) {
		super(layoutResId, new ArrayList<>());
	}

	@Override
	protected void convert(BaseViewHolder helper, Movies item) {
		helper.setText(R.id.tvTitle, item.getTitle());
		ImageView cover = helper.getView(R.id.ivCover);
		Glide.with(cover).load(item.getCover()).placeholder(R.drawable.movie_placeholder).into(cover);
	}
}
