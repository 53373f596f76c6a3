/* Stand-in for the support library. */
package modes;

public class ModeController {
    public boolean active = true;

    public void finish() {
        active = false;
    }
}
