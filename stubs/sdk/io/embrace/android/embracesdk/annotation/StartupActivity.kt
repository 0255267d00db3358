// Local stand-in for the Embrace SDK's StartupActivity annotation, used because the SDK isn't served here.
package io.embrace.android.embracesdk.annotation

/**
 * Marks the activity whose start ends the app start-up moment.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class StartupActivity
