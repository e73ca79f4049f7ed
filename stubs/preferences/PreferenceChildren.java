// Stand-in for the preference library's children sequence of a PreferenceGroup.
package preferences;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import java.util.Iterator;

public final class PreferenceChildren implements Iterable<Preference> {
    public final int kind;
    public final PreferenceGroup group;

    public PreferenceChildren(int kind, PreferenceGroup group) {
        this.kind = kind;
        this.group = group;
    }

    @Override
    public Iterator<Preference> iterator() {
        return group.a0.iterator();
    }
}
