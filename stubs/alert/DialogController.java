/* Stand-in for the support library: what an alert dialog shows. */
package alert;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gphoenix.coffeeshopstartupfreeedition.R;

public class DialogController {
    public View customTitleView;
    public CharSequence title;
    public TextView titleView;
    public Drawable icon;
    public int iconId;
    public ImageView iconView;
    public int listLayout = R.layout.alert_list;
    public int listItemLayout = android.R.layout.simple_list_item_1;
    public int singleChoiceItemLayout = android.R.layout.simple_list_item_single_choice;
    public ListAdapter adapter;
    public int checkedItem = -1;
    public ListView listView;
    public final DialogInterface dialogInterface;
    /** Message 1 dismisses the DialogInterface in msg.obj. */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        // Only message 1 acts here, while AppCompat's handler also runs button click listeners.
        if (msg.what == 1) {
            ((DialogInterface) msg.obj).dismiss();
        }
        return true;
    });

    public DialogController(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    /** The custom title view, or else the icon and title; then the list. */
    View content(Context context) {
        // Only the title and list are built here, while AppCompat inflates its alert layout and
        // adds the message, buttons and custom view.
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (customTitleView != null) {
            content.addView(customTitleView);
        } else {
            iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            iconView.setVisibility(icon == null ? View.GONE : View.VISIBLE);
            content.addView(iconView);
            titleView = new TextView(context);
            titleView.setText(title);
            content.addView(titleView);
        }
        if (listView != null) {
            listView.setAdapter(adapter);
            if (checkedItem > -1) {
                listView.setItemChecked(checkedItem, true);
            }
            content.addView(listView);
        }
        return content;
    }
}
