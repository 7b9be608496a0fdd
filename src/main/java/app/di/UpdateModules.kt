package app.di

import analytics.FirebaseTrackingProvider
import tracking.TrackingProvider
import app.version.VersionViewModel
import logging.LogcatEventLogger
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import signing.AnalyticsManager
import signing.AnalyticsTracker
import tracking.CompositeTrackingProvider

/**
 * Definitions of the update, version and analytics parts: the AnalyticsTracker the analytics use case
 * sends through (to the log and to Firebase Analytics) and MainActivity's VersionViewModel.
 */
object UpdateModules {
    @JvmField
    val module: Module = module {
        single<AnalyticsTracker> {
            AnalyticsManager(CompositeTrackingProvider(linkedSetOf<TrackingProvider>(LogcatEventLogger(), FirebaseTrackingProvider(androidContext()))))
        }
        viewModel<VersionViewModel> { parameters -> VersionViewModelDefinition.INSTANCE.invoke(this, parameters) }
    }
}
