/* Stand-in for the support library. */
package function;

public interface ResultCallback {
    void accept(Object result);
}
