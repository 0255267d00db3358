package com.cyvitec.cyvitec.core.utils

/**
 * The clock the preferences' timestamps come from.
 */
interface TimeUtil {
    val nowSeconds: Long
}

class TimeUtilImpl : TimeUtil {
    override val nowSeconds: Long get() = System.currentTimeMillis() / 1000
}
