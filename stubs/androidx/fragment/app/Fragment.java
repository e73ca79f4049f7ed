// Stand-in for androidx.fragment.app.Fragment, built on the platform's android.app.Fragment: adds the
// require* getters this app calls.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Extends the platform Fragment; the library's Fragment derives from Object.
 */
public class Fragment extends android.app.Fragment {
    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Bundle requireArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return arguments;
    }

    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView");
        }
        return view;
    }
}
