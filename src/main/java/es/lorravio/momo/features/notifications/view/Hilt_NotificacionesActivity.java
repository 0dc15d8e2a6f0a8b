/*
 * Injects a NotificacionesActivity through Hilt once its context becomes available. It casts
 * itself to a component holder and asks that component's injector to fill the activity's injected
 * members. The injected flag keeps this to a single injection.
 */
package es.lorravio.momo.features.notifications.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import es.lorravio.momo.core.base.view.BaseLoggedActivity;

public abstract class Hilt_NotificacionesActivity extends BaseLoggedActivity {
  /**
   * Set on the first inject call, so any later call returns without injecting a second time.
   */
  private boolean injected = false;

  Hilt_NotificacionesActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered from the constructor, so injection runs as soon as the activity's context becomes
    // available, with no extra call from subclasses.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((NotificacionesActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectNotificacionesActivity(UnsafeCasts.<NotificacionesActivity>unsafeCast(this));
    }
  }
}
