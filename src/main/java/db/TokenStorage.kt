package db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson
import storage.SecureStorage

/**
 * Keeps objects as JSON in the app's private SQLite database `name` (schema `version`), one row
 * per key. The auth token lives here under "SH_AUTH_TOKEN".
 */
class TokenStorage(context: Context, name: String, version: Int) :
    SQLiteOpenHelper(context, name, null, version), SecureStorage {

    private val gson = Gson()

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $TABLE ($KEY TEXT PRIMARY KEY NOT NULL, $VALUE TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Stored values are tokens and caches that the app can fetch again.
        db.execSQL("DROP TABLE IF EXISTS $TABLE")
        onCreate(db)
    }

    @Synchronized
    override fun save(data: Any?, key: String): Boolean {
        if (data == null) return delete(key)
        val values = ContentValues()
        values.put(KEY, key)
        values.put(VALUE, gson.toJson(data))
        return writableDatabase.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1L
    }

    @Synchronized
    override fun <T> get(clazz: Class<T>, key: String): T? {
        readableDatabase.query(TABLE, arrayOf(VALUE), "$KEY = ?", arrayOf(key), null, null, null).use { cursor ->
            return if (cursor.moveToFirst()) gson.fromJson(cursor.getString(0), clazz) else null
        }
    }

    @Synchronized
    override fun delete(key: String): Boolean {
        writableDatabase.delete(TABLE, "$KEY = ?", arrayOf(key))
        return true
    }

    private companion object {
        const val TABLE = "storage"
        const val KEY = "storage_key"
        const val VALUE = "storage_value"
    }
}
