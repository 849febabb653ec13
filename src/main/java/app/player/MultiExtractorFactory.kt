/*
 * Bundles Media3 extractor factories, a banner image loader, a DRM event handler and two database
 * or error steps in one class. Only createExtractors and apply_2 branch on kind, and the other
 * overrides behave the same for every kind. The ExtractorsFactory configuration methods defer to
 * the interface defaults, so the URI-aware createExtractors ends in the kind-based choice as well.
 */
package app.player

import android.database.Cursor
import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.media3.common.util.Consumer
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaParserExtractorAdapter
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.flac.FlacExtractor
import androidx.media3.extractor.mp3.Mp3Extractor
import androidx.media3.extractor.mp4.Mp4Extractor
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.ts.TsExtractor

import helper.ImageUtils.ImageLoader
import com.ralrenia.cache.bean.Advertisment
import com.stx.xhb.xbanner.XBanner
import com.womomoav.app.R

import java.util.ArrayList

/**
 * Shared implementation of several callbacks; [kind] selects the behaviour where they differ.
 */
 class MultiExtractorFactory(val kind: Int) : x.u1.a_2, Consumer<Any>, ProgressiveMediaExtractor.Factory, ExtractorsFactory, x4.m_2.a_2<Any, Any?>, XBanner.XBannerAdapter {
    override fun createExtractors(): Array<Extractor> {
        // Kinds 4, 5 and 6 pick one format; any other kind, including those used for the other
        // callbacks, falls through to TsExtractor.
        return when (kind) {
            4 -> FlacExtractor.FACTORY.createExtractors()
            5 -> Mp3Extractor.FACTORY.createExtractors()
            6 -> Mp4Extractor.FACTORY.createExtractors()
            else -> TsExtractor.FACTORY.createExtractors()
        }
    }

    /**
     * Passes straight through to the interface default, with no setting stored here.
     */
    override fun experimentalSetTextTrackTranscodingEnabled(enabled: Boolean): ExtractorsFactory {
        return super.experimentalSetTextTrackTranscodingEnabled(enabled)
    }

    override fun setSubtitleParserFactory(factory: SubtitleParser.Factory): ExtractorsFactory {
        return super.setSubtitleParserFactory(factory)
    }

    /**
     * The ExtractorsFactory default ignores the uri and headers and calls the no-argument
     * createExtractors, so kind alone still picks the format.
     */
    override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor> {
        return super.createExtractors(uri, map)
    }

    /**
     * Ignores kind and returns an extractor backed by the platform MediaParser through Media3's
     * adapter, which needs API 30 or later.
     */
    override fun createProgressiveMediaExtractor(id: PlayerId): ProgressiveMediaExtractor {
        return MediaParserExtractorAdapter.FACTORY.createProgressiveMediaExtractor(id)
    }

    override fun b(info: x.u1.b_2): Boolean {
        return info.c
    }

    override fun loadBanner(o: Any?, view: View) {
        // Runs for each banner page: it finds the iv_ads image view in that page and loads the
        // advertisement's pic into it. A model that is not an Advertisment fails the cast.
        val ivAdv = view.findViewById<ImageView>(R.id.iv_ads)
        ImageLoader.loadImage(ivAdv, (o as Advertisment).pic)
    }

    /**
     * Treats the argument as a DRM event dispatcher and tells its registered listeners that keys
     * were removed.
     */
    override fun accept(o: Any) {
        (o as DrmSessionEventListener.EventDispatcher).drmKeysRemoved()
    }

    override fun apply_2(o: Any): Any? {
        return when (kind) {
            // Kind 9 never returns a value: it throws a y4.a_2 with a lock-timeout message and the
            // incoming throwable as its cause.
            9 -> {
                val error = o as Throwable
                throw y4.a_2("Timed out while trying to acquire the lock.", error)
            }
            else -> {
                // Joins the blob in column 0 of every row into a single byte array
                val cursor = o as Cursor
                // The first pass keeps each row's blob and sums their sizes, so the result can be
                // allocated once at the exact length; for example, blobs of 3 and 5 bytes give
                // totalSize 8.
                val chunks = ArrayList<ByteArray>()
                var totalSize = 0
                while (cursor.moveToNext()) {
                    val blob = cursor.getBlob(0)
                    chunks.add(blob)
                    totalSize += blob.size
                }
                // A cursor with no rows yields an empty array.
                val bytes = ByteArray(totalSize)
                var offset = 0
                // The second pass copies the chunks in row order, so in that example they land at
                // offsets 0 and then 3.
                for (index in 0 until chunks.size) {
                    val chunk = chunks[index]
                    System.arraycopy(chunk, 0, bytes, offset, chunk.size)
                    offset += chunk.size
                }
                bytes
            }
        }
    }
}
