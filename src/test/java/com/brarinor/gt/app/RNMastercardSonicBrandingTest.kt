/*
 * Drives the Mastercard native module as JS would, passing merchant options as a ReadableMap and
 * reading how the promise was settled. Prepare must succeed before show. Show then adds an overlay
 * holding a SonicView to the window and starts the haptics waveform. It resolves only after the
 * animation ends and the overlay is gone.
 */
package com.brarinor.gt.app

import android.os.Looper
import android.os.Vibrator
import android.view.ViewGroup
import com.facebook.react.bridge.ReadableMap
import com.sylatix.sonic.widget.SonicView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RNMastercardSonicBrandingTest {
    private val activity = startApp().get()
    private val module = activity.reactContext.getNativeModule("RNMastercardSonicBranding") as RNMastercardSonicBranding
    /**
     * A merchant the SDK accepts: name, country, id and at least one category code are all
     * non-blank. The code is a Double, as JS numbers arrive.
     */
    private val merchant = mapOf(
        "merchantName" to "BrariNor",
        "countryCode" to "BR",
        "city" to "Recife",
        "merchantCategoryCodes" to listOf(5411.0),
        "merchantId" to "M-1",
        "isHapticsEnabled" to true,
    )

    private fun prepare(options: Map<String, Any>) = RecordingPromise().also { module.prepare(ReadableMap(options), it) }

    @Test
    fun prepareResolvesOnStatus800ForAFullMerchant() {
        assertEquals("Sonic animation ready to play; status: 800", prepare(merchant).resolved)
    }

    @Test
    fun prepareIsRejectedForMerchantDataTheSdkRefuses() {
        assertEquals("PREPARE_ERROR", prepare(merchant - "merchantId").rejectedCode)
        // An empty category list has no non-blank code, so the check fails just as it does for a
        // missing id.
        assertEquals("PREPARE_ERROR", prepare(merchant + ("merchantCategoryCodes" to emptyList<Any>())).rejectedCode)
    }

    @Test
    fun showBeforeAPrepareIsRejected() {
        // Without a name the SDK's merchant check fails and leaves it unprepared, so play reports
        // status 802 at once instead of animating.
        prepare(merchant - "merchantName")
        val promise = RecordingPromise()

        module.show(promise)

        assertEquals("SHOW_ERROR", promise.rejectedCode)
    }

    @Test
    fun showAfterPreparePlaysOverTheWindowWithTheHapticsWaveform() {
        prepare(merchant)
        val decorView = activity.window.decorView as ViewGroup
        val promise = RecordingPromise()

        module.show(promise)

        val overlay = decorView.getChildAt(decorView.childCount - 1) as ViewGroup
        assertTrue(overlay.getChildAt(0) is SonicView)
        assertEquals(201, shadowOf(activity.getSystemService(Vibrator::class.java)).pattern.size)
        assertNull(promise.resolved)

        // The animation lasts 1200 ms, so two seconds of main-looper time run past its end
        // listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(-1, decorView.indexOfChild(overlay))
        assertEquals("Sonic animation completed successfully", promise.resolved)
    }
}
