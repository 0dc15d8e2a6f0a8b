/*
 * Gives AccountsActivity its dependencies once a Context is available. The constructor registers a
 * listener, and that listener calls inject(). inject() reaches the activity's component through
 * GeneratedComponentManagerHolder and calls injectAccountsActivity on it as an
 * AccountsActivity_GeneratedInjector.
 */
package es.lorravio.momo.features.accounts.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import es.lorravio.momo.core.base.view.BaseLoggedActivity;

public abstract class Hilt_AccountsActivity extends BaseLoggedActivity {
  private boolean injected = false;

  Hilt_AccountsActivity() {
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
    // The flag is set before the component call, so only one pass runs however often inject() is
    // invoked, even if injection calls it again.
    if (!injected) {
      injected = true;
      ((AccountsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAccountsActivity(UnsafeCasts.<AccountsActivity>unsafeCast(this));
    }
  }
}
