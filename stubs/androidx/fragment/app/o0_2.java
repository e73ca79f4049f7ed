// Stand-in for an androidx.fragment.app callback type: CollapsiblePreferenceGroup declares a field of it and never uses it.
package androidx.fragment.app;

public final class o0_2 {
}
