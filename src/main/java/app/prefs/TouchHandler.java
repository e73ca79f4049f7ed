/*
 * Handles touches for two kinds of target. For an equalizer dialog, it maps the touch to the
 * nearest band on the surface and to a gain taken from the touch height, then sets that band's
 * gain. For a dropdown end icon, it toggles the popup on release and records when it was last
 * shown.
 */
package app.prefs;

import android.view.MotionEvent;
import android.view.View;

import com.belvonor.viper4android.view.EqualizerSurface;

import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class TouchHandler implements View.OnTouchListener {
   public final int kind;
   public final Object target;

   public TouchHandler(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0: {
            EqualizerDialog dialog = (EqualizerDialog) target;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            EqualizerSurface surface = dialog.dialogEqualizerView;
            if (surface == null) {
               Intrinsics.throwUninitializedPropertyAccessException("dialogEqualizerView");
               throw null;
            }
            float touchX = event.getX();
            // With zero bands the loop is skipped and band 0 is used.
            int length = surface.bands.length;
            float minDistance = 1.0E9F;
            int band = 0;
            // Pick the band whose position lies closest to the touch
            for (int index = 0; index < length; index++) {
               // Band positions double from 31.25 Hz: index 0 gives 31.25, index 1 gives 62.5 and
               // index 4 gives 500.
               double frequency = Math.pow(2.0, index + 1.0) * 15.625;
               float distance = Math.abs(EqualizerSurface.projectX(frequency) * surface.width - touchX);
               // The strict comparison keeps the lower band when two distances tie.
               if (distance < minDistance) {
                  band = index;
                  minDistance = distance;
               }
            }

            // Map the touch height to a gain between -12 and 12
            float gain = event.getY() / view.getHeight() * -24 - -12;
            // Small negative values such as -0.03 snap to 0; positive values near zero are kept as
            // they are.
            if ((double) gain > -0.05D && (double) gain < 0.0D) {
               gain = 0.0F;
            } else if (gain > 12.0F) {
               gain = 12.0F;
            } else if (gain < -12.0F) {
               gain = -12.0F;
            }

            dialog.setBandGain(band, gain);
            // Returning true consumes every event that reaches this branch.
            return true;
         }
         default: {
            DropdownMenuEndIconDelegate delegate = (DropdownMenuEndIconDelegate) target;
            // On release, a gap over 300 ms or a backwards clock clears the dirty flag before toggling.
            // The flag is then set again and the tap time recorded.
            if (event.getAction() == MotionEvent.ACTION_UP) {
               long elapsed = System.currentTimeMillis() - delegate.dropdownPopupActivatedAt;
               if (elapsed < 0L || elapsed > 300L) {
                  delegate.dropdownPopupDirty = false;
               }

               delegate.showHideDropdown();
               delegate.dropdownPopupDirty = true;
               delegate.dropdownPopupActivatedAt = System.currentTimeMillis();
            }

            // Returns false, so the view still processes the touch normally.
            return false;
         }
      }
   }
}
