package com.cyvitec.cyvitec.core.loaders

/**
 * Base interface for asynchronous data loading operations
 * @param T The type of object that this loader will return
 */
interface Loader<T> {

    /**
     * Load the data
     */
    suspend fun load(): T
}
