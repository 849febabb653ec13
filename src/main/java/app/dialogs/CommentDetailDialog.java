/*
 * Shows one comment in a bottom dialog with its author, like state and content, and below it a
 * paged list of replies loaded from the server. onActivityCreated binds the views, fills the
 * header from the MoviesComment, wires the listeners and calls loadReplies. loadReplies sends
 * pageIndex to getReplies, and RefreshCallback writes the result into commentAdapter,
 * replyTitleView and refreshLayout. Other classes in the package share pageIndex, commentAdapter
 * and the views; CommentPostCallback, for example, resets pageIndex to 1 and reloads after a reply
 * is posted.
 */
package app.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.search.TouchDispatcher;
import com.google.android.material.search.ViewClickDispatcher;
import com.google.android.material.textfield.ClickDispatcher;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.adapter.MoviesCommentAdapter;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.MoviesComment;
import com.ralrenia.cache.dialog.base.BaseDialog;
import com.ralrenia.cache.utils.TextViewUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.womomoav.bgaeqbdpbusftbucqejuazbfuekgrfeaifcif.R;

import java.util.List;

import network.ActivityObserver;
import network.ApiService;
import app.player.RxHelper;
import app.util.UiUtils;

public final class CommentDetailDialog extends BaseDialog {
    public final Context context;
    public final MoviesComment comment;
    /**
     * Sent as the first argument of getReplies, next to the comment's own id.
     */
    public final String commentId;
    public RecyclerView commentList;
    public ImageView avatarView;
    public TextView nameView;
    public TextView timeView;
    public TextView likeCountView;
    public ImageView sexView;
    public ImageView likeButton;
    public TextView contentView;
    public TextView replyTitleView;
    public SmartRefreshLayout refreshLayout;
    public EditText replyInput;
    /**
     * Page number sent to getReplies. RefreshCallback treats 1 as the first page and replaces the
     * list instead of appending to it.
     */
    public int pageIndex = 1;
    public MoviesCommentAdapter commentAdapter;

    public CommentDetailDialog(Activity context, MoviesComment comment, String str) {
        super();
        this.context = context;
        this.comment = comment;
        commentId = str;
    }

    @Override
    public final boolean canCancel() {
        return false;
    }

    @Override
    public final int getDialogStyle() {
        return R.style.friend_dialog;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_comment_details;
    }

    /**
     * Requests one page of replies for the current pageIndex, bound to the activity's lifecycle
     * through RxHelper. Because of this, context must be an RxAppCompatActivity or the cast
     * throws. The result is handled by RefreshCallback.
     */
    public final void loadReplies() {
        RxHelper.bind((RxAppCompatActivity) context, ApiService.get()
                .getReplies(commentId, String.valueOf(comment.getId()), pageIndex))
                .subscribe(new RefreshCallback(this));
    }

    @SuppressLint("WrongConstant")
    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        commentList = (RecyclerView) findViewById(R.id.recyclerview_comment_detail);
        avatarView = (ImageView) findViewById(R.id.image_item_comment_user);
        nameView = (TextView) findViewById(R.id.text_item_comment_name);
        timeView = (TextView) findViewById(R.id.text_item_comment_time);
        likeCountView = (TextView) findViewById(R.id.text_itemn_comment_num);
        sexView = (ImageView) findViewById(R.id.iamge_item_comment_mark);
        likeButton = (ImageView) findViewById(R.id.image_item_comment_zan);
        contentView = (TextView) findViewById(R.id.text_item_comment_content);
        replyTitleView = (TextView) findViewById(R.id.replay_title);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        ImageView iv_avatar = (ImageView) findViewById(R.id.iv_avatar);
        replyInput = (EditText) findViewById(R.id.et_reply);

        // Pull-to-refresh is off, so the refresh layout serves only load-more paging. Nested
        // scrolling is turned off on both the list and the layout.
        refreshLayout.setEnableRefresh(false);
        commentList.setNestedScrollingEnabled(false);
        refreshLayout.setEnableNestedScroll(false);

