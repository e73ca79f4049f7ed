// Stand-in for androidx.fragment.app.FragmentActivity: an Activity whose fragments are the platform's.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public final FragmentController C = new FragmentController(this);
}
