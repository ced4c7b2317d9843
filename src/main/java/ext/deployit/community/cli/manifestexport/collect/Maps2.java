package ext.deployit.community.cli.manifestexport.collect;

import com.google.common.base.Function;
import com.google.common.base.Functions;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicates;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * Enhancements/extensions for use with maps.
 * 
 */
public class Maps2 {

    /**
     * Creates a copy of {@code keys} and associated each key to a value based on {@code valueFunction}.
     */
    @Nonnull
    public static <K, V> Map<K, V> fromKeys(@Nonnull Set<K> keys, @Nonnull Function<? super K, V> valueFunction) {
        Map<K, V> result = Maps.newHashMapWithExpectedSize(keys.size());
        // A null key fails fast, while a null value from valueFunction is stored as is.
        for (K key : keys) result.put(Preconditions.checkNotNull(key), valueFunction.apply(key));
        return result;
    }

    /**
     * Transform the keys of a Map using the given function.
     * 
     * <p>Uses the given {@code function} to translate the keys of {@code fromMap}. The translated keys must not
     * collide. It uses {@code Maps.uniqueIndex} to create a map with the new keys mapped to all the keys of
     * {@code fromMap}. Then, {@code Maps.transformValues} is used with {@code Functions.forMap} to find the
     * corresponding values from {@code fromMap}. Please note that the map returned is lazily evaluated.</p>
     * 
     * @param fromMap the map whose keys are transformed
     * @param function the function translating each key
     * @return a view of {@code fromMap} with transformed keys.
     */
    @Nonnull
    public static <K1, K2, V> Map<K2, V> transformKeys(@Nonnull Map<K1, V> fromMap, Function<? super K1, K2> function) {
        // uniqueIndex applies the function to every key right away and throws
        // IllegalArgumentException if two keys translate to the same new key. Keys added to
        // fromMap later never appear in the result.
        Map<K2, K1> newKeys = Maps.uniqueIndex(fromMap.keySet(), function);
        // Values are looked up in fromMap on every access. A key removed from fromMap afterwards
        // makes forMap throw on lookup.
        return Maps.transformValues(newKeys, Functions.forMap(fromMap));
    }

    /**
     * Reduce the values of a map so that values are unique and their attached keys contain all keys of the original
     * values.
     * 
     * <p>Reduces a map such that each value in the map occurs only once. All keys associated with an originally
     * occurring value is added to a reduced value. Entries with a {@code null} value are skipped. The typical
     * pattern is <tt>&lt;k, v&gt;&lt;v, k&gt;</tt>.</p>
     * 
     * @param fromMap the map to be reduced
     * @return a reduced map where all values occur uniquely in the map.
     */
    @Nonnull
    public static <K, V> Map<V, Set<K>> reduce(@Nonnull Map<K, V> fromMap) {
        Map<V, Set<K>> inProgress = Maps.newHashMap();
        // Null values are dropped here because ImmutableMap.copyOf rejects null keys. For example,
        // {a=1, b=1, c=2, d=null} becomes {1=[a, b], 2=[c]}.
        for (Map.Entry<K, V> entry : Maps.filterValues(fromMap, Predicates.notNull()).entrySet()) {
            V value = entry.getValue();
            if (!inProgress.containsKey(value)) inProgress.put(value, Sets.<K> newHashSet());
            inProgress.get(value).add(entry.getKey());
        }
        return ImmutableMap.copyOf(inProgress);
    }
}
