// Stand-in for Material's date picker dialog under an obfuscated name: only what ClickHandler case 3 reaches.
package com.google.android.material.datepicker;

public final class m_2 {
    /** Index of the default input mode (calendar). */
    public static int P0;

    /** requireDateSelector: this picker has no date selector, so it fails as the library does. */
    public void b0() {
        throw new IllegalStateException("No date selector set");
    }
}
