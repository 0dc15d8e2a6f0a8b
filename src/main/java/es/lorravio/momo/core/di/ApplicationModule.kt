/*
 * Binds the application as the app-wide Context and builds one Session from it, both as singletons
 * of the singleton component.
 */
package es.lorravio.momo.core.di

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.lorravio.momo.core.model.Session
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ApplicationModule {

    /**
     * The Application itself is the Context, so Session gets the application's context and not an
     * activity's.
     */
    @Singleton
    @Provides
    fun provideContext(application: Application): Context = application

    @Singleton
    @Provides
    fun provideSession(context: Context): Session = Session(context)
}
