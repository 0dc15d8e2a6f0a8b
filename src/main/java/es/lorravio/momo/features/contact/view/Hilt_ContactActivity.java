/*
 * Base for ContactActivity that runs field injection at most once, when the activity first has a
 * context. The constructor registers a context-available listener that calls inject(). inject()
 * casts this activity to a GeneratedComponentManagerHolder, takes its component as a
 * ContactActivity_GeneratedInjector and passes it the activity to fill.
 */
package es.lorravio.momo.features.contact.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import es.lorravio.momo.core.base.view.BaseLoggedActivity;

public abstract class Hilt_ContactActivity extends BaseLoggedActivity {

    /**
     * Guards inject() so later calls do nothing.
     */
    private boolean injected = false;

    Hilt_ContactActivity() {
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
            // Set before injecting, so a call to inject() made during injection returns early.
            injected = true;
            ContactActivity_GeneratedInjector component = (ContactActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
            component.injectContactActivity((ContactActivity)(UnsafeCasts.unsafeCast(this)));
        }
    }
}
