/* Stand-in for the fragment library. */
package androidx.fragment.app;

public class DefaultSpecialEffectsController extends SpecialEffectsController {
}
