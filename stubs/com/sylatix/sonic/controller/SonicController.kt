// Stand-in for Mastercard's Sonic SDK controller, which no registry here serves (see README). The
// real SDK fetches the sound and animation from its server; this one checks the merchant data,
// reads the app's AHAP pattern through AHAPConverter, and plays a plain animation with haptics.
package com.sylatix.sonic.controller

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import com.sylatix.sonic.hapticsmanager.AHAPConverter
import com.sylatix.sonic.listeners.OnCompleteListener
import com.sylatix.sonic.listeners.OnPrepareListener
import com.sylatix.sonic.model.SonicMerchant
import com.sylatix.sonic.widget.SonicView

enum class SonicEnvironment { SANDBOX }

enum class SonicType { SOUND_AND_ANIMATION }

class SonicController {
    private var prepared = false
    private var hapticsEffect: VibrationEffect? = null

    fun prepare(
        type: SonicType,
        cue: String,
        environment: SonicEnvironment,
        merchant: SonicMerchant,
        isHapticsEnabled: Boolean,
        context: Context,
        listener: OnPrepareListener,
    ) {
        prepared = merchant.merchantName.isNotBlank() && merchant.countryCode.isNotBlank() &&
            merchant.merchantId.isNotBlank() && merchant.merchantCategoryCodes.any { it.isNotBlank() }
        hapticsEffect = if (prepared && isHapticsEnabled) {
            AHAPConverter(context).convertAHAPtoWaveform(context.assets.open(AHAP_ASSET).bufferedReader())
        } else {
            null
        }
        listener.onPrepared(if (prepared) STATUS_OK else STATUS_INVALID_MERCHANT)
    }

    /** Reports STATUS_OK on the main thread once the animation ends, STATUS_NOT_PREPARED at once. */
    fun play(view: SonicView?, listener: OnCompleteListener) {
        if (view == null || !prepared) {
            listener.onComplete(STATUS_NOT_PREPARED)
            return
        }
        hapticsEffect?.let { view.context.getSystemService(Vibrator::class.java)?.vibrate(it) }
        view.play { listener.onComplete(STATUS_OK) }
    }

    private companion object {
        const val AHAP_ASSET = "sonic_logo.ahap"
        const val STATUS_OK = 800
        const val STATUS_INVALID_MERCHANT = 801
        const val STATUS_NOT_PREPARED = 802
    }
}
