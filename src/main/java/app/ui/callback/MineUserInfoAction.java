package app.ui.callback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.AdDataItem;
import com.ralrenia.cache.bean.UserInfo;
import com.ralrenia.cache.ui.fragment.MineFragment;
import com.ralrenia.cache.utils.TextViewUtils;
import com.ralrenia.cache.widget.MarqueTextView;
import com.stx.xhb.xbanner.XBanner;

import java.util.List;

import helper.ImageUtils;
import listener.BannerItemClickListener;
import loader.BannerImageLoader;

/**
 * Refreshes the MineFragment header from a UserInfo. A null input changes nothing. The return
 * value is always kotlin.Unit.INSTANCE.
 */
public final class MineUserInfoAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public MineUserInfoAction(MineFragment mineFragment) {
        super(1);
        this.fragment = mineFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        if (userInfo != null) {
            MineFragment mineFragment = this.fragment;
            MinePresenter presenter = mineFragment.presenter;
            if (presenter != null) {
                presenter.refresh();
            }
            // This guest value decides nick, sex icon and login tip. Guest state is read again at
            // the VIP section below.
            boolean guest = PlayerApplication.instance.isGuest();
            String avatar = userInfo.getAvatar();
            ImageView imageView = (ImageView) mineFragment._$_findCachedViewById(R.id.iv_head);
            ImageUtils.ImageLoader.load(com.womomoav.app.R.drawable.ic_head_l, imageView, avatar);
            // i starts as GONE (8) and is reused for the watch count and VIP badge. It only
            // becomes VISIBLE (0) for members.
            int i = 8;
            if (!guest) {
                int nickId = R.id.tv_nick;
                TextView textView = (TextView) mineFragment._$_findCachedViewById(nickId);
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }
                TextView textView2 = (TextView) mineFragment._$_findCachedViewById(R.id.tv_login_tip);
                if (textView2 != null) {
                    textView2.setVisibility(View.INVISIBLE);
                }
                TextView textView3 = (TextView) mineFragment._$_findCachedViewById(R.id.tv_watch_count);
                textView3.setVisibility(View.VISIBLE);
                String nick_name = userInfo.getNick_name();
                TextView textView4 = (TextView) mineFragment._$_findCachedViewById(nickId);
                TextViewUtils.setText(textView4, nick_name);
                // Sex 0 hides the icon, 2 shows the woman icon, and any other nonzero value the
                // male icon.
                if (userInfo.getSex() != 0) {
                    ImageView imageView2 = (ImageView) mineFragment._$_findCachedViewById(R.id.icon_sex);
                    if (imageView2 != null) {
                        imageView2.setVisibility(0);
                    }
                    if (userInfo.getSex() == 2) {
                        ImageView imageView3 = (ImageView) mineFragment._$_findCachedViewById(R.id.icon_sex);
                        if (imageView3 != null) {
                            imageView3.setImageResource(com.womomoav.app.R.drawable.icon_sex_woman);
                        }
                    } else {
                        ImageView imageView4 = (ImageView) mineFragment._$_findCachedViewById(R.id.icon_sex);
                        if (imageView4 != null) {
                            imageView4.setImageResource(com.womomoav.app.R.drawable.icon_sex_male);
                        }
                    }
                } else {
                    ImageView imageView5 = (ImageView) mineFragment._$_findCachedViewById(R.id.icon_sex);
                    if (imageView5 != null) {
                        imageView5.setVisibility(8);
                    }
                }
            } else {
                // Guests hide nick and sex icon with INVISIBLE, which keeps their space, while the
                // watch count goes GONE.
                TextView textView5 = (TextView) mineFragment._$_findCachedViewById(R.id.tv_nick);
                if (textView5 != null) {
                    textView5.setVisibility(View.INVISIBLE);
                }
                ImageView imageView6 = (ImageView) mineFragment._$_findCachedViewById(R.id.icon_sex);
                if (imageView6 != null) {
                    imageView6.setVisibility(View.INVISIBLE);
                }
                TextView textView6 = (TextView) mineFragment._$_findCachedViewById(R.id.tv_login_tip);
                if (textView6 != null) {
                    textView6.setVisibility(View.VISIBLE);
                }
                TextView textView7 = (TextView) mineFragment._$_findCachedViewById(R.id.tv_watch_count);
                textView7.setVisibility(i);
            }
            boolean guestNow = PlayerApplication.instance.isGuest();
            String re_today_view_times = userInfo.getRe_today_view_times();
            // A missing count is shown as "0".
            if (re_today_view_times == null) {
                re_today_view_times = "0";
            }
            // Members get a fixed text instead of the count, whatever their guest state.
            if (PlayerApplication.instance.isMember()) {
                TextView textView8 = (TextView) mineFragment._$_findCachedViewById(R.id.tv_watch_count);
                textView8.setText("无限观影");
            } else {
                TextView textView9 = (TextView) mineFragment._$_findCachedViewById(R.id.tv_watch_count);
                textView9.setText(mineFragment.getString(com.womomoav.app.R.string.view_number_hint, new Object[]{re_today_view_times}));
            }
            TextView textView10 = (TextView) mineFragment._$_findCachedViewById(R.id.tv_game_tip);
            textView10.setText(mineFragment.getString(com.womomoav.app.R.string.recharge_game_tips2, mineFragment.getString(com.ralrenia.cache.R.string.app_name)));
            // Guests get no VIP badge and a promotional line in place of an expiry date.
            if (guestNow) {
                ImageView imageView7 = (ImageView) mineFragment._$_findCachedViewById(R.id.iv_login_tips_vip);
                imageView7.setVisibility(i);
                MarqueTextView marqueTextView = (MarqueTextView) mineFragment._$_findCachedViewById(R.id.tv_expire_date);
                if (marqueTextView != null) {
                    marqueTextView.setText("充值会员 送游戏彩");
                }
            } else {
                boolean vip = PlayerApplication.instance.isVip();
                boolean isSvip = PlayerApplication.instance.isSuperVip();
                TextView textView11 = (TextView) mineFragment._$_findCachedViewById(R.id.tv_btn_now_open_vip);
                textView11.setText(PlayerApplication.instance.isMember() ? "立即续费" : "立即开通");
                // SVIP wins when both flags are true and shows super_vip_expire_time. VIP alone
                // shows expire_time.
                if (isSvip) {
                    MarqueTextView marqueTextView2 = (MarqueTextView) mineFragment._$_findCachedViewById(R.id.tv_expire_date);
                    if (marqueTextView2 != null) {
                        marqueTextView2.setText("SVIP至:" + userInfo.getSuper_vip_expire_time() + "到期");
                    }
                } else if (vip) {
                    MarqueTextView marqueTextView3 = (MarqueTextView) mineFragment._$_findCachedViewById(R.id.tv_expire_date);
                    if (marqueTextView3 != null) {
                        marqueTextView3.setText("会员至:" + userInfo.getExpire_time() + "到期");
                    }
                } else {
                    MarqueTextView marqueTextView4 = (MarqueTextView) mineFragment._$_findCachedViewById(R.id.tv_expire_date);
                    if (marqueTextView4 != null) {
                        marqueTextView4.setText("充值会员 畅享无限次观影");
                    }
                }
                ImageView imageView8 = (ImageView) mineFragment._$_findCachedViewById(R.id.iv_login_tips_vip);
                // The badge image depends on SVIP, but the badge is shown only for members.
                imageView8.setImageResource(isSvip ? com.womomoav.app.R.drawable.super_vip : com.womomoav.app.R.drawable.icon_mine_name_vip);
                ImageView imageView9 = (ImageView) mineFragment._$_findCachedViewById(R.id.iv_login_tips_vip);
                if (PlayerApplication.instance.isMember()) {
                    i = 0;
                }
                imageView9.setVisibility(i);
            }
            if (mineFragment.hasUnreadMessages) {
                mineFragment._$_findCachedViewById(R.id.v_red_point).setVisibility(0);
            } else {
                mineFragment._$_findCachedViewById(R.id.v_red_point).setVisibility(8);
            }

