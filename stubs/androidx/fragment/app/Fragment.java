// Stand-in for androidx.fragment.app.Fragment, built on the platform's android.app.Fragment. The
// obfuscated members this app calls map to the real ones; the lifecycle methods call the hooks.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {
    /** The fragment's tag. */
    public String I;

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    /** requireContext */
    public final Context O() {
        return requireContext();
    }

    /** requireArguments */
    public final Bundle N() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return arguments;
    }

    /** getResources */
    public final Resources m() {
        return requireContext().getResources();
    }

    /** getString */
    public final String n(int id) {
        return m().getString(id);
    }

    /** requireView */
    public final View P() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView");
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        I = getTag();
        x(savedInstanceState);
    }

    /** onCreate hook */
    public void x(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return y(inflater, container);
    }

    /** onCreateView hook */
    public View y(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        F(outState);
    }

    /** onSaveInstanceState hook */
    public void F(Bundle outState) {
    }

    @Override
    public void onStart() {
        super.onStart();
        G();
    }

    /** onStart hook */
    public void G() {
    }
}
