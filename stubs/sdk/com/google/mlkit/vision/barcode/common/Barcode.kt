// Local stand-in for ML Kit (com.google.mlkit), used because its native scanner can't run here.
package com.google.mlkit.vision.barcode.common

class Barcode internal constructor(val rawValue: String?, val displayValue: String?) {
    companion object {
        const val FORMAT_ALL_FORMATS = 0xFFFF
    }
}
