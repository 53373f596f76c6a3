/* Stand-in for the support library. */
package interaction;

import android.view.View;

public interface OnViewClickListener {
    boolean onTap(View v);
}
