/*
 * Shows the logged-in user's account name and user id through formatted strings, and binds the
 * save button to a shared handler. With no stored user info, both text views keep their layout
 * defaults.
 */
package com.ralrenia.cache.ui.page.mine.user;

import android.os.Bundle;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.*;
import com.ralrenia.cache.bean.UserInfo;

@Route(path = "/my/myAccountProof")
public class AccountProofActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_proof);
		UserInfo user = PlayerApplication.instance.getUserInfo();
		if (user != null) {
			setText(R.id.tv_proof_account, getString(R.string.proof_account, user.getAccount()));
			setText(R.id.tv_proof_id, getString(R.string.proof_id, user.getUser_id()));
		}
		onClick(R.id.btn_save, new TaggedClickListener(22, this));
	}
}
