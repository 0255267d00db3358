// Local stand-in for ML Kit (com.google.mlkit), used because its native scanner can't run here.
package com.google.mlkit.vision.barcode

class BarcodeScannerOptions private constructor(val formats: Int) {
    class Builder {
        private var formats = 0
        fun setBarcodeFormats(format: Int, vararg moreFormats: Int) = apply {
            formats = moreFormats.fold(format) { all, f -> all or f }
        }
        fun build() = BarcodeScannerOptions(formats)
    }
}
