/*
 * Base for ChangePasswordActivity that runs field injection at most once, as soon as the activity
 * has a context. The constructor registers a context-available listener that calls inject().
 * inject() casts this activity to a GeneratedComponentManagerHolder, treats its component as a
 * ChangePasswordActivity_GeneratedInjector and passes it the activity to fill.
 */
package es.lorravio.momo.features.changepassword.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import es.lorravio.momo.core.base.view.BaseLoggedActivity;

public abstract class Hilt_ChangePasswordActivity extends BaseLoggedActivity {

    /**
     * Guards inject() so later calls do nothing.
     */
    private boolean injected = false;

    Hilt_ChangePasswordActivity() {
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
            ChangePasswordActivity_GeneratedInjector component = (ChangePasswordActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
            component.injectChangePasswordActivity((ChangePasswordActivity)(UnsafeCasts.unsafeCast(this)));
        }
    }
}
