/*
 * Base for the app's fragments that hands the layout resource to Fragment's constructor.
 */
package com.cyvitec.cyvitec.core

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class CyvitecBaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId)
