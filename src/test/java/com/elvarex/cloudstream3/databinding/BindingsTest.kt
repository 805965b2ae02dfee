/*
 * Every view binding inflates its layout and binds all of its views.
 */
package com.elvarex.cloudstream3.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.elvarex.cloudstream3.MainActivity
import com.elvarex.cloudstream3.TestApp
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Inflates each listed binding on a TV configuration through its static inflate(LayoutInflater),
 * found by reflection, using the launched activity's inflater so theme attributes resolve. Every
 * public field must be non-null, and every field holding a View must reach the binding's root
 * through its parent chain. A failure message names the binding class and the field, and a new
 * layout is covered by adding its binding to the list.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * Each class here must have a static inflate that takes only a LayoutInflater, or getMethod
     * throws and the test fails.
     */
    private val bindings = listOf(
        ActivityMainTvBinding::class.java, DialogOnboardingPhoneBinding::class.java, DialogOnboardingTvBinding::class.java,
        DialogTvAccentPickerBinding::class.java, FragmentHomeHeadTvBinding::class.java, FragmentHomeTvBinding::class.java,
        FragmentResultBinding::class.java, FragmentResultTvBinding::class.java, FragmentSearchBinding::class.java,
        FragmentSearchTvBinding::class.java, FragmentSettingsTvTwopaneBinding::class.java,
        HomeContinueWatchingCardTvBinding::class.java, HomeGenreCardTvBinding::class.java, HomeResultGridTvBinding::class.java,
        HomeTop10CardTvBinding::class.java, HomepageParentBinding::class.java, HomepageParentTvBinding::class.java,
        ItemOnboardingOptionBinding::class.java, MainSettingsBinding::class.java, PlayerCustomLayoutBinding::class.java,
        PlayerCustomLayoutTvBinding::class.java, PlayerTvUpNextCardBinding::class.java, TrailerCustomLayoutBinding::class.java,
    )

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun everyBindingInflatesOnTv() {
        val activity: AppCompatActivity = TestApp.launch()
        val inflater = LayoutInflater.from(activity)
        for (type in bindings) {
            val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            val root = binding.root
            // Class.fields lists only public fields, inherited ones included.
            for (field in type.fields) {
                val value = field.get(binding)
                assertNotNull("${type.simpleName}.${field.name}", value)
                // Every bound view lies in the inflated tree.
                if (value is View) {
                    var v: View? = value
                    // The climb stops at the root or at a parent that is not a View, so v equals
                    // root only for views inside the inflated tree and is null otherwise.
                    while (v != null && v !== root) v = v.parent as? View
                    assertSame("${type.simpleName}.${field.name}", root, v)
                }
            }
        }
    }
}
