/*
 * Hilt bindings in the ViewModel component that build the splash helpers. Each one wraps the work
 * manager or the application context in a weak reference before handing it over.
 */
package com.cyvitec.cyvitec.start.splash

import android.content.Context
import androidx.work.WorkManager
import coil.ImageLoader
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.ref.WeakReference

@Module
@InstallIn(ViewModelComponent::class)
open class SplashModule {

    /**
     * No scope annotation is set, so each injection site gets a new WorkHelper.
     */
    @Provides
    fun providesWorkHelper(
        workManager: WorkManager,
    ): WorkHelper {
        return WorkHelper(WeakReference(workManager))
    }

    @Provides
    fun providesZenDeskSetup(
        @ApplicationContext context: Context
    ): ZenDeskSetup {
        return ZenDeskSetup(WeakReference(context))
    }

    /**
     * Coil's ImageLoader is injected from the graph and shared, not built here.
     */
    @Provides
    fun provideImagePreloader(@ApplicationContext context: Context, imageLoader: ImageLoader): ImagePreloader {
        return ImagePreloader(WeakReference(context), imageLoader)
    }
}
