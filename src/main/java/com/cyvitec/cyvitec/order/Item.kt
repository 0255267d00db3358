/*
 * Declares a memberless singleton, so every reference is the same instance.
 */
package com.cyvitec.cyvitec.order

object Item
