// Local stand-in for CameraX (androidx.camera): what the stand-in back camera has in front of its lens.
package androidx.camera.lifecycle

import android.graphics.Bitmap

/** The picture in front of the back camera (e.g. a printed barcode), or null when it sees nothing. */
object CameraScene {
    @Volatile
    var inFrontOfBackLens: Bitmap? = null
}
