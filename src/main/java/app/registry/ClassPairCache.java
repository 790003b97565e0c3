/*
 * Maps a triple of classes to a LoadPath and remembers misses as well as hits. get returns null
 * for a triple never stored, the shared EMPTY path for a triple stored with null, and the stored
 * path otherwise; callers use isEmpty to recognise a known miss. Lookups reuse one key object,
 * which is passed between calls through keyRef.
 */
package app.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Caches relationships between classes.
 */
public class ClassPairCache {
    // Stored in place of a missing value so that misses are cached too
    private static final LoadPath EMPTY = new LoadPath(Object.class, Object.class, Object.class,
            Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class,
                    Collections.emptyList(), new UnitTranscoder(), null)), null);

    
    private final ArrayMap cache = new ArrayMap();
    private final AtomicReference keyRef = new AtomicReference();

    /**
     * getAndSet(null) hands the spare key to only one caller at a time; a concurrent caller finds
     * null and allocates its own, so no key is reset while another thread holds it.
     */
    private MultiClassKey takeKey(Class clazz1, Class clazz2, Class clazz3) {
        MultiClassKey key = (MultiClassKey) keyRef.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(clazz1, clazz2, clazz3);
        return key;
    }

    

    public LoadPath get(Class clazz1, Class clazz2, Class clazz3) {
        MultiClassKey key = takeKey(clazz1, clazz2, clazz3);
        LoadPath result;

        synchronized (cache) {
            result = (LoadPath) cache.get(key);
        }
        // The key goes back for the next lookup only after the map read has finished with it.
        keyRef.set(key);
        return result;
    }

    public boolean isEmpty(LoadPath value) {
        return EMPTY.equals(value);
    }

    public void put(Class clazz1, Class clazz2, Class clazz3, LoadPath value) {
        // 最后就是把 a,b,c 作为key d 作为value 保存到cache中
        synchronized (cache) {
            // A new key is built here because the reused lookup key is reset by later calls and
            // would change the stored entry.
            cache.put(new MultiClassKey(clazz1, clazz2, clazz3), value == null ? EMPTY : value);
        }
    }



}
