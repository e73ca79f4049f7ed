// The app's own lambda under the obfuscated name its caller uses: the initializer of the preset list's
// lazy adapter; kind 3, the one this app uses, makes the PresetListFragment's PresetListAdapter.
package androidx.lifecycle;

import app.prefs.PresetListAdapter;
import app.prefs.PresetListFragment;
import kotlin.jvm.functions.Function0;

public final class a1_2 implements Function0 {
    public final int kind;
    public final Object target;

    public a1_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        return new PresetListAdapter((PresetListFragment) target);
    }
}
