/*
 * Caches lists by a triple of classes and reuses one lookup key between calls, as ClassPairCache
 * does, but stores no marker for misses. get returns null both for a triple never stored and for
 * one stored with null.
 */
package app.registry;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;

/**
 * Caches relationships between classes.
 */
public class ResultCache {
    private final AtomicReference keyRef = new AtomicReference();
    private final ArrayMap cache = new ArrayMap();

    public List get(Class clazz1, Class clazz2, Class clazz3) {
        MultiClassKey key = (MultiClassKey) keyRef.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(clazz1, clazz2, clazz3);
        } else {
            key.set(clazz1, clazz2, clazz3);
        }
        List result;
        synchronized (cache) {
            result = (List) cache.get(key);
        }
        keyRef.set(key);
        return result;
    }

    /**
     * Stores the list itself under a newly built key.
     */
    public void put(Class clazz1, Class clazz2, Class clazz3, List list) {
        synchronized (cache) {
            cache.put(new MultiClassKey(clazz1, clazz2, clazz3), list);
        }
    }

}
