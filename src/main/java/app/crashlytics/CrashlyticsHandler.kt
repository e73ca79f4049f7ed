package app.crashlytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.preference.Preference
import com.google.android.datatransport.runtime.SafeLoggingExecutor
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import javax.inject.Provider
import collections.BoundedMap
import executors.ImmediateExecutor
import events.EventHandler
import workers.WorkerFactory
import listeners.EventListener
import app.prefs.MainFragment
import org.json.JSONObject
import settings.CachedSettings
import settings.RetryPolicy
import settings.SettingsParser
import requests.SettingsRequest
import resources.CompareResult
import resources.ComparisonSource
import resources.ResourceLookup
import resources.ResourceUtils
import java.util.concurrent.Executors

class CrashlyticsHandler(var mode: Int = 15) : Preference.OnPreferenceChangeListener, Provider<Any>, ResourceLookup, ComparisonSource,
    Continuation<Any?, Any?>, EventHandler, EventListener, SettingsParser {

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        when (this.mode) {
            0 -> {
                preference.summary = MainFragment.logScale((newValue as Int).toDouble() / 100.0, 1.0, 4.0).toInt().toString()
                return true
            }
            1 -> {
                // Shows the stored value plus one, so 0 is displayed as "1".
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
                // For example, 30 becomes "70:30".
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
                // newValue must be a non-null Int, or the cast throws.
                val value = newValue as Int
                // Values of 100 or more would make the divisor zero or negative, so they show "∞".
                val ratioText: String = if (value > 99) {
                    "∞"
                } else {
                    // For example, value 50 gives 100 / 50, shown as "2.00:1".
                    val ratio = 100.0 / (100.0 - value.toDouble())
                    String.format("%.2f", ratio)
                }
                preference.summary = "$ratioText:1"
                return true
            }
        }
    }

    override fun clear() {
    }

    override fun getResourceId(context: Context, name: String): Int {
        return ResourceUtils.getResourceId(context, name)
    }

    override fun getContents(): String? {
        return null
    }

    override fun compareValues(context: Context, name: String, lookup: ResourceLookup): CompareResult {
        when (this.mode) {
            9 -> {
                val result = CompareResult()
                result.resourceId = lookup.getResourceId(context, name)
                // A nonzero resource id wins outright, and the flag is resolved only when the id
                // is 0. If both are 0, selection keeps its default.
                if (result.resourceId != 0) {
                    result.selection = -1
                } else {
                    result.flagValue = lookup.resolveFlag(context, name, true)
                    if (result.flagValue != 0) {
                        result.selection = 1
                    }
                }
                return result
            }
            10 -> {
                val result = CompareResult()
                result.resourceId = lookup.getResourceId(context, name)
                result.flagValue = lookup.resolveFlag(context, name, true)
                val firstValue = result.resourceId
                val secondValue = result.flagValue
                val firstZero = firstValue == 0
                val secondZero = secondValue == 0
                // Both lookups are always made, and 0 from both means neither matched.
                if (firstZero && secondZero) {
                    result.selection = 0
                    return result
                }
                // On a tie between nonzero values, -1 (the resource id) is chosen.
                if (firstValue >= secondValue) {
                    result.selection = -1
                } else {
                    result.selection = 1
                }
                return result
            }
            else -> {
                val result = CompareResult()
                result.resourceId = lookup.getResourceId(context, name)
                result.flagValue = lookup.resolveFlag(context, name, true)
                val firstValue = result.resourceId
                val secondValue = result.flagValue
                val firstZero = firstValue == 0
                val secondZero = secondValue == 0
                if (firstZero && secondZero) {
                    result.selection = 0
                    return result
                }
                // Unlike mode 10, a tie here chooses 1 (the flag).
                if (secondValue < firstValue) {
                    result.selection = -1
                } else {
                    result.selection = 1
                }
                return result
            }
        }
    }

    override fun parseSettings(request: SettingsRequest, json: JSONObject): CachedSettings {
        // The JSON is ignored, so every parse yields the same defaults.
        return createSettingsCache(request)
    }

    override fun logEvent(bundle: Bundle) {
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
        return when (this.mode) {
            // Each call creates a new single-thread executor rather than reusing one.
            5 -> SafeLoggingExecutor(Executors.newSingleThreadExecutor())
            6 -> ImmediateExecutor.INSTANCE
            else -> WorkerFactory(1)
        }
    }

    override fun write(name: String, time: Long) {
    }

    override fun resolveFlag(context: Context, name: String, flag: Boolean): Int {
        return ResourceUtils.resolveFlag(context, name, flag)
    }

    override fun then(task: Task<Any?>): Any? {
        // A failed fetch is only logged, and null is returned either way.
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
            // The valid range is 0 to size - 1, so any index is rejected when size is 0.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // index == size is allowed because it is the position just past the last element.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            // Range bounds are checked before ordering, so an out-of-range pair throws
            // IndexOutOfBoundsException even if it is also reversed.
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
        fun createSettingsCache(request: SettingsRequest): CachedSettings {
            val cache = BoundedMap(8)
            val retry = RetryPolicy(true, false)
            val lastUpdate = System.currentTimeMillis()
            // The cache expires 3,600,000 ms (one hour) after creation.
            val ttlMillis = 60 * 60 * 1000
            return CachedSettings(lastUpdate + ttlMillis, cache, retry, 10.0, 1.2, 60)
        }

        // Grows by half, clamped to the largest safe array size
        @JvmStatic
        fun newCapacity(oldCapacity: Int, minCapacity: Int): Int {
            var newCapacity = oldCapacity + (oldCapacity shr 1)
            // Comparisons are written as subtractions so they still work when oldCapacity +
            // oldCapacity / 2 wraps past Int.MAX_VALUE into a negative number. For example, old 10
            // and min 11 give 15, while old 10 and min 20 give 20.
            if (newCapacity - minCapacity < 0) {
                newCapacity = minCapacity
            }
            // 2147483639 is Int.MAX_VALUE - 8. A request above that limit gets Int.MAX_VALUE;
            // otherwise the result is capped at the limit.
            if (newCapacity - 2147483639 > 0) {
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
