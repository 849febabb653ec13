/*
 * Dialog offering an AI gift. tv_claim goes to a tagged click handler with this dialog and
 * tv_close dismisses it. The activity and claiming fields are public, and GiftClaimCallback reads
 * the activity and resets claiming.
 */
package com.ralrenia.cache.ui.dialog;

import android.app.*;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.TaggedClickListener;

public class AIGiftDialog extends Dialog {
	public final Activity activity;
	public boolean claiming;

	public AIGiftDialog(Activity activity) {
		super(activity);
		this.activity = activity;
		setContentView(R.layout.dialog_ai_gift);
		findViewById(R.id.tv_claim).setOnClickListener(new TaggedClickListener(10, this));
		findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
	}
}
