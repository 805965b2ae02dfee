/*
 * Clone sites: a copy of an installed provider under another name and URL (for a mirror of its
 * site), registered in APIHolder next to it. The added sites are stored in the default shared
 * preferences and registered again at start.
 */
package com.elvarex.cloudstream3.ui.settings

import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import com.elvarex.cloudstream3.APIHolder
import com.elvarex.cloudstream3.CloudStreamApp
import com.elvarex.cloudstream3.CommonActivity
import com.elvarex.cloudstream3.MainAPI
import com.elvarex.cloudstream3.ProviderType
import com.elvarex.cloudstream3.R
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor
import org.json.JSONArray
import org.json.JSONObject

object SettingsGeneral {
    /**
     * Holds one JSON array string of objects with the fields parent, name and url.
     */
    private const val SITES_KEY = "custom_sites_key"

    /**
     * parentName is the name of the provider that is copied; name and url belong to the clone.
     * Data-class equality is what lets removeSite drop an entry with current - site.
     */
    data class CustomSite(val parentName: String, val name: String, val url: String)

    /** The added clone sites. */
    val current: List<CustomSite>
        get() {
            /**
             * With no app context this gives an empty list, and store likewise does nothing.
             */
            val context = CloudStreamApp.context ?: return emptyList()
            /**
             * Defaults to "[]" when nothing is stored yet; getString throws if an entry lacks a
             * field.
             */
            val array = JSONArray(PreferenceManager.getDefaultSharedPreferences(context).getString(SITES_KEY, "[]"))
            return List(array.length()) { array.getJSONObject(it).run { CustomSite(getString("parent"), getString("name"), getString("url")) } }
        }

    private fun store(sites: List<CustomSite>) {
        val context = CloudStreamApp.context ?: return
        // Uses the same field names that current reads back.
        val array = JSONArray(sites.map { JSONObject().put("parent", it.parentName).put("name", it.name).put("url", it.url) })
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(SITES_KEY, array.toString()).apply()
    }

    /** A new instance of [api]'s class with the same settings, under [name] at [url]. */
    private fun cloneOf(api: MainAPI, name: String, url: String): MainAPI {
        val constructor = api::class.primaryConstructor
        // A class with no primary constructor, or one without parameters, is built through its
        // no-argument Java constructor.
        val clone = if (constructor == null || constructor.parameters.isEmpty()) {
            api.javaClass.getDeclaredConstructor().newInstance()
        } else {
            val properties = api::class.memberProperties.associateBy { it.name }
            // Each constructor parameter is filled from the original's member property of the same
            // name; getValue throws if a parameter has no such property.
            constructor.callBy(constructor.parameters.associateWith { properties.getValue(it.name!!).getter.call(api) })
        }
        return clone.apply {
            this.name = name
            mainUrl = url.trimEnd('/')
        }
    }

    private fun register(site: CustomSite): Boolean {
        // The parent is found by name among all providers; if it is missing, nothing is registered
        // and false is returned.
        val parent = APIHolder.allProviders.withLock { APIHolder.allProviders.firstOrNull { it.name == site.parentName } } ?: return false
        val clone = cloneOf(parent, site.name, site.url)
        APIHolder.allProviders.withLock { APIHolder.allProviders.add(clone) }
        // initAll runs after each added clone.
        APIHolder.initAll()
        return true
    }

    /**
     * Runs at start; a stored site whose parent is gone is skipped but stays stored.
     */
    fun registerStoredSites() = current.forEach { register(it) }

    /**
     * The site is stored only after it registers, appended to the list as read now.
     */
    fun addSite(site: CustomSite): Boolean = register(site).also { if (it) store(current + site) }

    fun removeSite(site: CustomSite) {
        // A clone is matched by its name and the same trimmed url that cloneOf gave it.
        APIHolder.allProviders.withLock { APIHolder.allProviders.removeAll { it.name == site.name && it.mainUrl == site.url.trimEnd('/') } }
        APIHolder.initAll()
        // current - site removes the first stored entry equal to this one.
        store(current - site)
    }

    fun showAdd() {
        val activity = CommonActivity.activity ?: return
        val parents = APIHolder.apis.withLock {
            // Meta providers are not offered as parents; the names are sorted so the spinner lists
            // them alphabetically.
            APIHolder.apis.filter { it.providerType != ProviderType.MetaProvider }.map { it.name }
        }.sorted()
        if (parents.isEmpty()) return CommonActivity.showToast(R.string.add_site_no_providers)
        val spinner = Spinner(activity).apply { adapter = ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, parents) }
        val name = EditText(activity).apply { setHint(R.string.add_site_name_hint) }
        val url = EditText(activity).apply { setHint(R.string.add_site_url_hint) }
        AlertDialog.Builder(activity, R.style.AlertDialogCustom)
            .setTitle(R.string.add_site_pref)
            .setView(LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                // Padding values are pixels.
                setPadding(48, 16, 48, 0)
                addView(spinner)
                addView(name)
                addView(url)
            })
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val site = CustomSite(parents[spinner.selectedItemPosition], name.text.toString().trim(), url.text.toString().trim())
                if (site.name.isNotEmpty() && site.url.startsWith("http")) addSite(site)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    fun showAddOrDelete() {
        val activity = CommonActivity.activity ?: return
        AlertDialog.Builder(activity, R.style.AlertDialogCustom)
            .setTitle(R.string.add_site_pref)
            .setItems(arrayOf(activity.getString(R.string.add_site_add), activity.getString(R.string.add_site_delete))) { _, which ->
                if (which == 0) showAdd() else showDelete()
            }
            .show()
    }

    private fun showDelete() {
        val activity = CommonActivity.activity ?: return
        // A snapshot: the dialog's indices point into this list.
        val sites = current
        AlertDialog.Builder(activity, R.style.AlertDialogCustom)
            .setTitle(R.string.add_site_delete)
            .setItems(sites.map { "${it.name} (${it.url})" }.toTypedArray()) { _, which -> removeSite(sites[which]) }
            .show()
    }
}
