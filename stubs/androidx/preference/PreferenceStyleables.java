// Stand-in for the preference library's styleable arrays: the platform attrs a Preference reads.
package androidx.preference;

public final class PreferenceStyleables {
    /** Sorted by id: 0 icon, 1 persistent, 2 enabled, 3 layout, 4 title, 5 selectable, 6 key, 7 summary,
     *  8 order, 9 widgetLayout, 10 dependency, 11 defaultValue. */
    public static final int[] PREFERENCE = {
        android.R.attr.icon, android.R.attr.persistent, android.R.attr.enabled, android.R.attr.layout,
        android.R.attr.title, android.R.attr.selectable, android.R.attr.key, android.R.attr.summary,
        android.R.attr.order, android.R.attr.widgetLayout, android.R.attr.dependency, android.R.attr.defaultValue
    };

    private PreferenceStyleables() {
    }
}
