/*
 * Runs the app's bottom-tab screen. switchFragment shows or hides fragments inside a single
 * container, and onClick decides which fragment is current and which bottom button is checked.
 * onCreate sets up the presenter and sends requests for ad data, global config, version and unread
 * notice count. Each request is bound to this activity through RxHelper and handed to an observer
 * that receives the view. Popups chain through their cancel listeners: the app ad dialog leads to
 * home ad dialogs or notice placards, and home ad dialogs lead to placards. EventBus brings in
 * unread counts for the mine badge, and the visible-time window measured between onResume and
 * onPause, which is then submitted to the server.
 */
package com.ralrenia.cache.ui.page.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.arialyy.aria.core.Aria
import com.bumptech.glide.Glide
import com.ralrenia.cache.PlayerApplication
import com.ralrenia.cache.R
import com.ralrenia.cache.base.BaseActivity
import com.ralrenia.cache.base.BaseImmersiveFragment
import com.ralrenia.cache.bean.AIConfig
import com.ralrenia.cache.bean.AdData
import com.ralrenia.cache.bean.AdDataItem
import com.ralrenia.cache.bean.AppVersion
import com.ralrenia.cache.bean.ConfigEntity
import com.ralrenia.cache.bean.MineNoticeMsgUnReadNumberEvent
import com.ralrenia.cache.bean.ObGameToken
import com.ralrenia.cache.bean.StatisticsBean
import com.ralrenia.cache.bean.SubmitUserTimeEvent
import com.ralrenia.cache.bean.SystemPlacard
import com.ralrenia.cache.dialog.UpdateDialog
import com.ralrenia.cache.presenter.StatisticsPresenter
import com.ralrenia.cache.ui.fragment.HomeFragment
import com.ralrenia.cache.ui.fragment.MineFragment
import com.ralrenia.cache.ui.fragment.found.FoundFragment
import com.ralrenia.cache.ui.fragment.web.AppWebFragment
import com.ralrenia.cache.ui.page.ai.AIPresenter
import com.ralrenia.cache.ui.page.shortVideo.ShortVideoFragment
import com.ralrenia.cache.utils.CacheUtils
import com.ralrenia.cache.utils.PrefUtils
import com.ralrenia.cache.utils.ToastUtils
import com.ralrenia.cache.widget.DrawableRadioButton
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import analytics.Analytics
import network.ApiService
import api.LocalApiService
import navigation.AdNavigator
import storage.AppCacheManager
import compat.ContextCompatHelper
import device.AppUtils
import app.dialogs.AppAdDialog
import dialogs.HomeAdDialog
import app.dialogs.HomeNoticeDialog
import helper.EmojiChecker
import mvp.MainView
import player.BackPressHelper
import presenters.AdDataObserver
import presenters.ConfigObserver
import presenters.MainPresenter
import presenters.ObGameTokenObserver
import presenters.SubmitUserTimeObserver
import presenters.UnreadNoticeObserver
import presenters.VersionObserver
import router.RouteNavigator
import app.player.RxHelper
import com.gyf.immersionbar.ImmersionBar
import app.util.UiUtils
import java.util.ArrayList

class MainActivity : BaseActivity(), MainView, View.OnClickListener {
    /**
     * Walks the list from last to first and opens a dialog for every entry whose content is
     * non-empty. Each dialog overwrites placardDialog, so after the loop the field holds the
     * dialog for the lowest-index shown entry, the only one onDestroy cancels. An empty list, or
     * one with only empty content, opens nothing.
     */
    override fun showPlacards(placards: List<SystemPlacard>) {
        for (i in placards.indices.reversed()) {
            val placard = placards[i]
            if (!TextUtils.isEmpty(placard.content)) {

                // 显示对话框
                placardDialog = HomeNoticeDialog(this, placard)
                placardDialog!!.show()

                // 设置对话框大小
                val window = placardDialog!!.window
                val lp = window!!.attributes
                // The window is stretched to full width and centered, and touching outside it will
                // not close it.
                lp.gravity = Gravity.CENTER
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                window.attributes = lp
                placardDialog!!.setCanceledOnTouchOutside(false)
            }
        }
    }

    override fun showAdDialog(adDataItems: ArrayList<AdDataItem>) {
        val dialog = AppAdDialog(adDataItems)
        // On cancel, the cached home_pop list decides what comes next. If it has at least one
        // item, a HomeAdDialog opens for each item UiUtils.isShowable accepts, which may be none.
        // Only when the list is null or empty do the cached config's msgHomeList placards appear
        // instead.
        dialog.cancelListener = object : AppAdDialog.CancelListener {
            override fun onCancel() {
                val adData: AdData? = AppCacheManager.adData()
                val adDataItems: List<AdDataItem>? = adData?.home_pop
                if ((if (adDataItems != null) adDataItems.size else 0) > 0) {
                    if (adDataItems != null) {
                        for (adDataItem in adDataItems) {
                            if (UiUtils.isShowable(adDataItem)) showHomeAdDialog(adDataItem)
                        }
                    }
                } else if (AppCacheManager.getConfig() != null) {
                    val entity: ConfigEntity? = AppCacheManager.getConfig()
                    val placards = entity?.msgHomeList
                    if (placards != null) showPlacards(placards)
                }
            }
        }
        dialog.show(supportFragmentManager, "ApplicationAdDialog")
    }

    override fun showHomeAdDialog(adDataItem: AdDataItem) {
        val dialog = HomeAdDialog(adDataItem)
        dialog.cancelListener = object : HomeAdDialog.CancelListener {
            // Each home ad dialog shows the cached placards on its own cancel, so cancelling two
            // home ads shows them twice.
            override fun onCancel() {
                if (AppCacheManager.getConfig() != null) {
                    val entity: ConfigEntity? = AppCacheManager.getConfig()
                    val placards = entity?.msgHomeList
                    if (placards != null) showPlacards(placards)
                }
            }
        }
        dialog.show(supportFragmentManager, "homeAdDialog" + dialog.id)
    }

    /**
     * 0首页 1短视频或游戏 2活动 3我的
     */
    var currentTab = 0

    // 当前显示的Fragment
    var currentFragment: Fragment? = null
    /**
     * Only homeFragment is created in onCreate; the others are created on their first tab click
     * and then reused, so switchFragment can show an instance again instead of adding it.
     */
    var homeFragment: HomeFragment? = null
    var shortVideoFragment: ShortVideoFragment? = null
    var foundFragment: FoundFragment? = null
    /**
     * Replaced by a new AppWebFragment whenever openGame takes its in-app web branch; refreshTab
     * maps currentTab 1 to this field.
     */
    var webFragment: AppWebFragment? = null

    // 我的Fragment
    var mineFragment: MineFragment? = null

