/* Stand-in for the support library. */
package androidx.appcompat.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AlertController {
    /**
     * Unlike appcompat's RecycleListView, this stub reads no no-title or no-buttons padding
     * attributes and has no setHasDecor.
     */
    public static class RecycleListView extends ListView {
        public RecycleListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
