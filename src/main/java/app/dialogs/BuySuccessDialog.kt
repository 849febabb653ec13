/*
 * Shows a cancelable purchase-success dialog with two buttons. Cancel only dismisses, while
 * confirm calls listener.onConfirm and then dismisses. When the view is created, the confirm
 * button's label is replaced with actionText.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView

import com.womomoav.bgaeqbdpbusftbucqejuazbfuekgrfeaifcif.R

import com.ralrenia.cache.dialog.base.BaseDialog

class BuySuccessDialog : BaseDialog() {
    var listener: ConfirmListener? = null
    val actionText = "查看我的购买"


    override fun canCancel(): Boolean {
        return true
    }

    override fun getDialogStyle(): Int {
        return R.style.update_dialog
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_activity_buy_success
    }

    /**
     * Left empty, so the window keeps whatever the dialog style and base class give it.
     */
    override fun setWindowAttributes(window: Window?) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (findViewById(R.id.btn_cancel) as TextView).setOnClickListener { dismiss() }
        val confirm = findViewById(R.id.btn_confirm) as TextView
        confirm.text = actionText //设置显示的文字
        confirm.setOnClickListener {
            // listener is optional; with none set, confirm just closes the dialog.
            listener?.onConfirm()
            dismiss()
        }
    }

    interface ConfirmListener {
        fun onConfirm()
    }

    val viewCache = mutableMapOf<Int, View>()

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
