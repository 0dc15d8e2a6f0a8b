/*
 * Activity base that injects its own dependencies exactly once, when the activity's context
 * becomes available, by handing itself to the component it holds.
 */
package es.lorravio.momo.core.base.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BaseLoggedActivity extends BaseActivity {
  /**
   * Guards against double injection and stays true for the rest of this instance's life once set.
   */
  private boolean injected = false;

  Hilt_BaseLoggedActivity() {
    super();
    // Registering in the constructor puts the listener in place before any context arrives, so
    // injection cannot be missed.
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
    // The flag is set before injecting, so a repeated or re-entrant call does nothing; the casts
    // below assume this object is both a component holder and a BaseLoggedActivity.
    if (!injected) {
      injected = true;
      ((BaseLoggedActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectBaseLoggedActivity((BaseLoggedActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
