// Stand-in for androidx.fragment.app.FragmentActivity: an Activity whose fragments are the platform's.
package androidx.fragment.app;

import android.app.Activity;
import android.app.FragmentManager;

public class FragmentActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
