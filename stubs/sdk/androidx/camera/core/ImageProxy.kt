// Local stand-in for CameraX (androidx.camera), used because the camera library and a camera aren't available here.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.Image
import java.nio.ByteBuffer

interface ImageInfo {
    val rotationDegrees: Int
}

/** One captured frame; the camera hands out the next frame to an analyzer only after close(). */
interface ImageProxy : AutoCloseable {
    @ExperimentalGetImage
    val image: Image?
    val imageInfo: ImageInfo
    override fun close()
}

/** A frame as a single-plane luminance (Y) image, the plane a barcode reader works on. */
internal class FrameImage(frame: Bitmap) : Image() {
    private val width = frame.width
    private val height = frame.height
    private val luminance = ByteBuffer.wrap(ByteArray(width * height).also { bytes ->
        val pixels = IntArray(width * height)
        frame.getPixels(pixels, 0, width, 0, 0, width, height)
        pixels.forEachIndexed { i, p ->
            bytes[i] = ((Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000).toByte()
        }
    })
    private val timestamp = System.nanoTime()

    override fun getFormat() = ImageFormat.Y8
    override fun getWidth() = width
    override fun getHeight() = height
    override fun getTimestamp() = timestamp
    override fun getTransform() = 0
    override fun getScalingMode() = 0
    override fun getPlanes(): Array<Image.Plane> = arrayOf(object : Image.Plane() {
        override fun getRowStride() = width
        override fun getPixelStride() = 1
        override fun getBuffer(): ByteBuffer = luminance.duplicate()
    })
    override fun close() {}
}
