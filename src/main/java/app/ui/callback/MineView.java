package app.ui.callback;

import com.ralrenia.cache.bean.MySignInEntity;

public interface MineView {
	void onEmpty();

	void setAdapterFlag(boolean flag);

	void showSignIn(MySignInEntity signIn);
}
