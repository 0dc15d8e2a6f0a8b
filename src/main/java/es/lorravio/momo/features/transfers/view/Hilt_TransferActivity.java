/*
 * Base for TransferActivity that injects its fields through the component returned by
 * generatedComponent() once a context becomes available. The constructor registers a listener
 * whose callback calls inject(), and the injected flag turns any later call into a no-op.
 */
package es.lorravio.momo.features.transfers.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import es.lorravio.momo.core.base.view.BaseLoggedActivity;

public abstract class Hilt_TransferActivity extends BaseLoggedActivity {
  private boolean injected = false;

  Hilt_TransferActivity() {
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
      // The flag is set before injecting, so a repeat call from the listener or a subclass does
      // nothing.
      injected = true;
      ((TransferActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectTransferActivity(((TransferActivity) UnsafeCasts.<Object>unsafeCast(this)));
    }
  }
}
