package app.registry;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import n.a_2;
import y0.j_2;

/**
 * Caches relationships between classes.
 */
public class ResultCache {
    private final AtomicReference keyRef = new AtomicReference();
    private final a_2 cache = new a_2();

    /**
     * Reuses a single spare key the same way ClassPairCache.get does. Unlike there, a stored null
     * list can't be told apart from a triple that was never cached.
     */
    public List get(Class clazz1, Class clazz2, Class clazz3) {
        j_2 key = (j_2) keyRef.getAndSet(null);
        if (key == null) {
            key = new j_2(clazz1, clazz2, clazz3);
        } else {
            key.a(clazz1, clazz2, clazz3);
        }
        List result;
        synchronized (cache) {
            result = (List) cache.get(key);
        }
        keyRef.set(key);
        return result;
    }

    public void put(Class clazz1, Class clazz2, Class clazz3, List list) {
        synchronized (cache) {
            cache.put(new j_2(clazz1, clazz2, clazz3), list);
        }
    }

}
