/*
 * Shows a back-camera preview and runs each analysis frame through an ML Kit scanner for all
 * barcode formats, passing the display value of a frame with exactly one barcode to onScanResult
 * after a beep. onResume checks the camera permission. With permission, startCamera fetches the
 * camera provider asynchronously and bindPreview binds the preview and analysis use cases to the
 * fragment lifecycle. Without it, noPermission shows a settings prompt instead. The pauseScan flag
 * is shared between the analyzer and callers: each frame claims it, failures and unusable results
 * release it, and a reported result leaves it set until resumeScanning or the next bindPreview
 * clears it.
 */
package com.cyvitec.cyvitec.recipes.barcode

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.media.MediaPlayer
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.CyvitecBaseFragment
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.extension.hide
import com.cyvitec.cyvitec.core.extension.show
import com.cyvitec.cyvitec.core.extension.showSimpleError
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.databinding.FragmentBarcodeReaderBinding
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import timber.log.Timber

class BarcodeReader : CyvitecBaseFragment(R.layout.fragment_barcode_reader) {

    private val viewBinding: FragmentBarcodeReaderBinding by viewBinding(FragmentBarcodeReaderBinding::bind)
    /**
     * Runs analyzer callbacks one at a time off the main thread; it is shut down in onDestroy.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Defaults to a no-op, so results are dropped until a host assigns a handler.
     */
    var onScanResult: (String) -> Unit = {}
    /**
     * True while a frame is being scanned or after a result was reported; analyze only scans when
     * it can flip this from false to true.
     */
    private val pauseScan = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Request camera permissions
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Timber.i("Requesting camera permission...")
            // Request code 1 is the one matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.CAMERA), 1)
        } else {
            Timber.i("Camera permission granted.")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fsUnMask(viewBinding.root)
        viewBinding.openSettings.init(
            ButtonData(
                text = getString(R.string.open_settings),
                onClick = {
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // Opens this app's system settings page so a user who denied the camera
                        // can grant it there; the package URI selects the app.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        data = Uri.fromParts("package", requireActivity().packageName, null)
                        startActivity(this)
                    }
                }
            )
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            1 -> {
                // firstOrNull treats an empty result array, as from a cancelled request, as a
                // denial.
                if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                    startCamera()
                } else {
                    noPermission()
                }
            }
            else -> {
                Timber.i(permissions.toString())
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Runs on every onResume, so returning from the settings page with the permission now granted
     * starts the camera.
     */
    private fun checkAndRequestPermissions() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            noPermission()
        }
    }

    private fun noPermission() {
        Timber.e("Camera Permission Not Granted")
        viewBinding.cameraPermissionRequired.show()
        viewBinding.viewFinder.hide()
        viewBinding.previewView.hide()
    }

    private fun startCamera() {
        Timber.i("Camera permission granted.")
        viewBinding.cameraPermissionRequired.hide()
        viewBinding.viewFinder.show()
        viewBinding.previewView.show()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The provider arrives as a future; the main executor keeps bindPreview's view access on
        // the main thread.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            bindPreview(cameraProvider)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun bindPreview(cameraProvider: ProcessCameraProvider) {
        val metrics = DisplayMetrics().also { viewBinding.viewFinder.display.getRealMetrics(it) }
        Timber.i("Screen metrics: ${metrics.widthPixels} x ${metrics.heightPixels}")
        // The screen's long-to-short ratio picks the nearer standard preview ratio, applied to
        // both use cases.
        val screenAspectRatio = aspectRatio(metrics.widthPixels, metrics.heightPixels)
        Timber.i("Preview aspect ratio: ${ (screenAspectRatio == AspectRatio.RATIO_4_3).takeIf { it }?.let {"4:3"} ?: "16:9"}")
        val preview: Preview = Preview.Builder().setTargetAspectRatio(screenAspectRatio).build()
        val imageAnalysis = ImageAnalysis.Builder()
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(viewBinding.previewView.display.rotation)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        imageAnalysis.setAnalyzer(executor, imageAnalyzer)

        // Select back camera
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        // startCamera runs on each resume, so use cases from an earlier binding are removed before
        // binding again.
        cameraProvider.unbindAll()
        // Clears a pause left over from a previous result so the new session scans.
        pauseScan.set(false)
        try {
            cameraProvider.bindToLifecycle(
                this,
                cameraSelector,
                preview,
                imageAnalysis
            )
            preview.setSurfaceProvider(viewBinding.previewView.surfaceProvider)
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            showSimpleError(R.string.unable_to_scan)
        }
    }

    private val imageAnalyzer = object : ImageAnalysis.Analyzer {
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS)
            .build()
        val scanner = BarcodeScanning.getClient(options)

        @OptIn(ExperimentalGetImage::class)
        override fun analyze(imageProxy: ImageProxy) {
            Timber.d("Analyze image")
            imageProxy.image?.let {
                // The atomic compare-and-set lets only one frame be in flight; frames arriving
                // meanwhile skip scanning.
                if (pauseScan.compareAndSet(false, true)) {
                    val image = InputImage.fromMediaImage(it, imageProxy.imageInfo.rotationDegrees)
                    // The proxy stays open until a listener runs, because the InputImage wraps its
                    // media image.
                    scanner.process(image)
                        .addOnSuccessListener { barcodes ->
                            val barcodeCount = barcodes.size
                            Timber.d(barcodes.toString())
                            // Zero or several barcodes are ambiguous, so the gate is released and
                            // the next frame is tried.
                            if (barcodeCount != 1) {
                                pauseScan.set(false)
                                imageProxy.close()
                                return@addOnSuccessListener
                            }
                            // A null display value also releases the gate. A value keeps the gate
                            // set, so no further results arrive until resumeScanning.
                            barcodes.firstOrNull()?.displayValue?.let { barcodeText ->
                                playBeep()
                                onScanResult(barcodeText)
                            } ?: pauseScan.set(false)
                            imageProxy.close()
                        }
                        .addOnFailureListener { e ->
                            Timber.e(e, "FirebaseFail")
                            imageProxy.close()
                            pauseScan.set(false)
                        }
                        .addOnCanceledListener {
                            Timber.i("Scan Canceled")
                            imageProxy.close()
                            pauseScan.set(false)
                        }
                } else {
                    // A frame that loses the gate is closed, or the camera hands out no more.
                    imageProxy.close()
                }
            } ?: imageProxy.close()
        }
    }

    /**
     * Lets the analyzer accept frames again, typically after the host has handled a result.
     */
    fun resumeScanning() {
        pauseScan.set(false)
    }

    /**
     * Makes every following frame close unscanned until resumeScanning or a rebind.
     */
    fun pauseScanning() {
        pauseScan.set(true)
    }

    override fun onResume() {
        super.onResume()
        checkAndRequestPermissions()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the analysis thread and releases the scanner's resources when the fragment is
        // destroyed.
        executor.shutdown()
        imageAnalyzer.scanner.close()
    }

    /**
     * Plays beep.mp3 from the assets on a fresh player that releases itself on completion.
     * Exceptions are only printed, so a failed beep does not stop onScanResult from being called.
     */
    fun playBeep() {
        try {
            var player = MediaPlayer()
            if (player.isPlaying) {
                player.stop()
                player.release()
                player = MediaPlayer()
            }
            // The asset descriptor is closed after setDataSource.
            requireActivity().assets.openFd("beep.mp3").use { afd ->
                player.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            }
            player.apply {
                // Synchronous prepare blocks the calling thread until the short asset is ready.
                prepare()
                setVolume(1f, 1f)
                setOnCompletionListener { it.release() }
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun aspectRatio(widthPixels: Int, heightPixels: Int): Int {
        // A ratio is computed from the longer over the shorter side, so orientation does not
        // matter. For example, 1080 x 2340 gives 2.167, which is 0.389 from 16:9 and 0.833 from
        // 4:3, so 16:9 is chosen. 1200 x 1600 gives 1.333 and picks 4:3. A tie also picks 4:3.
        val previewRatio = max(widthPixels, heightPixels).toDouble() / min(widthPixels, heightPixels).toDouble()
        return if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
    }

    companion object {
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0
    }
}
