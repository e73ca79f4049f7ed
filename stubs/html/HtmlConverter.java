// Stand-in for androidx.core.text.HtmlCompat: fromHtml through the platform's Html.
package html;

import android.text.Html;
import android.text.Spanned;

public final class HtmlConverter {
    public static Spanned fromHtml(String source, int flags) {
        return Html.fromHtml(source, flags);
    }
}
