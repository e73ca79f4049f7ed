// Stand-in for androidx.core.os.BundleKt.bundleOf: a Bundle from key/value pairs (Boolean and Parcelable values).
package androidx.core.os;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.Pair;

public final class BundleKt {
    private BundleKt() {
    }

    public static Bundle bundleOf(Pair<String, Object>[] pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Pair<String, Object> pair : pairs) {
            if (pair.getSecond() instanceof Boolean) {
                bundle.putBoolean(pair.getFirst(), (Boolean) pair.getSecond());
            } else {
                // Other types fail here; the library also accepts Strings, numbers and arrays.
                bundle.putParcelable(pair.getFirst(), (Parcelable) pair.getSecond());
            }
        }
        return bundle;
    }
}
