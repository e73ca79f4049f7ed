/*
 * Reads text styling from a style resource and applies it to a TextPaint, including font loading.
 * The typeface is resolved in layers, each combined with textStyle: a loaded font resource, else a
 * family name, else a generic family picked by fontFamily. applyFont uses a cached font right away
 * when one exists; otherwise it applies the fallback now and requests the font asynchronously.
 * fontLoaded marks that no further loading is needed.
 */
package app.text;

import a0.q_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import com.google.android.gms.internal.measurement.i3_2;

import o4.a1_2;

import w2.h_2;

public final class TextAppearance {

    /**
     * Once true, loadTypeface returns the stored typeface without another lookup.
     */
    public boolean fontLoaded = false;
    public Typeface typeface;
    public final String fontFamilyName;
    public final int fontResId;
    public final int fontFamily;
    public final int textStyle;
    public float textSize;
    public final ColorStateList textColor;
    public final float letterSpacing;
    public final boolean hasLetterSpacing;
    public final float shadowRadius;
    public final float shadowDx;
    public final float shadowDy;
    public final ColorStateList shadowColor;

    public TextAppearance(Context context, int resId) {
        TypedArray a = context.obtainStyledAttributes(resId, c3.a_2.D);
        this.textSize = a.getDimension(0, 0.0F);
        this.textColor = a1_2.k(context, a, 3);
        a1_2.k(context, a, 4);
        a1_2.k(context, a, 5);
        this.textStyle = a.getInt(2, 0);
        this.fontFamily = a.getInt(1, 1);
        // Index 12 takes precedence when present, otherwise index 10; the same index supplies both
        // the resource id and the family name.
        int fontIndex = a.hasValue(12) ? 12 : 10;
        this.fontResId = a.getResourceId(fontIndex, 0);
        this.fontFamilyName = a.getString(fontIndex);
        a.getBoolean(14, false);
        this.shadowColor = a1_2.k(context, a, 6);
        this.shadowDx = a.getFloat(7, 0.0F);
        this.shadowDy = a.getFloat(8, 0.0F);
        this.shadowRadius = a.getFloat(9, 0.0F);
        a.recycle();

        a = context.obtainStyledAttributes(resId, c3.a_2.u);
        // Records whether the style set letter spacing at all, so a default 0 never overrides the
        // paint's own spacing.
        this.hasLetterSpacing = a.hasValue(0);
        this.letterSpacing = a.getFloat(0, 0.0F);
        a.recycle();
    }

    public final void resolveTypeface() {
        Typeface typeface = this.typeface;
        int style = this.textStyle;
        if (typeface == null && this.fontFamilyName != null) {
            this.typeface = Typeface.create(this.fontFamilyName, style);
        }
        if (this.typeface == null) {
            // Values 1, 2 and 3 choose sans serif, serif and monospace; any other value, such as
            // 0, gives the default typeface.
            switch (this.fontFamily) {
                case 1:
                    this.typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.typeface = Typeface.SERIF;
                    break;
                case 3:
                    this.typeface = Typeface.MONOSPACE;
                    break;
                default:
                    this.typeface = Typeface.DEFAULT;
                    break;
            }
            this.typeface = Typeface.create(this.typeface, style);
        }
    }

    public final Typeface loadTypeface(Context context) {
        if (this.fontLoaded) {
            return this.typeface;
        }
        // A restricted context skips resource loading and goes straight to the fallback chain in
        // resolveTypeface.
        if (!context.isRestricted()) {
            try {
                Typeface typeface = q_2.a(context, this.fontResId);
                this.typeface = typeface;
                if (typeface != null) {
                    int style = this.textStyle;
                    this.typeface = Typeface.create(typeface, style);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException ignored) {
            } catch (Exception exception) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, exception);
            }
        }
        resolveTypeface();
        // Set even after a failure, so a failed load is not retried on later calls.
        this.fontLoaded = true;
        return this.typeface;
    }

    public final void fetchFontAsync(Context context, i3_2 c) {
        if (isFontCached(context)) {
            loadTypeface(context);
        } else {
            resolveTypeface();
        }
        int fontResourceId = this.fontResId;
        // A zero resource id means there is no font to fetch, so the resolved typeface is reported
        // at once.
        if (fontResourceId == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            c.E(this.typeface, true);
        } else {
            try {
                h_2 h = new TypefaceCallback(this, c);
                ThreadLocal cache = q_2.a;
                if (context.isRestricted()) {
                    h.a(-4);
                } else {
                    q_2.b(context, fontResourceId, new TypedValue(), 0, h, false, false);
                }
            } catch (Resources.NotFoundException e) {
                // Marks loading as finished so that later calls stop retrying, then reports the
                // failure code through c.
                this.fontLoaded = true;
                c.D(1);
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
                this.fontLoaded = true;
                c.D(-3);
            }
        }
    }

    /**
     * True only for a nonzero font id in an unrestricted context where the lookup returns a
     * typeface.
     */
    public final boolean isFontCached(Context context) {
        int resId = this.fontResId;
        Typeface tf = null;
        if (resId != 0) {
            ThreadLocal cache = q_2.a;
            if (!context.isRestricted()) {
                tf = q_2.b(context, resId, new TypedValue(), 0, null, false, true);
            }
        }
        return tf != null;
    }

    public final void updateDrawState(Context context, TextPaint tp, i3_2 c) {
        applyFont(context, tp, c);
        ColorStateList colorStateList = this.textColor;
        // Without a color list the text is drawn opaque black; otherwise the color for the paint's
        // drawable state is used, falling back to the list's default.
        tp.setColor(colorStateList != null ? colorStateList.getColorForState(tp.drawableState, colorStateList.getDefaultColor()) : 0xFF000000);

        ColorStateList shadowColor = this.shadowColor;
        int color = 0;
        if (shadowColor != null) {
            color = shadowColor.getColorForState(tp.drawableState, shadowColor.getDefaultColor());
        }
        // A missing shadow color gives 0, a fully transparent shadow, so the shadow layer is still
        // set on every call.
        tp.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, color);
    }

    public final void applyFont(Context context, TextPaint tp, i3_2 c) {
        if (isFontCached(context)) {
            Typeface typeface = loadTypeface(context);
            applyTypefaceToPaint(context, tp, typeface);
        } else {
            resolveTypeface();
            // The fallback typeface is applied right away, so text draws before the asynchronous
            // fetch finishes.
            applyTypefaceToPaint(context, tp, typeface);
            var view = new PaintFontCallback(this, context, tp, c);
            fetchFontAsync(context, view);
        }
    }

    public final void applyTypefaceToPaint(Context context, TextPaint tp, Typeface typeface) {
        Configuration configuration = context.getResources().getConfiguration();
        Typeface typeface1 = i3_2.y(configuration, typeface);
        if (typeface1 != null) {
            typeface = typeface1;
        }
        tp.setTypeface(typeface);

        int style = this.textStyle;
        // Only style bits that the typeface lacks are simulated; for example, textStyle 3 on a
        // bold typeface leaves 2, giving a -0.25 skew but no fake bold.
        style = style & (~typeface.getStyle());
        tp.setFakeBoldText((style & 1) != 0);
        tp.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        tp.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            tp.setLetterSpacing(this.letterSpacing);
        }
    }
}
