/*
 * Acts as a base for CardsActivity and injects its dependencies once the activity's context
 * becomes available. It does this by registering a listener in the constructor that calls
 * inject().
 */
package es.lorravio.momo.features.cards.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import es.lorravio.momo.core.base.view.BaseLoggedActivity;

public abstract class Hilt_CardsActivity extends BaseLoggedActivity {

  private boolean injected = false;

  Hilt_CardsActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          Hilt_CardsActivity.this.inject();
        }
      });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the component is asked to inject, so any later call does nothing,
      // even if this injection throws.
      injected = true;
      ((CardsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectCardsActivity((CardsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
