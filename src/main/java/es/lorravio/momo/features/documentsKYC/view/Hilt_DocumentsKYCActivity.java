/*
 * Base class for DocumentsKYCActivity. A listener registered in the constructor calls inject()
 * when the activity gets its Context. inject() casts the activity's component to
 * DocumentsKYCActivity_GeneratedInjector and injects this instance.
 */
package es.lorravio.momo.features.documentsKYC.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import es.lorravio.momo.core.base.view.BaseLoggedActivity;

public abstract class Hilt_DocumentsKYCActivity extends BaseLoggedActivity {
  private boolean injected = false;

  Hilt_DocumentsKYCActivity() {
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
    // Only the first inject() call does anything. Later calls, from the listener or
    // BaseLoggedActivity, find the flag set and return.
    if (!injected) {
      injected = true;
      ((DocumentsKYCActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDocumentsKYCActivity((DocumentsKYCActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
