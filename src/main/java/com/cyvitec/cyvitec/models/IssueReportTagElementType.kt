/*
 * Lists the tag kinds an option may carry; Gson reads and writes each under the camelCase name in
 * its annotation.
 */
package com.cyvitec.cyvitec.models

import com.google.gson.annotations.SerializedName

enum class IssueReportTagElementType {
    @SerializedName("trailingDivider")
    TRAILING_DIVIDER,
    @SerializedName("singleSelection")
    SINGLE_SELECTION,
    @SerializedName("section")
    SECTION
}
