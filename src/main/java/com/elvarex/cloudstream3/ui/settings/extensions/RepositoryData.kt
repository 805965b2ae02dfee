/*
 * An extension repository the user added: its name, the address of its repo.json and its icon.
 */
package com.elvarex.cloudstream3.ui.settings.extensions

data class RepositoryData(val iconUrl: String?, val name: String, val url: String)
