// Stand-in for Kotlin runtime helpers under an obfuscated name: Result.throwOnFailure and throwIndexOverflow.
package com.google.android.gms.internal.measurement;

import kotlin.ResultKt;

public final class i3_2 {
    private i3_2() {
    }

    /** Throws the exception of a failed Result; any other value passes. */
    public static void V(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** throwIndexOverflow */
    public static void U() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
