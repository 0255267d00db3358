/*
 * Declares the hook that injects fields into a ReceiptDetailsActivity.
 */
package com.cyvitec.cyvitec.subscription.orderhistory.receipt;

public interface ReceiptDetailsActivity_GeneratedInjector {
  void injectReceiptDetailsActivity(ReceiptDetailsActivity receiptDetailsActivity);
}
