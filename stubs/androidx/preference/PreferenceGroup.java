// Stand-in for androidx.preference.PreferenceGroup: a preference holding child preferences.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class PreferenceGroup extends Preference {
    /** The children. */
    public final List<Preference> mPreferences = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreferenceGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public final int getPreferenceCount() {
        return mPreferences.size();
    }

    public final Preference getPreference(int index) {
        return mPreferences.get(index);
    }

    /**
     * Returns nothing and only appends; androidx returns whether the child was added and keeps
     * children sorted by order.
     */
    public final void addPreference(Preference preference) {
        if (onPrepareAddPreference(preference)) {
            mPreferences.add(preference);
        }
    }

    /** Hook run before a child is added; false leaves it out. */
    protected boolean onPrepareAddPreference(Preference preference) {
        return true;
    }
}
