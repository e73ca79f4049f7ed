// Stand-in for androidx.preference.PreferenceFragmentCompat, on plain views: inflates a preference XML into
// a tree and shows it through a PreferenceGroupAdapter in a ScrollView.
package androidx.preference;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public abstract class PreferenceFragmentCompat extends Fragment {
    private static final String STATES = "preference_states";
    private PreferenceScreen screen;
    private Bundle savedState;

    public abstract void onCreatePreferences(String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
        // Always passes a null root key and no saved Bundle, where androidx passes both, taking
        // the key from the fragment's arguments.
        onCreatePreferences(null);
    }

    /**
     * Ignores rootKey, so the XML's root is always the screen; androidx uses a non-null key to
     * root the screen at the sub-screen with that key.
     */
    public void setPreferencesFromResource(String rootKey, int xmlRes) {
        screen = (PreferenceScreen) inflate(xmlRes);
        List<Preference> all = preferences();
        for (Preference preference : all) {
            preference.attach();
        }
        Bundle states = savedState == null ? null : savedState.getBundle(STATES);
        if (states != null) {
            states.setClassLoader(getClass().getClassLoader());
            for (Preference preference : all) {
                Parcelable state = preference.getKey() == null ? null : states.getParcelable(preference.getKey());
                if (state != null) {
                    preference.onRestoreInstanceState(state);
                }
            }
        }
    }

    /** Builds the tree of an XML: tags without a dot name androidx.preference classes. */
    private Preference inflate(int xmlRes) {
        Context context = requireContext();
        ArrayDeque<Preference> open = new ArrayDeque<>();
        Preference root = null;
        try (XmlResourceParser parser = context.getResources().getXml(xmlRes)) {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    Preference preference = (Preference) Class.forName(name.contains(".") ? name : "androidx.preference." + name)
                            .getConstructor(Context.class, android.util.AttributeSet.class).newInstance(context, parser);
                    if (open.isEmpty()) {
                        root = preference;
                    } else {
                        ((PreferenceGroup) open.peek()).addPreference(preference);
                    }
                    open.push(preference);
                } else if (event == XmlPullParser.END_TAG) {
                    open.pop();
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Cannot inflate preferences from " + context.getResources().getResourceName(xmlRes), e);
        }
        return root;
    }

    /** The tree's preferences, root first, each group before its children. */
    private List<Preference> preferences() {
        List<Preference> all = new ArrayList<>();
        collect(screen, all);
        return all;
    }

    private static void collect(Preference preference, List<Preference> all) {
        all.add(preference);
        if (preference instanceof PreferenceGroup) {
            for (Preference child : ((PreferenceGroup) preference).mPreferences) {
                collect(child, all);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Preference> T findPreference(CharSequence key) {
        for (Preference preference : preferences()) {
            if (key.toString().equals(preference.getKey())) {
                return (T) preference;
            }
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rows go into a LinearLayout inside a ScrollView, where androidx lists them in a
        // RecyclerView, so every row is built at once.
        ScrollView scrollView = new ScrollView(requireContext());
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        new PreferenceGroupAdapter(screen, list).updatePreferences();
        return scrollView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle states = new Bundle();
        for (Preference preference : preferences()) {
            if (preference.getKey() != null) {
                states.putParcelable(preference.getKey(), preference.onSaveInstanceState());
            }
        }
        outState.putBundle(STATES, states);
    }
}
