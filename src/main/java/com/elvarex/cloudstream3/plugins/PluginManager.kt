/*
 * Downloads, loads and deletes plugin files. A plugin file is a zip with the plugin's code and a
 * manifest.json that names its plugin class. Files live in the app's files/plugins folder, one
 * subfolder per repository. Loading opens the file with a delegate-last class loader, creates the
 * plugin class and lets it register its providers; a plugin that throws while loading is
 * quarantined by ProviderHealthGuard.
 */
package com.elvarex.cloudstream3.plugins

import android.content.Context
import coil3.size.ScaleDrawableApiOutlines
import com.elvarex.cloudstream3.APIHolder
import com.elvarex.cloudstream3.app
import java.io.File
import java.security.MessageDigest
import java.util.zip.ZipFile
import kotlin.coroutines.cancellation.CancellationException
import org.json.JSONObject

object PluginManager {
    fun pluginsDir(context: Context) = File(context.filesDir, "plugins")

    /** Loads every plugin file already on disk. */
    fun loadAllLocalPlugins(context: Context) {
        pluginsDir(context).walkTopDown().filter { it.isFile && it.extension == "cs3" }.forEach {
            loadPlugin(context, it, it.nameWithoutExtension)
        }
    }

    /** Downloads a plugin into the app's files and, with [load], loads it; true when that worked. */
    suspend fun downloadPlugin(
        context: Context,
        pluginUrl: String,
        fileHash: String?,
        internalName: String,
        repositoryUrl: String,
        load: Boolean,
    ): Boolean {
        val bytes = app.get(pluginUrl)
        if (!fileHash.isNullOrBlank() && !sha256(bytes).equals(fileHash, ignoreCase = true)) return false
        val folder = File(pluginsDir(context), repositoryUrl.replace(Regex("[^A-Za-z0-9]+"), "_"))
        val file = File(folder.apply { mkdirs() }, "$internalName.cs3")
        file.writeBytes(bytes)
        return !load || loadPlugin(context, file, internalName)
    }

    fun loadPlugin(context: Context, file: File, internalName: String): Boolean = try {
        val manifest = ZipFile(file).use { zip ->
            JSONObject(zip.getInputStream(zip.getEntry("manifest.json")).bufferedReader().readText())
        }
        val loader = ScaleDrawableApiOutlines.newDelegateLastClassLoader(file.absolutePath, context.classLoader)
        val plugin = loader.loadClass(manifest.getString("pluginClassName")).getDeclaredConstructor().newInstance() as Plugin
        plugin.filename = file.absolutePath
        // A plugin file loaded again replaces the providers of its earlier version.
        unloadProviders(file.absolutePath)
        plugin.load(context)
        true
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        ProviderHealthGuard.quarantineBrokenFile(context, file, internalName, t)
        false
    }

    /** Unloads the providers the plugin registered and deletes its file. */
    fun deletePlugin(file: File): Boolean {
        unloadProviders(file.absolutePath)
        return file.delete()
    }

    private fun unloadProviders(path: String) {
        APIHolder.allProviders.withLock { APIHolder.allProviders.removeAll { it.sourcePlugin == path } }
        APIHolder.initAll()
    }

    private fun sha256(bytes: ByteArray) =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
}
