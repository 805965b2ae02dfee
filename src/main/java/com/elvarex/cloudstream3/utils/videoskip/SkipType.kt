/*
 * The parts of an episode that can be skipped, with their labels.
 */
package com.elvarex.cloudstream3.utils.videoskip

import androidx.annotation.StringRes
import com.elvarex.cloudstream3.R

enum class SkipType { Opening, Ending, Recap, Preview }

@StringRes
fun SkipType.getRes(): Int = when (this) {
    SkipType.Opening -> R.string.skip_type_op
    SkipType.Ending -> R.string.skip_type_ed
    SkipType.Recap -> R.string.skip_type_recap
    SkipType.Preview -> R.string.skip_type_preview
}
