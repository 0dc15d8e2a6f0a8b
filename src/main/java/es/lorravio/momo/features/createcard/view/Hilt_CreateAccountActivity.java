/*
 * Base class for CreateAccountActivity. The constructor registers a listener so that inject() runs
 * once the activity has a Context. inject() gets this activity's component, treats it as a
 * CreateAccountActivity_GeneratedInjector and passes this instance to it to be filled.
 */
package es.lorravio.momo.features.createcard.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import es.lorravio.momo.core.base.view.BaseLoggedActivity;

public abstract class Hilt_CreateAccountActivity extends BaseLoggedActivity {
  private boolean injected = false;

  Hilt_CreateAccountActivity() {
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
    // The flag makes only the first call inject. This holds whether the listener or a caller in
    // BaseLoggedActivity reaches inject() first.
    if (!injected) {
      injected = true;
      ((CreateAccountActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCreateAccountActivity((CreateAccountActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
