/*
 * Bundles many unrelated callback interfaces into one object whose behaviour comes from the type
 * number and target given to the constructor. Each callback either ignores type or switches on it.
 * It then casts target to the class that branch expects and works on that object. A caller must
 * therefore pair every type with a matching target, or the cast throws ClassCastException. Type
 * values are reused per interface, so type 0 means the app-ad dialog for child clicks but the
 * message list for item clicks. The class holds only type and target, so all changed state lives
 * on the target.
 */
package app.dialogs

import android.app.Activity
import android.content.Context
import android.hardware.camera2.CaptureRequest
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import navigation.AdNavigator
import network.ApiService
import banner.BannerHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralrenia.cache.base.AppFragment
import com.ralrenia.cache.base.TaggedClickListener
import com.ralrenia.cache.ui.fragment.StarListFragment
import com.ralrenia.cache.ui.fragment.VideoDetailFragment
import com.ralrenia.cache.ui.page.main.StarDetailActivity
import com.ralrenia.cache.ui.page.search.SearchMovieFragment
import com.ralrenia.cache.ui.page.seckill.SeckillFragment
import com.ralrenia.cache.ui.page.juhuasuan.JuhuasuanActivity
import com.ralrenia.cache.ui.page.vip.MyVipActivity
import com.ralrenia.cache.ui.page.vip.RechargeActivity
import com.ralrenia.cache.ui.page.main.MoviesDetailActivity
import com.ralrenia.cache.ui.fragment.MessageFragment
import com.ralrenia.cache.ui.fragment.mine.browsevideo.BrowseShortVideoFragment
import com.ralrenia.cache.ui.page.shortVideo.ShortVideoFragment
import com.ralrenia.cache.adapter.StarFilterAdapter
import com.ralrenia.cache.bean.AdDataItem
import com.ralrenia.cache.bean.Advertisment
import com.ralrenia.cache.bean.Movies
import com.ralrenia.cache.bean.ShortVideoBean
import com.ralrenia.cache.bean.UserAvatar
import com.ralrenia.cache.bean.VideoLocalBean
import com.ralrenia.cache.bean.MessageItemDataModel
import com.stx.xhb.xbanner.XBanner
import com.womomoav.bgaeqbdpbusftbucqejuazbfuekgrfeaifcif.R

import androidx.media3.cast.CastPlayer
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import com.google.android.material.search.SearchView
import com.google.common.util.concurrent.ListenableFuture
import com.kingja.loadsir.core.Transport

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Preconditions
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.internal.ViewUtils

import navigation.FragmentLauncher

import app.player.x1_2

import router.RouteNavigator

import widget.BuyMovieDialog
import widget.GameWalletDialog

import x.b1_2
import x.f1_2

import java.util.Collections

