/*
 * Gson model of a tutorial made of ordered pages; the analytics key accepts camelCase or
 * snake_case JSON names, and the button, title and presentation style default to null.
 */
package com.cyvitec.cyvitec.models

import com.google.gson.annotations.SerializedName

data class Tutorial(val id: String,
                    val pages: List<Page> ,
                    @SerializedName("analyticKeys", alternate = ["analytic_keys"])
                    val analyticKeys: AnalyticKeys?,
                    val primaryButton: ButtonAction? = null,
                    val title: String? = null,
                    val presentationStyle: PresentationStyle? = null)
