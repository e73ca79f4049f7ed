package app.prefs

import androidx.preference.Preference
import androidx.preference.SeekBarPreference
import com.belvonor.viper4android.R

/**
 * Sets a preference's summary from an entry of the string-array resource chosen by [kind],
 * followed by [suffix]. Kind 6 shows the value plus one, or infinity at the maximum of the
 * playback gain scaler.
 */
class ChoiceSummaryUpdater(
    val owner: MainFragment,
    val suffix: String,
    val kind: Int
) : Preference.OnPreferenceChangeListener {
    /**
     * owner.resources needs the fragment attached to a context, or the lookup throws.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        preference.summary = when (kind) {
            0 -> MainFragment.pickOption(newValue as Int, owner.resources.getStringArray(R.array.output_volume)) + suffix
            1 -> MainFragment.pickOption(newValue as Int, owner.resources.getStringArray(R.array.reverb_roomsize)) + suffix
            2 -> MainFragment.pickOption(newValue as Int, owner.resources.getStringArray(R.array.reverb_roomwidth)) + suffix
            3 -> MainFragment.pickOption(newValue as Int, owner.resources.getStringArray(R.array.vbass_boost)) + suffix
            4 -> MainFragment.pickOption(newValue as Int, owner.resources.getStringArray(R.array.vclarity_boost)) + suffix
            5 -> MainFragment.pickOption(newValue as Int, owner.resources.getStringArray(R.array.output_db)) + suffix
            // If the max-scaler preference is not found, this always shows value plus one.
            6 /* Max playbackGain Amplification */ -> (newValue as Int).let { value ->
                owner.findPreference<SeekBarPreference>(owner.getString(R.string.key_playback_gain_max_scaler)).let {
                    // Infinity appears only at exactly the seek bar's max. With max 10, 10 shows
                    // "∞" and 9 shows "10".
                    if (it != null && value == it.max) "\u221e" // Plus infinity
                    else (value + 1).toString()
                }
            } + suffix
            else -> MainFragment.pickOption(newValue as Int, owner.resources.getStringArray(R.array.output_db)) + suffix
        }
        return true
    }
}
