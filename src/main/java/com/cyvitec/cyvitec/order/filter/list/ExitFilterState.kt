/*
 * Distinguishes NotFinishing from Finish, whose filtersChanged and allergenFilteredOut flags both
 * default to false.
 */
package com.cyvitec.cyvitec.order.filter.list

sealed class ExitFilterState {
    data object NotFinishing : ExitFilterState()
    data class Finish(
        val filtersChanged: Boolean = false,
        val allergenFilteredOut: Boolean = false
    ) : ExitFilterState()
}
