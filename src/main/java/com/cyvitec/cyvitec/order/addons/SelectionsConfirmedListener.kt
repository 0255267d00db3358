/*
 * Callback contract for asking the host to show the selections-confirmed modal.
 */
package com.cyvitec.cyvitec.order.addons

interface SelectionsConfirmedListener {
    fun showSelectionsConfirmedModal()
}
