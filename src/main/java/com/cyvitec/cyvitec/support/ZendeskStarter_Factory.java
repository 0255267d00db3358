/*
 * Supplies starter objects, which need no constructor arguments. The factory itself is one shared
 * holder instance, but get builds a new starter on every call.
 */
package com.cyvitec.cyvitec.support;

import dagger.internal.Factory;

public final class ZendeskStarter_Factory implements Factory<ZendeskStarter> {
  @Override
  public ZendeskStarter get() {
    return newInstance();
  }

  public static ZendeskStarter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZendeskStarter newInstance() {
    return new ZendeskStarter();
  }

  private static final class InstanceHolder {
    private static final ZendeskStarter_Factory INSTANCE = new ZendeskStarter_Factory();
  }
}
