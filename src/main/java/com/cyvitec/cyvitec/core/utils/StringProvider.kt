package com.cyvitec.cyvitec.core.utils

import android.content.Context
import androidx.annotation.StringRes
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Resolves string resources for classes that hold no Context, such as view models and use cases.
 */
@Singleton
class StringProvider @Inject constructor(@ApplicationContext private val context: Context) {
    fun getString(@StringRes id: Int): String = context.getString(id)
}
