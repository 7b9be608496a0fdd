package app.update3

/**
 * Hears how a flexible update's download goes: its progress in bytes, its end, and whether the user
 * cancelled it or it failed.
 */
interface UpdateCallbacks {
    fun onProgress(progress: Long, total: Long)
    fun onDownloaded()
    fun onCancelled()
    fun onFailed()
}
