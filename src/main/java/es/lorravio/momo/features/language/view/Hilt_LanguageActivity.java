/*
 * Base class for LanguageActivity that injects its dependencies once the activity's context
 * becomes available. It casts itself to a component holder and hands itself to the
 * LanguageActivity injector.
 */
package es.lorravio.momo.features.language.view;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import es.lorravio.momo.core.base.view.BaseLoggedActivity;

public abstract class Hilt_LanguageActivity extends BaseLoggedActivity {

    /**
     * Set to true before injecting, so repeated calls to inject() return without injecting the
     * activity a second time.
     */
    private boolean injected = false;

    Hilt_LanguageActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener((Context context) -> inject());
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((LanguageActivity_GeneratedInjector)
                    ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectLanguageActivity((LanguageActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
