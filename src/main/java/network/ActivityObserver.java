/*
 * Base Rx observer for every request that returns a BaseEntity wrapper. onSubscribe may open a
 * progress dialog, and onNext, onError and onComplete each close it through hideLoading. onNext
 * then routes to onHandleSuccess with the unwrapped data or to onHandleError with a message.
 * Subclasses must supply onHandleSuccess and may override onHandleError, which by default shows a
 * toast.
 */
package network;

import android.app.*;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ralrenia.cache.bean.BaseEntity;
import com.ralrenia.cache.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ActivityObserver<T> implements Observer<BaseEntity<T>> {
	protected final Context context;
	protected final boolean showLoading;
	private ProgressDialog loading;

	public ActivityObserver(Context context, boolean showLoading) {
		this.context = context;
		this.showLoading = showLoading;
	}

	/**
	 * getActivity() is null for a detached fragment; the observer then has no context, so it shows
	 * no dialog and no toast.
	 */
	public ActivityObserver(Fragment fragment, boolean showLoading) {
		this(fragment.getActivity(), showLoading);
	}

	public abstract void onHandleSuccess(T data);

	public void onHandleError(String msg) {
		if (context != null && msg != null && !msg.isEmpty()) {
			ToastUtils.show(context, msg);
		}
	}

	@Override
	public void onSubscribe(Disposable d) {
		// The dialog opens only when a live Activity is available, since a ProgressDialog needs an
		// Activity window.
		if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
			loading = new ProgressDialog(context);
			loading.setMessage("加载中...");
			loading.show();
		}
	}

	@Override
	public void onNext(BaseEntity<T> entity) {
		// The dialog is closed on the first item, before any handler runs.
		hideLoading();
		if (entity != null && entity.isSuccess()) {
			onHandleSuccess(entity.getData());
		} else {
			onHandleError(entity == null ? "服务器无响应" : entity.getMsg());
		}
	}

	@Override
	public void onError(Throwable e) {
		hideLoading();
		// A null exception message gives the fixed network-error text alone; otherwise the message
		// is appended to that text.
		onHandleError(e.getMessage() == null ? "网络错误" : "网络错误：" + e.getMessage());
	}

	@Override
	public void onComplete() {
		hideLoading();
	}

	private void hideLoading() {
		if (loading != null && loading.isShowing()) {
			loading.dismiss();
		}
		loading = null;
	}
}
