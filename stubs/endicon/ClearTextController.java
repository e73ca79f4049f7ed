// Stand-in for Material's clear-text end icon of a text field: the icon shows while there is text.
package endicon;

import android.view.View;
import android.widget.EditText;

public final class ClearTextController {
    public EditText editText;
    public final View endIcon;

    public ClearTextController(EditText editText, View endIcon) {
        this.editText = editText;
        this.endIcon = endIcon;
    }

    public void refreshState() {
        endIcon.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
