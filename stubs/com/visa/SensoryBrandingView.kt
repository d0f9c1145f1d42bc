// Stand-in for Visa's Sensory Branding SDK (com.visa), which no registry here serves (see README):
// a plain renderer with only what the app calls. It draws its backdrop colour and a checkmark that
// fades in over one short animation; sound and haptics are plain platform calls.
package com.visa

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.SoundEffectConstants
import android.view.View

enum class CheckmarkMode { CHECKMARK }

enum class CheckmarkTextOption { SUCCESS }

class SensoryBrandingView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var isSoundEnabled = true
    var isHapticEnabled = true
    var languageCode = "en"
    var checkmarkMode = CheckmarkMode.CHECKMARK
    private var checkmarkText = CheckmarkTextOption.SUCCESS
    private var backdropColor = Color.WHITE
    private var progress = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 12f
        strokeCap = Paint.Cap.ROUND
    }

    fun setBackdropColor(color: Int) {
        backdropColor = color
        invalidate()
    }

    fun setCheckmarkText(option: CheckmarkTextOption) {
        checkmarkText = option
    }

    /** Runs the animation, then calls completion with null, or at once with the error when it can't run. */
    fun animate(completion: (Throwable?) -> Unit) {
        if (!isAttachedToWindow) {
            completion(IllegalStateException("SensoryBrandingView is not attached to a window"))
            return
        }
        if (isSoundEnabled) playSoundEffect(SoundEffectConstants.CLICK)
        if (isHapticEnabled) performHapticFeedback(HapticFeedbackConstants.CONFIRM)
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000L
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = completion(null)
            })
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(backdropColor)
        paint.color = if (Color.luminance(backdropColor) > 0.5f) Color.BLACK else Color.WHITE
        paint.alpha = (progress * 255).toInt()
        val size = minOf(width, height) / 4f
        val x = width / 2f
        val y = height / 2f
        canvas.drawLine(x - size, y, x - size / 3, y + size * 2 / 3, paint)
        canvas.drawLine(x - size / 3, y + size * 2 / 3, x + size, y - size * 2 / 3, paint)
    }
}
