/*
 * Base of the application class that owns the app-wide dependency component and fills the
 * application's injected fields. The component manager builds the singleton component through its
 * supplier, which hands the application itself in as the context. generatedComponent reads the
 * component back from that manager. onCreate calls hiltInternalInject, which casts the component
 * to the application's injector and injects before any of SefideApplication's own start-up code
 * runs.
 */
package es.lorravio.momo;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Holds the singleton component, built on first use, and injects the application in onCreate
 * before SefideApplication's own onCreate code runs.
 */
public abstract class Hilt_SefideApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Set on the first call, so calling hiltInternalInject again, from onCreate or from a subclass,
   * does not inject a second time.
   */
  private boolean injected = false;

  /**
   * The supplier is what the manager calls to build the component. Passing
   * Hilt_SefideApplication.this binds this application as the context of the whole graph.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerSefideApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_SefideApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so a subclass's onCreate code after its super call
    // already sees its fields set.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((SefideApplication_GeneratedInjector) generatedComponent()).injectSefideApplication(UnsafeCasts.<SefideApplication>unsafeCast(this));
    }
  }
}
