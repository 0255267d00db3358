/*
 * Declares two no-argument methods for setting a none or idle value.
 */
package com.cyvitec.cyvitec.order

interface FeedbackStatusInterface {
    fun setNoneValue()
    fun setIdleValue()
}
