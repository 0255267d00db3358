package com.cyvitec.cyvitec.core.utils

/**
 * Singleton implementation of [BuildConfigProvider]
 */
object BuildConfigProviderImpl : BuildConfigProvider {
}
