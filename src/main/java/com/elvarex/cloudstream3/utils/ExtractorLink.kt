/*
 * A playable video link found by a provider.
 */
package com.elvarex.cloudstream3.utils

data class ExtractorLink(
    val source: String,
    val name: String,
    val url: String,
    val referer: String = "",
    val quality: Int = 0,
)
