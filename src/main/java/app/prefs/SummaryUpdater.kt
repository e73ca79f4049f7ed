/*
 * Formats a slider's integer value into a summary string, choosing a scale by kind, and returns
 * true so the change is accepted.
 */
package app.prefs

import androidx.preference.Preference

/**
 * Sets a preference's summary from its new integer value, formatted according to [kind]
 * and followed by [suffix].
 */
class SummaryUpdater(
    val suffix: String,
    val kind: Int
) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        preference.summary = when (kind) {
            // For example, 25 gives 1.00; String.format uses the default locale, so the decimal
            // separator may be a comma.
            0 -> String.format("%.2f", (newValue as Int) * 0.04) + suffix
            1 -> String.format("%.1f", (newValue as Int) * 0.6) + suffix
            // The value is divided by 100 before logScale with bounds 0.0001 and 0.2; kinds 4 and
            // 5 use bounds 0.005 and 2.0 and truncate the result to an integer.
            2 -> String.format("%.2f", MainFragment.logScale((newValue as Int) / 100.0, 0.0001, 0.2)) + suffix
            3 -> String.format("%.2f", MainFragment.logScale((newValue as Int) / 100.0, 0.0001, 0.2)) + suffix
            4 -> MainFragment.logScale((newValue as Int) / 100.0, 0.005, 2.0).toInt().toString() + suffix
            5 -> MainFragment.logScale((newValue as Int) / 100.0, 0.005, 2.0).toInt().toString() + suffix
            6 -> String.format("%.2f", (newValue as Int) * 0.2) + suffix
            7 -> (newValue as Int).toString() + suffix
            8 -> (newValue as Int).toString() + suffix
            9 -> (newValue as Int + 1).toString() + suffix
            10 -> (newValue as Int).toString() + suffix
            11 -> (newValue as Int).toString() + suffix
            12 -> (newValue as Int).toString() + suffix
            13 -> (newValue as Int).toString() + suffix
            // Offsets by 15, so 0 shows as 15.
            14 -> (newValue as Int + 15).toString() + suffix
            // Values below 1 show 0.0; others are negated, so 5 gives -3.0.
            15 -> String.format("%.1f", ((newValue as Int)
                    .let { if (it < 1) (0.0) else it * -0.6 })) + suffix
            else -> String.format("%.1f", (newValue as Int) * 0.6) + suffix
        }
        return true
    }
}
