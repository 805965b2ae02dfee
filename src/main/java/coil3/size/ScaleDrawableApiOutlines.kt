/*
 * Gives static entry points to single calls on newer Android framework and Material component
 * methods. Each method passes its arguments unchanged to the object given as its first parameter,
 * or to a constructor, and returns that call's result. No method keeps state or calls another, so
 * they can be called in any order.
 */
package coil3.size

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.res.loader.ResourcesLoader
import android.view.ViewStructure
import android.view.autofill.AutofillId
import com.google.android.gms.cast.CastRemoteDisplayLocalService
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.search.SearchBar
import com.google.android.material.textfield.TextInputLayout
import dalvik.system.DelegateLastClassLoader
import java.util.concurrent.CompletableFuture

/**
 * Static wrappers around newer platform API calls, kept apart so callers
 * only reference those APIs through this class.
 */
object ScaleDrawableApiOutlines {
    @JvmStatic
    fun registerReceiver(
        castRemoteDisplayLocalService: CastRemoteDisplayLocalService,
        receiver: BroadcastReceiver?,
        intentFilter: IntentFilter,
        flags: Int,
    ): Intent? {
        // Uses the flags overload of registerReceiver, so the flags value reaches the platform
        // unchanged; the returned Intent is the matching sticky broadcast, or null.
        return castRemoteDisplayLocalService.registerReceiver(receiver, intentFilter, flags)
    }

    @JvmStatic
    fun newResourcesLoader(): ResourcesLoader {
        // The new loader has no providers yet; it affects resource lookups only after providers
        // are added and it is attached to a Resources object.
        return ResourcesLoader()
    }

    @JvmStatic
    fun getAutofillId(textInputLayout: TextInputLayout): AutofillId? {
        // May return null when no autofill id is available for the layout.
        return textInputLayout.getAutofillId()
    }

    @JvmStatic
    fun newDelegateLastClassLoader(dexPath: String, parent: ClassLoader?): DelegateLastClassLoader {
        // This loader looks in dexPath before asking the parent, apart from boot classpath
        // classes, which reverses the usual parent-first order.
        return DelegateLastClassLoader(dexPath, parent)
    }

    @JvmStatic
    fun getTooltipText(extendedFloatingActionButton: ExtendedFloatingActionButton): CharSequence? {
        return extendedFloatingActionButton.getTooltipText()
    }

    @JvmStatic
    fun newCompletableFuture(): CompletableFuture<Any?> {
        // The future starts incomplete; whoever holds it must complete it, or any get() call
        // blocks forever.
        return CompletableFuture()
    }

    /** Intentionally empty. */
    @JvmStatic
    fun noOp() {
    }

    @JvmStatic
    fun setKeyboardNavigationCluster(appBarLayout: AppBarLayout, isCluster: Boolean) {
        // Marks the app bar as the root of a keyboard navigation cluster, so cluster-jump keys
        // move focus into or out of it as one group.
        appBarLayout.setKeyboardNavigationCluster(isCluster)
    }

    @JvmStatic
    fun setOutlineAmbientShadowColor(bottomAppBar: BottomAppBar, color: Int) {
        // The ambient and spot shadow colors are set separately; this one affects only the ambient
        // part of the elevation shadow.
        bottomAppBar.setOutlineAmbientShadowColor(color)
    }

    @JvmStatic
    fun setTooltipText(bottomSheetDragHandleView: BottomSheetDragHandleView, tooltip: CharSequence?) {
        bottomSheetDragHandleView.setTooltipText(tooltip)
    }

    @JvmStatic
    fun setTooltipText(extendedFloatingActionButton: ExtendedFloatingActionButton, tooltip: CharSequence?) {
        extendedFloatingActionButton.setTooltipText(tooltip)
    }

    @JvmStatic
    fun setTooltipText(floatingActionButton: FloatingActionButton, tooltip: CharSequence?) {
        floatingActionButton.setTooltipText(tooltip)
    }

    @JvmStatic
    fun setTooltipText(checkableImageButton: CheckableImageButton, tooltip: CharSequence?) {
        checkableImageButton.setTooltipText(tooltip)
    }

    @JvmStatic
    fun setDefaultFocusHighlightEnabled(navigationBarItemView: NavigationBarItemView, defaultFocusHighlightEnabled: Boolean) {
        navigationBarItemView.setDefaultFocusHighlightEnabled(defaultFocusHighlightEnabled)
    }

    @JvmStatic
    fun setHandwritingBoundsOffsets(searchBar: SearchBar, left: Float, top: Float, right: Float, bottom: Float) {
        // The offsets are in pixels and widen the area around the search bar where stylus
        // handwriting starts.
        searchBar.setHandwritingBoundsOffsets(left, top, right, bottom)
    }

    @JvmStatic
    fun setHandwritingDelegatorCallback(searchBar: SearchBar, delegatorCallback: Runnable?) {
        // Passing null removes any callback set earlier.
        searchBar.setHandwritingDelegatorCallback(delegatorCallback)
    }

    @JvmStatic
    fun setImportantForAutofill(textInputLayout: TextInputLayout, importantForAutofill: Int) {
        // Expects one of the View.IMPORTANT_FOR_AUTOFILL_* constants.
        textInputLayout.setImportantForAutofill(importantForAutofill)
    }

    @JvmStatic
    fun onProvideAutofillStructure(textInputLayout: TextInputLayout, viewStructure: ViewStructure?, flags: Int) {
        textInputLayout.onProvideAutofillStructure(viewStructure, flags)
    }

    @JvmStatic
    fun performLongClick(bottomSheetDragHandleView: BottomSheetDragHandleView, x: Float, y: Float): Boolean {
        // The coordinates tell where a context menu should be anchored; the result is true if the
        // long click was handled.
        return bottomSheetDragHandleView.performLongClick(x, y)
    }

    /** Intentionally empty. */
    @JvmStatic
    fun noOpSecondary() {
    }

    @JvmStatic
    fun setOutlineSpotShadowColor(bottomAppBar: BottomAppBar, color: Int) {
        // Pairs with setOutlineAmbientShadowColor; this one tints only the spot (directional)
        // shadow.
        bottomAppBar.setOutlineSpotShadowColor(color)
    }

    @JvmStatic
    fun onProvideAutofillVirtualStructure(textInputLayout: TextInputLayout, viewStructure: ViewStructure?, flags: Int) {
        // Used for views that report virtual children to autofill instead of a single node.
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, flags)
    }
}
