/*
 * A DeferredAction that keeps an index; its execute, onStop and onPause bodies are all empty.
 */
package app.ui;

import action.DeferredAction;

public final class IndexedAction implements DeferredAction {
        public final int index;
        public IndexedAction(int location){
            this.index = location;
        }
        @Override
        public final void execute() {
        }
        private void onStop() {
        }
        private void onPause() {
        }

}
