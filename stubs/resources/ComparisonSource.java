// Stand-in for a policy that compares a name's two lookups and picks one.
package resources;

import android.content.Context;

public interface ComparisonSource {
    CompareResult compareValues(Context context, String name, ResourceLookup lookup);
}
