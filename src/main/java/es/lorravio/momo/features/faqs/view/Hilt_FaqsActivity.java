/*
 * Base for FaqsActivity that waits until the activity's context is available, then passes itself
 * once to the component's FaqsActivity_GeneratedInjector, with the injected flag guarding against
 * repeats.
 */
package es.lorravio.momo.features.faqs.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import es.lorravio.momo.core.base.view.BaseLoggedActivity;

public abstract class Hilt_FaqsActivity extends BaseLoggedActivity {
  /**
   * Registered in the constructor so the listener is in place before the context arrives.
   */
  Hilt_FaqsActivity() {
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
    // Setting the flag first turns every later call into a no-op, even if this injection throws.
    if (!injected) {
      injected = true;
      ((FaqsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectFaqsActivity(UnsafeCasts.<FaqsActivity>unsafeCast(this));
    }
  }

  private boolean injected = false;
}
