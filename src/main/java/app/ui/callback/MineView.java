/*
 * Callbacks the screen implements: an empty state, an adapter flag and sign-in data.
 */
package app.ui.callback;

import com.ralrenia.cache.bean.MySignInEntity;

public interface MineView {
	void onEmpty();

	void setAdapterFlag(boolean offerShown);

	void showSignIn(MySignInEntity signIn);
}
