package com.oblania.wikimenu

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.io.path.createTempDirectory

/**
 * Test helper: makes the backend replacement (stubs/backend/server.py) answer at the app's
 * api_base_url, http://localhost:1337. A server already answering there is used as it is; else one
 * is started with a fresh state file and stopped when the JVM exits. Its output goes to [log], where
 * it prints the reset-password codes it hands out.
 */
object Backend {
    const val BASE_URL = "http://localhost:1337"
    var log: File? = null
        private set

    @Synchronized
    fun start(): String {
        // log is set only when this JVM started the server; a server found already answering is
        // reused and log stays null.
        if (log != null || answers()) return BASE_URL
        // Walks up from the working directory to the first one holding the script; first() throws
        // if no ancestor has it.
        val root = generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
            .first { File(it, "stubs/backend/server.py").isFile }
        val dir = createTempDirectory("backend").toFile()
        val out = File(dir, "server.log")
        // Each start gets a new temp directory, so the state file never carries data from an
        // earlier run.
        val process = ProcessBuilder("python3", "stubs/backend/server.py", "--port", "1337",
            "--data", File(dir, "state.json").path)
            .directory(root).redirectErrorStream(true).redirectOutput(out).start()
        // Stops the server when the JVM exits; a server that never answers is stopped below
        // instead.
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        repeat(100) {
            // The log path is recorded only once the server answers, so a failed start leaves the
            // next call to try again.
            if (answers()) return BASE_URL.also { log = out; System.setProperty("backend.log", out.path) }
            Thread.sleep(100)
        }
        process.destroy()
        error("The backend did not start: ${out.readText()}")
    }

    /** The last reset-password code the server started here printed for the email. */
    fun resetCode(email: String): String = checkNotNull(log ?: (System.getProperty("backend.log")
        ?: System.getenv("BACKEND_LOG"))?.let(::File)) {
        "The backend was started outside the tests; BACKEND_LOG names its log"
    }
        .readLines().last { it.startsWith("reset code for $email: ") }.substringAfterLast(' ')

    /**
     * Any 200 from /ipapi/json counts as up; a refused or timed-out connection counts as not yet.
     */
    private fun answers(): Boolean = try {
        (URL("$BASE_URL/ipapi/json").openConnection() as HttpURLConnection).run {
            // 500 ms bounds each connect attempt; the read timeout is left at its default.
            connectTimeout = 500
            responseCode == 200
        }
    } catch (e: IOException) {
        false
    }
}
