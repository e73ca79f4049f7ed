// Stand-in for androidx.fragment.app.FragmentController: hands out its activity's fragment manager.
package androidx.fragment.app;

import android.app.Activity;
import android.app.FragmentManager;

public final class FragmentController {
    private final Activity activity;

    FragmentController(Activity activity) {
        this.activity = activity;
    }

    /** getSupportFragmentManager */
    public FragmentManager x() {
        return activity.getFragmentManager();
    }
}
