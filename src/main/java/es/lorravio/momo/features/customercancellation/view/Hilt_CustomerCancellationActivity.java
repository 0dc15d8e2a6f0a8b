/*
 * Base class for CustomerCancellationActivity. The constructor adds a listener that calls inject()
 * once the Context is available. inject() casts this activity's component to
 * CustomerCancellationActivity_GeneratedInjector and injects this instance through it.
 */
package es.lorravio.momo.features.customercancellation.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import es.lorravio.momo.core.base.view.BaseLoggedActivity;

public abstract class Hilt_CustomerCancellationActivity extends BaseLoggedActivity {
  private boolean injected = false;

  Hilt_CustomerCancellationActivity() {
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
    // Guards against a second injection when both the listener and a BaseLoggedActivity caller
    // reach inject(). If the cast to GeneratedComponentManagerHolder fails, a ClassCastException
    // is thrown after the flag is already set.
    if (!injected) {
      injected = true;
      ((CustomerCancellationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCustomerCancellationActivity((CustomerCancellationActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
