/*
 * Wraps a Context provider so that each get() resolves the Context at that moment and constructs a
 * fresh DeviceLocalDataSource from it via newInstance; create is a static shortcut for the
 * constructor.
 */
package es.lorravio.momo.data.source.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceLocalDataSource_Factory implements Factory<DeviceLocalDataSource> {
  private final Provider<Context> contextProvider;

  public DeviceLocalDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceLocalDataSource get() {
    return newInstance(contextProvider.get());
  }

  public static DeviceLocalDataSource_Factory create(Provider<Context> contextProvider) {
    return new DeviceLocalDataSource_Factory(contextProvider);
  }

  public static DeviceLocalDataSource newInstance(Context context) {
    return new DeviceLocalDataSource(context);
  }
}
