// Stand-in for Kotlin's File.nameWithoutExtension under an obfuscated name.
package s5;

import java.io.File;

import kotlin.io.FilesKt;

public final class b_2 {
    private b_2() {
    }

    public static String i0(File file) {
        return FilesKt.getNameWithoutExtension(file);
    }
}
