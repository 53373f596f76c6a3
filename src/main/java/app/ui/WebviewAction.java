/*
 * Gives callers a DeferredAction whose execute call has no effect.
 */
package app.ui;

import action.DeferredAction;

/**
 * Stateless. execute() does nothing.
 */
public final class WebviewAction implements DeferredAction {
        @Override
        public final void execute() {
        }
    }
