/*
 * Caches one object per class under its canonical name, building it with the no-argument
 * constructor on first request.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps one instance per class, created on first request
 */
public class InstanceRegistry {

    private static ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<>();

    /**
     * The whole method is synchronized, so two callers cannot both create an instance; if
     * construction fails, the exception is printed, null is returned and nothing is cached, so the
     * next call tries again.
     */
    public static synchronized <T> T getOrCreate(Class<T> clazz) {
        try {
            if (!cache.containsKey(clazz.getCanonicalName())) {
                T instance = clazz.newInstance();
                cache.put(clazz.getCanonicalName(), instance);
                return instance;
            } else {
                return (T) cache.get(clazz.getCanonicalName());
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return null;

    }

}
