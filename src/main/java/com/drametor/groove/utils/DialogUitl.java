/*
 * Both show methods follow the same steps. They create a dialog with the app's dialog style,
 * inflate their binding, fill the binding's container with one tappable row per string id through
 * addItems, make the cancel button dismiss, and then show. The action-sheet variant also sets a
 * slide animation and a full-width, bottom-aligned window before show. Rows are built in code
 * rather than from a layout, so their height, text size and color are fixed in addItems.
 */
package com.drametor.groove.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drametor.groove.R;

import app.ui.binding.DialogIosStringArrayBinding;
import app.ui.binding.DialogStringArrayBinding;

/**
 * Choice dialogs built from string resource ids. A tapped row closes the dialog and hands the
 * callback the row's text and its string id (not its index).
 */
public class DialogUitl {

    /** Action sheet at the bottom of the screen, with a cancel button. */
    public static void showIosStringArrayDialog(Context context, Integer[] array, StringArrayDialogCallback callback) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        DialogIosStringArrayBinding binding = DialogIosStringArrayBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        addItems(dialog, binding.container, array, callback);
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The window attributes are set before show, so the sheet opens already at full width and
        // bottom gravity.
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        dialog.show();
    }

    /** List of choices in the middle of the screen, with a cancel button. */
    public static void showStringArrayDialog(Context context, Integer[] array, StringArrayDialogCallback callback) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        DialogStringArrayBinding binding = DialogStringArrayBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        addItems(dialog, binding.container, array, callback);
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Rows are appended in array order. An empty array leaves only the cancel button, and a null
     * array or a null element throws. Each id must name a string resource, or getString throws.
     */
    private static void addItems(Dialog dialog, LinearLayout container, Integer[] array, StringArrayDialogCallback callback) {
        Context context = container.getContext();
        // This is 50 dp converted to pixels for the screen density. For example, at density 3.0 a
        // row is 150 px tall.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics());
        for (Integer id : array) {
            String text = context.getString(id);
            TextView item = new TextView(context);
            item.setText(text);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            item.setTextColor(Color.parseColor("#333333"));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before the callback runs, so an exception thrown in the
                    // callback still leaves it closed.
                    dialog.dismiss();
                    // tag is the row's string resource id, so callers compare it with R.string
                    // values and not with positions.
                    callback.onItemClick(text, id);
                }
            });
            container.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
    }

    public interface StringArrayDialogCallback {
        void onItemClick(String text, int tag);
    }
}
