/* Stand-in for the support library. */
package alert;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * AppCompat's version also reports stable ids, each equal to the item's position.
 */
public class CheckedItemAdapter extends ArrayAdapter<CharSequence> {
    public CheckedItemAdapter(Context context, int resource, int textViewResourceId, CharSequence[] objects) {
        super(context, resource, textViewResourceId, objects);
    }
}
