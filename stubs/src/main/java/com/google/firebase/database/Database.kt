// A working replacement of the Firebase Realtime Database classes the app calls, for local runs and
// tests: the tree is kept by the backend replacement (stubs/backend/server.py, which writes the order
// nodes too) and reached over HTTP at <api_base_url>/rtdb/<path> (GET reads, PUT sets, PUT null
// removes). Push keys that sort by time, setValue and removeValue, the queries the app builds (run on
// the read node), snapshots read like the real client (bean fields through Gson),
// ServerValue.TIMESTAMP, and value/child listeners that poll the tree and fire on change on the main
// thread.
package com.google.firebase.database

import android.app.ActivityThread
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import java.lang.reflect.ParameterizedType
import java.net.HttpURLConnection
import java.net.URL
import java.util.TreeMap
import kotlin.concurrent.thread
import kotlin.random.Random

private val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()

/** Turns what the app writes into the stored form: sorted maps of String, Long, Double, Boolean. */
private fun plain(v: Any?): Any? = when (v) {
    // ServerValue.TIMESTAMP becomes this device's clock, not the server's time as in Firebase.
    null, is String, is Boolean -> v
    is Double, is Float -> (v as Number).toDouble()
    is Number -> v.toLong()
    is Enum<*> -> v.name
    is Map<*, *> -> if (v == ServerValue.TIMESTAMP) System.currentTimeMillis()
    else TreeMap<String, Any>().apply { v.forEach { (k, x) -> plain(x)?.let { put(k.toString(), it) } } }.ifEmpty { null }
    is Iterable<*> -> plain(v.withIndex().associate { it.index.toString() to it.value })
    is Array<*> -> plain(v.asList())
    else -> plain(gson.fromJson(gson.toJsonTree(v), Any::class.java))
}

/** The stored form as the app reads it: maps keyed 0..n-1 become lists. */
private fun java(v: Any?): Any? = if (v !is Map<*, *>) v else {
    val idx = v.keys.map { (it as String).toIntOrNull() ?: -1 }
    // Only keys exactly 0..n-1 become a list; Firebase also lists integer keys filling over half
    // their range, with null gaps.
    if (idx.sorted() == idx.indices.toList()) idx.indices.map { java(v[it.toString()]) }
    else v.entries.associate { it.key as String to java(it.value) }
}

private fun rank(v: Any?) = when (v) { null -> 0; is Boolean -> 1; is Number -> 2; is String -> 3; else -> 4 }

private fun compare(a: Any?, b: Any?): Int = when {
    rank(a) != rank(b) -> rank(a) - rank(b)
    a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
    a is String && b is String -> a.compareTo(b)
    a is Boolean && b is Boolean -> a.compareTo(b)
    else -> 0
}

private fun at(node: Any?, path: List<String>) = path.fold(node) { n, k -> (n as? Map<*, *>)?.get(k) }

class FirebaseDatabase private constructor(private val url: String) {
    private val registrations = mutableListOf<Registration>()
    private val main = Handler(Looper.getMainLooper())
    private var lastPush = 0L
    private val pushRandom = IntArray(12)

    val reference: DatabaseReference get() = DatabaseReference(this, emptyList())

    private class Registration(val query: Query, val listener: Any) { var last: Any? = Unset }
    private object Unset

    private fun call(method: String, path: List<String>, body: String? = null): String =
        (URL(url + path.joinToString("") { "/$it" }).openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Content-Type", "application/json")
            body?.let { doOutput = true; outputStream.use { out -> out.write(it.toByteArray()) } }
            inputStream.bufferedReader().use { it.readText() }
        }

    internal fun read(path: List<String>): Any? = plain(gson.fromJson(call("GET", path), Any::class.java))

    internal fun write(path: List<String>, value: Any?) {
        call("PUT", path, gson.toJson(plain(value)))
    }

    /** Reads the whole tree every POLL_MS while anything listens, and fires what changed. */
    private val poller by lazy {
        thread(isDaemon = true, name = "database-poll") {
            while (true) {
                Thread.sleep(POLL_MS)
                // A new listener first fires on a later poll, up to POLL_MS after adding, where
                // Firebase delivers the current data at once.
                val listening = synchronized(this) { registrations.toList() }.ifEmpty { null } ?: continue
                val root = try { read(emptyList()) } catch (e: Exception) { continue }
                listening.forEach { fire(it, it.query.result(at(root, it.query.path))) }
            }
        }
    }

    internal fun listen(query: Query, listener: Any) = synchronized(this) {
        registrations.add(Registration(query, listener))
        poller
    }

    internal fun unlisten(path: List<String>, listener: Any) = synchronized(this) {
        registrations.removeAll { it.listener === listener && it.query.path == path }
    }

    @Suppress("UNCHECKED_CAST")
    private fun fire(reg: Registration, now: Any?) {
        val before = reg.last
        reg.last = now
        // onChildMoved is never called, unlike Firebase, which reports children whose sort
        // position changed.
        when (val l = reg.listener) {
            is ValueEventListener -> if (before != now) post(reg) { l.onDataChange(DataSnapshot(reg.query.path.lastOrNull(), now)) }
            is ChildEventListener -> {
                val old = before as? Map<String, Any> ?: emptyMap()
                val new = now as? Map<String, Any> ?: emptyMap()
                old.forEach { (k, v) -> if (k !in new) post(reg) { l.onChildRemoved(DataSnapshot(k, v)) } }
                var prev: String? = null
                new.forEach { (k, v) ->
                    val p = prev
                    if (k !in old) post(reg) { l.onChildAdded(DataSnapshot(k, v), p) }
                    else if (old[k] != v) post(reg) { l.onChildChanged(DataSnapshot(k, v), p) }
                    prev = k
                }
            }
        }
    }

