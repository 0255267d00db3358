/*
 * Normalizes image URLs to https and builds a Coil ImageLoader whose OkHttp client carries
 * FullStory interceptors, with animated-image decoding, crossfade, an image_cache disk cache and a
 * fallback error drawable.
 */
package com.cyvitec.cyvitec.core.utils

import android.content.Context
import android.os.Build

import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.disk.DiskCache

import com.fullstory.FS
import com.cyvitec.cyvitec.R

import okhttp3.OkHttpClient

fun String.parseImageURL(): String {
    return when {
        startsWith("https://", true) || startsWith("http://", true) -> this
        contains("//", true) -> "https:$this"
        else -> "https://$this"
    }
}

fun buildImageLoader(context: Context): ImageLoader {
    return ImageLoader.Builder(context)
        .okHttpClient {
            OkHttpClient.Builder()
                .let {
                    FS.okhttp_addInterceptors(it)
                    it.build()
                }
        }
        .components(
            ComponentRegistry.Builder().apply {
                // ImageDecoderDecoder needs API 28, so older devices use GifDecoder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }.build()
        )
        .crossfade(true)
        .diskCache {
            DiskCache.Builder()
                .directory(context.cacheDir.resolve("image_cache"))
                .build()
        }
        .error(R.drawable.ic_broken_image_black)
        .build()
}
