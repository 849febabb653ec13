/*
 * Routes one click to one of five behaviours, chosen by action: opening a liked movie, removing a
 * tag from a selected list, previewing order images, submitting a nickname edit, or toggling
 * password visibility on a confirm field. target and payload are untyped, and each case casts them
 * to the types it expects, so the constructor arguments must match the chosen action or onClick
 * throws ClassCastException. The tag case keeps the adapter's list and the shared TagSelection
 * state in step. The visibility case carries its state between clicks in a shared BooleanRef.
 */
package app.ui;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import network.ApiService;
import app.config.TagSelection;
import app.dialogs.BottomDialog;
import app.order.OrderHost;
import app.tag.TagListAdapter;
import app.util.UiUtils;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.adapter.LikeMovieAdapter;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.bean.imagine.Tags;
import com.ralrenia.cache.ui.page.main.UserMangerActivity;
import com.ralrenia.cache.ui.page.main.UserNickUpdater;
import com.ralrenia.cache.ui.page.mine.pwd.ForgotPwdSmsActivity;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.ralrenia.cache.utils.ToastUtils2;
import com.womomoav.app.R;

import java.util.List;

// One listener class for several click actions; action picks the action.
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Receiver of the action: an adapter, host, dialog or BooleanRef, depending on action.
     */
    public final Object target;

    /**
     * Data for the action, cast per case to a movie, tag, image list or activity.
     */
    public final Object payload;

    /**
     * Values 0 to 3 have their own cases, and any other value, including a negative one, falls to
     * the visibility toggle.
     */
    public final int action;

    public ActionClickListener(Object target, int action, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Object target = this.target;
                Object payload = this.payload;
                // Hands the whole click to the adapter's static movie handler.
                LikeMovieAdapter.onMovieClick((LikeMovieAdapter) target, (Movies) payload);
                return;
            }
            case 1: {
                Object payload = this.payload;
                Object target = this.target;
                TagListAdapter adapter = (TagListAdapter) target;
                Tags item = (Tags) payload;
                // checkNotNullParameter throws NullPointerException on a null adapter or tag
                // before any list is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                List items = adapter.items;
                // For items [a, b, c] and tag b, index 1 is removed and position 1 is notified. A
                // tag not in the list skips the notify but is still deselected below.
                int indexOf = items.indexOf(item);
                if ((indexOf != -1 && items.remove(indexOf) != null)) {
                    adapter.notifyItemRemoved(indexOf);
                }
                item.setSelected(false);
                item.setSelectTag(null);
                // The shared selection list is edited in place when it has a value, and a null
                // value is skipped.
                List<Tags> selected = TagSelection.selectedTags.getValue();
                if (selected != null) {
                    selected.remove(item);
                }
                // changed is set to TRUE after every click here, even when the tag was in neither
                // list.
                TagSelection.changed.setValue(Boolean.TRUE);
                return;
            }
            case 2: {
                Object payload = this.payload;
                Object target = this.target;
                OrderHost host = (OrderHost) target;
                List images = (List) payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(images, "$images");
                // Previews the whole image list in the host's activity, passing 1 as given.
                UiUtils.previewImages(host.activity, images, 1);
                return;
            }
            case 3: {
                Object target = this.target;
                Object payload = this.payload;
                BottomDialog dialog = (BottomDialog) target;
                UserMangerActivity activity = (UserMangerActivity) payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // The nickname is read from the dialog's field on each click, not cached.
                EditText editText = (EditText) dialog.findViewById(R.id.et_modify_nick_name);
                String text = editText.getText().toString();
                // An empty field only shows a toast, so the dialog stays open for another try.
                if (TextUtils.isEmpty(text)) {
                    PlayerApplication playerApplication = PlayerApplication.instance;
                    ToastUtils2.show(playerApplication, activity.getString(R.string.tip_nickname_empty));
                } else {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "text");
                    // The result passes through AccountResultCallback and then reaches
                    // UserNickUpdater, which also receives the submitted text.
                    ApiService.get().updateNickname(text).compose(new AccountResultCallback(activity)).subscribe(new UserNickUpdater(activity, text));
                    // The dialog closes right after subscribing, without waiting for the response.
                    dialog.dismiss();
                }
                return;
            }
            default: {
                // Every action above 3 lands here. The element of the shared BooleanRef carries the
                // show/hide state between clicks.
                kotlin.jvm.internal.Ref.BooleanRef isEyeOpenConfirm = (kotlin.jvm.internal.Ref.BooleanRef) this.target;
                Object payload = this.payload;
                ForgotPwdSmsActivity activity = (ForgotPwdSmsActivity) payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(isEyeOpenConfirm, "$isEyeOpenConfirm");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // true means the text is visible now, so it is masked and the closed-eye icon is
                // shown. false does the reverse.
                if (isEyeOpenConfirm.element) {
                    ((ImageView) activity._$_findCachedViewById(R.id.iv_forget_pwd_sms_confirm)).setImageResource(R.drawable.icon_eye_close);
                    ((EditText) activity._$_findCachedViewById(R.id.et_pwd_confirm)).setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    ((ImageView) activity._$_findCachedViewById(R.id.iv_forget_pwd_sms_confirm)).setImageResource(R.drawable.icon_eye);
                    ((EditText) activity._$_findCachedViewById(R.id.et_pwd_confirm)).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                EditText editText = (EditText) activity._$_findCachedViewById(R.id.et_pwd_confirm);
                // Moves the cursor to the end of the text after the transformation change.
                editText.setSelection(editText.length());
                // Flipped last, so the next click takes the other branch.
                isEyeOpenConfirm.element = !isEyeOpenConfirm.element;
                return;
            }
        }
    }
}
