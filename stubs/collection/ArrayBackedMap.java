/* Stand-in for the support library. */
package collection;

import java.util.HashMap;

public class ArrayBackedMap extends HashMap<Object, Object> {
}
