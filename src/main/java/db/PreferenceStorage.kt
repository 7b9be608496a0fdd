/*
 * Serializes each value to JSON with Gson and writes it synchronously with commit, so every write
 * method reports whether the file was written. Reads parse the stored string back into the
 * requested class.
 */
package db

import android.content.Context
import api.model.PreferenceModel
import com.google.gson.Gson
import storage.SecureStorage

/**
 * Keeps the app's preferences as JSON in the private SharedPreferences file `name`.
 */
class PreferenceStorage(context: Context, name: String) : SecureStorage {

    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * Saving null removes the key instead of storing a JSON null, so a later get returns null in
     * either case.
     */
    override fun save(data: Any?, key: String): Boolean =
        if (data == null) delete(key) else preferences.edit().putString(key, gson.toJson(data)).commit()

    override fun <T> get(clazz: Class<T>, key: String): T? =
        preferences.getString(key, null)?.let { gson.fromJson(it, clazz) }

    override fun delete(key: String): Boolean = preferences.edit().remove(key).commit()

    /** Stores the model's data under key. */
    fun saveData(preferenceModel: PreferenceModel, key: String): Boolean = save(preferenceModel.data, key)

    fun removeData(key: String): Boolean = delete(key)
}
