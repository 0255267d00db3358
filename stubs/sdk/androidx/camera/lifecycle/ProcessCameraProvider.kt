// Local stand-in for CameraX (androidx.camera), used because the camera library and a camera aren't available here.
package androidx.camera.lifecycle

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * The camera: while a lifecycle owner is at least STARTED, it captures CameraScene about ten
 * times a second and hands each frame to the use cases bound to it.
 */
class ProcessCameraProvider private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private var owner: LifecycleOwner? = null
    private var selector: CameraSelector? = null
    private val useCases = mutableListOf<UseCase>()

    private val capture = object : Runnable {
        override fun run() {
            val owner = owner ?: return
            when {
                owner.lifecycle.currentState == Lifecycle.State.DESTROYED -> unbindAll()
                else -> {
                    val frame = CameraScene.inFrontOfBackLens
                    if (frame != null && selector?.lensFacing == CameraSelector.LENS_FACING_BACK &&
                        owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                    ) {
                        useCases.toList().forEach { it.onFrame(frame) }
                    }
                    handler.postDelayed(this, FRAME_INTERVAL_MS)
                }
            }
        }
    }

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase) {
        require(owner == null || owner === lifecycleOwner) { "The camera is bound to another lifecycle" }
        owner = lifecycleOwner
        selector = cameraSelector
        this.useCases.addAll(useCases)
        handler.removeCallbacks(capture)
        handler.post(capture)
    }

    fun unbindAll() {
        handler.removeCallbacks(capture)
        useCases.clear()
        owner = null
        selector = null
    }

    companion object {
        private const val FRAME_INTERVAL_MS = 100L
        private val instance by lazy { ProcessCameraProvider() }

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Ready(instance)
    }

    /** The camera is ready at once, so its future is already complete. */
    private class Ready<T>(private val value: T) : ListenableFuture<T> {
        override fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
        override fun cancel(mayInterruptIfRunning: Boolean) = false
        override fun isCancelled() = false
        override fun isDone() = true
        override fun get() = value
        override fun get(timeout: Long, unit: TimeUnit) = value
    }
}