    /**
     * Time of the back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    var lastBackPressTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // 保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // 内存中没有AI配置时从缓存读取
        if (AIPresenter.aiConfig == null) {
            AIPresenter.aiConfig = CacheUtils.get(AIConfig::class.java, "ai_config") as AIConfig?
        }
        val config = AIPresenter.aiConfig

        // The AI entry is visible and clickable only when a config exists and isOpen is true;
        // otherwise it is removed from layout and gets no click listener.
        if (config != null && config.isOpen) {
            findViewById<LinearLayout>(R.id.ll_ai).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_ai).setOnClickListener(this)
        } else {
            findViewById<LinearLayout>(R.id.ll_ai).visibility = View.GONE
        }

        // 初始化视图组件
        findViewById<DrawableRadioButton>(R.id.rbVideo).setVisibility(View.GONE)

        // 默认显示首页Fragment
        homeFragment = HomeFragment()
        // Adds the fragment under the tag HomeFragment and makes it currentFragment, which back
        // handling and tab switching compare against.
        switchFragment(homeFragment)

        // 设置底部Tab点击监听
        findViewById<DrawableRadioButton>(R.id.rbHome).setOnClickListener(this)
        // rbVideo gets a listener even though it was hidden above, so its onClick branch only runs
        // if the button is made visible again.
        findViewById<DrawableRadioButton>(R.id.rbVideo).setOnClickListener(this)
        findViewById<DrawableRadioButton>(R.id.rbGame).setOnClickListener(this)
        findViewById<DrawableRadioButton>(R.id.rbFound).setOnClickListener(this)
        findViewById<DrawableRadioButton>(R.id.rbMine).setOnClickListener(this)


        // 初始化presenter
        val mainPresenter = MainPresenter(this)
        // presenter must be set here, since onResume dereferences it with !! and
        // onSubmitUserTimeEvent skips submission while it is null.
        presenter = mainPresenter
        val adDataRequest = ApiService.get().getAdData()
        val view = mainPresenter.view
        // The cast succeeds only if the presenter's view is an RxAppCompatActivity; it is the
        // lifecycle owner every request below is bound to.
        val activity = view as RxAppCompatActivity
        RxHelper.bindOnUI(activity, adDataRequest).subscribe(AdDataObserver(mainPresenter, view))


        // 获取全局配置
        RxHelper.bindOnUI(activity, LocalApiService.getService().getConfig()).subscribe(ConfigObserver(view))


        // 检查更新
        val cachedVersionJson = PrefUtils["CheckApk", ""] as String
        // A cached version JSON under CheckApk replaces the network check. If it parses to a
        // version, the dialog opens only when is_new is 1 and nothing is requested. If the cached
        // value is empty or parses to null, the version request is sent with the current version
        // code.
        val appVersion = if (TextUtils.isEmpty(cachedVersionJson)) null else AppCacheManager.gson
            .fromJson<AppVersion>(cachedVersionJson, AppVersion::class.java)
        if (appVersion != null) {
            if (appVersion.is_new == 1) view.showUpdateDialog(appVersion)
        } else {
            RxHelper.bindOnUI(
                activity, ApiService.get()
                    .version("2", "" + AppUtils.getAppVersionCode(PlayerApplication.instance))
            )
                .subscribe(VersionObserver(mainPresenter, view))
        }

        //静默请求站内信未读消息数量
        RxHelper.bindOnUI(activity, LocalApiService.getService().getUnReadNoticeMsgCount())
            .subscribe(UnreadNoticeObserver(view))
        // EventBus refuses to register the same subscriber twice, so the check prevents that;
        // onDestroy unregisters.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this)
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        // 不调用父类的onSaveInstanceState来避免保存Fragment状态
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // BackPressHelper gets the first chance; when it returns true, the key is consumed
            // before web history or the exit toast are considered.
            if (BackPressHelper.onBackPressed(this)) {
                return true
            }
            // 网页游戏页面优先处理网页后退
            if (currentFragment is AppWebFragment) {
                // Only openGame switches to an AppWebFragment, and it sets webFragment first,
                // so the !! holds. When the page has no history left, refreshTab goes back to the
                // fragment chosen by currentTab.
                if (!webFragment!!.agentWeb.back()) {
                    refreshTab()
                }
                return true
            }
            // 两秒内连按两次返回键退出
            if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
                ToastUtils.show(applicationContext, "再按一次退出程序")
                lastBackPressTime = System.currentTimeMillis()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onResume() {
        super.onResume()
        // Glide requests are resumed only if onPause paused them. refreshData runs every time the
        // screen returns, and resumedAt opens the time window that onPause reports.
        Glide.with(this).run { if (isPaused) resumeRequests() }
        presenter!!.refreshData()
        resumedAt = System.currentTimeMillis()
    }

    /**
     * Stays 0 until the first onResume.
     */
    var resumedAt: Long = 0

    override fun onPause() {
        super.onPause()
        Glide.with(this).pauseRequests()
        // The event reaches onSubmitUserTimeEvent in this same activity, which is still registered
        // during onPause. Example: resumed at 1,000,000 ms and paused at 1,090,000 ms submits
        // 1,000 and 1,090 seconds.
        org.greenrobot.eventbus.EventBus.getDefault().post(SubmitUserTimeEvent(resumedAt, System.currentTimeMillis()))
    }

    override fun onStop() {
        super.onStop()
        Glide.with(this).onStop()
    }

    @org.greenrobot.eventbus.Subscribe
    fun onMineNoticeMsgUnReadNumberEvent(event: MineNoticeMsgUnReadNumberEvent) {
        /**
         * 站内 未读消息条数
         */
        val unreadCount = event.number
        // INVISIBLE keeps the badge's space in the layout, so nothing shifts when the count drops
        // to zero or below.
        findViewById<View>(R.id.tvMineRed).visibility = if (unreadCount > 0) View.VISIBLE else View.INVISIBLE
    }

    /**
     * 切换Fragment
     *
     * @param fragment 目标Fragment
     */
    fun switchFragment(fragment: Fragment?) {
        // Precondition: fragment must be non-null unless currentFragment is also null. When both
        // are null this identity check returns early; otherwise fragment!! throws.
        if (currentFragment === fragment) {
            return // 如果已经是当前Fragment，不做切换
        }
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // 隐藏当前Fragment
        if (currentFragment != null) {
            transaction.hide(currentFragment!!)
        }

        // 显示或添加新的Fragment
        if (fragment!!.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(R.id.fl_content, fragment, fragment.javaClass.simpleName)
        }
        // commit() is scheduled rather than run at once, but currentFragment is updated
        // immediately, so the identity check at the top sees the new fragment on the very next
        // call.
        transaction.commit()
        currentFragment = fragment
    }

