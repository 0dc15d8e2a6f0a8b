/*
 * Injects a LegalInfoActivity's dependencies once the activity gets its context. The constructor
 * registers a listener whose callback calls inject(). The injected flag makes inject() do the work
 * at most once, however many times it is called.
 */
package es.lorravio.momo.features.legalinfo.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import es.lorravio.momo.core.base.view.BaseLoggedActivity;

public abstract class Hilt_LegalInfoActivity extends BaseLoggedActivity {
  private boolean injected = false;

  Hilt_LegalInfoActivity() {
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
    if (!injected) {
      // The flag is set before the call, so a later call does nothing even if this one throws. The
      // casts need this object to implement GeneratedComponentManagerHolder and its component to
      // implement LegalInfoActivity_GeneratedInjector; otherwise a ClassCastException is thrown.
      injected = true;
      ((LegalInfoActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectLegalInfoActivity(UnsafeCasts.<LegalInfoActivity>unsafeCast(this));
    }
  }
}
