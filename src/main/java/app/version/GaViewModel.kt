package app.version

/**
 * MainActivity's name for its view model: the one that sends the update flow's analytics and runs
 * the version check.
 */
typealias GaViewModel = VersionViewModel
