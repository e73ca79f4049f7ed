// Stand-in for androidx.appcompat.app.AlertDialog: the platform's AlertDialog whose controller holds the
// positive button once the dialog is created.
package alert;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class AlertDialogBase extends AlertDialog {
    public final Controller controller = new Controller();

    public AlertDialogBase(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller.positiveButton = getButton(BUTTON_POSITIVE);
    }

    public static final class Controller {
        public View positiveButton;
    }
}
