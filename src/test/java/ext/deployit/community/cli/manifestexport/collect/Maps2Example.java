package ext.deployit.community.cli.manifestexport.collect;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Map;

/**
 * Calls each of the three calls of {@link Maps2} once and prints what it returns.
 */
public class Maps2Example {

    public static void main(String[] args) {
        Map<String, Integer> sizes = ImmutableMap.of("a", 1, "b", 1, "c", 2);
        System.out.println("fromKeys: " + Maps2.fromKeys(ImmutableSet.of("x", "yy"), String::length));
        System.out.println("transformKeys: " + Maps2.transformKeys(sizes, String::toUpperCase));
        // Groups keys by shared value, so 1 maps to a and b, and 2 maps to c.
        System.out.println("reduce: " + Maps2.reduce(sizes));
    }
}
