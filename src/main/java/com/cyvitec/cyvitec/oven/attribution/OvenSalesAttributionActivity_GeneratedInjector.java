/*
 * Lets a Dagger component fill an OvenSalesAttributionActivity's fields through one method.
 */
package com.cyvitec.cyvitec.oven.attribution;

public interface OvenSalesAttributionActivity_GeneratedInjector {
  void injectOvenSalesAttributionActivity(OvenSalesAttributionActivity ovenSalesAttributionActivity);
}
