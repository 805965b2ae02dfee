/*
 * A folder the user picked through the system's document picker, and its readable path: a tree
 * on the device's own storage ("primary:Movies") is /storage/emulated/0/Movies, one on another
 * volume is /storage/<volume>/<folder>.
 */
package com.elvarex.safefile

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract

class SafeFile private constructor(private val uri: Uri) {
    companion object {
        fun fromUri(context: Context, uri: Uri): SafeFile? =
            if (uri.scheme == "content" || uri.scheme == "file") SafeFile(uri) else null
    }

    fun filePath(): String? {
        if (uri.scheme == "file") return uri.path
        val id = runCatching { DocumentsContract.getTreeDocumentId(uri) }.getOrNull() ?: return null
        val volume = id.substringBefore(':')
        val folder = id.substringAfter(':', "")
        val root = if (volume == "primary") "/storage/emulated/0" else "/storage/$volume"
        return if (folder.isEmpty()) root else "$root/$folder"
    }
}
