/*
 * Counts started activities to detect when the app moves between foreground and background, and
 * logs the attach and detach of fragments in every FragmentActivity. One shared fragment callback
 * object is registered after each such activity is created. onActivityStarted raises the counter
 * and onActivityStopped lowers it. A start from zero logs the move to the foreground, and a drop
 * back to zero records AppEnteredBackground.
 */
package com.cyvitec.cyvitec.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import timber.log.Timber

class AppLifecycleTracker(
    val logger: CyvitecLogger = CyvitecLoggerImpl,
) : Application.ActivityLifecycleCallbacks {

    /**
     * Number of activities that have started and not yet stopped; zero means no activity is
     * visible, so it is read as background.
     */
    private var numStarted = 0

    private val fragmentTracker = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
            super.onFragmentAttached(fm, f, context)
            logger.logFragmentStart(f.javaClass.simpleName)

        }

        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            super.onFragmentDetached(fm, f)
            logger.logFragmentEnd(f.javaClass.simpleName)
        }
    }

    override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
        val fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager
        // Passing true makes the registration recursive, so child fragments nested inside other
        // fragments are logged too.
        fragmentManager?.registerFragmentLifecycleCallbacks(fragmentTracker, true)
    }

    override fun onActivityStarted(activity: Activity) {

        if (numStarted == 0) {
            // app went to foreground
            Timber.i("App coming into foreground.")
        }

        numStarted++
    }

    override fun onActivityStopped(activity: Activity) {
        // Flush runs on every stop, not only when the last activity stops.
        CyvitecLoggerImpl.flush()
        numStarted--
        if (numStarted == 0) {
            logFs(AnalyticEvent.AppEnteredBackground)
            Timber.i("App going to background.")
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
