/*
 * Declares the single method through which a component injects an OvenScanActivity.
 */
package com.cyvitec.cyvitec.oven.cook;

public interface OvenScanActivity_GeneratedInjector {
  void injectOvenScanActivity(OvenScanActivity ovenScanActivity);
}
