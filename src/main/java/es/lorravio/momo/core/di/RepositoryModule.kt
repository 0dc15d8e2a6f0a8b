/*
 * Registers fourteen repositories with Hilt as app-wide singletons, wiring each implementation to
 * the Retrofit services, application Context and Session it needs. Dagger matches providers by
 * return type, so each interface here must have exactly one provider in the singleton component;
 * method names play no part in resolution. Only the login and profile repositories receive the
 * OAuth service, and Biometric is the only one with no network service.
 */
package es.lorravio.momo.core.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import es.lorravio.momo.core.model.Session
import es.lorravio.momo.data.repository.apifields.ApiFieldsRepository
import es.lorravio.momo.data.repository.apifields.ApiFieldsRepositoryImpl
import es.lorravio.momo.data.repository.biometric.BiometricRepository
import es.lorravio.momo.data.repository.biometric.BiometricRepositoryImpl
import es.lorravio.momo.data.repository.blockcard.BlockCardRepository
import es.lorravio.momo.data.repository.blockcard.BlockCardRepositoryImpl
import es.lorravio.momo.data.repository.carddetail.CardDetailRepository
import es.lorravio.momo.data.repository.carddetail.CardDetailRepositoryImpl
import es.lorravio.momo.data.repository.changepassword.ChangePasswordRepository
import es.lorravio.momo.data.repository.changepassword.ChangePasswordRepositoryImpl
import es.lorravio.momo.data.repository.changepin.ChangePinRepository
import es.lorravio.momo.data.repository.changepin.ChangePinRepositoryImpl
import es.lorravio.momo.data.repository.documents.DocumentRepository
import es.lorravio.momo.data.repository.documents.DocumentRepositoryImpl
import es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepository
import es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepositoryImpl
import es.lorravio.momo.data.repository.homecards.HomeCardRepository
import es.lorravio.momo.data.repository.homecards.HomeCardRepositoryImpl
import es.lorravio.momo.data.repository.login.LoginRepository
import es.lorravio.momo.data.repository.login.LoginRepositoryImpl
import es.lorravio.momo.data.repository.profile.ProfileRepository
import es.lorravio.momo.data.repository.profile.ProfileRepositoryImpl
import es.lorravio.momo.data.repository.recoverpassword.RecoverPasswordRepository
import es.lorravio.momo.data.repository.recoverpassword.RecoverPasswordRepositoryImpl
import es.lorravio.momo.data.repository.register.RegisterRepository
import es.lorravio.momo.data.repository.register.RegisterRepositoryImpl
import es.lorravio.momo.data.repository.transfer.TransferRepository
import es.lorravio.momo.data.repository.transfer.TransferRepositoryImpl
import es.lorravio.momo.data.source.remote.ApiService
import es.lorravio.momo.data.source.remote.OauthApiService
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    /**
     * Login gets both services plus the Session; as a singleton, any state it keeps lasts for the
     * whole process.
     */
    @Singleton
    @Provides
    fun provideLoginRepository(
        oauthApiService: OauthApiService,
        apiService: ApiService,
        @ApplicationContext context: Context,
        session: Session
    ): LoginRepository =
        LoginRepositoryImpl(oauthApiService, apiService, context, session)

    /**
     * Needs only the main API, with no Context and no Session.
     */
    @Singleton
    @Provides
    fun provideRecoverPasswordRepository(
        apiService: ApiService
    ): RecoverPasswordRepository =
        RecoverPasswordRepositoryImpl(apiService)

    /**
     * Unlike the card repositories below, this one is also handed the Session.
     */
    @Singleton
    @Provides
    fun provideHomeAccountRepository(
        apiService: ApiService,
        @ApplicationContext context: Context,
        session: Session
    ): HomeAccountRepository =
        HomeAccountRepositoryImpl(apiService, context, session)

    /**
     * Card repositories take no Session, only the main API and the application Context.
     */
    @Singleton
    @Provides
    fun provideHomeCardRepository(
        apiService: ApiService,
        @ApplicationContext context: Context
    ): HomeCardRepository =
        HomeCardRepositoryImpl(apiService, context)

    @Singleton
    @Provides
    fun provideCardDetailRepository(
        apiService: ApiService,
        @ApplicationContext context: Context
    ): CardDetailRepository =
        CardDetailRepositoryImpl(apiService, context)

    /**
     * Arguments follow constructor order, with Session before Context; the types differ, so a swap
     * fails to compile rather than misbinding.
     */
    @Singleton
    @Provides
    fun provideProfileRepository(
        apiService: ApiService,
        oauthApiService: OauthApiService,
        session: Session,
        @ApplicationContext context: Context
    ): ProfileRepository =
        ProfileRepositoryImpl(apiService, oauthApiService, session, context)

    @Singleton
    @Provides
    fun provideDocumentRepository(apiService: ApiService, @ApplicationContext context: Context): DocumentRepository {
        return DocumentRepositoryImpl(apiService, context)
    }

    @Singleton
    @Provides
    fun provideTransferRepository(
        apiService: ApiService,
        @ApplicationContext context: Context,
        session: Session
    ): TransferRepository {
        return TransferRepositoryImpl(apiService, context, session)
    }

    /**
     * The name breaks the provide... pattern, but Dagger binds by the RegisterRepository return
     * type, so renaming it changes nothing.
     */
    @Singleton
    @Provides
    fun providerRegisterRepositoryImpl(
        apiService: ApiService,
        @ApplicationContext context: Context,
        session: Session
    ): RegisterRepository {
        return RegisterRepositoryImpl(apiService, context, session)
    }

    /**
     * Depends only on the application Context, with no network service or Session.
     */
    @Singleton
    @Provides
    fun provideBiometricRepository(@ApplicationContext context: Context): BiometricRepository =
        BiometricRepositoryImpl(context)

    @Singleton
    @Provides
    fun provideChangePasswordRepository(
        apiService: ApiService,
        @ApplicationContext context: Context,
        session: Session
    ): ChangePasswordRepository =
        ChangePasswordRepositoryImpl(apiService, context, session)

    /**
     * Same dependency set as the change-password provider: main API, Context and Session.
     */
    @Singleton
    @Provides
    fun provideChangePinRepository(
        apiService: ApiService,
        @ApplicationContext context: Context,
        session: Session
    ): ChangePinRepository =
        ChangePinRepositoryImpl(apiService, context, session)

    @Singleton
    @Provides
    fun provideBlockCardRepository(
        apiService: ApiService,
        @ApplicationContext context: Context
    ): BlockCardRepository =
        BlockCardRepositoryImpl(apiService, context)

    /**
     * Takes the main API and Context, without Session, like the card repositories.
     */
    @Singleton
    @Provides
    fun provideApiFieldsRepository(
        apiService: ApiService,
        @ApplicationContext context: Context
    ): ApiFieldsRepository = ApiFieldsRepositoryImpl(apiService, context)

}
