// Stand-in for the shrunk lifecycle library: records which handlers one dispatch already called.
package b.l;

import java.util.HashMap;
import java.util.Map;

public class n {
    public final Map<String, Integer> a = new HashMap<>();
}
