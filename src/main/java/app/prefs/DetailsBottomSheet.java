/*
 * Shows a bottom sheet with a title and HTML help text chosen by the key argument. onCreateView
 * looks for a string resource named description_ followed by the key and falls back to a
 * no-documentation string if none exists. It then inflates the layout and checks each required
 * child view in turn. The collapse button gets a ClickHandler of kind 0, which dismisses this
 * sheet.
 */
package app.prefs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBindings;

import com.belvonor.viper4android.R;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class DetailsBottomSheet extends BottomSheetDialogFragment {

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      String key = requireArguments().getString("key");
      // getIdentifier returns 0 when no such string exists. A null key is concatenated as the word
      // null.
      int descriptionId = getResources().getIdentifier("description_" + key, "string", requireContext().getPackageName());
      int id = descriptionId;
      if (descriptionId == 0) {
         id = R.string.no_documentation_available;
      }

      View root = inflater.inflate(R.layout.bottom_sheet_details, container, false);
      LinearLayout layout = (LinearLayout) root;
      // missingId always names the view currently being checked. A failed lookup therefore reports
      // the first absent view, checked in the order collapse button, text content, title, scroll
      // view.
      int missingId = R.id.bottom_sheet_collapse;
      View collapseButton = ViewBindings.findChildViewById(root, R.id.bottom_sheet_collapse);
      if (collapseButton != null) {
         missingId = R.id.bottom_sheet_text_content;
         TextView contentView = ViewBindings.findChildViewById(root, R.id.bottom_sheet_text_content);
         if (contentView != null) {
            missingId = R.id.bottom_sheet_title;
            TextView titleView = ViewBindings.findChildViewById(root, R.id.bottom_sheet_title);
            if (titleView != null) {
               missingId = R.id.scroll_view;
               View scrollView = ViewBindings.findChildViewById(root, R.id.scroll_view);
               if (scrollView != null) {
                  titleView.setText(requireArguments().getCharSequence("title"));
                  collapseButton.setOnClickListener(new ClickHandler(0, this));
                  // Compact mode turns the HTML in the string resource into styled text.
                  contentView.setText(HtmlCompat.fromHtml(getString(id), HtmlCompat.FROM_HTML_MODE_COMPACT));
                  scrollView.setScrollIndicators(View.SCROLL_INDICATOR_TOP);
                  Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                  return layout;
               }
            }
         }
      }
      String resName = root.getResources().getResourceName(missingId);
      // Example: if the collapse button and content view are found but the title is not, the
      // exception message ends with the resource name of bottom_sheet_title.
      throw new NullPointerException("Missing required view with ID: ".concat(resName));
   }
}
