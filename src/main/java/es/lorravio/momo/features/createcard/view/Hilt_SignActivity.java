/*
 * Base class for SignActivity. The constructor registers a listener, and when the activity's
 * Context arrives that listener calls inject(). inject() passes this instance to the component's
 * SignActivity_GeneratedInjector.
 */
package es.lorravio.momo.features.createcard.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import es.lorravio.momo.core.base.view.BaseLoggedActivity;

public abstract class Hilt_SignActivity extends BaseLoggedActivity {
  private boolean injected = false;

  Hilt_SignActivity() {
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
    // Only the first inject() call does work. Later calls from BaseLoggedActivity or the listener
    // are skipped.
    if (!injected) {
      injected = true;
      ((SignActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSignActivity((SignActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
