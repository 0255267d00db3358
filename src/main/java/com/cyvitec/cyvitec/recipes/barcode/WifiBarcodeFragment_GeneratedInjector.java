/*
 * Declares the single entry point a component implements to fill a WifiBarcodeFragment's members.
 */
package com.cyvitec.cyvitec.recipes.barcode;

public interface WifiBarcodeFragment_GeneratedInjector {
  void injectWifiBarcodeFragment(WifiBarcodeFragment wifiBarcodeFragment);
}
