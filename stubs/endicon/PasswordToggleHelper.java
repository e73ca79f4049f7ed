// Stand-in for Material's password-toggle end icon: the icon is activated while the password shows.
package endicon;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public final class PasswordToggleHelper {
    public EditText editText;
    public final View endIcon;

    public PasswordToggleHelper(EditText editText, View endIcon) {
        this.editText = editText;
        this.endIcon = endIcon;
    }

    public void refreshState() {
        endIcon.setActivated(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
