/*
 * Closed set of barcode assignment states for exhaustive when handling; every case is a singleton
 * object except ShowBarCodeAlreadyAssignedDialog, a data class carrying a barcode and a cookable
 * title.
 */
package com.cyvitec.cyvitec.recipes.user

sealed class AssignedBarCodeState {
    object InactiveState: AssignedBarCodeState()
    object LaunchBarcodeScan: AssignedBarCodeState()
    object AssignedBarcodeFromRecipe: AssignedBarCodeState()
    object AssignBarcodeError: AssignedBarCodeState()
    object RemoveBarcodeError: AssignedBarCodeState()
    object AssignmentRemoved: AssignedBarCodeState()
    object RemoveBarcodeSuccess: AssignedBarCodeState()
    data class ShowBarCodeAlreadyAssignedDialog(val barcode: String, val cookableTitle: String): AssignedBarCodeState()
}
