/*
 * Declares the one method through which a Dagger component injects the fields of an App.
 */
package com.cyvitec.cyvitec.core;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
