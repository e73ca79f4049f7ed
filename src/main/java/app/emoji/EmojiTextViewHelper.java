/*
 * Passes TextView emoji setup to an EmojiTextViewDelegate when EmojiCompat.j is non-null.
 * Otherwise it returns filters and transformation methods unchanged and only records the enabled
 * flag.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import texthelper.TextViewHelperBase;

// Delegates to the emoji helper only while EmojiCompat has an instance
public final class EmojiTextViewHelper extends TextViewHelperBase {
   public final EmojiTextViewDelegate helper;

   public EmojiTextViewHelper(TextView textView) {
      this.helper = new EmojiTextViewDelegate(textView);
   }

   @Override
   public final InputFilter[] applyFilters(InputFilter[] filters) {
      InputFilter[] result;
      if (EmojiCompat.j != null) {
         result = this.helper.applyFilters(filters);
      } else {
         result = filters;
      }

      return result;
   }

   @Override
   public final boolean isEnabled() {
      // Reads the delegate's flag whatever the EmojiCompat state; setEnabled keeps that flag
      // current on both of its branches.
      return this.helper.enabled;
   }

   @Override
   public final void setAllCaps(boolean allCaps) {
      if (EmojiCompat.j != null) {
         this.helper.setAllCaps(allCaps);
      }

   }

   @Override
   public final void setEnabled(boolean enabled) {
      if (EmojiCompat.j != null) {
         this.helper.setEnabled(enabled);
      } else {
         // The flag is still recorded here, so isEnabled reports the requested value even when
         // nothing else is applied.
         this.helper.enabled = enabled;
      }

   }

   @Override
   public final TransformationMethod wrapTransformationMethod(TransformationMethod method) {
      TransformationMethod result;
      if (EmojiCompat.j != null) {
         result = this.helper.wrapTransformationMethod(method);
      } else {
         result = method;
      }

      return result;
   }
}
