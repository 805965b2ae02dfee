/*
 * The external player apps installed on the device that can open a video link, as choices for the
 * default player.
 */
package com.elvarex.cloudstream3.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.elvarex.cloudstream3.CloudStreamApp

/** A text that may be known only with a context. */
class UiText(private val text: (Context) -> String?) {
    fun asStringNull(context: Context): String? = text(context)
}

/** An app that opens a video link. */
class VideoClickAction(private val packageName: String, val name: UiText) {
    fun uniqueId() = packageName
}

object VideoClickActionHolder {
    fun getPlayers(): List<VideoClickAction> {
        val context = CloudStreamApp.context ?: return emptyList()
        val video = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("https://example.invalid/video.m3u8"), "video/*")
        return context.packageManager.queryIntentActivities(video, 0)
            .filter { it.activityInfo.packageName != context.packageName }
            .distinctBy { it.activityInfo.packageName }
            .map { info -> VideoClickAction(info.activityInfo.packageName, UiText { info.loadLabel(it.packageManager)?.toString() }) }
    }
}
