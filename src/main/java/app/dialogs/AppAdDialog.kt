/*
 * Shows a grid of app ads in a dialog built by the base class from the layout, style and window
 * hooks overridden here. The constructor's list is kept in data and handed to a fresh adapter in
 * onActivityCreated. Taps on an ad's icon or install view go to MultiClickListener with type 0,
 * which opens the ad. The close button dismisses the dialog and then notifies cancelListener.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralrenia.cache.adapter.ApplicationAdAdapter
import com.ralrenia.cache.bean.AdDataItem
import com.ralrenia.cache.dialog.base.BaseDialog
import com.womomoav.bgaeqbdpbusftbucqejuazbfuekgrfeaifcif.R

import decoration.GridSpacingItemDecoration

import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding3.view.clicks

class AppAdDialog(ad: ArrayList<AdDataItem>) : BaseDialog() {
    var adapter: ApplicationAdAdapter? = null
    val data: ArrayList<AdDataItem>
    var cancelListener: CancelListener? = null

    override fun canCancel(): Boolean {
        return false
    }

    override fun getDialogStyle(): Int {
        return R.style.update_dialog
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_application_ad
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val recycle = findViewById(R.id.recyclerViewApplication) as RecyclerView
        adapter = ApplicationAdAdapter()
        recycle.layoutManager = GridLayoutManager(mContext, 3)
        // The decoration's first argument matches the three grid columns set on the layout manager
        // above.
        recycle.addItemDecoration(GridSpacingItemDecoration(3, 60))
        recycle.adapter = adapter
        adapter?.setNewData(data)

        // close button: dismiss and notify the listener
        findViewById(R.id.iv_close)!!.clicks()
            .throttleFirst(2000L, TimeUnit.MILLISECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(io.reactivex.functions.Consumer<Unit> {
                // throttleFirst passes only the first tap in each two-second window, so a burst of
                // taps dismisses once and calls onCancel once.
                dismiss()
                cancelListener?.onCancel()
            })

        // Type 0 makes MultiClickListener cast its target back to this dialog and read the tapped
        // ad from adapter.
        adapter?.setOnItemChildClickListener(MultiClickListener(0, this))
    }

    override fun setWindowAttributes(window: Window?) {
        try {
            val manager = mContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val outMetrics = DisplayMetrics()
            manager.defaultDisplay.getMetrics(outMetrics)
            window!!.setWindowAnimations(R.style.bottomToTopAnim)
            val params = window.attributes
            // Example: on a 1080 by 2340 screen the window is 1080-100 = 980 wide and 2340/2+300 =
            // 1470 tall, centred.
            params.width = outMetrics.widthPixels - 100
            params.height = outMetrics.heightPixels / 2 + 300
            params.gravity = Gravity.CENTER
            window.attributes = params
        } catch (e: Exception) {
            // Every call that can throw comes before the attributes are written back, so on
            // failure the window keeps its previous attributes.
            e.printStackTrace()
        }
    }

    interface CancelListener {
        fun onCancel()
    }

    init {
        this.data = ad
    }

    val viewCache = mutableMapOf<Int, View>()

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
}
