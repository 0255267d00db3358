/*
 * An abstract base with an open, nullable title that Gson maps to the _title key.
 */
package com.cyvitec.cyvitec.models

import com.google.gson.annotations.SerializedName

abstract class BaseSupportItem(
	@field:SerializedName("_title")
	open val title: String?
)
