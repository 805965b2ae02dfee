/*
 * Shows a poster from its URL in an image view: fetched with the app's HTTP client in the
 * background, decoded and kept in a small memory cache. A view that was given another URL in the
 * meantime (a recycled card) keeps its new image.
 */
package com.elvarex.cloudstream3.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import android.widget.ImageView
import com.elvarex.cloudstream3.app
import com.elvarex.cloudstream3.utils.Coroutines.ioSafe

object ImageLoader {
    private val cache = LruCache<String, Bitmap>(64)

    fun ImageView.loadImage(url: String?) {
        tag = url
        setImageDrawable(null)
        if (url.isNullOrBlank()) return
        cache.get(url)?.let { setImageBitmap(it); return }
        ioSafe {
            val bytes = app.get(url)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return@ioSafe
            cache.put(url, bitmap)
            post { if (tag == url) setImageBitmap(bitmap) }
        }
    }
}
