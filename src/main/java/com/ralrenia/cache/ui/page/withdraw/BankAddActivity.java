/*
 * Form for adding a bank card. Tapping the bank field opens a list dialog of bank names from
 * resources, and the chosen name is stored and shown. Submit goes to an `ActionClickListener` that
 * holds this activity.
 */
package com.ralrenia.cache.ui.page.withdraw;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.page.main.ActionClickListener;

@Route(path = "/withdraw/bankAdd")
public class BankAddActivity extends BaseActivity {
	/**
	 * Null until the user picks a bank from the dialog.
	 */
	public String bankName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank_add);
		TextView bankView = findViewById(R.id.tv_bank_name);
		String[] banks = getResources().getStringArray(R.array.bank_names);
		bankView.setOnClickListener(v -> new AlertDialog.Builder(this).setItems(banks, (d, which) -> {
			// `which` is the tapped row index in the same array passed to `setItems`, so it always
			// points to a valid bank name.
			bankName = banks[which];
			bankView.setText(bankName);
		}).show());
		onClick(R.id.tv_submit, new ActionClickListener(7, this));
	}
}
