/*
 * Tests the three Maps2 calls on small string-keyed maps. fromKeys must keep null results and
 * reject a null key. transformKeys must give a live view and reject keys that collide. reduce must
 * group keys by value and drop null values.
 */
package ext.deployit.community.cli.manifestexport.collect;

import static org.junit.Assert.assertEquals;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Test;

public class Maps2Test {

    @Test
    public void fromKeysMapsEachKeyAndKeepsNullValues() {
        Map<String, Integer> expected = new HashMap<>(ImmutableMap.of("a", 1, "bb", 2));
        // The map is a HashMap because ImmutableMap cannot hold the null that the three-letter key
        // maps to.
        expected.put("ccc", null);
        assertEquals(expected, Maps2.fromKeys(ImmutableSet.of("a", "bb", "ccc"),
                s -> s.length() < 3 ? s.length() : null));
    }

    @Test(expected = NullPointerException.class)
    public void fromKeysRejectsNullKey() {
        // A HashSet is used since ImmutableSet cannot hold a null element.
        Maps2.fromKeys(new HashSet<>(Arrays.asList("a", null)), s -> 1);
    }

    @Test
    public void transformKeysReadsValuesFromMapOnAccess() {
        Map<String, Integer> fromMap = new HashMap<>(ImmutableMap.of("a", 1, "b", 2));
        Map<String, Integer> view = Maps2.transformKeys(fromMap, String::toUpperCase);
        assertEquals(ImmutableMap.of("A", 1, "B", 2), view);
        // The source is changed after the view is built, so the view must now yield 5 for "A".
        fromMap.put("a", 5);
        assertEquals(ImmutableMap.of("A", 5, "B", 2), view);
    }

    @Test(expected = IllegalArgumentException.class)
    public void transformKeysRejectsCollidingKeys() {
        // Lower-casing turns both "a" and "A" into "a".
        Maps2.transformKeys(ImmutableMap.of("a", 1, "A", 2), String::toLowerCase);
    }

    @Test
    public void reduceGroupsKeysByValueAndSkipsNullValues() {
        Map<String, Integer> fromMap = new HashMap<>(ImmutableMap.of("a", 1, "b", 1, "c", 2));
        // The key "d" has a null value, so it must appear in no group.
        fromMap.put("d", null);
        assertEquals(ImmutableMap.of(1, ImmutableSet.of("a", "b"), 2, ImmutableSet.of("c")), Maps2.reduce(fromMap));
    }
}
