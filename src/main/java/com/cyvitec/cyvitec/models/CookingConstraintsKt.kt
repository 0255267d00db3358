/*
 * Turns a mode constraint into display data and decides whether its limits allow a given feature.
 */
package com.cyvitec.cyvitec.models

fun ModeConstraint.toOvenModeDisplayData(): OvenModeDisplayData {
    // Each null field becomes an empty string, so the display data never holds null.
    return OvenModeDisplayData(
        modeID = this.id ?: "", //TODO: do we want defaults?
        darkModeImage = this.darkModeImage ?: "",
        image = this.image ?: "",
        description = this.description ?: "",
        title = this.title ?: ""
    )
}

fun ModeConstraint.featureEnabled (feature: OvenModeType): Boolean {
    this?.let {
        // Scans limits in order, and the first match with a non-null disabled flag decides:
        // disabled = true gives false. Matches with a null flag are skipped, and if nothing
        // decides, the result is true.
        for (limit in limits) {
            if (limit.type == feature) {
                limit.disabled?.let { return (!it) }
            }
        }
    }
    return true
}
