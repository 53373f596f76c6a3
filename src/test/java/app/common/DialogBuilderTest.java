/*
 * Tests DialogBuilder through its DialogParams. Creating a ThemedDialog with a title, icon, list
 * and key listener wires them into its DialogController, and a custom title view replaces title
 * and icon. List clicks dismiss except in single choice. Tap and click codes change the state of a
 * bottom sheet, date picker, mode controller and toolbar.
 */
package app.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import alert.*;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.*;
import androidx.appcompat.widget.Toolbar;
import app.ui.ButtonClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.datepicker.MaterialCalendar;
import menuitems.MenuEntry;
import modes.ModeController;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import toolbarmenu.ExpandedItemPresenter;

@RunWith(RobolectricTestRunner.class)
public class DialogBuilderTest {
    /**
     * JUnit builds a new test instance for each method, so every test gets a fresh activity,
     * builder and params.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final DialogBuilder builder = new DialogBuilder(activity);
    private final DialogParams params = (DialogParams) builder.builder;
    private int clicked = -1;

    /**
     * Shows a two-item list whose click handler stores the clicked position in clicked, which
     * starts at -1.
     */
    private ThemedDialog listDialog(boolean singleChoice) {
        params.adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b"});
        params.singleChoice = singleChoice;
        params.itemClickListener = (dialog, which) -> clicked = which;
        ThemedDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    @Test
    public void createShowsTitleIconAndCheckedListAndKeepsTheKeyListener() {
        params.title = "Roast";
        params.icon = new ColorDrawable(0xFF6D4C41);
        // Position 1 is the second item, b, which the list view must report as checked.
        params.checkedItem = 1;
        boolean[] keyed = {false};
        params.onKeyListener = (dialog, code, event) -> keyed[0] = true;
        DialogController controller = listDialog(true).controller;
        assertEquals("Roast", controller.titleView.getText().toString());
        assertSame(params.icon, controller.iconView.getDrawable());
        assertSame(params.adapter, controller.listView.getAdapter());
        assertEquals(1, controller.listView.getCheckedItemPosition());
        // The key event is dispatched from the dialog's root view so that it goes through the
        // window and reaches the onKeyListener.
        controller.listView.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        assertTrue(keyed[0]);
    }

    @Test
    public void customTitleViewWinsOverTitleAndIcon() {
        params.customTitleView = new TextView(activity);
        params.title = "Roast";
        params.icon = new ColorDrawable(0xFF6D4C41);
        DialogController controller = builder.create().controller;
        assertSame(params.customTitleView, controller.customTitleView);
        assertNull(controller.title);
        assertNull(controller.icon);
    }

    @Test
    public void itemClickDismissesUnlessSingleChoiceWhereTheHandlerDoes() {
        // Runs the plain list first and the single-choice list second. Clicking position 1 records
        // 1 both times, but only single choice leaves the dialog showing.
        for (boolean singleChoice : new boolean[] {false, true}) {
            ThemedDialog dialog = listDialog(singleChoice);
            dialog.controller.listView.performItemClick(null, 1, 1);
            assertEquals(1, clicked);
            assertEquals(singleChoice, dialog.isShowing());
        }
        // The latest dialog is the single-choice one, still showing, so code 3 on its controller
        // is what closes it. The looper is idled so that posted work runs before the check.
        ThemedDialog dialog = (ThemedDialog) ShadowDialog.getLatestDialog();
        new ButtonClickListener(3, dialog.controller).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void ownerClicksChangeTheirOwners() {
        BottomSheetBehavior sheet = new BottomSheetBehavior();
        // Built with a sheet and state 3, the builder acts as a tap handler: onTap returns true
        // and sets the sheet's state to 3.
        assertTrue(new DialogBuilder(sheet, 3).onTap(null));
        assertEquals(3, sheet.state);
        MaterialCalendar picker = new MaterialCalendar();
        ButtonClickListener swap = new ButtonClickListener(2, picker);
        // Code 2 swaps the selector between 1 and 2 and leaves any other value, such as 3,
        // unchanged.
        for (int[] step : new int[][] {{1, 2}, {2, 1}, {3, 3}}) {
            picker.calendarSelector = step[0];
            swap.onClick(null);
            assertEquals(step[1], picker.calendarSelector);
        }
        ModeController mode = new ModeController();
        new ButtonClickListener(4, mode).onClick(null);
        assertFalse(mode.active);
        Toolbar toolbar = new Toolbar();
        // The first click, with no expanded presenter, must not throw. The second collapses the
        // expanded item's action view.
        new ButtonClickListener(5, toolbar).onClick(null);
        toolbar.expandedMenuPresenter = new ExpandedItemPresenter();
        toolbar.expandedMenuPresenter.expandedItem = new MenuEntry();
        toolbar.expandedMenuPresenter.expandedItem.actionViewExpanded = true;
        new ButtonClickListener(5, toolbar).onClick(null);
        assertFalse(toolbar.expandedMenuPresenter.expandedItem.actionViewExpanded);
    }
}
