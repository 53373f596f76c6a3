/*
 * One class serves three unrelated roles, and the constructor used decides which. It can be a font
 * fetch result (a status and a FontInfo array), a builder that turns DialogParams into a
 * ThemedDialog, or a tap listener that moves a BottomSheetBehavior to a fixed state. Both fields
 * change meaning with the role. create() works only after the Context constructor, and onTap()
 * only after the BottomSheetBehavior constructor. FontLoader reads the fetch-result form.
 */
package app.common;

import alert.CheckedItemAdapter;
import alert.DialogController;
import alert.DialogParams;
import alert.ItemClickHandler;
import alert.ThemedDialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import interaction.OnViewClickListener;

public final class DialogBuilder implements OnViewClickListener {
    /**
     * Holds a dialog theme id, a font fetch status code, or a bottom sheet state, depending on the
     * constructor.
     */
    public final int dialogTheme;
    /**
     * Holds DialogParams, a FontInfo array or a BottomSheetBehavior. Each method casts it to the
     * type it expects, so calling a method from another role throws ClassCastException.
     */
    public final Object builder;
    /**
     * Fetch-result form: FontLoader reads the status from dialogTheme and the fonts from builder.
     */
    public DialogBuilder(int status, FontInfo[] fonts) {
        this.dialogTheme = status;
        this.builder = fonts;
    }

    public DialogBuilder(Context context) {
        // The theme is resolved once from 0, and that result is resolved again to build the
        // wrapper context. The first result is the one stored for create().
        int dialogTheme = ThemedDialog.resolveTheme(context, 0);
        this.builder = new DialogParams(new ContextThemeWrapper(
                context,
                ThemedDialog.resolveTheme(context, dialogTheme)));
        this.dialogTheme = dialogTheme;
    }

    /**
     * Listener form for onTap(): the behavior is stored in builder and the target state in
     * dialogTheme.
     */
    public DialogBuilder(BottomSheetBehavior behavior, int state) {
        this.builder = behavior;
        this.dialogTheme = state;
    }

    /**
     * Copies the collected params into a new dialog's controller and sets fixed cancel behaviour.
     */
    public ThemedDialog create() {
        DialogParams params = (DialogParams) this.builder;
        final ThemedDialog dialog = new ThemedDialog(
                (ContextThemeWrapper) params.context,
                this.dialogTheme);
        View customTitleView = params.customTitleView;
        DialogController alert = dialog.controller;
        // A custom title view replaces the title and the icon, so params.title and params.icon are
        // ignored when it is set.
        if (customTitleView != null) {
            alert.customTitleView = customTitleView;
        } else {
            CharSequence title = params.title;
            if (title != null) {
                alert.title = title;
                TextView textView = alert.titleView;
                // The title view may not exist yet. The title is still kept in the controller
                // either way.
                if (textView != null) {
                    textView.setText(title);
                }
            }
            Drawable icon = params.icon;
            if (icon != null) {
                alert.icon = icon;
                // A drawable icon takes the place of any icon resource id, which is cleared to 0.
                alert.iconId = 0;
                ImageView iconView = alert.iconView;
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                    iconView.setImageDrawable(icon);
                }
            }
        }
        // The list view is inflated and configured only when an adapter was supplied.
        if (params.adapter != null) {
            AlertController.RecycleListView listView =
                    (AlertController.RecycleListView) params.inflater.inflate(
                            alert.listLayout, null);
            int layout;
            if (params.singleChoice) {
                layout = alert.singleChoiceItemLayout;
            } else {
                layout = alert.listItemLayout;
            }
            ListAdapter adapter;
            if (params.adapter != null) {
                adapter = params.adapter;
            } else {
                Context context = params.context;
                adapter = new CheckedItemAdapter(context, layout, android.R.id.text1, null);
            }
            alert.adapter = adapter;
            alert.checkedItem = params.checkedItem;
            if (params.itemClickListener != null) {
                // Item clicks go through an ItemClickHandler, which gets both the params and the
                // controller.
                listView.setOnItemClickListener(new ItemClickHandler(params, alert));
            }
            if (params.singleChoice) {
                listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            }
            alert.listView = listView;
        }
        // Every built dialog can be cancelled, including by touching outside it, and any cancel or
        // dismiss listeners are cleared. Only a key listener from the params is carried over.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        if (params.onKeyListener != null) {
            dialog.setOnKeyListener(params.onKeyListener);
        }
        return dialog;
    }

    @Override
    public boolean onTap(View v) {
        ((BottomSheetBehavior) this.builder).setState(dialogTheme);
        return true;
    }

}
