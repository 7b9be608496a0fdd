package di

import biometric.LocalSource
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import persistence.ContextPersistenceManager
import persistence.PersistenceRepository

/**
 * The device side: the preferences the preference use cases read and write, and the device's
 * biometric check.
 */
object DatabaseModule {
    @JvmField
    val module = module {
        single<PersistenceRepository> { ContextPersistenceManager(androidContext()) }
        single<LocalSource> { LocalSource.of(androidContext()) }
    }
}
