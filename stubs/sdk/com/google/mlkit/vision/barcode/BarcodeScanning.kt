// Local stand-in for ML Kit (com.google.mlkit), used because its native scanner can't run here.
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader
import java.io.Closeable

interface BarcodeScanner : Closeable {
    fun process(image: InputImage): Task<List<Barcode>>
}

/** Barcode scanner that decodes the image with ZXing (all formats it reads). */
object BarcodeScanning {
    @JvmStatic
    fun getClient(options: BarcodeScannerOptions): BarcodeScanner = object : BarcodeScanner {
        override fun process(image: InputImage): Task<List<Barcode>> {
            val source = PlanarYUVLuminanceSource(
                image.luminance, image.width, image.height, 0, 0, image.width, image.height, false
            )
            val reader = GenericMultipleBarcodeReader(MultiFormatReader())
            val results = try {
                reader.decodeMultiple(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.TRY_HARDER to true))
                    .distinctBy { it.text }
            } catch (e: NotFoundException) {
                emptyList()
            }
            return Tasks.forResult(results.map { Barcode(it.text, it.text) })
        }

        override fun close() {}
    }
}
