// Stand-in for Kotlin's CharSequence.split(vararg delimiters): keeps empty entries, mutable result.
package text;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringSplitter {
    private StringSplitter() {
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
