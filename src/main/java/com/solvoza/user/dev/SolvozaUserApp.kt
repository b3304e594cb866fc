/*
 * Builds the app-wide Coil image loader, which Coil uses because the Application implements
 * ImageLoaderFactory. onCreate constructs an FCMNotificationService once the process starts.
 */
package com.solvoza.user.dev

import android.app.Application

import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.SvgDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.util.DebugLogger

import dagger.hilt.android.HiltAndroidApp

import kotlinx.coroutines.Dispatchers

@HiltAndroidApp
class SolvozaUserApp : Hilt_SolvozaUserApp(), ImageLoaderFactory {

    override fun newImageLoader(): ImageLoader {
        return ImageLoader(context = this).newBuilder()
            .dispatcher(Dispatchers.IO)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .crossfade(true)
            .components {
                add(SvgDecoder.Factory())
            }
            .memoryCache {
                // The memory cache may use up to 30% of the app's available memory. Strong
                // references keep recently used bitmaps from being garbage-collected before they
                // are evicted.
                MemoryCache.Builder(this)
                    .maxSizePercent(0.3)
                    .strongReferencesEnabled(true)
                    .build()
            }
            .diskCachePolicy(CachePolicy.ENABLED)
            .diskCache {
                // Disk entries live under cacheDir/image_cache, capped at 3% of disk space. Since
                // cache headers are ignored, responses are stored whatever the server's caching
                // directives say.
                DiskCache.Builder()
                    .directory(cacheDir.resolve("image_cache"))
                    .maxSizePercent(0.03)
                    .build()
            }
            .allowHardware(true)
            .logger(DebugLogger())
            .respectCacheHeaders(false)
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        // Initialize FCM service
        FCMNotificationService()
    }
}
