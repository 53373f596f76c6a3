/*
 * One click listener class serves six owners, chosen by action, and the owner must be of the type
 * that action expects. Actions 0 and 1 start WebviewActivity or Intertitial, but only for clicks
 * on their own button ids. Action 2 switches a calendar picker's selector, and 3 sends a message
 * to a dialog controller's handler. Action 4 finishes a mode, and any other value collapses the
 * toolbar's expanded menu item.
 */
package app.ui;

import alert.DialogController;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.datepicker.MaterialCalendar;
import com.gphoenix.coffeeshopstartupfreeedition.Intertitial;
import com.gphoenix.coffeeshopstartupfreeedition.Procedurepopup;
import com.gphoenix.coffeeshopstartupfreeedition.R;
import com.gphoenix.coffeeshopstartupfreeedition.WebviewActivity;

import menuitems.MenuEntry;

import modes.ModeController;

import toolbarmenu.ExpandedItemPresenter;

public final class ButtonClickListener implements View.OnClickListener {

        public final int action;
        /**
         * Cast in onClick() to the type for the action, so a mismatched owner throws
         * ClassCastException.
         */
        public final Object owner;

        public ButtonClickListener(int action, Object owner) {
                this.action = action;
                this.owner = owner;
        }

        @Override
        public final void onClick(View v) {
                switch (action) {
                        case 0:
                                // The id check makes clicks from any other view a no-op.
                                if (v.getId() == R.id.goback) {
                                        final Procedurepopup activity = (Procedurepopup) this.owner;
                                        activity.startActivity(new Intent(activity, WebviewActivity.class));
                                }
                                break;

                        case 1:
                                if (v.getId() == R.id.ivbtn) {
                                        final WebviewActivity activity = (WebviewActivity) this.owner;
                                        activity.startActivity(new Intent(activity, Intertitial.class));
                                }
                                break;

                        case 2:
                                final MaterialCalendar picker = (MaterialCalendar) this.owner;
                                // Only the values 1 and 2 lead to a call, swapping one for the
                                // other. Any other value of calendarSelector is left alone.
                                if (picker.calendarSelector == 2) {
                                        picker.setSelector(1);
                                } else if (picker.calendarSelector == 1) {
                                        picker.setSelector(2);
                                }
                                break;

                        case 3:
                                final DialogController helper = (DialogController) this.owner;
                                // Sends what=1 with the dialog interface as obj to the
                                // controller's handler, which decides what follows.
                                helper.handler
                                        .obtainMessage(1,  helper.dialogInterface)
                                        .sendToTarget();
                                break;

                        case 4:
                                final ModeController mode = (ModeController) this.owner;
                                mode.finish();
                                break;

                        default:
                                // With no presenter, or no expanded item, the click does nothing.
                                final ExpandedItemPresenter presenter = ((Toolbar) this.owner).expandedMenuPresenter;
                                MenuEntry item = presenter == null ? null : presenter.expandedItem;
                                if (item != null) {
                                        item.collapseActionView();
                                }
                }
        }
}
