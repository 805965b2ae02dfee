/*
 * Test helper: reads and drives the app's Compose screens through their semantics, as
 * accessibility services do: find a node by its text, click it, set a slider.
 */
package com.elvarex.cloudstream3

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.util.concurrent.TimeUnit
import org.junit.Assert.fail
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

object ComposeNodes {
    /** Lets Compose run its pending frames. */
    fun settle() = repeat(10) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Every node on [screen] and in the dialogs shown over it. */
    fun nodes(screen: View): List<SemanticsNode> {
        settle()
        val views = listOf(screen) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        return views.flatMap(::roots).flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** The views of [type] in [root]'s tree. */
    fun <T : View> views(root: View, type: Class<T>): List<T> =
        (if (type.isInstance(root)) listOf(type.cast(root)!!) else emptyList()) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), type) } } ?: emptyList())

    fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

    fun texts(screen: View) = nodes(screen).mapNotNull(::text)

    /** The node showing [text], scrolling the newest list through its items until one does. */
    fun find(screen: View, text: String): SemanticsNode {
        var index = 0
        while (true) {
            val all = nodes(screen)
            all.firstOrNull { text(it) == text }?.let { return it }
            val list = all.lastOrNull { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            // Scrolling past the last item throws.
            val r = list?.let { runCatching { it.config[SemanticsActions.ScrollToIndex].action!!.invoke(index++) } }
            if (list == null || r!!.isFailure) {
                fail("no node \"$text\" in ${all.mapNotNull(::text)}")
            }
        }
    }

    /** The nearest node at or above [node] that takes a click. */
    fun clickable(node: SemanticsNode): SemanticsNode? =
        if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else node.parent?.let(::clickable)

    fun click(screen: View, text: String) {
        clickable(find(screen, text))!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Whether the item showing [text] takes clicks (a disabled item does not). */
    fun enabled(screen: View, text: String) = clickable(find(screen, text)) != null

    /** Moves the slider of the item titled [title] to [value]. */
    fun slide(screen: View, title: String, value: Float) {
        var row = find(screen, title)
        while (row.children.none { it.config.getOrNull(SemanticsActions.SetProgress) != null }) row = row.parent!!
        row.children.first { it.config.getOrNull(SemanticsActions.SetProgress) != null }.config[SemanticsActions.SetProgress].action!!.invoke(value)
        settle()
    }

    /** The summary shown under the item titled [title]. */
    fun summary(screen: View, title: String): String? {
        val row = clickable(find(screen, title)) ?: find(screen, title).parent!!
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        return walk(row).mapNotNull(::text).filter { it != title }.firstOrNull()
    }
}
