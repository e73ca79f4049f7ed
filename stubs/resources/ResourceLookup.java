// Stand-in for the two lookups compared by a ComparisonSource.
package resources;

import android.content.Context;

public interface ResourceLookup {
    int getResourceId(Context context, String name);

    int resolveFlag(Context context, String name, boolean flag);
}
