// Local stand-in for CameraX (androidx.camera), used because the camera library and a camera aren't available here.
package androidx.camera.core

import android.graphics.Bitmap

/** Something bound to the camera; it receives every frame the camera captures while bound. */
abstract class UseCase {
    internal abstract fun onFrame(frame: Bitmap)
}
