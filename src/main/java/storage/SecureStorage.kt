package storage

/**
 * A key/value store of objects. save(null, key) removes the key; get returns null for a missing
 * key. put and load are the same operations under the names some callers use.
 */
interface SecureStorage {
    fun save(data: Any?, key: String): Boolean

    fun <T> get(clazz: Class<T>, key: String): T?

    fun delete(key: String): Boolean

    fun put(data: Any?, key: String): Boolean = save(data, key)

    fun <T> load(clazz: Class<T>, key: String): T? = get(clazz, key)
}
