package app.registry;

import f0.i_2;
import f0.t_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import n.a_2;
import r0.g_2;
import y0.j_2;

/**
 * Caches relationships between classes.
 */
public class ClassPairCache {
    // Stored in place of a missing value so that misses are cached too
    private static final t_2 EMPTY = new t_2(Object.class, Object.class, Object.class,
            Collections.singletonList(new i_2(Object.class, Object.class, Object.class,
                    Collections.emptyList(), new g_2(), null)), null);

    
    private final a_2 cache = new a_2();
    private final AtomicReference keyRef = new AtomicReference();

    /**
     * getAndSet(null) hands the spare key to one thread at a time. A thread that finds none builds
     * its own, so two callers never share a key instance.
     */
    private j_2 takeKey(Class clazz1, Class clazz2, Class clazz3) {
        j_2 key = (j_2) keyRef.getAndSet(null);
        if (key == null) {
            key = new j_2();
        }
        key.a(clazz1, clazz2, clazz3);
        return key;
    }

    

    /**
     * null means the triple was never stored. EMPTY means a miss was stored; check it with
     * isEmpty.
     */
    public t_2 get(Class clazz1, Class clazz2, Class clazz3) {
        j_2 key = takeKey(clazz1, clazz2, clazz3);
        t_2 result;

        synchronized (cache) {
            result = (t_2) cache.get(key);
        }
        // The key goes back for reuse only after the lookup, so put always stores a fresh key that
        // nothing changes later.
        keyRef.set(key);
        return result;
    }

    public boolean isEmpty(t_2 value) {
        return EMPTY.equals(value);
    }

    public void put(Class clazz1, Class clazz2, Class clazz3, t_2 value) {
        // 最后就是把 a,b,c 作为key d 作为value 保存到cache中
        synchronized (cache) {
            cache.put(new j_2(clazz1, clazz2, clazz3), value == null ? EMPTY : value);
        }
    }



}
