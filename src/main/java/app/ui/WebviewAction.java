package app.ui;

import action.DeferredAction;

import com.gphoenix.coffeeshopstartupfreeedition.WebviewActivity;

/**
 * Stateless. execute() only reads the static status field of WebviewActivity.
 */
public final class WebviewAction implements DeferredAction {
        @Override
        public final void execute() {
            int status = WebviewActivity.status;
        }
    }
