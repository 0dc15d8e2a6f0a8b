/*
 * Stateless factory for NetworkInterceptor. Each get calls NetworkModule.provideNetworkInterceptor
 * and throws if that returns null.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.core.network.interceptor.NetworkInterceptor;

public final class NetworkModule_ProvideNetworkInterceptorFactory implements Factory<NetworkInterceptor> {
  @Override
  public NetworkInterceptor get() {
    return provideNetworkInterceptor();
  }

  /**
   * Class initialisation of InstanceHolder runs once, so the single instance is created lazily on
   * first use without any lock.
   */
  public static NetworkModule_ProvideNetworkInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkInterceptor provideNetworkInterceptor() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkInterceptor());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideNetworkInterceptorFactory INSTANCE = new NetworkModule_ProvideNetworkInterceptorFactory();
  }
}
