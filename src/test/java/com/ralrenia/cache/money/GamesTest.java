package com.ralrenia.cache.money;

import static org.junit.Assert.*;
import android.widget.TextView;
import com.ralrenia.cache.R;
import com.ralrenia.cache.ui.page.games.GamePurseActivity;
import org.junit.Test;

/** The game purse with the games home: game pages, register once, the category list and the grid. */
public class GamesTest extends Money {
	@Test
	public void purseOpensGamePagesRegistersAndPicksCategories() throws Exception {
		login();
		GamePurseActivity p = open(GamePurseActivity.class);
		assertTrue(text(p).contains("88.00"));
		for (int id : new int[] {R.id.tv_privilege, R.id.tv_record, R.id.tv_bet_record, R.id.tv_server}) {
			click(p, id);
			assertTrue(next(p).getIntent().getStringExtra("url").matches(".*/game/(privilege|transaciton|bet|lobby)"));
		}
		click(p, R.id.tv_register);
		assertEquals(p.getString(R.string.game_registered), toast());
		click(p, R.id.tv_register);
		assertEquals(p.getString(R.string.game_already_registered), toast());
		row(p, R.id.rv_games, 0);
		assertEquals("斗地主", next(p).getIntent().getStringExtra("title"));
		row(p, R.id.rv_left, 2);
		assertEquals("体育", ((TextView) p.findViewById(R.id.tv_category)).getText().toString());
	}
}
