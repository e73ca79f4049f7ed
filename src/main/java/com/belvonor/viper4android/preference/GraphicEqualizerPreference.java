/*
 * Shows an equalizer surface in a list preference and fills its band levels from a persisted
 * string of values separated by semicolons. The constructor reads the XML default once, and that
 * default is the fallback when nothing is persisted. On each bind, the string is split on ";" and
 * trailing empty pieces are dropped. Each remaining piece is parsed as a float into the band at
 * the same position, and the surface is redrawn after each one.
 */
package com.belvonor.viper4android.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceViewHolder;

import androidx.viewbinding.ViewBindings;

import kotlin.collections.CollectionsKt;

import com.belvonor.viper4android.view.EqualizerSurface;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.ListIterator;

import kotlin.text.StringsKt;

public final class GraphicEqualizerPreference extends ListPreference {

    public final String defaultBands;
    public EqualizerSurface equalizerSurface;

    public GraphicEqualizerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");

        TypedArray typedArray = context.obtainStyledAttributes(attrs, androidx.preference.R.styleable.Preference);
        // Null when the XML element has no default value.
        defaultBands = typedArray.getString(androidx.preference.R.styleable.Preference_android_defaultValue);
        typedArray.recycle();
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        View view = holder.itemView;
        int id = com.belvonor.viper4android.R.id.layout_equalizer;
        EqualizerSurface equalizerSurface = ViewBindings.findChildViewById(view, id);
        if (equalizerSurface == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        this.equalizerSurface = equalizerSurface;
        String persistedString = getPersistedString(defaultBands);
        // Example: "1.5;-2;0;" splits into "1.5", "-2", "0" and "", and the trim below keeps the
        // first three.
        List list = StringsKt.split(persistedString, new String[]{";"}, false, 0);
        Iterable bandValues;

        // Drop trailing empty entries.
        trim: {
            if (!list.isEmpty()) {
                ListIterator iterator = list.listIterator(list.size());
                while (iterator.hasPrevious()) {
                    if (((String) iterator.previous()).length() != 0) {
                        // After previous(), nextIndex() is the index of the last non-empty entry;
                        // in the example it is 2, so take(list, 3) keeps that entry and everything
                        // before it.
                        bandValues = CollectionsKt.take(list, iterator.nextIndex() + 1);
                        break trim;
                    }
                }
            }
            // Reached when the list is empty or every entry is empty, so no band level is set.
            bandValues = CollectionsKt.emptyList();
        }

        int index = 0;
        for (Object value : bandValues) {
            int nextIndex = index + 1;
            // Stops the counter from wrapping past Integer.MAX_VALUE into negative indices.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String levelText = (String) value;
            EqualizerSurface surface = this.equalizerSurface;
            if (surface != null) {
                // A piece that is not a number, including an interior empty piece as in "1;;2",
                // throws NumberFormatException, and more pieces than bandLevels has slots throw
                // ArrayIndexOutOfBoundsException.
                float level = Float.parseFloat(levelText);
                surface.bandLevels[index] = level;
                surface.postInvalidate();
            }
            index = nextIndex;
        }
    }

    @Override
    public final Object onGetDefaultValue(TypedArray typedArray, int index) {
        // String.valueOf turns a missing attribute into the text "null" rather than a null
        // default.
        return String.valueOf(typedArray.getString(index));
    }

    @Override
    public final void onSetInitialValue(Object defaultValue) {
        // Only a non-null default is written to storage, and it is stored as the band string read
        // back in onBindViewHolder.
        if (defaultValue != null) {
            persistString((String) defaultValue);
        }
    }
}
