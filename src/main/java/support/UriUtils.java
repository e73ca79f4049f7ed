/*
 * Reads a content URI's display name by querying only that column and taking the first row, or
 * returns null when the query gives no cursor or no rows.
 */
package support;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

public final class UriUtils {
    private UriUtils() {
    }

    /** The document's display name, or null if the provider gives none. */
    public static String getDisplayName(ContentResolver resolver, Uri uri) {
        // A null cursor is allowed here, because try-with-resources only closes resources that are
        // not null.
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(0);
        }
    }
}
