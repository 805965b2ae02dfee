/*
 * The result screen's download button.
 */
package com.elvarex.cloudstream3.ui.download.button

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * Adds nothing to MaterialButton; the JvmOverloads constructor gives the context-and-attributes
 * form that inflating it from a layout needs.
 */
class DownloadButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialButton(context, attrs)
