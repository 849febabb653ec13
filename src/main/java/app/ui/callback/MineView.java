package app.ui.callback;

import com.ralrenia.cache.bean.MySignInEntity;

/** What MinePresenter's observers show on the mine page. */
public interface MineView {
	void onEmpty();

	void setAdapterFlag(boolean flag);

	void showSignIn(MySignInEntity signIn);
}
