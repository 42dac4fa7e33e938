// Stand-in for RxCache: RxCache, turns a provider interface into a proxy that caches each method's Observable
// result per DynamicKey (memory + Gson files in the persistence folder), honouring @LifeCache and evictions.
package io.rx_cache2;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

public final class RxCache {
    private static final String FIELD_EXPIRES = "expires";
    private static final String FIELD_DATA = "data";

    private final File cacheDirectory;
    private final Gson gson;
    private final Map<String, Record> memory = new HashMap<>();

    private RxCache(File cacheDirectory, Gson gson) {
        this.cacheDirectory = cacheDirectory;
        this.gson = gson;
    }

    public static final class Builder {
        /**
         * Takes Gson directly and does not check that the folder exists and is writable, whereas
         * RxCache's Builder takes a Jolyglot wrapper and rejects such a folder.
         */
        public RxCache persistence(File cacheDirectory, Gson gson) {
            return new RxCache(cacheDirectory, gson);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                (proxy, method, args) -> provide(method, args));
    }

    @SuppressWarnings("unchecked")
    private Observable<Reply<Object>> provide(Method method, Object[] args) {
        Observable<Object> loader = null;
        String dynamicKey = "";
        EvictProvider evictProvider = null;
        for (Object arg : args) {
            if (arg instanceof Observable) {
                loader = (Observable<Object>) arg;
            } else if (arg instanceof DynamicKey) {
                dynamicKey = String.valueOf(((DynamicKey) arg).getDynamicKey());
            } else if (arg instanceof EvictProvider) {
                evictProvider = (EvictProvider) arg;
            }
        }
        // Every provider method here must carry @LifeCache, since getAnnotation gives null without
        // it; RxCache keeps data from a method without the annotation with no expiry.
        LifeCache lifeCache = method.getAnnotation(LifeCache.class);
        long lifeMillis = lifeCache.timeUnit().toMillis(lifeCache.duration());
        // Observable<Reply<T>> -> T
        Type replyType = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        Type dataType = ((ParameterizedType) replyType).getActualTypeArguments()[0];
        String recordKey = method.getName() + "$" + encode(dynamicKey);

        final Observable<Object> source = loader;
        final EvictProvider evict = evictProvider;
        return Observable.defer(() -> {
            // Any EvictProvider with true, not only EvictDynamicKey, drops just the record of this
            // method and dynamic key, whereas in RxCache a plain EvictProvider clears every record
            // of the provider, across all its keys.
            if (evict != null && evict.evict()) {
                evictRecord(recordKey);
            }
            Object cached = read(recordKey, dataType);
            if (cached != null) {
                return Observable.just(new Reply<>(cached));
            }
            return source.map(data -> {
                write(recordKey, data, dataType, lifeMillis);
                return new Reply<>(data);
            });
        });
    }

    private static String encode(String key) {
        try {
            return URLEncoder.encode(key, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized Object read(String recordKey, Type dataType) throws IOException {
        Record record = memory.get(recordKey);
        File file = new File(cacheDirectory, recordKey);
        if (record == null && file.exists()) {
            JsonObject json = gson.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), JsonObject.class);
            record = new Record(gson.fromJson(json.get(FIELD_DATA), dataType), json.get(FIELD_EXPIRES).getAsLong());
            memory.put(recordKey, record);
        }
        if (record == null) {
            return null;
        }
        if (record.expires < System.currentTimeMillis()) {
            memory.remove(recordKey);
            file.delete();
            return null;
        }
        return record.data;
    }

    private synchronized void write(String recordKey, Object data, Type dataType, long lifeMillis) throws IOException {
        long expires = System.currentTimeMillis() + lifeMillis;
        memory.put(recordKey, new Record(data, expires));
        JsonObject json = new JsonObject();
        json.addProperty(FIELD_EXPIRES, expires);
        json.add(FIELD_DATA, gson.toJsonTree(data, dataType));
        Files.write(new File(cacheDirectory, recordKey).toPath(), gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private synchronized void evictRecord(String recordKey) {
        memory.remove(recordKey);
        new File(cacheDirectory, recordKey).delete();
    }

    private static final class Record {
        final Object data;
        final long expires;

        Record(Object data, long expires) {
            this.data = data;
            this.expires = expires;
        }
    }
}
