// Stand-in for Kotlin's LazyKt (found under this obfuscated name): lazy(initializer).
package com.google.android.gms.internal.measurement;

import functions.Function0;
import i5.f_2;

public final class n3_2 {
    /** lazy */
    public static f_2 o(Function0 initializer) {
        return new f_2(initializer);
    }
}
