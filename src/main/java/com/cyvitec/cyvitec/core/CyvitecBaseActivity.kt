package com.cyvitec.cyvitec.core

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/**
 * Passes the layout to AppCompatActivity, which sets it as the content view in onCreate; the
 * activity twin of [CyvitecBaseFragment].
 */
abstract class CyvitecBaseActivity(@LayoutRes contentLayoutId: Int) : AppCompatActivity(contentLayoutId)
