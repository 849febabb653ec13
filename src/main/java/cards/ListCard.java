/*
 * A vertical card with a title, a list of text rows and a refresh button. The button's
 * TaggedClickListener gets refreshKind() and this card. refresh reruns the loader supplied through
 * setLoader.
 */
package cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.TaggedClickListener;

import java.util.List;

import widgets.Refresher;

public class ListCard extends LinearLayout implements Refresher {
	private Runnable loader;

	public ListCard(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.view_list_card, this, true);
		// refreshKind() is called from the constructor, so an override runs before subclass fields
		// are initialised and must not rely on them.
		findViewById(R.id.tv_card_refresh).setOnClickListener(new TaggedClickListener(refreshKind(), this));
	}

	/**
	 * Subclasses can return a different kind to change how the refresh button is dispatched.
	 */
	protected int refreshKind() {
		return 5;
	}

	public void setTitle(String title) {
		((TextView) findViewById(R.id.tv_card_title)).setText(title);
	}

	/**
	 * Storing a loader runs it once right away, then again on each refresh.
	 */
	public void setLoader(Runnable loader) {
		this.loader = loader;
		refresh();
	}

	public void setRows(List<String> rows) {
		LinearLayout list = findViewById(R.id.ll_card_rows);
		// Clears old rows first so each call replaces the rows instead of appending; a null list
		// throws when iterated.
		list.removeAllViews();
		for (String row : rows) {
			TextView text = new TextView(getContext());
			text.setText(row);
			// Padding is in raw pixels.
			text.setPadding(0, 8, 0, 8);
			list.addView(text);
		}
	}

	@Override
	public void refresh() {
		if (loader != null) {
			loader.run();
		}
	}
}
