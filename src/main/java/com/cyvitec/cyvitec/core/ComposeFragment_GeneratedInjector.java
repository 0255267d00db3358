/*
 * Declares the one method through which a Dagger component injects the fields of a
 * ComposeFragment.
 */
package com.cyvitec.cyvitec.core;

public interface ComposeFragment_GeneratedInjector {
  void injectComposeFragment(ComposeFragment composeFragment);
}
