package com.cyvitec.cyvitec.start.splash

/**
 * Simple sealed class to send data back from the SplashViewModel about what to do with the activity.
 */
sealed class SplashUpdate {
    /**
     * Makes the activity run the store update check before continuing.
     */
    object CheckForUpdate : SplashUpdate()
    object ToLogin : SplashUpdate()
    object ToApp : SplashUpdate()
}
