package com.sylatix.sonic.hapticsmanager

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import java.io.BufferedReader

/**
 * Produces the one built-in logo waveform; the AHAP text is read only to check that it is not
 * blank.
 */
class AHAPConverter(private val context: Context) {

    private companion object {
        private const val TOTAL_STEPS = 25
        private const val FIRST_GAP = 40L
        private const val SECOND_GAP = 30L
        private const val THIRD_GAP = 50L
        private const val FOURTH_GAP = 210L
        private const val FIFTH_GAP = 50L
        private const val SIXTH_GAP = 120L
        private const val SEVENTH_GAP = 100L
        private const val MAX_AMPLITUDE = 255
        private const val ZERO_AMPLITUDE = 0
    }

    fun convertAHAPtoWaveform(reader: BufferedReader): VibrationEffect? {
        // use closes the reader even when reading throws; that exception is raised outside the try
        // below and reaches the caller.
        val ahapFile = reader.use { it.readText() }

        if (ahapFile.isBlank()) {
            return null
        }

        // Any exception while building the effect, including an argument rejected by
        // createWaveform, yields null instead of propagating.
        return try {
            // Build the fixed waveform data; the file content itself is not parsed.
            val waveformData = convertAHAPtoWaveformData()

            // Create the vibration effect.
            createWaveformVibrationEffect(waveformData)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Every gap adds one entry to both lists, so timings and amplitudes stay the same length: 7 ×
     * 25 + 10 + 5 + 4 steps plus 7 gaps gives 201 entries each. Reordering one list without the
     * other shifts every later amplitude onto the wrong timing.
     */
    private fun convertAHAPtoWaveformData(): WaveformData {
        // Logo intermittence (158ms) with starting amplitude 0 and end amplitude 0
        val logoIntermittence = generateHapticPattern(158L, TOTAL_STEPS, 0, 0)

        // Logo gradual (52ms) with starting amplitude 255 and end amplitude 50
        val logoGradual = generateHapticPattern(52L, TOTAL_STEPS, MAX_AMPLITUDE, 50)

        // Logo deflation (53ms) with starting amplitude 50 and end amplitude 255
        val logoDeflation = generateHapticPattern(53L, TOTAL_STEPS, 50, MAX_AMPLITUDE)

        // Logo cut (first instance, 26ms) with starting amplitude 0 and end amplitude 200
        val logoCutFirst = generateHapticPattern(26L, 10, 0, 200)

        // Logo cut (second instance, 10ms) with starting amplitude 0 and end amplitude 255
        val logoCutSecond = generateHapticPattern(10L, 5, 0, MAX_AMPLITUDE)

        // Logo cut (third instance, 9ms) with starting amplitude 0 and end amplitude 255
        val logoCutThird = generateHapticPattern(9L, 4, 0, MAX_AMPLITUDE)

        // Final gradual slur (82ms) with starting amplitude 230 and end amplitude 75
        val finalGradualSlur = generateHapticPattern(82L, TOTAL_STEPS, 230, 75)

        // Final slur cut (62ms) with starting amplitude 230 and end amplitude 75
        val finalSlurCut = generateHapticPattern(62L, TOTAL_STEPS, 230, 75)

        // Last final slur (71ms) with starting amplitude 230 and end amplitude 75
        val lastFinalSlur = generateHapticPattern(71L, TOTAL_STEPS, 230, 75)

        // Final gradual slur deflation (250ms) with starting amplitude 100 and end amplitude 250
        val finalGradualSlurDeflation = generateHapticPattern(250L, TOTAL_STEPS, 100, 250)

        // Sequence of durations for the entire logo pattern
        val totalDurations = mutableListOf<Long>()

        // Add the durations and gaps for each part without repetition
        totalDurations.addAll(logoIntermittence.first.asList())
        totalDurations.addAll(logoGradual.first.asList())
        totalDurations.addAll(logoDeflation.first.asList())
        totalDurations.add(FIRST_GAP)  // Gap between logo deflation and first cut
        totalDurations.addAll(logoCutFirst.first.asList())
        totalDurations.add(SECOND_GAP)  // Gap between logo cut instances
        totalDurations.addAll(logoCutSecond.first.asList())
        totalDurations.add(THIRD_GAP)  // Gap between second and third cut
        totalDurations.addAll(logoCutThird.first.asList())
        totalDurations.add(FOURTH_GAP)  // Gap between cut and final slur
        totalDurations.addAll(finalGradualSlur.first.asList())
        totalDurations.add(FIFTH_GAP)  // Gap between final slur and cut
        totalDurations.addAll(finalSlurCut.first.asList())
        totalDurations.add(SIXTH_GAP)  // Gap between final slur cut and last final slur
        totalDurations.addAll(lastFinalSlur.first.asList())
        totalDurations.add(SEVENTH_GAP)  // Gap between last final slur and final slur deflation
        totalDurations.addAll(finalGradualSlurDeflation.first.asList())

        // Sequence of amplitudes for the entire logo pattern
        val totalAmplitudes = mutableListOf<Int>()

        // Add the amplitudes for each part without repetition
        totalAmplitudes.addAll(logoIntermittence.second.asList())
        totalAmplitudes.addAll(logoGradual.second.asList())
        totalAmplitudes.addAll(logoDeflation.second.asList())
        totalAmplitudes.add(ZERO_AMPLITUDE)  // Gap between logo deflation and first cut
        totalAmplitudes.addAll(logoCutFirst.second.asList())
        totalAmplitudes.add(ZERO_AMPLITUDE)  // Gap between logo cut instances
        totalAmplitudes.addAll(logoCutSecond.second.asList())
        totalAmplitudes.add(ZERO_AMPLITUDE)  // Gap between second and third cut
        totalAmplitudes.addAll(logoCutThird.second.asList())
        totalAmplitudes.add(ZERO_AMPLITUDE)  // Gap between cut and final slur
        totalAmplitudes.addAll(finalGradualSlur.second.asList())
        totalAmplitudes.add(ZERO_AMPLITUDE)  // Gap between final slur and cut
        totalAmplitudes.addAll(finalSlurCut.second.asList())
        totalAmplitudes.add(ZERO_AMPLITUDE)  // Gap between final slur cut and last final slur
        totalAmplitudes.addAll(lastFinalSlur.second.asList())
        totalAmplitudes.add(ZERO_AMPLITUDE)  // Gap between last final slur and final slur deflation
        totalAmplitudes.addAll(finalGradualSlurDeflation.second.asList())

        // Return the waveform data with the total timings, amplitudes, and repeat flag.
        return WaveformData(totalDurations.toLongArray(), totalAmplitudes.toIntArray(), -1) // -1 means no repeat
    }

    private fun generateHapticPattern(durationMs: Long, totalSteps: Int, startingAmplitude: Int, endingAmplitude: Int): Pair<LongArray, IntArray> {
        val timings = LongArray(totalSteps)
        val amplitudes = IntArray(totalSteps)

        // Example: 255 to 50 over 25 steps gives 8.2 per step, so amplitudes run 255, 246, 238 …
        // 58, and the ending amplitude itself is never emitted. A rising ramp gives a negative
        // decrement.
        val stepDecrement = (startingAmplitude - endingAmplitude).toFloat() / totalSteps

        for (i in 0 until totalSteps) {
            // Integer division drops the remainder: 158 ms over 25 steps gives 6 ms each, so that
            // segment lasts 150 ms, not 158.
            timings[i] = durationMs / totalSteps
            // toInt truncates toward zero, so 0 to 200 over 10 steps gives 0, 20 … 180.
            amplitudes[i] = (startingAmplitude - (i * stepDecrement)).toInt()
        }

        return Pair(timings, amplitudes)
    }

    /**
     * createWaveform with amplitudes needs API 26; on older devices the result is null, the same
     * as a failed conversion.
     */
    private fun createWaveformVibrationEffect(waveformData: WaveformData): VibrationEffect? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VibrationEffect.createWaveform(waveformData.timings, waveformData.amplitudes, waveformData.repeat)
        } else {
            null
        }
    }
}
