package action;

/**
 * An action kept to be run later.
 */
public interface DeferredAction {
    void execute();
}
