package storageimpl

import android.content.Context
import com.google.gson.Gson
import storage.SecureStorage
import java.io.File

/**
 * Keeps each object as a JSON file, named by its key, in the app's private files folder.
 */
class StorageProvider(context: Context) : SecureStorage {

    private val folder: File = context.filesDir
    private val gson = Gson()

    @Synchronized
    override fun save(data: Any?, key: String): Boolean {
        if (data == null) return delete(key)
        return try {
            File(folder, key).writeText(gson.toJson(data))
            true
        } catch (e: java.io.IOException) {
            false
        }
    }

    @Synchronized
    override fun <T> get(clazz: Class<T>, key: String): T? {
        val file = File(folder, key)
        return if (file.isFile) gson.fromJson(file.readText(), clazz) else null
    }

    /** Returns whether a file stood under key and is gone now. */
    @Synchronized
    override fun delete(key: String): Boolean = File(folder, key).delete()
}
