/*
 * Method a component exposes to inject dependencies into a PushService.
 */
package com.cyvitec.cyvitec.push;

public interface PushService_GeneratedInjector {
  void injectPushService(PushService pushService);
}
