/*
 * Converts AHAP text with AHAPConverter and measures the result by playing it on the shadow
 * vibrator, which records the timings. An empty Pattern array still yields 201 timings totalling
 * 1313 ms, while input that is only whitespace gives null.
 */
package com.sylatix.sonic.hapticsmanager

import android.os.Vibrator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AHAPConverterTest {
    private val context = RuntimeEnvironment.getApplication()
    private val converter = AHAPConverter(context)

    @Test
    fun aPatternGivesTheLogoWaveformAndABlankOneNull() {
        val effect = converter.convertAHAPtoWaveform("""{"Version": 1.0, "Pattern": []}""".reader().buffered())!!
        val vibrator = context.getSystemService(Vibrator::class.java)!!
        vibrator.vibrate(effect)
        val timings = shadowOf(vibrator).pattern
        assertEquals(201, timings.size)
        assertEquals(1313L, timings.sum())

        assertNull(converter.convertAHAPtoWaveform(" \n".reader().buffered()))
    }
}
