/*
 * Models a listing load result: Loading before data arrives, Success carrying ListingData, or
 * Error.
 */
package com.cyvitec.cyvitec.order.addons

import com.cyvitec.cyvitec.models.ListingData

sealed class ListingDataStatus {
    data class Success(val data: ListingData) : ListingDataStatus()
    data object Loading : ListingDataStatus()
    data object Error : ListingDataStatus()
}
