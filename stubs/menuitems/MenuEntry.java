/* Stand-in for the support library. */
package menuitems;

public class MenuEntry {
    public boolean actionViewExpanded;

    public boolean collapseActionView() {
        boolean collapsed = actionViewExpanded;
        actionViewExpanded = false;
        return collapsed;
    }
}