    private fun post(reg: Registration, call: () -> Unit) {
        main.post { if (synchronized(this) { reg in registrations }) call() }
    }

    /** 8 characters of time then 12 random ones, from an alphabet in ASCII order, so keys sort by time. */
    internal fun pushKey(): String = synchronized(this) {
        val now = System.currentTimeMillis()
        if (now == lastPush) {
            var i = 11
            while (i >= 0 && pushRandom[i] == 63) pushRandom[i--] = 0
            if (i >= 0) pushRandom[i]++
        } else for (i in 0..11) pushRandom[i] = Random.nextInt(64)
        lastPush = now
        val key = StringBuilder()
        var t = now
        repeat(8) { key.insert(0, PUSH_CHARS[(t % 64).toInt()]); t /= 64 }
        pushRandom.forEach { key.append(PUSH_CHARS[it]) }
        key.toString()
    }

    companion object {
        private const val PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
        private const val POLL_MS = 300L
        /**
         * The URL is the api_base_url string resource plus /rtdb, not the Firebase project's
         * database URL.
         */
        private val shared by lazy {
            val app = ActivityThread.currentApplication()
            FirebaseDatabase(app.getString(app.resources.getIdentifier("api_base_url", "string", app.packageName)) + "/rtdb")
        }

        @JvmStatic
        fun getInstance(): FirebaseDatabase = shared
    }
}

/** A location, optionally ordered by a child ("" = by value) and filtered to one value of it. */
open class Query internal constructor(
    internal val db: FirebaseDatabase,
    internal val path: List<String>,
    private val orderBy: String? = null,
    private val filtered: Boolean = false,
    private val equal: Any? = null
) {
    fun orderByChild(path: String) = Query(db, this.path, path, filtered, equal)
    fun orderByValue() = Query(db, path, "", filtered, equal)
    fun equalTo(value: String?) = Query(db, path, orderBy, true, value)

    internal fun result(node: Any? = db.read(path)): Any? {
        if (orderBy == null || node !is Map<*, *>) return node
        fun sortValue(v: Any?) = orderBy.split('/').filter { it.isNotEmpty() }.fold(v) { n, k -> (n as? Map<*, *>)?.get(k) }
        return node.entries.filter { !filtered || sortValue(it.value) == equal }
            .sortedWith { a, b -> compare(sortValue(a.value), sortValue(b.value)).takeIf { it != 0 } ?: (a.key as String).compareTo(b.key as String) }
            .associateTo(LinkedHashMap()) { it.key to it.value }.ifEmpty { null }
    }

    /**
     * Blocks on HTTP in the calling thread, so a main-thread call throws
     * NetworkOnMainThreadException; Firebase's get() completes its Task later.
     */
    fun get(): Task<DataSnapshot> = Tasks.forResult(DataSnapshot(path.lastOrNull(), result()))

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener = listener.also { db.listen(this, it) }
    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) = removeEventListener(this).also { listener.onDataChange(snapshot) }
            override fun onCancelled(error: DatabaseError) = removeEventListener(this).also { listener.onCancelled(error) }
        })
    }
    fun addChildEventListener(listener: ChildEventListener): ChildEventListener = listener.also { db.listen(this, it) }
    fun removeEventListener(listener: ValueEventListener) { db.unlisten(path, listener) }
    fun removeEventListener(listener: ChildEventListener) { db.unlisten(path, listener) }
}

class DatabaseReference internal constructor(db: FirebaseDatabase, path: List<String>) : Query(db, path) {
    val key: String? get() = path.lastOrNull()

    fun child(pathString: String) = DatabaseReference(db, path + pathString.split('/').filter { it.isNotEmpty() })
    fun push() = child(db.pushKey())

    /**
     * The write finishes over HTTP before returning and its failures throw, where Firebase applies
     * writes locally and syncs later.
     */
    fun setValue(value: Any?): Task<Void> {
        db.write(path, value)
        return Tasks.forResult<Void>(null)
    }

    fun removeValue(): Task<Void> = setValue(null)

    override fun toString() = "/" + path.joinToString("/")
}

class DataSnapshot internal constructor(val key: String?, private val data: Any?) {
    val value: Any? get() = java(data)

    @Suppress("UNCHECKED_CAST")
    val children: Iterable<DataSnapshot>
        get() = (data as? Map<String, Any>)?.map { DataSnapshot(it.key, it.value) }.orEmpty()

    fun exists() = data != null

    fun <T> getValue(valueType: Class<T>): T? = data?.let { gson.fromJson(gson.toJsonTree(java(it)), valueType) }

    fun <T> getValue(t: GenericTypeIndicator<T>): T? = data?.let {
        gson.fromJson<T>(gson.toJsonTree(java(it)), (t.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0])
    }

    override fun toString() = "DataSnapshot { key = $key, value = $value }"
}

abstract class GenericTypeIndicator<T>

object ServerValue {
    @JvmField
    val TIMESTAMP: Map<String, String> = mapOf(".sv" to "timestamp")
}

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}

interface ChildEventListener {
    fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?)
    fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?)
    fun onChildRemoved(snapshot: DataSnapshot)
    fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?)
    fun onCancelled(error: DatabaseError)
}

/** Never raised here: nothing refuses or drops a listener (a failed poll is tried again). */
class DatabaseError internal constructor(val code: Int, val message: String) {
    override fun toString() = "DatabaseError: $message"
}

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreExtraProperties
