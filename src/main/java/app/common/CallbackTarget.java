package app.common;

import function.ResultCallback;

/**
 * Receives the result that TaskRunner type 0 delivers on its handler's thread. The caller of that
 * task hands it in.
 */
public interface CallbackTarget extends ResultCallback {
}
