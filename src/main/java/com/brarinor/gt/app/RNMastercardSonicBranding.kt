/*
 * Exposes the Sonic SDK to JavaScript as a two-step flow: prepare turns the JS options map into a
 * SonicMerchant plus cue, environment, type and haptics settings and loads them into a shared
 * SonicController, and show plays the prepared result in a full-screen overlay. Both methods move
 * their work onto the activity's UI thread and settle their promise from SDK listener callbacks,
 * where status 800 means success. The isPrepared flag links the two calls, so show must follow a
 * successful prepare.
 */
package com.brarinor.gt.app

import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.sylatix.sonic.controller.SonicController
import com.sylatix.sonic.controller.SonicEnvironment
import com.sylatix.sonic.controller.SonicType
import com.sylatix.sonic.listeners.OnCompleteListener
import com.sylatix.sonic.listeners.OnPrepareListener
import com.sylatix.sonic.model.SonicMerchant
import com.sylatix.sonic.widget.SonicView

class RNMastercardSonicBranding(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Serves both as the module name JS uses to look the module up and as the log tag.
     */
    internal val nameModule: String = "RNMastercardSonicBranding"
    /**
     * A single controller is kept for the module's lifetime, so show plays whatever the latest
     * prepare loaded.
     */
    private val sonicManager = SonicController()
    private var sonicView: SonicView? = null
    /**
     * Set on status 800, cleared by any other status and used up by show, so each show needs its
     * own successful prepare.
     */
    internal var isPrepared = false

    override fun getName(): String {
        return nameModule
    }

    @ReactMethod
    fun prepare(options: ReadableMap, promise: Promise) {
        Log.d(nameModule, "🔵 Method prepare() invoked from React Native.")
        val activity = currentActivity
        // Without an activity, the promise is rejected at once and isPrepared is left unchanged.
        if (activity == null) {
            Log.e(nameModule, "🚨 There is no active activity.")
            promise.reject("NO_ACTIVITY", "Activity is null")
            return
        }
        // The promise is settled later from the prepare listener; this method returns before that
        // happens.
        activity.runOnUiThread {
            // Missing string keys fall back to empty strings, except city, which stays null and is
            // passed to the builder as null.
            val merchantName = options.getString("merchantName") ?: ""
            val countryCode = options.getString("countryCode") ?: ""
            val city = options.getString("city")
            // Each entry is stringified; a numeric entry such as 5411 arrives from the bridge as a
            // Double and becomes "5411.0". A missing array gives an empty list.
            val merchantCategoryCodes = options.getArray("merchantCategoryCodes")?.toArrayList()?.map { it.toString() } ?: emptyList()
            val merchantId = options.getString("merchantId") ?: ""

            Log.d(nameModule, "🏪 Merchant Data - Name: $merchantName, Country: $countryCode, City: $city, Merchant ID: $merchantId, Category Codes: $merchantCategoryCodes")

            val merchant = SonicMerchant.Builder()
                .merchantName(merchantName)
                .countryCode(countryCode)
                .city(city)
                .merchantCategoryCodes(merchantCategoryCodes.toTypedArray())
                .merchantId(merchantId)
                .build()

            val cue = options.getString("sonicCue") ?: "checkout"

            // Environment and type are passed from JS as enum ordinals
            val sonicEnvironment = if (options.hasKey("sonicEnvironment")) {
                SonicEnvironment.entries[options.getInt("sonicEnvironment")]
            } else {
                SonicEnvironment.SANDBOX
            }

            val sonicType = if (options.hasKey("sonicType")) {
                SonicType.entries[options.getInt("sonicType")]
            } else {
                SonicType.SOUND_AND_ANIMATION
            }

            // Haptics default to on when the key is absent.
            val isHapticsEnabled = if (options.hasKey("isHapticsEnabled")) {
                options.getBoolean("isHapticsEnabled")
            } else {
                true
            }

            Log.d(nameModule, "🎵 Sonic Config - Cue: $cue, Haptics: $isHapticsEnabled, Environment: $sonicEnvironment, Type: $sonicType")

            // The SDK receives the application context, not the activity.
            sonicManager.prepare(
                sonicType,
                cue,
                sonicEnvironment,
                merchant,
                isHapticsEnabled,
                reactApplicationContext,
                object : OnPrepareListener {
                    override fun onPrepared(statusCode: Int) {
                        if (statusCode == 800) {
                            isPrepared = true
                            val successMessage = "Sonic animation ready to play; status: $statusCode"
                            Log.d(nameModule, "✅ $successMessage")
                            promise.resolve(successMessage)
                        } else {
                            isPrepared = false
                            val errorMessage = "Unable to prepare Sonic animation; status: $statusCode"
                            Log.e(nameModule, "❌ $errorMessage")
                            promise.reject("PREPARE_ERROR", errorMessage)
                        }
                    }
                }
            )
        }
    }

    @ReactMethod
    fun show(promise: Promise) {
        Log.d(nameModule, "🔵 Method show() invoked from React Native.")
        val activity = currentActivity
        if (activity == null) {
            Log.e(nameModule, "🚨 There is no active activity.")
            promise.reject("NO_ACTIVITY", "Activity is null")
            return
        }
        if (!isPrepared) {
            Log.e(nameModule, "🚨 Sonic animation isn't prepared yet.")
            promise.reject("SHOW_ERROR", "Sonic animation isn't prepared yet")
            return
        }
        // Cleared on the calling thread before the UI work is posted, so a second show that
        // arrives before playback starts is rejected.
        isPrepared = false

        activity.runOnUiThread {
            // A new view is created on every show, replacing the reference held in sonicView.
            sonicView = SonicView(activity)

            // Adding to the decor view places the overlay above the whole activity content,
            // including the React Native root view.
            val decorView = activity.window.decorView as ViewGroup

            val frameLayout = FrameLayout(activity).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                setBackgroundColor(Color.TRANSPARENT)
            }

            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER
            }

            frameLayout.addView(sonicView, layoutParams)

            // Added as the last child, so it is drawn on top of the existing content.
            decorView.addView(frameLayout)
            Log.d(nameModule, "🚀 SonicView added to window successfully.")

            sonicManager.play(sonicView, object : OnCompleteListener {
                override fun onComplete(statusCode: Int) {
                    // The overlay is removed before the status is checked, so it is taken down
                    // after both successful and failed playback.
                    decorView.removeView(frameLayout)

                    if (statusCode == 800) {
                        Log.d(nameModule, "✅ Sonic animation completed successfully.")
                        promise.resolve("Sonic animation completed successfully")
                    } else {
                        val errorMessage = "Sonic animation failed; status: $statusCode"
                        Log.e(nameModule, "❌ Sonic animation failed: $statusCode")
                        promise.reject("PLAY_ERROR", errorMessage)
                    }
                }
            })
        }
    }
}
