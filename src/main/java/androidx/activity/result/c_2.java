// The preset row's view binding (preset_item.xml) under the obfuscated name its caller uses: the root,
// the more button and the title text view.
package androidx.activity.result;

import android.view.View;

public final class c_2 {
    public final View root;
    /** More button. */
    public final View n;
    /** Title text view. */
    public final View o;
    public final int kind;

    public c_2(View root, View n, View o, int kind) {
        this.root = root;
        this.n = n;
        this.o = o;
        this.kind = kind;
    }
}
