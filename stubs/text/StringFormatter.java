// Stand-in for Kotlin's compiled string helpers (String.format(...), string concatenation).
package text;

import java.util.Arrays;

public final class StringFormatter {
    private StringFormatter() {
    }

    /** String.format(template, *args) over the first count args; label names the call. */
    public static String format(Object[] args, int count, String template, String label) {
        return String.format(template, Arrays.copyOf(args, count));
    }

    public static String formatArgs(Object[] args, int count, String template, String label) {
        return format(args, count, template, label);
    }

    public static String concat(String a, Object b) {
        return a + b;
    }

    public static String appendSuffix(String s, String suffix) {
        return s + suffix;
    }

    public static String buildMessage(String a, int i, String b, int j) {
        return a + i + b + j;
    }
}
