// The preset row's view binding (preset_item.xml): the root, the more button and the title text view.
package com.belvonor.viper4android.databinding;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PresetItemBinding {
    public final ConstraintLayout root;
    public final AppCompatImageButton menuMore;
    public final AppCompatTextView textView;

    public PresetItemBinding(ConstraintLayout root, AppCompatImageButton menuMore, AppCompatTextView textView) {
        this.root = root;
        this.menuMore = menuMore;
        this.textView = textView;
    }
}
