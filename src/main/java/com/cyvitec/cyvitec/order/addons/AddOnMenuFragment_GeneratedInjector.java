/*
 * Declares a single void method that takes an AddOnMenuFragment instance.
 */
package com.cyvitec.cyvitec.order.addons;

public interface AddOnMenuFragment_GeneratedInjector {
  void injectAddOnMenuFragment(AddOnMenuFragment addOnMenuFragment);
}
