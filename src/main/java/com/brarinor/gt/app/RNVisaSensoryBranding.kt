/*
 * Shows a full-screen Visa sensory branding animation over the current Android activity for React
 * Native and reports the outcome through a promise. show reads each option from the JS map,
 * falling back to a default when it is absent. On the UI thread it builds a SensoryBrandingView,
 * centers it in a full-screen FrameLayout painted with the background color, and attaches that
 * layout to the window's decor view. When the view's animate callback fires, the layout is removed
 * and the promise resolves, or rejects with ANIMATION_ERROR.
 */
package com.brarinor.gt.app

import android.graphics.Color
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.visa.CheckmarkMode
import com.visa.CheckmarkTextOption
import com.visa.SensoryBrandingView

class RNVisaSensoryBranding(
    reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Backdrop used when backgroundColor is absent; it goes through the same Color.parseColor path
     * as a caller-supplied value.
     */
    private val colorBlueDefault = "#1434CB"
    private val nameModule = "RNVisaSensoryBranding"

    /**
     * The name JavaScript uses to look up this module.
     */
    override fun getName(): String = nameModule

    @ReactMethod
    fun show(options: ReadableMap, promise: Promise) {
        Log.d(nameModule, "🔵 Method show() invoked from React Native.")

        // currentActivity is null when no activity is attached, so the promise is rejected at once
        // with NO_ACTIVITY and nothing is built.
        val activity = currentActivity
        if (activity == null) {
            Log.e(nameModule, "🚨 There is no active activity.")
            promise.reject("NO_ACTIVITY", "Activity is null")
            return
        }

        // Views may only be created and attached on the main thread, so all view work runs here,
        // and the promise is settled later from the animation callback.
        activity.runOnUiThread {
            val sensoryView = SensoryBrandingView(activity, null)

            // 🌍 languageCode
            val languageCode = options.getString("languageCode") ?: "en"

            // 🎨 backgroundColor
            val paramColor = options.getString("backgroundColor")
            val backgroundColor = if (paramColor != null) {
                // parseColor takes strings such as "#RRGGBB"; for example "#1434CB" becomes the
                // opaque ARGB int 0xFF1434CB.
                Color.parseColor(paramColor)
            } else {
                Color.parseColor(colorBlueDefault)
            }

            // 🔊 isSoundEnabled
            val isSoundEnabled = if (options.hasKey("isSoundEnabled")) {
                // getBoolean is only read when the key exists, so an omitted flag means enabled.
                options.getBoolean("isSoundEnabled")
            } else {
                true
            }

            // 📳 isHapticFeedbackEnabled
            val isHapticFeedbackEnabled = if (options.hasKey("isHapticFeedbackEnabled")) {
                options.getBoolean("isHapticFeedbackEnabled")
            } else {
                true
            }

            // ✅ checkmarkMode, given as an index into the enum entries
            val checkmarkMode = if (options.hasKey("checkmarkMode")) {
                // The integer is used as a position in the declared order, so 0 selects the first
                // declared CheckmarkMode entry.
                CheckmarkMode.entries[options.getInt("checkmarkMode")]
            } else {
                CheckmarkMode.CHECKMARK
            }

            // ✅ checkmarkTextOptionForObjc, given as an index into the enum entries
            val checkmarkTextOption = if (options.hasKey("checkmarkTextOptionForObjc")) {
                CheckmarkTextOption.entries[options.getInt("checkmarkTextOptionForObjc")]
            } else {
                CheckmarkTextOption.SUCCESS
            }

            // toHexString prints the full ARGB int, so the default color logs as "#ff1434cb".
            Log.d(
                nameModule,
                "🌍 languageCode: $languageCode, 🎨 backgroundColor: #${
                    Integer.toHexString(backgroundColor)
                }, 🔊 isSoundEnabled: $isSoundEnabled, 📳 isHapticFeedbackEnabled: $isHapticFeedbackEnabled, ✅ checkmarkMode: $checkmarkMode, ✅ checkmarkTextOptionForObjc: $checkmarkTextOption"
            )

            sensoryView.isSoundEnabled = isSoundEnabled
            sensoryView.isHapticEnabled = isHapticFeedbackEnabled
            sensoryView.languageCode = languageCode
            sensoryView.checkmarkMode = checkmarkMode
            // The decor view is the window's top-level view, so anything added to it draws over
            // the whole React Native UI.
            val rootView = activity.window.decorView as ViewGroup

            val containerParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // Fullscreen backdrop
            sensoryView.setBackdropColor(backgroundColor)

            // The container fills the window with the same color as the backdrop, so the area
            // around the wrap-content view matches it.
            val container = FrameLayout(activity)
            container.layoutParams = containerParams
            container.setBackgroundColor(backgroundColor)

            // Centered sensoryView
            val sensoryLayoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = android.view.Gravity.CENTER
            }

            sensoryView.setCheckmarkText(checkmarkTextOption)
            container.addView(sensoryView, sensoryLayoutParams)
            // Attaching the container to the window is what makes the overlay visible.
            rootView.addView(container)
            Log.d(nameModule, "🚀 SensoryBrandingView added to window successfully.")

            // The callback gets a null error on success; the container is removed first in both
            // branches, so the overlay is gone before the promise settles.
            sensoryView.animate { error ->
                rootView.removeView(container)

                if (error != null) {
                    Log.e(nameModule, "❌ Animation failed: ${error.message}")
                    promise.reject("ANIMATION_ERROR", error.message)
                } else {
                    Log.d(nameModule, "✅ Animation completed successfully.")
                    promise.resolve("Animation completed successfully")
                }
            }
        }
    }
}
