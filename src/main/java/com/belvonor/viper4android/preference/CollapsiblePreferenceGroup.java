/*
 * Implements a preference group, styled as a switch preference, whose children are shown or hidden
 * together. The visible flag is applied to each child as it is added and to every child after a
 * state restore. onSaveInstanceState instead derives that flag from the first child's visibility.
 * onBindViewHolder connects the row's switch to a checked-change listener and sets it from the
 * persisted boolean, then attaches click and long-click handlers to the whole row; the switch
 * value is stored separately from the visible flag.
 */
package com.belvonor.viper4android.preference;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceGroupKt;
import androidx.preference.PreferenceViewHolder;

import androidx.core.os.BundleKt;

import com.google.android.material.switchmaterial.SwitchMaterial;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import listeners.LongClickHandler;
import listeners.SwitchCheckedListener;

import app.prefs.ClickHandler;

import kotlin.Pair;

@SuppressLint("PrivateResource")
public final class CollapsiblePreferenceGroup extends PreferenceGroup {

    /**
     * Visibility handed to children; it starts false, so children added before any restore begin
     * hidden.
     */
    public boolean visible;
    /**
     * Holds the switch from the latest bind, or null when the bound layout has no SwitchMaterial
     * with that id.
     */
    public SwitchMaterial switchWidget;
    public boolean toggled;

    public CollapsiblePreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs, com.belvonor.viper4android.R.attr.preferenceStyle,
                com.belvonor.viper4android.R.style.Preference_SwitchPreferenceCompat_Material);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    @Override
    protected final boolean onPrepareAddPreference(Preference preference) {
        // Give the child the group's visibility and let the adapter refresh.
        preference.setVisible(visible);
        return super.onPrepareAddPreference(preference);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        SwitchMaterial switchMaterial;
        super.onBindViewHolder(holder);
        View switchView = holder.findViewById(com.belvonor.viper4android.R.id.switch_widget);
        if (switchView instanceof SwitchMaterial) {
            switchMaterial = (SwitchMaterial) switchView;
        } else {
            switchMaterial = null;
        }
        if (switchMaterial != null) {
            switchMaterial.setOnCheckedChangeListener(new SwitchCheckedListener(0, this));
            // The listener is attached before setChecked, so loading the persisted value can
            // itself fire the listener when it changes the switch.
            switchMaterial.setChecked(getPersistedBoolean(false));
        }
        switchWidget = switchMaterial;
        holder.itemView.setOnClickListener(new ClickHandler(2, this));
        holder.itemView.setOnLongClickListener(new LongClickHandler(this));
    }

    @Override
    public final Object onGetDefaultValue(TypedArray typedArray, int index) {
        return typedArray.getBoolean(index, false);
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle built by onSaveInstanceState; the superclass receives only the nested
        // "super" entry, not the whole bundle.
        Bundle bundle = (Bundle) state;
        visible = bundle.getBoolean("visible");
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        boolean newValue = visible;
        for (Iterator iterator = PreferenceGroupKt.getChildren(this).iterator(); iterator.hasNext();) {
            Preference preference = (Preference) iterator.next();
            preference.setVisible(newValue);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // Visibility is taken from the first child only, and an empty group saves false.
        return BundleKt.bundleOf(new Pair[]{
                new Pair("super", super.onSaveInstanceState()),
                new Pair("visible", Boolean.valueOf(getPreferenceCount() != 0 && getPreference(0).isVisible()))
        });
    }

    @Override
    public final void onSetInitialValue(Object defaultValue) {
        // A null default leaves whatever value is already persisted untouched.
        if (defaultValue != null) {
            persistBoolean((Boolean) defaultValue);
        }
    }
}
