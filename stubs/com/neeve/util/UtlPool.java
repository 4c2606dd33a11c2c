/* Stand-in for Rumi's com.neeve.util.UtlPool (N5 Technologies' platform, not served by any registry), written from this service's calls: a pool of reusable items made by a factory. */
package com.neeve.util;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;

public final class UtlPool<T extends UtlPool.Item<T>>
{
    public interface Item<T extends Item<T>>
    {
        T init();

        T setPool(UtlPool<T> pool);
    }

    public interface Factory<T>
    {
        T createItem(Object arg);

        T[] createItemArray(int size);
    }

    public interface EvictedItemReceiver<T>
    {
        void process(T evictedItem);
    }

    public static final class Params
    {
        private boolean _threaded;

        public static final Params create()
        {
            return new Params();
        }

        public final Params setThreaded(final boolean threaded)
        {
            _threaded = threaded;
            return this;
        }
    }

    private final Factory<T> _factory;
    private final Deque<T> _items;

    private UtlPool(final Factory<T> factory, final Params params)
    {
        _factory = factory;
        _items = params._threaded ? new ConcurrentLinkedDeque<T>() : new ArrayDeque<T>();
    }

    public static final <T extends Item<T>> UtlPool<T> create(final String type, final String name, final Factory<T> factory, final Params params)
    {
        return new UtlPool<T>(factory, params);
    }

    /* Items leave this pool only through get(), so none is ever evicted */
    public final UtlPool<T> setEvictedItemReceiver(final EvictedItemReceiver<T> receiver)
    {
        return this;
    }

    /* An item put back earlier, re-initialized, or else a new one from the factory */
    public final T get(final Object arg)
    {
        final T item = _items.poll();
        if (item != null) {
            return item.init();
        }
        final T created = _factory.createItem(arg);
        created.setPool(this);
        return created;
    }

    public final void put(final T item)
    {
        _items.push(item);
    }
}