        replyInput.setOnEditorActionListener(new ReplyEditorActionListener(this));
        refreshLayout.setOnRefreshLoadMoreListener(new RefreshListener(this));
        // With no avatar URL the default head icon is set directly. Otherwise Glide loads the URL
        // cropped to a circle and shows the same icon until the image arrives.
        if (TextUtils.isEmpty(comment.getAvatar())) {
           avatarView.setImageResource(R.drawable.ic_head_l);
        } else {
            Glide.with(PlayerApplication.instance)
                    .load(comment.getAvatar())
                    .circleCrop()
                    .placeholder(R.drawable.ic_head_l)
                    .into(avatarView);
        }
        // Here the header count comes from the comment itself; RefreshCallback overwrites it with
        // the server total once replies arrive.
        TextViewUtils.setText(replyTitleView, "相关回复" + comment.getReplys_num() + "条");
        TextViewUtils.setText(nameView, comment.getNick_name());
        TextViewUtils.setText(timeView, comment.getCreate_time());
        TextViewUtils.setText(likeCountView, "" + comment.getUp_num());
        replyInput.setHint("回复  " + comment.getNick_name());
        // Sex 1 picks the male icon and 2 the female icon; any other value hides the icon
        // entirely.
        if (comment.getSex() == 1) {
            sexView.setImageResource(R.drawable.icon_sex_male);
        } else if (comment.getSex() == 2) {
            sexView.setImageResource(R.drawable.icon_sex_woman);
        } else {
            sexView.setVisibility(View.GONE);
        }
        // Only is_up equal to 1 shows the pressed like icon; every other value keeps the normal
        // icon.
        int is_up = comment.getIs_up();
        int likeIcon = R.drawable.image_comment_zan_normal;
        if (is_up == 1) {
            likeIcon = R.drawable.praise_press;
        }
        likeButton.setImageResource(likeIcon);
        TextViewUtils.setText(contentView, comment.getContent());
        loadReplies();
        likeButton.setOnClickListener(new ClickDispatcher(6, this));
        findViewById(R.id.image_dialog_detail_close).setOnClickListener(new ViewClickDispatcher(2, this));
        replyInput.setOnTouchListener(new TouchDispatcher(2, this));
        LinearLayoutManager commentLayoutManager = new LinearLayoutManager(context);
        commentList.setLayoutManager(commentLayoutManager);
        // Kept in a field because RefreshCallback and CommentPostCallback reach the adapter
        // through the dialog.
        MoviesCommentAdapter commentAdapter = new MoviesCommentAdapter(false);
        this.commentAdapter = commentAdapter;
        commentList.setAdapter(commentAdapter);
        this.commentAdapter.setOnItemChildClickListener(new ItemChildClickListener(this, 0));
        this.commentAdapter.replyListener = new ReplyAdapterListener(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void setWindowAttributes(Window window) {
        // Sizes the window to the full screen width and a fixed 430 dp height, converted to pixels
        // by UiUtils.dp2px. It then ORs in gravity 80, which is Gravity.BOTTOM, so the dialog sits
        // at the bottom. If anything throws, the exception is printed and the window keeps its
        // existing attributes.
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = displayMetrics.widthPixels;
            params.height = UiUtils.dp2px(context, 430);
            params.gravity |= 80;
            window.setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Receives each page of replies and holds the dialog so it can update the list, the title and
	 * the load-more state.
	 */
	private static final class RefreshCallback extends ActivityObserver<ListEntity<MoviesComment>> {
		CommentDetailDialog dialog;

		public RefreshCallback(CommentDetailDialog dialog) {
			super((Activity)dialog.context, false);
			this.dialog = dialog;
		}

		@Override
        public void onHandleSuccess(ListEntity<MoviesComment> listEntity) {
            // Load-more is finished first, so the loading state ends on every successful result,
            // empty or not.
            dialog.refreshLayout.finishLoadMore();
            List<MoviesComment> array = listEntity.getList();
            TextViewUtils.setText(dialog.replyTitleView, "相关回复" + listEntity.getTotal() + "条");
            // An empty page hides the list when nothing is shown yet; otherwise it turns load-more
            // off. Example: with 8 replies already shown, an empty page 2 leaves the 8 in place
            // and disables load-more.
            if (array.isEmpty()) {
                if (dialog.commentAdapter.getData().isEmpty()) {
                    dialog.commentList.setVisibility(8);
                    return;
                }
                dialog.refreshLayout.setEnableLoadMore(false);
                return;
            }
            dialog.commentList.setVisibility(0);
            // The first page replaces the adapter data and returns without touching load-more.
            // Later pages are appended and load-more is enabled again.
            if (dialog.pageIndex == 1) {
                dialog.commentAdapter.setNewData(array);
                return;
            }
            dialog.commentAdapter.addData(array);
            dialog.refreshLayout.setEnableLoadMore(true);
		}
	}
}
