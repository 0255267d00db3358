package com.cyvitec.cyvitec.core.coroutines

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Maps every element in its own coroutine, on the caller's dispatcher, and returns the results in
 * the elements' order once all are done.
 */
suspend fun <A, B> Iterable<A>.pmap(transform: suspend (A) -> B): List<B> = coroutineScope {
    map { async { transform(it) } }.awaitAll()
}

suspend fun <A, B> Sequence<A>.pmap(transform: suspend (A) -> B): List<B> = toList().pmap(transform)
