// Stand-in for androidx.preference.PreferenceGroup: a preference holding child preferences.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class PreferenceGroup extends Preference {
    /** The children. */
    public final List<Preference> a0 = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreferenceGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /** Child i. */
    public final Preference E(int index) {
        return a0.get(index);
    }

    public final int getPreferenceCount() {
        return a0.size();
    }

    public final Preference getPreference(int index) {
        return a0.get(index);
    }

    public final void addPreference(Preference preference) {
        a0.add(preference);
        G(preference);
    }

    /** Hook run when a child is added. */
    public void G(Preference preference) {
    }
}
