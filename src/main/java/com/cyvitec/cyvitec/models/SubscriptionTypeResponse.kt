/*
 * Wraps the subscription types list, whose property name matches the JSON key directly.
 */
package com.cyvitec.cyvitec.models

data class SubscriptionTypeResponse (val subscription_types: List<SubscriptionType>)
