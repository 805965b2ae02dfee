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
    /**
     * Callers must check the SDK level first. The flags overload of registerReceiver exists only
     * from API 26, and merely loading a class that calls it directly can fail on older devices.
     */
    @JvmStatic
    fun registerReceiver(
        castRemoteDisplayLocalService: CastRemoteDisplayLocalService,
        receiver: BroadcastReceiver?,
        intentfilter: IntentFilter,
        flags: Int,
    ): Intent? {
        return castRemoteDisplayLocalService.registerReceiver(receiver, intentfilter, flags)
    }

    @JvmStatic
    fun newResourcesLoader(): ResourcesLoader {
        // ResourcesLoader exists from API 30, so this factory may only run there.
        return ResourcesLoader()
    }

    @JvmStatic
    fun getAutofillId(textinputlayout: TextInputLayout): AutofillId? {
        // getAutofillId is an API 26 method. It returns null when the view has no autofill id yet.
        return textinputlayout.getAutofillId()
    }

    @JvmStatic
    fun newDelegateLastClassLoader(dexPath: String, parent: ClassLoader?): DelegateLastClassLoader {
        // DelegateLastClassLoader needs API 27. It looks classes up in dexPath before asking
        // parent, the reverse of the usual parent-first order.
        return DelegateLastClassLoader(dexPath, parent)
    }

    @JvmStatic
    fun getTooltipText(extendedfloatingactionbutton: ExtendedFloatingActionButton): CharSequence? {
        // Tooltip getters and setters on View need API 26.
        return extendedfloatingactionbutton.getTooltipText()
    }

    @JvmStatic
    fun newCompletableFuture(): CompletableFuture<Any?> {
        // CompletableFuture is present on Android only from API 24. The element type is Any?, so
        // callers cast results themselves.
        return CompletableFuture()
    }

    /** Intentionally empty. */
    @JvmStatic
    fun noOp() {
    }

    @JvmStatic
    fun setKeyboardNavigationCluster(appbarlayout: AppBarLayout, isCluster: Boolean) {
        // Keyboard navigation clusters need API 26.
        appbarlayout.setKeyboardNavigationCluster(isCluster)
    }

    @JvmStatic
    fun setOutlineAmbientShadowColor(bottomappbar: BottomAppBar, color: Int) {
        // Outline shadow colors need API 28. The spot variant below has the same limit.
        bottomappbar.setOutlineAmbientShadowColor(color)
    }

    @JvmStatic
    fun setTooltipText(bottomsheetdraghandleview: BottomSheetDragHandleView, tooltip: CharSequence?) {
        bottomsheetdraghandleview.setTooltipText(tooltip)
    }

    @JvmStatic
    fun setTooltipText(extendedfloatingactionbutton: ExtendedFloatingActionButton, tooltip: CharSequence?) {
        extendedfloatingactionbutton.setTooltipText(tooltip)
    }

    @JvmStatic
    fun setTooltipText(floatingactionbutton: FloatingActionButton, tooltip: CharSequence?) {
        floatingactionbutton.setTooltipText(tooltip)
    }

    @JvmStatic
    fun setTooltipText(checkableimagebutton: CheckableImageButton, tooltip: CharSequence?) {
        checkableimagebutton.setTooltipText(tooltip)
    }

    @JvmStatic
    fun setDefaultFocusHighlightEnabled(navigationbaritemview: NavigationBarItemView, defaultFocusHighlightEnabled: Boolean) {
        navigationbaritemview.setDefaultFocusHighlightEnabled(defaultFocusHighlightEnabled)
    }

    @JvmStatic
    fun setHandwritingBoundsOffsets(searchbar: SearchBar, left: Float, top: Float, right: Float, bottom: Float) {
        // Both handwriting delegation calls on SearchBar need API 34.
        searchbar.setHandwritingBoundsOffsets(left, top, right, bottom)
    }

    @JvmStatic
    fun setHandwritingDelegatorCallback(searchbar: SearchBar, delegatorCallback: Runnable?) {
        searchbar.setHandwritingDelegatorCallback(delegatorCallback)
    }

    @JvmStatic
    fun setImportantForAutofill(textinputlayout: TextInputLayout, importantForAutofill: Int) {
        // The autofill calls on TextInputLayout need API 26.
        textinputlayout.setImportantForAutofill(importantForAutofill)
    }

    @JvmStatic
    fun onProvideAutofillStructure(textinputlayout: TextInputLayout, viewstructure: ViewStructure?, flags: Int) {
        textinputlayout.onProvideAutofillStructure(viewstructure, flags)
    }

    @JvmStatic
    fun performLongClick(bottomsheetdraghandleview: BottomSheetDragHandleView, x: Float, y: Float): Boolean {
        // performLongClick(x, y) needs API 24. The coordinates anchor the long-click feedback
        // inside the view.
        return bottomsheetdraghandleview.performLongClick(x, y)
    }

    /** Intentionally empty. */
    @JvmStatic
    fun noOpSecondary() {
    }

    @JvmStatic
    fun setOutlineSpotShadowColor(bottomappbar: BottomAppBar, color: Int) {
        bottomappbar.setOutlineSpotShadowColor(color)
    }

    @JvmStatic
    fun onProvideAutofillVirtualStructure(textinputlayout: TextInputLayout, viewstructure: ViewStructure?, flags: Int) {
        textinputlayout.onProvideAutofillVirtualStructure(viewstructure, flags)
    }
}
