// Stand-in for resource look-ups by name in the app's package.
package resources;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    /** The id of the string resource of that name, or 0. */
    public static int getResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    /** The bool resource of that name as 1 or 0; defaultValue when there is none. */
    public static int resolveFlag(Context context, String name, boolean defaultValue) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "bool", context.getPackageName());
        return (id != 0 ? resources.getBoolean(id) : defaultValue) ? 1 : 0;
    }
}
