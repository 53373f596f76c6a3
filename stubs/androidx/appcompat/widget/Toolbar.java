/* Stand-in for the support library. */
package androidx.appcompat.widget;

import toolbarmenu.ExpandedItemPresenter;

public class Toolbar {
    public ExpandedItemPresenter expandedMenuPresenter;
}
