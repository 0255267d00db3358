/*
 * Keys and marker value PushService reads from Iterable message data.
 */
package com.cyvitec.cyvitec.push

const val ITERABLE_DATA_KEY = "itbl"
const val START_RATING_PROMPT = "starRatingPrompt"
const val ITERABLE_URI = "uri"
