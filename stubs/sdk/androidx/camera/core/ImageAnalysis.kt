// Local stand-in for CameraX (androidx.camera), used because the camera library and a camera aren't available here.
package androidx.camera.core

import android.graphics.Bitmap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/** Hands camera frames to an analyzer on its executor, one at a time (the latest frame wins). */
class ImageAnalysis private constructor() : UseCase() {
    private var executor: Executor? = null
    private var analyzer: Analyzer? = null
    private val analyzing = AtomicBoolean(false)

    fun interface Analyzer {
        fun analyze(imageProxy: ImageProxy)
    }

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    @OptIn(ExperimentalGetImage::class)
    override fun onFrame(frame: Bitmap) {
        val analyzer = analyzer ?: return
        // Frames that arrive while one is still open are dropped (STRATEGY_KEEP_ONLY_LATEST).
        if (!analyzing.compareAndSet(false, true)) return
        val proxy = object : ImageProxy {
            override val image = FrameImage(frame)
            override val imageInfo = object : ImageInfo {
                // The scene is captured upright, so frames never need turning.
                override val rotationDegrees = 0
            }
            override fun close() = analyzing.set(false)
        }
        executor?.execute { analyzer.analyze(proxy) }
    }

    class Builder {
        fun setTargetAspectRatio(aspectRatio: Int) = this
        fun setTargetRotation(rotation: Int) = this
        fun setBackpressureStrategy(strategy: Int) = this
        fun build() = ImageAnalysis()
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
    }
}
