/* Stand-in for the fragment library: applies a transition's final state to a view. */
package effects;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.SpecialEffectsController.Operation;

public final class StateApplier {
    public static void apply(View view, Operation.State state) {
        switch (state) {
            case REMOVED:
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                break;
            case VISIBLE:
                view.setVisibility(View.VISIBLE);
                break;
            case GONE:
                view.setVisibility(View.GONE);
                break;
            default:
                view.setVisibility(View.INVISIBLE);
        }
    }
}
