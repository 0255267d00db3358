package com.cyvitec.cyvitec.recipes.barcode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cyvitec.cyvitec.R

/**
 * This Activity hosts the embedded BarcodeReader fragment and provides an interface for a caller Activity to present
 * the camera and receive results.
 */
class BarcodeScanActivity : AppCompatActivity() {

    private var barcodeReader: BarcodeReader? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_barcode_scan)
        (supportFragmentManager.findFragmentById(R.id.barcode_fragment) as BarcodeReader).also { frag ->
            barcodeReader = frag
            // The cast fails if the layout's fragment is not a BarcodeReader.
            frag.onScanResult = ::didFindBarcode
        }
    }

    /**
     * Returns the value as RESULT_OK under FOUND_BARCODE_KEY and closes the scanner.
     */
    private fun didFindBarcode(scannedTest: String) {
        val data = Intent().apply { putExtra(FOUND_BARCODE_KEY, scannedTest) }
        setResult(Activity.RESULT_OK, data)
        barcodeReader?.resumeScanning()
        finish()
    }

    companion object {
        /**
         * Key that callers use to read the scanned value from the result Intent.
         */
        const val FOUND_BARCODE_KEY = "com.cyvitec.cyvitec.found_barcode"
    }
}
