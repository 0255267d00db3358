/*
 * Declares the single method through which SplashActivity receives its injected dependencies.
 */
package com.cyvitec.cyvitec.start.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
