// Stand-in for androidx.fragment.app.DialogFragment: a Fragment stand-in that hosts its own dialog,
// created with the fragment's view and shown while the fragment is started.
package androidx.fragment.app;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    /** The dialog. */
    public Dialog q0;
    private boolean cancelable = true;
    private boolean dismissed;

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (q0 != null) {
            q0.setCancelable(cancelable);
        }
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    /** show */
    public void a0(FragmentManager manager, String tag) {
        dismissed = false;
        manager.beginTransaction().add(this, tag).commit();
    }

    /** dismiss */
    public void X(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (q0 != null && !fromOnDismiss) {
            q0.dismiss();
        }
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        q0 = onCreateDialog(savedInstanceState);
        View view = y(LayoutInflater.from(q0.getContext()), null);
        if (view != null) {
            q0.setContentView(view);
        }
        q0.setCancelable(cancelable);
        q0.setOnDismissListener(this);
        return null;
    }

    @Override
    public void G() {
        super.G();
        q0.show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        X(true, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (q0 != null) {
            q0.setOnDismissListener(null);
            q0.dismiss();
            q0 = null;
        }
    }
}
