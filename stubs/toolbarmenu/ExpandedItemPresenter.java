/* Stand-in for the support library. */
package toolbarmenu;

import menuitems.MenuEntry;

public class ExpandedItemPresenter {
    public MenuEntry expandedItem;
}