class MultiClickListener (val type: Int, val target: Any):
    BaseQuickAdapter.OnItemChildClickListener, CallbackToFutureAdapter.Resolver<Any?>, t.p_2.b_2, ListenerSet.Event<Any?>,
    ViewUtils.OnApplyWindowInsetsListener, XBanner.OnItemClickListener, Transport, BuyMovieDialog.OnConfirmListener,
    GameWalletDialog.OnActionListener, a0.a_2<Any?, Any?>, BaseQuickAdapter.OnItemClickListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    /**
     * Maps start/end padding to left/right by layout direction and adds the system-window side
     * insets. Example: start 16, end 8, RTL, left inset 0, right inset 48 gives left 0+8 = 8 and
     * right 48+16 = 64. Top and bottom keep their initial padding, and insets is returned
     * unconsumed.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat, initialPadding: ViewUtils.RelativePadding): WindowInsetsCompat {
        val toolbar = (target as SearchView).g
        val isRtl = ViewUtils.isLayoutRtl(toolbar)
        val paddingLeft = if (isRtl) initialPadding.end else initialPadding.start
        val paddingRight = if (isRtl) initialPadding.start else initialPadding.end
        toolbar.setPadding(insets.systemWindowInsetLeft + paddingLeft, initialPadding.top, insets.systemWindowInsetRight + paddingRight, initialPadding.bottom)
        return insets
    }

    /**
     * Type 0 creates a new result object, registers it with the target and returns the future it
     * exposes, so each call gets its own future. Every other type returns a future the target
     * already holds.
     */
    override fun apply(input: Any?): ListenableFuture<Any?> {
        when (type) {
            0 -> {
                val pipeline = target as p.f0_2.f_2
                val checker = p.e0_2(2)
                val resultListener = p.f0_2.e_2(p.f0_2.f_2.e, checker)
                pipeline.a.h(resultListener)
                return resultListener.b
            }

            else -> {
                return (target as v.x_2).j
            }
        }
    }

    /**
     * CallbackToFutureAdapter uses the returned string only as a debug label. The real work is
     * storing or using completer so that the future can finish later.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (type) {
            0 -> {
                val task = target as p.f0_2.a_2
                val focusControl = task.a.h
                // When this flag is false, the future fails at once with the given message and no
                // request is sent.
                if (!focusControl.d) {
                    completer.setException(v.l_2.a_2("Camera is not active."))
                } else {
                    val builder = x.d0_2.a_2()
                    builder.c = focusControl.n
                    builder.e = true
                    val options = b1_2.B()
                    // Value 1 is CONTROL_AE_PRECAPTURE_TRIGGER_START in the camera2 API, sent as a
                    // single request.
                    options.D(o.a_2.A(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER), 1)
                    builder.c(o.a_2(f1_2.A(options)))
                    // completer goes to the builder wrapped in x1_2, so this branch never settles
                    // the future itself.
                    builder.b(x1_2(completer))
                    focusControl.a.v(Collections.singletonList(builder.d()))
                }
                // Runs after both branches, so this flag is set even when the future has already
                // failed.
                task.b.b = true
                return "AePreCapture"
            }

            1 -> {
                val session = target as p.f1_2
                // The store happens under the lock on session.a. A second call while a completer
                // is still stored fails checkState with IllegalStateException.
                synchronized(session.a) {
                    Preconditions.checkState(session.n == null, "Release completer expected to be null")
                    session.n = completer
                    return "Release[session=$session]"
                }
            }

            3 -> {
                val workaround = target as t.p_2
                // The target keeps completer and must settle it later; nothing here completes it.
                workaround.d_3 = completer
                return "WaitForRepeatingRequestStart[$workaround]"
            }

            else -> {
                (target as w.e_2).a = completer
                // Type 2 and any other unlisted type land here and only hand completer to the
                // target.
                return "CaptureCompleteFuture"
            }
        }
    }

    override fun e() {
        // Ignores type: every instance used through this interface treats target as a
        // GameWalletDialog and just dismisses it.
        val dialog = target as GameWalletDialog
        dialog.dismiss()
    }

    override fun onItemClick(banner: XBanner, model: Any) {
        when (type) {
            10 -> {
                // Type 10 defers to BannerHelper with the helper's location, and any other type
                // treats the model as an Advertisment. Both casts need the banner to live in an
                // Activity context.
                val helper = target as BannerHelper
                BannerHelper.onBannerClick(banner.context as Activity, model, helper.location)
            }

            else -> {
                val bannerView = target as XBanner
                AdNavigator.openAdvertisment(bannerView.context as Activity, model as Advertisment)
            }
        }
    }

    override fun onConfirm() {
        val dialog = target as BuyMovieDialog
        // The dialog is dismissed before the static buy callback on VideoDetailFragment runs.
        dialog.dismiss()
        VideoDetailFragment.mBuyMovieInterface.invoke()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                val dialog = target as AppAdDialog
                // The cast to a nullable type lets a null item pass through to the check below
                // instead of throwing here.
                val ad = dialog.adapter?.getItem(position) as AdDataItem?
                when (view.id) {
                    R.id.iv_icon, R.id.tv_install -> {
                        // Only the icon and install views react, and TextUtils.isEmpty treats both
                        // a null url and an empty url as nothing to open.
                        if (ad != null && !TextUtils.isEmpty(ad.url)) {
                            AdNavigator.openAdItem(dialog.requireActivity(), ad)
                        }
                    }
                }
            }

            else -> {
                // Every type other than 0 is treated as the Juhuasuan screen and handed to its
                // static handler.
                JuhuasuanActivity.handleItemChildClick(
                    target as JuhuasuanActivity,
                    adapter,
                    view,
                    position
                )
            }

        }
    }

    override fun order(context: Context, view: View) {
        val fragment = target as AppFragment
        // setOnClickListener replaces any click listener the view already had with a
        // TaggedClickListener of type 0 for this fragment.
        view.setOnClickListener(TaggedClickListener(0, fragment))
    }

    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        when (type) {
            0 -> {
                val fragment = target as StarListFragment
                // While isLoading is true, load-more events are dropped instead of advancing the
                // page. From page 1, one accepted event moves to page 2 and then calls loadData.
                if (!fragment.isLoading) {
                    fragment.page++
                    fragment.loadData()
                }
            }

            else -> {
                JuhuasuanActivity.handleLoadMore(target as JuhuasuanActivity, refreshLayout)
            }
        }
    }

    /**
     * ListenerSet calls this once per registered listener. Types 5 and 6 hand off to CastPlayer.c
     * and CastPlayer.j, and any other type reports onPlayerReleased with the EventTime held as
     * target.
     */
    override fun invoke(listener: Any) {
        when (type) {
            5 -> {
                CastPlayer.c(target as Timeline, listener as Player.Listener)
            }

            6 -> {
                CastPlayer.j(target as CastPlayer, listener as Player.Listener)
            }

            else -> {
                (fun(t: AnalyticsListener.EventTime, l: AnalyticsListener) { l.onPlayerReleased(t) })(
                    target as AnalyticsListener.EventTime,
                    listener as AnalyticsListener
                )
            }

        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                val fragment = target as MessageFragment
                // The id is made a string by concatenation, so a numeric id 42 is sent as "42".
                val id = "" + (fragment.adapter.getItem(position) as MessageItemDataModel).id
                // The request runs on the io scheduler, delivers on the main thread and is bound
                // to the fragment's lifecycle through bindToLifecycle.
                val request = ApiService.get().getMessageDetail(id)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(fragment.bindToLifecycle())
                request.subscribe(fragment.MessageDetailObserver(fragment.activity))
                (fragment.adapter.getItem(position) as MessageItemDataModel).read()
                // The item is marked read and its row redrawn right away, without waiting for the
                // detail response.
                fragment.adapter.notifyItemChanged(position)
            }

            1 -> {
                val fragment = target as BrowseShortVideoFragment
                val data = ArrayList<ShortVideoBean>()
                // Each browsed item is copied into a ShortVideoBean in the same order. Null
                // nick_name, address and avatar become empty strings, and the description, status
                // and like/collect/selected/playing flags get fixed values.
                val items = fragment.adapter?.data
                if (items != null) {
                    for (item in items) {

                        data.add(
                            ShortVideoBean(
                                video_id = item.video_id,
                                user_id = item.user_id,
                                nick_name = item.nick_name ?: "",
                                address = item.address ?: "",
                                video_desc = "",
                                video_name = item.video_name,
                                video_time = item.video_time,
                                video_img = item.video_img,
                                video_path = item.video_path,
                                status = 1,
                                is_attention = item.is_attention,
                                clickNum = item.clickNum,
                                userAvatar = UserAvatar(
                                    avatar = item.userAvatar?.avatar ?: ""
                                ),
                                avatar = item.avatar,
                                isLike = false,
                                isCollect = false,
                                isSelected = false,
                                isPlaying = false,
                            )
                        )
                    }
                }
                // Because order is kept, position still points at the tapped video inside the
                // copied list. A null adapter gives an empty list.
                val bean = VideoLocalBean(position, data)
                // Nothing opens while the fragment has no activity.
                fragment.activity?.let {
                    FragmentLauncher.launch(
                        it, ShortVideoFragment(), Pair("data", bean), view
                    )
                }
            }

            2 -> {
                val activity = target as StarDetailActivity
                var id: String? = null
                if (activity.allMoviesAdapter != null) {
                    id = (activity.allMoviesAdapter!!.getItem(position) as Movies?)?.id
                }
                // Navigation happens only when an adapter exists and the tapped movie has an id.
                if (id != null) {
                    RouteNavigator.navigate("/movie/player", "movieId", id)
                }
            }

            3 -> {
                val filterAdapter = target as StarFilterAdapter
                filterAdapter.selectPosition(position)
            }

            4 -> {
                val fragment = target as SearchMovieFragment
                var movie: Movies? = null
                if (fragment.adapter != null) {
                    movie = fragment.adapter!!.getItem(position) as Movies?
                }
                // Opens the detail screen only when the tapped row holds a movie, passing that
                // movie's id as text.
                if (movie != null) {
                    var id: String? = null
                    if (fragment.adapter != null) {
                        id = (fragment.adapter!!.getItem(position) as Movies?)?.id
                    }
                    MoviesDetailActivity.start(id.toString())
                }
            }

            5 -> {
                SeckillFragment.handleItemClick(
                    target as SeckillFragment,
                    adapter,
                    view,
                    position
                )
            }

            6 -> {
                val activity = target as MyVipActivity
                // Single selection: only the tapped index stays checked. With three plans and
                // position 1, the flags become false, true, false.
                for (i in 0 until activity.adapter!!.itemCount) {
                    activity.adapter!!.data[i].checked = (i == position)
                }
                activity.selectedPosition = position
                // price is set before the list refresh and the price text update, so both show the
                // new choice; the pay view is refreshed last.
                activity.price = activity.adapter!!.getItem(position)!!.price
                activity.adapter!!.notifyDataSetChanged()
                activity.findViewById<TextView>(com.ralrenia.cache.R.id.tv_price).text = activity.price
                activity.selectVipType(activity.adapter!!.getItem(position)!!.type)
                activity.updatePayView()
            }

            else -> {
                val activity = target as RechargeActivity
                // The recharge list uses the same single-selection loop as the VIP branch.
                for (i in 0 until activity.adapter!!.itemCount) {
                    activity.adapter!!.data[i].checked = (i == position)
                }
                activity.onItemSelected(position)
                activity.selectedPosition = position
                activity.rechargeId = activity.adapter!!.getItem(position)!!.id
                adapter.notifyDataSetChanged()
                // fragments needs an entry for every position the list can report, or this index
                // throws.
                activity.showFragment(activity.fragments[position])
            }

        }
    }
}
