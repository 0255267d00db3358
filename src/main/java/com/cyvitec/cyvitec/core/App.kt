package com.cyvitec.cyvitec.core

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.fullstory.FS
import com.google.firebase.FirebaseApp
import com.iterable.iterableapi.IterableActionContext
import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableConfig
import com.iterable.iterableapi.IterableUrlHandler
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.extension.enableCoroutineDebugging
import com.cyvitec.cyvitec.start.splash.SplashActivity
import dagger.hilt.android.HiltAndroidApp
import io.embrace.android.embracesdk.Embrace
import javax.inject.Inject
import timber.log.Timber

@HiltAndroidApp(Application::class)
class App : Hilt_App(), ImageLoaderFactory, IterableUrlHandler {

    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var cyvitecLogger: CyvitecLogger

    override fun onCreate() {
        super.onCreate()

        enableCoroutineDebugging()
        // Firebase must be initialized before the analytics setup on the next line uses it.
        FirebaseApp.initializeApp(this)
        CyvitecLoggerImpl.initFirebaseAnalytics(this)

        Embrace.getInstance().start(this)
        // Placed after super.onCreate(), where Hilt injects the fields, so cyvitecLogger is ready
        // here.
        Timber.plant(EmbraceTree(cyvitecLogger))

        registerActivityLifecycleCallbacks(AppLifecycleTracker())

        val config = IterableConfig.Builder()
            .setUrlHandler(this)
            .setPushIntegrationName("com.cyvitec.Cyvitec")
            .setAllowedProtocols(arrayOf("http", "tel", "custom")) // allowed protocols
            .setAutoPushRegistration(true)
            .build()

        IterableApi.initialize(this, getString(R.string.ITERABLE_API_KEY), config)
    }

    override fun newImageLoader(): ImageLoader {
        // Coil asks this factory for its singleton loader, so every image load uses the injected
        // loader's configuration.
        return imageLoader
    }

    override fun handleIterableURL(uri: Uri, actionContext: IterableActionContext): Boolean {
        Timber.i("handleIterableURL uri: $uri")
        // The link goes through the launcher like any other deep link: Splash saves it and
        // MainActivity acts on it. Returning true marks the URL as handled, so Iterable takes no
        // further action of its own.
        startActivity(
            Intent(this, SplashActivity::class.java)
                .setData(uri)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        return true
    }

    override fun attachBaseContext(context: Context?) {
        // Runs before the base context is attached.
        FS.init(this, context)
        super.attachBaseContext(context)
    }
}
