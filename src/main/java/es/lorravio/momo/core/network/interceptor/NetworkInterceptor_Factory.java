/*
 * Creates NetworkInterceptor objects with no dependencies, and hands out one shared factory from
 * create().
 */
package es.lorravio.momo.core.network.interceptor;

import dagger.internal.Factory;

public final class NetworkInterceptor_Factory implements Factory<NetworkInterceptor> {
  @Override
  public NetworkInterceptor get() {
    return newInstance();
  }

  public static NetworkInterceptor_Factory create() {
    // Every call returns the same factory held by InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static NetworkInterceptor newInstance() {
    return new NetworkInterceptor();
  }

  // Lazily created shared factory instance
  private static final class InstanceHolder {
    /**
     * The JVM initialises this field on first access to InstanceHolder, which happens in create().
     */
    private static final NetworkInterceptor_Factory INSTANCE = new NetworkInterceptor_Factory();
  }
}
