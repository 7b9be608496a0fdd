package datasource

/**
 * The home view model's analytics client; home reports its events through BaseViewModel.
 */
class AnalyticsSource
