// Stand-in for androidx.core.os.BundleKt.bundleOf: a Bundle from key/value pairs (Boolean and Parcelable values).
package bundles;

import android.os.Bundle;
import android.os.Parcelable;

import tuples.KeyValue;

public final class BundleBuilder {
    private BundleBuilder() {
    }

    public static Bundle bundleOf(KeyValue[] pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (KeyValue pair : pairs) {
            if (pair.value instanceof Boolean) {
                bundle.putBoolean(pair.key, (Boolean) pair.value);
            } else {
                bundle.putParcelable(pair.key, (Parcelable) pair.value);
            }
        }
        return bundle;
    }
}
