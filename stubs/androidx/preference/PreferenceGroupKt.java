// Stand-in for androidx.preference's PreferenceGroupKt: the children of a PreferenceGroup as a sequence.
package androidx.preference;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

public final class PreferenceGroupKt {
    private PreferenceGroupKt() {
    }

    public static Sequence<Preference> getChildren(PreferenceGroup group) {
        return CollectionsKt.asSequence(group.mPreferences);
    }
}