            List<AdDataItem> adv_carousel = userInfo.getAdv_carousel();
            // A null or empty carousel hides the whole banner block with GONE.
            if (adv_carousel != null && !adv_carousel.isEmpty()) {
                ConstraintLayout constraintLayout = (ConstraintLayout) mineFragment._$_findCachedViewById(R.id.cl_banner);
                if (constraintLayout != null) {
                    constraintLayout.setVisibility(View.VISIBLE);
                }
                int bannerId = R.id.mine_banner;
                XBanner xBanner = (XBanner) mineFragment._$_findCachedViewById(bannerId);
                if (xBanner != null) {
                    xBanner.setOnItemClickListener(new BannerItemClickListener(13, mineFragment));
                }
                XBanner xBanner1 = (XBanner) mineFragment._$_findCachedViewById(bannerId);
                if (xBanner1 != null) {
                    xBanner1.loadImage(new BannerImageLoader(9));
                }
                XBanner xBanner2 = (XBanner) mineFragment._$_findCachedViewById(bannerId);
                if (xBanner2 != null) {
                    // Autoplay starts only with more than one item, e.g. 2 ads autoplay and 1 does
                    // not.
                    xBanner2.setAutoPlayAble(adv_carousel.size() > 1);
                }
                XBanner xBanner3 = (XBanner) mineFragment._$_findCachedViewById(bannerId);
                if (xBanner3 != null) {
                    // Data is set last, after the click listener, loader and autoplay flag.
                    xBanner3.setBannerData(com.womomoav.app.R.layout.xbanner_item_image, adv_carousel);
                }
            } else {
                ConstraintLayout constraintLayout2 = (ConstraintLayout) mineFragment._$_findCachedViewById(R.id.cl_banner);
                if (constraintLayout2 != null) {
                    constraintLayout2.setVisibility(View.GONE);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public final MineFragment fragment;
}
