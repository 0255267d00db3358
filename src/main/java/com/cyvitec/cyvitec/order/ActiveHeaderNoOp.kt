/*
 * Holds a reusable function object that does nothing when invoked.
 */
package com.cyvitec.cyvitec.order

private object ActiveHeaderNoOp : () -> Unit by {}
