package com.sylatix.sonic.hapticsmanager

/** The arguments of VibrationEffect.createWaveform: timings, amplitudes and the repeat index (-1: none). */
class WaveformData(val timings: LongArray, val amplitudes: IntArray, val repeat: Int)
