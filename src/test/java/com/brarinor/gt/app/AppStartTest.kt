/*
 * Launches the app through Robolectric to the resumed state and checks what launch leaves behind:
 * application class, new-architecture flag, splash window colour, root view, both native modules
 * and the activity held by the React context.
 */
package com.brarinor.gt.app

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startRegistersBothModulesByNameWithTheResumedActivity() {
        val activity = startApp().get()

        assertTrue(activity.application is MainApplication)
        // Only true once load() has run, and load() fails unless SoLoader.init ran before it.
        assertTrue(DefaultNewArchitectureEntryPoint.fabricEnabled)
        assertEquals(
            activity.getColor(R.color.bootsplash_background),
            (activity.window.decorView.background as ColorDrawable).color
        )
        // The root view is tagged with the main component name when the activity is created.
        assertEquals("BrariNorApp", activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).tag)
        val context = activity.reactContext
        assertTrue(context.getNativeModule("RNVisaSensoryBranding") is RNVisaSensoryBranding)
        assertTrue(context.getNativeModule("RNMastercardSonicBranding") is RNMastercardSonicBranding)
        assertSame(activity, context.currentActivity)
    }
}
