/* Stand-in for the support library: an alert dialog that shows its controller's content. */
package alert;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public class ThemedDialog extends Dialog {
    public final DialogController controller;

    public ThemedDialog(ContextThemeWrapper context, int theme) {
        super(context, resolveTheme(context, theme));
        controller = new DialogController(this);
    }

    /** A full resource id is kept; anything else gives the theme's alert dialog theme. */
    public static int resolveTheme(Context context, int resid) {
        if (resid >>> 24 >= 1) {
            return resid;
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(controller.content(getContext()));
    }
}
