/*
 * Tests HandlerRegistry, ClassPairCache and ResultCache only through their public calls. The
 * handler tests expect lists grouped by bucket key in bucket order, then in registration order
 * within a bucket, and filtered by class compatibility. The cache tests expect lookups by an
 * ordered class triple. ClassPairCache must keep a stored null apart from a key that was never
 * stored.
 */
package app.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RegistryTest {
    /**
     * Each call returns a new decoder that accepts any source and decodes to null, so the
     * assertions tell registrations apart by identity alone.
     */
    static ResourceDecoder decoder() {
        return new ResourceDecoder() {
            public boolean handles(Object source, Options options) {
                return true;
            }

            public Resource decode(Object source, int width, int height, Options options) {
                return null;
            }
        };
    }

    @Test
    public void handlersComeInBucketThenRegistrationOrderMatchedByAssignability() {
        HandlerRegistry registry = new HandlerRegistry();
        ResourceDecoder first = decoder(), second = decoder(), gif = decoder(), other = decoder();
        registry.register("Bitmap", first, InputStream.class, Integer.class);
        registry.register("Gif", gif, InputStream.class, Long.class);
        registry.register("Bitmap", second, Object.class, Integer.class);
        registry.register("Bitmap", other, String.class, Integer.class);

        // Data: the entry's class must accept the asked one; resource: the asked class must accept
        // the entry's.
        assertEquals(Arrays.asList(first, second, gif), registry.getHandlers(ByteArrayInputStream.class, Number.class));
        // The Integer resource keeps gif out, since Long is not an Integer. The InputStream data
        // keeps other out, since String does not accept an InputStream, while second's Object
        // does.
        assertEquals(Arrays.asList(first, second), registry.getHandlers(InputStream.class, Integer.class));
        // String data matches second (Object) and other (String), and Number accepts their
        // Integer, so both come back in registration order.
        assertEquals(Arrays.asList(second, other), registry.getHandlers(String.class, Number.class));
        // No entry's resource class is a String, so the result is an empty list rather than null.
        assertEquals(Collections.emptyList(), registry.getHandlers(InputStream.class, String.class));
        // Returns resource classes, each once, in bucket order: Integer comes from the Bitmap
        // bucket, registered first, and then Long from Gif.
        assertEquals(Arrays.asList(Integer.class, Long.class), registry.getUniqueHandlers(InputStream.class, Object.class));

        // Naming only Gif moves it ahead of Bitmap. Bitmap keeps its place after the named keys
        // and keeps its entries' order.
        registry.reorderKeys(Arrays.asList("Gif"));
        assertEquals(Arrays.asList(gif, first, second), registry.getHandlers(InputStream.class, Number.class));
        // The unique list follows the new bucket order as well: Long, then Integer.
        assertEquals(Arrays.asList(Long.class, Integer.class), registry.getUniqueHandlers(InputStream.class, Number.class));
    }

    @Test
    public void reorderKeysNamesBucketsWithoutEntriesAndKeepsTheOthersOrder() {
        HandlerRegistry registry = new HandlerRegistry();
        ResourceDecoder a = decoder(), b = decoder(), c = decoder(), later = decoder();
        registry.register("a", a, Object.class, Object.class);
        registry.register("b", b, Object.class, Object.class);
        registry.register("c", c, Object.class, Object.class);
        // "new" has no entries yet, but naming it still fixes its place ahead of "c". The unnamed
        // a and b follow in their first-registration order.
        registry.reorderKeys(Arrays.asList("new", "c"));
        // Registering into the pre-placed key puts later first, not after b.
        registry.register("new", later, Object.class, Object.class);
        assertEquals(Arrays.asList(later, c, a, b), registry.getHandlers(Object.class, Object.class));
    }

    @Test
    public void classPairCacheTellsNeverStoredFromStoredAndFromCachedMiss() {
        ClassPairCache cache = new ClassPairCache();
        // A LoadPath holding one DecodePath with no decoders and a UnitTranscoder. Only its
        // identity is checked.
        LoadPath path = new LoadPath(String.class, Integer.class, Long.class, Collections.singletonList(
                new DecodePath(String.class, Integer.class, Long.class, Collections.emptyList(), new UnitTranscoder(), null)), null);
        // A triple that was never stored gives null, not an empty marker.
        assertNull(cache.get(String.class, Integer.class, Long.class));

        cache.put(String.class, Integer.class, Long.class, path);
        // Storing null records a cached miss for this triple, which differs from having nothing
        // stored.
        cache.put(Integer.class, String.class, Long.class, null);
        assertSame(path, cache.get(String.class, Integer.class, Long.class));
        assertFalse(cache.isEmpty(path));
        // get on the cached miss returns a value that isEmpty recognises, while a real path (135)
        // is not empty.
        assertTrue(cache.isEmpty(cache.get(Integer.class, String.class, Long.class)));
        // The looked-up key is reused; the stored ones must not change with it.
        assertNull(cache.get(Long.class, Integer.class, String.class));
        // The earlier stored entry is still found after lookups of other triples.
        assertSame(path, cache.get(String.class, Integer.class, Long.class));
    }

    @Test
    public void resultCacheGetsWhatWasPutForTheSameClassTriple() {
        ResultCache cache = new ResultCache();
        List<Class<?>> list = Collections.singletonList(Integer.class);
        assertNull(cache.get(String.class, Integer.class, Long.class));
        cache.put(String.class, Integer.class, Long.class, list);
        assertSame(list, cache.get(String.class, Integer.class, Long.class));
        // Order within the triple matters: swapping the first two classes misses.
        assertNull(cache.get(Integer.class, String.class, Long.class));
        assertSame(list, cache.get(String.class, Integer.class, Long.class));
    }
}
