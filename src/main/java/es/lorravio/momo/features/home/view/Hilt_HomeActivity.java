/*
 * Base class for HomeActivity that injects its dependencies once the activity's context becomes
 * available. It casts itself to a component holder and passes itself to the HomeActivity injector.
 */
package es.lorravio.momo.features.home.view;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import es.lorravio.momo.core.base.view.BaseLoggedActivity;

public abstract class Hilt_HomeActivity extends BaseLoggedActivity {

    /**
     * Set to true before injecting, so any later call to inject() returns at once and never
     * injects twice.
     */
    private boolean injected = false;

    Hilt_HomeActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener((Context context) -> inject());
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((HomeActivity_GeneratedInjector)
                    ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectHomeActivity((HomeActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
