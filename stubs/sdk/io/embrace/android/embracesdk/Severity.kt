// Local stand-in for the Embrace Android SDK (io.embrace.android.embracesdk), used because the SDK isn't served here.
package io.embrace.android.embracesdk

enum class Severity { INFO, WARNING, ERROR }
