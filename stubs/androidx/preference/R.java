// Stand-in for the preference library's R: the styleable array of the platform attrs a Preference
// reads (sorted by id) and the indices this app reads in it.
package androidx.preference;

public final class R {
    private R() {
    }

    public static final class styleable {
        public static final int[] Preference = {
            android.R.attr.icon, android.R.attr.persistent, android.R.attr.enabled, android.R.attr.layout,
            android.R.attr.title, android.R.attr.selectable, android.R.attr.key, android.R.attr.summary,
            android.R.attr.order, android.R.attr.widgetLayout, android.R.attr.dependency, android.R.attr.defaultValue
        };
        public static final int Preference_android_layout = 3;
        public static final int Preference_android_title = 4;
        public static final int Preference_android_key = 6;
        public static final int Preference_android_summary = 7;
        public static final int Preference_android_widgetLayout = 9;
        public static final int Preference_android_defaultValue = 11;

        private styleable() {
        }
    }
}
