/*
 * Holds one marketplace feedback entry. Gson SerializedName annotations map each property to a
 * JSON key containing spaces, such as "Prompt Title".
 */
package com.cyvitec.cyvitec.models.marketplaceFeedback

import com.google.gson.annotations.SerializedName

/**
 * Only comment may be null, and createdAt is kept as a plain string.
 */
data class MarketplaceFeedback(
    @SerializedName("User ID")
    val userID: Int,

    @SerializedName("Rating")
    val rating: Int,

    @SerializedName("Comment")
    val comment: String?,

    @SerializedName("Prompt Title")
    val promptTitle: String,

    @SerializedName("Prompt Subtitle")
    val promptSubtitle: String,

    @SerializedName("Created At")
    val createdAt: String,

    @SerializedName("Prompt ID")
    val promptID: String,
)
