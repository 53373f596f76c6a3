/* Stand-in for the support library: a click on an alert dialog's list item. */
package alert;

import android.view.View;
import android.widget.AdapterView;

public class ItemClickHandler implements AdapterView.OnItemClickListener {
    private final DialogParams params;
    private final DialogController controller;

    public ItemClickHandler(DialogParams params, DialogController controller) {
        this.params = params;
        this.controller = controller;
    }

    /** Tells the listener the position; a dialog that is not single choice then closes. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        params.itemClickListener.onClick(controller.dialogInterface, position);
        if (!params.singleChoice) {
            controller.dialogInterface.dismiss();
        }
    }
}
