/*
 * Routes several unrelated callbacks into one class: each override casts target to the type that
 * callback expects and acts on it, so a target of the wrong type fails with a ClassCastException
 * only when that callback fires. Only attachCompleter branches on kind, and every other method
 * ignores it. Media3 playback and caching hooks, a SQLite step and UI handlers for a banner click,
 * a dialog confirm and a new folder all share this shape.
 */
package app.player

import android.app.Dialog
import android.database.sqlite.SQLiteDatabase

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.cast.CastPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.exoplayer.offline.ProgressiveDownloader
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.TrackInfoFactory
import androidx.media3.extractor.text.CuesWithTiming

import com.ralrenia.cache.bean.Advertisment
import com.ralrenia.cache.bean.SheetFolder
import com.ralrenia.cache.ui.page.main.StarDetailActivity
import com.ralrenia.cache.ui.page.mine.MySheetFolderActivity
import com.stx.xhb.xbanner.XBanner

import app.dialogs.FolderDialog
import router.RouteNavigator
import navigation.AdNavigator
import app.widget.TipDialog

/**
 * Shared implementation of several callbacks; each one works on [target], and [kind] selects
 * the behaviour where they differ.
 */
 class ListenerAdapter(val kind: Int, val target: Any) : CallbackToFutureAdapter.Resolver<Void>, ListenerSet.Event<Any>, CacheWriter.ProgressListener, TrackInfoFactory, Consumer<Any>, x4.m_2.a_2<Any, Any?>, XBanner.OnItemClickListener, TipDialog.OnConfirmListener, FolderDialog.OnFolderAddedListener {
    /**
     * Kind 0 hands a task built from the control and the completer to the control's executor field
     * b. Every other kind stores the completer in the target's k field instead. The returned
     * string serves as the future adapter's debug label.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any {
        when (kind) {
            0 -> {
                val control = target as p.y1_2
                val task = p.m_2(control, 1, completer)
                control.b.execute(task)
                return "cancelFocusAndMetering"
            }
            else -> {
                (target as androidx.camera.view.e_2).k.set(completer)
                return "textureViewImpl_waitForNextFrame"
            }
        }
    }

    override fun invoke(o: Any) {
        CastPlayer.g(target as MediaItem, o as Player.Listener)
    }

    override fun create(trackType: Int, group: TrackGroup, tracks: IntArray): List<*> {
        return emptyList<Any>().also { target as DefaultTrackSelector.Parameters }
    }

    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        target as ProgressiveDownloader
    }

    /**
     * Shows the page's success state before appending the new folder to its list adapter; each
     * call is skipped when its field is null.
     */
    override fun onFolderAdded(folder: SheetFolder) {
        val activity = target as MySheetFolderActivity
        activity.loadService?.showSuccess()
        activity.adapter?.addData(folder)
    }

    override fun accept(o: Any) {
        (target as n7.c0_2.a_2).c(o as CuesWithTiming)
    }

    override fun apply_2(o: Any): Any? {
        val b = target as x4.m_2
        val database = o as SQLiteDatabase
        // Deletes every row of log_event_dropped first, then writes the value of b.b.a() into
        // last_metrics_upload_ms; null is returned because the step produces no result.
        database.compileStatement("DELETE FROM log_event_dropped").execute()
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + b.b.a()).execute()
        return null
    }

    /**
     * A banner model that is not an Advertisment fails the cast before any navigation happens.
     */
    override fun onItemClick(banner: XBanner, model: Any?) {
        val activity = target as StarDetailActivity
        AdNavigator.openAdvertisment(activity, model as Advertisment)
    }

    /**
     * Dismisses the dialog before routing to the bind-phone page with the extra type set to 2.
     */
    override fun dismissAndBindPhone() {
        val dialog: Dialog = target as TipDialog
        dialog.dismiss()
        RouteNavigator.navigate("/user/bindPhone", "type", "2")
    }
}
