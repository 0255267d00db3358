/*
 * Fills Coil's image cache early by queuing a request for each tutorial page image. The context is
 * held weakly, so no requests are made once it has been collected.
 */
package com.cyvitec.cyvitec.start.splash

import android.content.Context
import coil.ImageLoader
import coil.request.ImageRequest
import com.cyvitec.cyvitec.models.Tutorial
import java.lang.ref.WeakReference

class ImagePreloader(private val contextRef: WeakReference<Context>, private val imageLoader: ImageLoader) {
    fun loadImagesForTutorials(tutorialList: List<Tutorial>) {
       // Puts the pages of every tutorial into one flat list of image URLs; duplicates and nulls
       // are kept.
       val imageURLs = tutorialList.flatMap { it.pages }.map { it.image }
        for (url in imageURLs) {
            cacheImage(url)
        }
    }

    private fun cacheImage(url: String?) {
        // Skips null or blank URLs instead of passing them to the loader.
        if (url.isNullOrEmpty()) return

        contextRef.get()?.let { context ->
            val request = ImageRequest.Builder(context).data(url).build()
            imageLoader.enqueue(request)
        }
    }
}
