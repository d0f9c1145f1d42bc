/*
 * Calls the Visa native module's show as JS would and follows the overlay it puts on the window:
 * its colour, the options handed to the SensoryBrandingView, its removal after the animation, and
 * the rejection when no activity is resumed.
 */
package com.brarinor.gt.app

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.ViewGroup
import com.facebook.react.bridge.ReadableMap
import com.visa.SensoryBrandingView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RNVisaSensoryBrandingTest {
    private fun module(activity: MainActivity) =
        activity.reactContext.getNativeModule("RNVisaSensoryBranding") as RNVisaSensoryBranding

    @Test
    fun showCoversTheWindowWhileTheAnimationRunsThenResolves() {
        val activity = startApp().get()
        val decorView = activity.window.decorView as ViewGroup
        val promise = RecordingPromise()
        // Numbers are Doubles as JS sends them; sound and haptics are switched off here, while the
        // view's defaults have both on.
        val options = mapOf(
            "languageCode" to "pt",
            "backgroundColor" to "#FF8800",
            "isSoundEnabled" to false,
            "isHapticFeedbackEnabled" to false,
            "checkmarkMode" to 0.0,
            "checkmarkTextOptionForObjc" to 0.0,
        )

        module(activity).show(ReadableMap(options), promise)

        val overlay = decorView.getChildAt(decorView.childCount - 1) as ViewGroup
        assertEquals(Color.parseColor("#FF8800"), (overlay.background as ColorDrawable).color)
        val view = overlay.getChildAt(0) as SensoryBrandingView
        assertEquals("pt", view.languageCode)
        assertFalse(view.isSoundEnabled || view.isHapticEnabled)
        assertNull(promise.resolved)

        // The view animates for 1000 ms, so the promise settles within these two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(-1, decorView.indexOfChild(overlay))
        assertEquals("Animation completed successfully", promise.resolved)
    }

    @Test
    fun showWithNoActivityIsRejected() {
        val app = startApp()
        val module = module(app.get())
        // Destroy clears the context's current activity; pause alone would leave it set.
        app.pause().stop().destroy()
        val promise = RecordingPromise()

        // Reading any boolean option from this empty map would throw, so this rejection depends on
        // the activity check coming first.
        module.show(ReadableMap(emptyMap<String, Any>()), promise)

        assertEquals("NO_ACTIVITY", promise.rejectedCode)
    }
}
