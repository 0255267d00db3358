// Local stand-in for CameraX (androidx.camera), used because the camera library and a camera aren't available here.
package androidx.camera.core

/** Marks ImageProxy.image, which hands out the frame's android.media.Image. */
@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalGetImage
