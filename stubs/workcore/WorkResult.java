/* Stand-in for the background-work library. */
package workcore;

public enum WorkResult { SUCCESS, FAILURE, RETRY }
