/*
 * Several Android and Firebase callback interfaces are served by one class whose integer mode
 * picks the behaviour of three methods: preference summaries, Dynamite module version choice, and
 * which executor or worker object to supply. Settings JSON is ignored in favour of fixed settings
 * from the companion object. The analytics logger and file log store methods only log or do
 * nothing. The companion also holds index-range checks and an array-growth helper.
 */
package app.crashlytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.preference.Preference
import com.google.android.datatransport.runtime.SafeLoggingExecutor
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import javax.inject.Provider
import com.google.android.gms.dynamite.DynamiteModule
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.google.firebase.crashlytics.internal.metadata.FileLogStore
import com.google.firebase.crashlytics.internal.settings.Settings
import com.google.firebase.crashlytics.internal.settings.SettingsJsonTransform
import com.google.firebase.crashlytics.internal.settings.SettingsRequest
import executors.ImmediateExecutor
import workers.WorkerFactory
import app.prefs.MainFragment
import org.json.JSONObject
import java.util.concurrent.Executors

/**
 * The three methods read mode on every call, so reassigning it changes their later results. The
 * default 15 matches no listed case and falls into the else branch of each.
 */
class CrashlyticsHandler(var mode: Int = 15) : Preference.OnPreferenceChangeListener, Provider<Any>, DynamiteModule.VersionPolicy.IVersions,
    DynamiteModule.VersionPolicy, Continuation<Any?, Any?>, AnalyticsEventLogger, FileLogStore, SettingsJsonTransform {

    /**
     * Every branch returns true, so each change is accepted. newValue must be an Int, or the cast
     * throws ClassCastException.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        when (this.mode) {
            0 -> {
                // The integer is treated as hundredths before going to MainFragment.logScale with
                // bounds 1.0 and 4.0, and the result is cut to a whole number for display.
                preference.summary = MainFragment.logScale((newValue as Int).toDouble() / 100.0, 1.0, 4.0).toInt().toString()
                return true
            }
            1 -> {
                // Modes 1, 2, 3, 5, 6 and 7 show the stored value one higher, so a stored 0 is
                // shown as 1.
                preference.summary = ((newValue as Int) + 1).toString()
                return true
            }
            2 -> {
                preference.summary = ((newValue as Int) + 1).toString()
                return true
            }
            3 -> {
                preference.summary = ((newValue as Int) + 1).toString()
                return true
            }
            4 -> {
                val value = newValue as Int
                // The value is the second share of a pair that sums to 100, so 30 is shown as
                // 70:30.
                preference.summary = "${100 - value}:$value"
                return true
            }
            5 -> {
                preference.summary = ((newValue as Int) + 1).toString()
                return true
            }
            6 -> {
                preference.summary = ((newValue as Int) + 1).toString()
                return true
            }
            7 -> {
                preference.summary = ((newValue as Int) + 1).toString()
                return true
            }
            else -> {
                val value = newValue as Int
                // Stopping at 99 keeps the divisor at 1 or more, so a value of 100 never divides
                // by zero. For example, 50 gives 100/50 = 2.00 and is shown as 2.00:1, and 99
                // gives 100.00:1. String.format uses the default locale, so the decimal separator
                // can vary.
                val ratioText: String = if (value > 99) {
                    "∞"
                } else {
                    val ratio = 100.0 / (100.0 - value.toDouble())
                    String.format("%.2f", ratio)
                }
                preference.summary = "$ratioText:1"
                return true
            }
        }
    }

    override fun deleteLogFile() {
    }

    /**
     * This class is also an IVersions, so it can be passed as the versions argument of
     * selectModule, and both lookups then come from DynamiteModule.
     */
    override fun getLocalVersion(context: Context, moduleId: String): Int {
        return DynamiteModule.getLocalVersion(context, moduleId)
    }

    override fun getLogAsString(): String? {
        return null
    }

    override fun selectModule(
        context: Context, moduleId: String, versions: DynamiteModule.VersionPolicy.IVersions
    ): DynamiteModule.VersionPolicy.SelectionResult {
        // In the result, -1 picks the local module, 1 picks the remote module and 0 picks neither.
        when (this.mode) {
            9 -> {
                val result = DynamiteModule.VersionPolicy.SelectionResult()
                result.localVersion = versions.getLocalVersion(context, moduleId)
                // A nonzero local version wins outright; the remote one is read only when the local
                // one is 0. If both are 0, selection keeps its default.
                if (result.localVersion != 0) {
                    result.selection = -1
                } else {
                    result.remoteVersion = versions.getRemoteVersion(context, moduleId, true)
                    if (result.remoteVersion != 0) {
                        result.selection = 1
                    }
                }
                return result
            }
            10 -> {
                val result = DynamiteModule.VersionPolicy.SelectionResult()
                result.localVersion = versions.getLocalVersion(context, moduleId)
                // For example, local 3 and remote 5 gives 1, and local 5 and remote 3 gives -1.
                result.remoteVersion = versions.getRemoteVersion(context, moduleId, true)
                val firstValue = result.localVersion
                val secondValue = result.remoteVersion
                val firstZero = firstValue == 0
                val secondZero = secondValue == 0
                // Both versions are always read, and 0 from both means neither matched.
                if (firstZero && secondZero) {
                    result.selection = 0
                    return result
                }
                // On a tie between nonzero values, -1 (the local version) is chosen.
                if (firstValue >= secondValue) {
                    result.selection = -1
                } else {
                    result.selection = 1
                }
                return result
            }
            else -> {
                val result = DynamiteModule.VersionPolicy.SelectionResult()
                result.localVersion = versions.getLocalVersion(context, moduleId)
                result.remoteVersion = versions.getRemoteVersion(context, moduleId, true)
                val firstValue = result.localVersion
                val secondValue = result.remoteVersion
                val firstZero = firstValue == 0
                val secondZero = secondValue == 0
                if (firstZero && secondZero) {
                    result.selection = 0
                    return result
                }
                // Unlike mode 10, a tie here chooses 1 (the remote version).
                if (secondValue < firstValue) {
                    result.selection = -1
                } else {
                    result.selection = 1
                }
                return result
            }
        }
    }

    /**
     * The request and JSON are not read. A fresh Settings object is built on each call.
     */
    override fun buildFromJson(request: SettingsRequest, json: JSONObject): Settings {
        return createSettingsCache(request)
    }

    override fun logEvent(params: Bundle) {
        // The message is written only when debug logging is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d(
                "FirebaseCrashlytics",
                "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                null
            )
        }
    }

    override fun get(): Any {
        // Mode 5 makes a new single-thread executor on every call, and every other mode except 6
        // makes a new WorkerFactory. Only mode 6 hands back one shared object.
        return when (this.mode) {
            5 -> SafeLoggingExecutor(Executors.newSingleThreadExecutor())
            6 -> ImmediateExecutor.INSTANCE
            else -> WorkerFactory(1)
        }
    }

    override fun writeToLog(timestamp: Long, msg: String) {
    }

    override fun getRemoteVersion(context: Context, moduleId: String, forceStaging: Boolean): Int {
        return DynamiteModule.getRemoteVersion(context, moduleId, forceStaging)
    }

    /**
     * The result is null whether or not the task succeeded. A failure is only logged, with its
     * exception.
     */
    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException())
        }
        return null
    }

    companion object {
        @JvmStatic
        var instance: CrashlyticsHandler? = null

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid element indexes run from 0 to size - 1, while position indexes include size.
            // With size 3, index 3 passes checkPositionIndex but fails here.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            // The bounds are checked before the order. So (2, 4, 3) throws
            // IndexOutOfBoundsException, while (3, 2, 3) passes the bounds and then throws
            // IllegalArgumentException. An empty range such as (2, 2, 3) passes both checks.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException(
                    "fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size
                )
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        @JvmStatic
        fun createSettingsCache(request: SettingsRequest): Settings {
            // The request is unused. The expiry time is one hour after the current time, and the
            // other values are fixed.
            val sessionData = Settings.SessionData(8)
            val featureFlags = Settings.FeatureFlagData(true, false)
            val lastUpdate = System.currentTimeMillis()
            val ttlMillis = 60 * 60 * 1000
            return Settings(lastUpdate + ttlMillis, sessionData, featureFlags, 10.0, 1.2, 60)
        }

        // Grows by half, clamped to the largest safe array size
        @JvmStatic
        fun newCapacity(oldCapacity: Int, minCapacity: Int): Int {
            // For example, old 10 and min 11 gives 15, and old 10 and min 20 gives 20. The
            // comparisons are done by subtraction so that wrapped sums still reach the clamp. With
            // old 2,000,000,000 the sum wraps to -1,294,967,296. Subtracting 2,147,483,639 then
            // wraps to a positive number, so the result is clamped to 2,147,483,639.
            var newCapacity = oldCapacity + (oldCapacity shr 1)
            if (newCapacity - minCapacity < 0) {
                newCapacity = minCapacity
            }
            if (newCapacity - 2147483639 > 0) {
                // Only a minimum above the clamp can push the result to Int.MAX_VALUE.
                if (minCapacity > 2147483639) {
                    newCapacity = Int.MAX_VALUE
                } else {
                    newCapacity = 2147483639
                }
            }
            return newCapacity
        }
    }
}