    override fun onClick(v: View?) {
        // 去掉高亮效果，直接设置所有为false
        presenter?.refreshData()
        findViewById<DrawableRadioButton>(R.id.rbHome).isChecked = false
        findViewById<DrawableRadioButton>(R.id.rbGame).isChecked = false
        findViewById<DrawableRadioButton>(R.id.rbFound).isChecked = false
        findViewById<DrawableRadioButton>(R.id.rbMine).isChecked = false
        val id = v?.id
        if (id == R.id.ll_ai) {
            // This branch leaves currentTab and the shown fragment unchanged.
            EmojiChecker.open(this, false, true, 10)
            updateTabStyle(currentTab)
            Analytics.track("activity_main", "", "AI创作", "")
            StatisticsPresenter.report(
                StatisticsBean.clickBottomNav("5").toJson()
            )
        } else if (id == R.id.rbHome) {
            currentTab = 0
            switchFragment(homeFragment)
            updateTabStyle(currentTab)
            setBottomLayoutVisible(false)
            findViewById<DrawableRadioButton>(R.id.rbHome).isChecked = true
            Analytics.track("activity_main", "", "首页", "")
            StatisticsPresenter.report(StatisticsBean.clickBottomNav("1").toJson())
        } else if (id == R.id.rbVideo) {
            Analytics.track("activity_main", "", "", "")
            currentTab = 1
            findViewById<DrawableRadioButton>(R.id.rbVideo).isChecked = true
            if (shortVideoFragment == null) {
                shortVideoFragment = ShortVideoFragment()
            }
            switchFragment(shortVideoFragment)
            updateTabStyle(currentTab)
            setBottomLayoutVisible(false)
            StatisticsPresenter.report(
                StatisticsBean.clickBottomNav("2").toJson()
            )
        } else if (id == R.id.rbGame) {
            // The game tab never becomes currentTab. A logged-in user starts a token request, and
            // the callback given to ObGameTokenObserver opens the game on error 0 or re-checks the
            // current tab's button on any other code. A logged-out user is sent to login. Either
            // way the current tab's button is re-checked right away, before any token arrives.
            if (!PlayerApplication.instance.needLogin()) {
                val mainPresenter = presenter
                if (mainPresenter != null) {
                    val callback: (ObGameToken?, Int) -> Unit = { token, error ->
                        if (error == 0) {
                            openGame(token)
                        } else {
                            getTabButton(currentTab).isChecked = true
                        }
                    }
                    val tokenRequest = ApiService.get().getObGameToken()
                    val view = mainPresenter.view
                    RxHelper.bindOnUI(view as RxAppCompatActivity, tokenRequest)
                        .subscribe(ObGameTokenObserver(callback, view))
                }
            } else {
                RouteNavigator.navigate("/app/login")
            }
            getTabButton(currentTab).isChecked = true
            Analytics.track("activity_main", "", "游戏", "")
            StatisticsPresenter.report(
                StatisticsBean.clickBottomNav("3").toJson()
            )
        } else if (id == R.id.rbFound) {
            currentTab = 2
            if (foundFragment == null) {
                foundFragment = FoundFragment()
            }
            switchFragment(foundFragment)
            updateTabStyle(currentTab)
            findViewById<DrawableRadioButton>(R.id.rbFound).isChecked = true
            Analytics.track("activity_main", "", "活动", "")
            StatisticsPresenter.report(
                StatisticsBean.clickBottomNav("4").toJson()
            )
        } else if (id == R.id.rbMine) {
            currentTab = 3
            if (mineFragment == null) {
                mineFragment = MineFragment()
            }
            switchFragment(mineFragment)
            updateTabStyle(currentTab)
            setBottomLayoutVisible(false)
            findViewById<DrawableRadioButton>(R.id.rbMine).isChecked = true
            Analytics.track("activity_main", "", "我的", "")
            StatisticsPresenter.report(
                StatisticsBean.clickBottomNav("6").toJson()
            )
        }
        // The dot on the found tab is hidden only while currentTab is 2.
        findViewById<View>(R.id.tvFoundRed).visibility =
            if (currentTab == 2) View.INVISIBLE else View.VISIBLE
    }

    fun openGame(token: ObGameToken?) {
        // Three destinations. If link_type is "1", the url goes to AdNavigator and the current tab
        // stays checked. If link_source is 4, the url is routed to /web/game. Anything else,
        // including a null token with a null url, builds a new AppWebFragment, shows it and hides
        // the bottom bar. The url is tracked in every case.
        if (TextUtils.equals("1", token?.link_type)) {
            AdNavigator.open(this, token?.url)
            getTabButton(currentTab).isChecked = true
        } else if (token != null && token.link_source == 4) {
            RouteNavigator.navigate("/web/game", "url", token.url, "title", "", "need_float_btn", "1", "need_top_pad", "0")
        } else {
            webFragment = AppWebFragment(token?.url, true, true)
            switchFragment(webFragment)
            setBottomLayoutVisible(true)
        }
        Analytics.track(
            "home_ob", token?.url,
            "", ""
        )
    }

