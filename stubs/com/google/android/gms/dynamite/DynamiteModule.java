// Stand-in for Play services' DynamiteModule: a module's local and remote versions, read here from the
// app's own resources (the id of a string of the module's name, a bool of that name as 1 or 0), and
// the policy that picks one of them.
package com.google.android.gms.dynamite;

import android.content.Context;
import android.content.res.Resources;

public final class DynamiteModule {
    private DynamiteModule() {
    }

    public static int getLocalVersion(Context context, String moduleId) {
        return context.getResources().getIdentifier(moduleId, "string", context.getPackageName());
    }

    /** defaultValue when there is no bool of that name. */
    public static int getRemoteVersion(Context context, String moduleId, boolean defaultValue) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(moduleId, "bool", context.getPackageName());
        return (id != 0 ? resources.getBoolean(id) : defaultValue) ? 1 : 0;
    }

    public interface VersionPolicy {
        SelectionResult selectModule(Context context, String moduleId, IVersions versions);

        interface IVersions {
            int getLocalVersion(Context context, String moduleId);

            int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
        }

        /** Both versions and the chosen side: -1 local, 1 remote, 0 none. */
        final class SelectionResult {
            public int localVersion;
            public int remoteVersion;
            public int selection = 0;
        }
    }
}
