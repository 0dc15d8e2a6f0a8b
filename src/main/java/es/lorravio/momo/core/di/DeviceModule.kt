/*
 * Hilt module binding DeviceRepository to DeviceRepositoryImpl, built over a local data source.
 */
package es.lorravio.momo.core.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.lorravio.momo.data.repository.DeviceRepository
import es.lorravio.momo.data.repository.DeviceRepositoryImpl
import es.lorravio.momo.data.source.local.DeviceLocalDataSource

@Module
@InstallIn(SingletonComponent::class)
object DeviceModule {


    /**
     * Unscoped, so each injection point gets a new DeviceRepositoryImpl instance.
     */
    @Provides
    fun providesDeviceRepository(deviceLocalDataSource: DeviceLocalDataSource): DeviceRepository = DeviceRepositoryImpl(deviceLocalDataSource)

}
