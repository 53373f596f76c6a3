/* Stand-in for the fragment library. */
package androidx.fragment.app;

import android.view.View;

public class Fragment {
    public View view;
}
