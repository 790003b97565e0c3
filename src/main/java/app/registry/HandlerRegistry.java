/*
 * Keeps ResourceDecoder entries in named buckets and answers which decoders or resource classes
 * fit a data class and a target class. keys fixes the order in which buckets are searched, and
 * entries holds each bucket's list; both change only under the instance lock.
 */
package app.registry;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A class that contains lists of handlers grouped by bucket name.
 * Allows to re-order buckets without specifying all of them.
 */
public class HandlerRegistry {
    private final List keys = new ArrayList();
    private final Map entries = new HashMap();

    /**
     * Creates the bucket on first use and appends its name to the end of the search order.
     */
    private synchronized List entriesFor(String bucket) {
        if (!keys.contains(bucket)) {
            keys.add(bucket);
        }

        List result = (List) entries.get(bucket);
        if (result == null) {
            result = new ArrayList();
            entries.put(bucket, result);
        }

        return result;
    }

    public synchronized void register(String bucket, ResourceDecoder handler, Class dataClass, Class resourceClass) {
        // 最终存储到  entriesFor(bucket)中

        entriesFor(bucket).add(
                new Entry(dataClass, resourceClass, handler));
    }

    /**
     * Walks the buckets in keys order, and each bucket in registration order, so decoders from
     * earlier buckets come first.
     */
    public synchronized List getHandlers(Class dataClass, Class transcodeClass) {
        List result = new ArrayList();
        for (String key : (List<String>) keys) {
            List entries = (List) this.entries.get(key);
            if (entries == null) {
                continue;
            }
            for (Entry entry : (List<Entry>) entries) {
                if (entry.matches(dataClass, transcodeClass)) {
                    result.add(entry.handler);
                }
            }
        }
        return result;
    }

    /**
     * Collects resource classes instead of decoders and keeps each class only at its first
     * position.
     */
    public synchronized List getUniqueHandlers(Class dataClass, Class transcodeClass) {
        List result = new ArrayList();
        for (String key : (List<String>) keys) {
            List entries = (List) this.entries.get(key);
            if (entries == null) {
                continue;
            }
            for (Entry entry : (List<Entry>) entries) {
                if (entry.matches(dataClass, transcodeClass)) {
                    if (!result.contains(entry.resourceClass)) {
                        result.add(entry.resourceClass);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Buckets in the given order come first, then the remaining old ones in their old order: keys
     * [A, B, C] with newOrder [C, X] become [C, X, A, B], and the lookups skip X because it has no
     * entries.
     */
    public synchronized void reorderKeys(List newOrder) {
        List temp = new ArrayList(keys);
        keys.clear();
        for (String key : (List<String>) newOrder) {
            keys.add(key);
        }
        for (String key : (List<String>) temp) {
            if (!newOrder.contains(key)) {
                keys.add(key);
            }
        }
    }

    private static class Entry {
        private final Class dataClass;
        final Class resourceClass;
        final ResourceDecoder handler;

        public Entry(Class dataClass, Class resourceClass, ResourceDecoder handler) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.handler = handler;
        }

        /**
         * The entry's data class must be a supertype of the requested one, and its resource class
         * a subtype: an InputStream-to-Bitmap entry matches FileInputStream with Object.
         */
        public boolean matches(Class dataClass, Class resourceClass) {
            return this.dataClass.isAssignableFrom(dataClass) && resourceClass
                    .isAssignableFrom(this.resourceClass);
        }
    }
}
