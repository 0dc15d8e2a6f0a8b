/*
 * Base class for CreateCardActivity that injects itself once. A listener added in the constructor
 * calls inject() when the Context becomes available. inject() casts the component held by this
 * activity to CreateCardActivity_GeneratedInjector and hands it this instance.
 */
package es.lorravio.momo.features.createcard.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import es.lorravio.momo.core.base.view.BaseLoggedActivity;

public abstract class Hilt_CreateCardActivity extends BaseLoggedActivity {
  private boolean injected = false;

  Hilt_CreateCardActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Setting the flag before the injector call means a repeated inject() returns without
    // injecting twice.
    if (!injected) {
      injected = true;
      ((CreateCardActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCreateCardActivity((CreateCardActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