    /**
     * 刷新当前Tab状态
     */
    fun refreshTab() {
        // Maps currentTab back to its fragment, with 1 going to webFragment and unknown values to
        // home. For example, currentTab 3 shows mineFragment, checks rbMine and keeps the bottom
        // bar shown, while 1 shows the web page and hides the bar.
        var targetFragment: BaseImmersiveFragment? = null
        when (currentTab) {
            0 -> targetFragment = homeFragment
            1 -> targetFragment = webFragment
            2 -> targetFragment = foundFragment
            3 -> targetFragment = mineFragment
            else -> targetFragment = homeFragment
        }
        switchFragment(targetFragment)

        // 更新Tab选中状态
        getTabButton(currentTab).isChecked = true
        updateTabStyle(currentTab)
        setBottomLayoutVisible(currentTab == 1) // 根据 Tab 决定可见性
    }

    /**
     * 设置底部布局可见性
     */
    fun setBottomLayoutVisible(visible: Boolean) {
        val ll = findViewById<View>(R.id.ll)
        // Passing true sets ll to GONE and false sets it to VISIBLE.
        ll.setVisibility(if (visible) View.GONE else View.VISIBLE)
    }

    /**
     * 更新页面背景及状态栏样式
     *
     * @param position 当前选中的Tab位置
     */
    fun updateTabStyle(position: Int) {
        // position is never read. Every call applies the same backgrounds, shows the divider and
        // re-applies the ImmersionBar status and navigation bar styling.
        val mainLayout = findViewById<LinearLayout>(R.id.llMain)
        val flContent: FrameLayout = findViewById(R.id.fl_content)
        val divider = findViewById<View>(R.id.main_divider)
        mainLayout.setBackgroundColor(
            ContextCompatHelper.getColor(
                this,
                R.color.home_bottom
            )
        )
        flContent.setBackgroundColor(ContextCompatHelper.getColor(this, R.color.page_bg))
        divider.visibility = View.VISIBLE
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
    }

    /**
     * 根据位置获取底部Tab按钮
     */
    fun getTabButton(position: Int): DrawableRadioButton {
        // Index 1 returns rbGame, not rbVideo, so once the rbVideo branch sets currentTab to 1,
        // refreshTab and the game callbacks check rbGame. Values outside 0 to 3 fall back to
        // rbHome.
        when (position) {
            0 -> return findViewById(R.id.rbHome)
            1 -> return findViewById(R.id.rbGame)
            2 -> return findViewById(R.id.rbFound)
            3 -> return findViewById(R.id.rbMine)
            else -> return findViewById(R.id.rbHome)
        }
    }

    override fun onDestroy() {
        // Unregistering comes first, so no further EventBus events reach this activity. Aria is
        // then told to stop all download tasks, and after super the placard dialog is cancelled
        // only if it is still showing.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)

        Aria.download(this).stopAllTask()
        super.onDestroy()
        if (placardDialog != null) {
            if (placardDialog!!.isShowing) {
                if (placardDialog != null) placardDialog!!.cancel()
            }
        }
    }

    override fun showUpdateDialog(appVersion: AppVersion) {
        // onCreate calls this directly when the cached version has is_new set to 1.
        val updateDialog: UpdateDialog = UpdateDialog(this, appVersion)
        updateDialog.show(supportFragmentManager, "updateDialog")
    }


    /**
     * Null until onCreate assigns it; the ?. call in onClick tolerates that.
     */
    var presenter: MainPresenter? = null

    var placardDialog: HomeNoticeDialog? = null

    @org.greenrobot.eventbus.Subscribe
    fun onSubmitUserTimeEvent(submitUserTimeEvent: SubmitUserTimeEvent) {
        val startTime = submitUserTimeEvent.startTime
        val endTime = submitUserTimeEvent.endTime
        val mainPresenter = presenter
        // While presenter is null the time window is dropped, not queued.
        if (mainPresenter != null) {
            // 接口时间单位为秒
            val submitRequest = LocalApiService.getService()
                .submitUserTime(submitUserTimeEvent.startTime / 1000, submitUserTimeEvent.endTime / 1000)
            val view = mainPresenter.view
            RxHelper.bindOnUI(view as RxAppCompatActivity, submitRequest).subscribe(SubmitUserTimeObserver(view))
        }
    }

    companion object {
        const val SUCCESS_CODE = 0
    }
}
