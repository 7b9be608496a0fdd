package app.version

/**
 * The two steps run when the app version stored on the device is not this build's: first the data
 * an earlier version left is dealt with, then this version is recorded.
 */
interface UpdateChecker {
    fun handleVersionMismatch()
    fun finishVersionMismatch()
}
