/*
 * The platform API wrappers call through to the platform: the coil3 outlines on Material views and
 * the media3 cast outline on platform types.
 */
package com.elvarex.cloudstream3.wrappers

import android.util.FloatProperty
import android.view.inputmethod.EditorInfo
import androidx.appcompat.view.ContextThemeWrapper
import androidx.media3.cast.`Cast$$ExternalSyntheticApiModelOutline0` as Cast
import coil3.size.ScaleDrawableApiOutlines
import com.elvarex.cloudstream3.R
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlatformWrappersTest {
    @Test
    fun wrappersCallThroughToThePlatform() {
        // Material views check on construction that their context has a Material theme and throw
        // otherwise, so the app theme is wrapped around the bare application.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_CloudStreamTv_CinematicDark)
        val fab = ExtendedFloatingActionButton(context)
        ScaleDrawableApiOutlines.setTooltipText(fab, "Play")
        assertEquals("Play", ScaleDrawableApiOutlines.getTooltipText(fab))
        val input = TextInputLayout(context)
        ScaleDrawableApiOutlines.setImportantForAutofill(input, android.view.View.IMPORTANT_FOR_AUTOFILL_NO)
        assertEquals(android.view.View.IMPORTANT_FOR_AUTOFILL_NO, input.importantForAutofill)
        // A newly made CompletableFuture has not completed, so isDone is false.
        assertFalse(ScaleDrawableApiOutlines.newCompletableFuture().isDone)

        val editor = EditorInfo()
        Cast.setContentMimeTypes(editor, arrayOf("image/png"))
        assertArrayEquals(arrayOf("image/png"), editor.contentMimeTypes)
        // A plain IllegalStateException is not a ForegroundServiceStartNotAllowedException, so the
        // check gives false.
        assertFalse(Cast.isForegroundServiceStartNotAllowedException(IllegalStateException()))
        // The arguments are package name, pid and uid, in the order of
        // MediaSessionManager.RemoteUserInfo.
        val remote = Cast.createRemoteUserInfo("com.example", 1, 2)
        assertEquals("com.example", remote.packageName)
        var stored = 0f
        // The property ignores its target and keeps the value in stored, so a get on a different
        // Any() still sees what set wrote.
        val property = object : FloatProperty<Any>("alpha") {
            override fun setValue(target: Any, value: Float) { stored = value }
            override fun get(target: Any): Float = stored
        }
        Cast.setFloatPropertyValue(property, Any(), 0.5f)
        assertEquals(0.5f, Cast.getFloatPropertyValue(property, Any()))
        assertEquals("alpha", Cast.getFloatPropertyName(property))
        // Only checks that a builder comes back, not its contents.
        assertTrue(Cast.createCollectionItemInfoBuilder() != null)
    }
}
