// Local stand-in for ML Kit (com.google.mlkit), used because its native scanner can't run here.
package com.google.mlkit.vision.common

import android.media.Image

/** The luminance of a camera frame, turned upright by rotationDegrees. */
class InputImage private constructor(val width: Int, val height: Int, val luminance: ByteArray) {
    companion object {
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage {
            val plane = image.planes[0]
            val w = image.width
            val h = image.height
            val buffer = plane.buffer
            val y = ByteArray(w * h)
            for (row in 0 until h) for (col in 0 until w) {
                y[row * w + col] = buffer.get(row * plane.rowStride + col * plane.pixelStride)
            }
            return when ((rotationDegrees % 360 + 360) % 360) {
                90 -> InputImage(h, w, ByteArray(w * h) { i -> y[(h - 1 - i % h) * w + i / h] })
                180 -> InputImage(w, h, y.reversedArray())
                270 -> InputImage(h, w, ByteArray(w * h) { i -> y[(i % h) * w + (w - 1 - i / h)] })
                else -> InputImage(w, h, y)
            }
        }
    }
}
