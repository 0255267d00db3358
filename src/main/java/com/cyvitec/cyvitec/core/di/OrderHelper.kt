/*
 * Groups the term, plan, selection and term-status helpers into one value, so AppModule can
 * provide them as a single singleton dependency.
 */
package com.cyvitec.cyvitec.core.di

import com.cyvitec.cyvitec.core.TermStatusUsecase
import com.cyvitec.cyvitec.core.utils.PlanHelper
import com.cyvitec.cyvitec.core.utils.SelectionHelper
import com.cyvitec.cyvitec.core.utils.TermHelper

data class OrderHelper(
	val termHelper: TermHelper,
	val planHelper: PlanHelper,
	val selectionHelper: SelectionHelper,
	val termStatusMap: TermStatusUsecase
)
