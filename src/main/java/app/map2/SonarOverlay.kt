/*
 * Drives a repeating pulse animation for an overlay. One lazily built animator feeds radius and
 * alpha to the subclass's animate on each frame. Start and stop check isPlaying first, so repeated
 * calls do nothing.
 */
package app.map2

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator

abstract class SonarOverlay(val id: String, val radius: Float) {

	abstract fun update(latLng: LatLng)

	abstract fun animate(radius: Float, alpha: Float)

	abstract fun updateColor(color: Int)

	abstract fun remove()

	/**
	 * Built on first use, so merely reading isPlaying also creates the animator.
	 */
	private val sonarAnimator: ValueAnimator by lazy {
		buildAnimator()
	}

	private fun buildAnimator(): ValueAnimator {
		val alphaProperty =
				PropertyValuesHolder.ofFloat(SONAR_ANIMATOR_PROPERTY_ALPHA, 1f, 0f, 0f)
		val radiusProperty =
				PropertyValuesHolder.ofFloat(SONAR_ANIMATOR_PROPERTY_RADIUS, 0f, radius, 0f)
		return ValueAnimator.ofPropertyValuesHolder(radiusProperty, alphaProperty).apply {
			duration = SONAR_ANIMATOR_DURATION_MS
			repeatCount = ValueAnimator.INFINITE
			repeatMode = ValueAnimator.RESTART
			addUpdateListener { animation ->
				val radius = animation.getAnimatedValue(SONAR_ANIMATOR_PROPERTY_RADIUS) as Float
				val alpha = animation.getAnimatedValue(SONAR_ANIMATOR_PROPERTY_ALPHA) as Float
				animate(radius, alpha)
			}
		}
	}

	open fun start() {
		if (!isPlaying) {
			sonarAnimator.start()
		}
	}

	fun stop() {
		if (isPlaying) {
			sonarAnimator.end()
		}
	}

	val isPlaying: Boolean
		get() = sonarAnimator.isStarted || sonarAnimator.isRunning

	private companion object {
		const val SONAR_ANIMATOR_PROPERTY_RADIUS =
				"SONAR_ANIMATOR_PROPERTY_RADIUS"
		const val SONAR_ANIMATOR_PROPERTY_ALPHA =
				"SONAR_ANIMATOR_PROPERTY_ALPHA"
		const val SONAR_ANIMATOR_DURATION_MS = 1800L
	}
}
