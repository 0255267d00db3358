// Local stand-in for CameraX (androidx.camera), used because the camera library and a camera aren't available here.
package androidx.camera.core

import android.graphics.Bitmap

/** Shows the camera's frames on the surface provider (a PreviewView). */
class Preview private constructor() : UseCase() {
    private var surfaceProvider: SurfaceProvider? = null

    fun interface SurfaceProvider {
        fun onFrame(frame: Bitmap)
    }

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
    }

    override fun onFrame(frame: Bitmap) {
        surfaceProvider?.onFrame(frame)
    }

    class Builder {
        fun setTargetAspectRatio(aspectRatio: Int) = this
        fun build() = Preview()
    }
}
