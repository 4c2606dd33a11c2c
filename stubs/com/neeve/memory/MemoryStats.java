/* Stand-in for Rumi's com.neeve.memory.MemoryStats (N5 Technologies' platform, not served by any registry), written from this service's calls: counts the allocations and disposals that entities report. */
package com.neeve.memory;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.LongAdder;

public final class MemoryStats
{
    public enum EntityType
    {
        Entity
    }

    private static final MemoryStats _instance = new MemoryStats();

    private final ConcurrentHashMap<String, LongAdder> _counts = new ConcurrentHashMap<String, LongAdder>();

    public static final MemoryStats getInstance()
    {
        return _instance;
    }

    private final void count(final Class<?> type, final EntityType entityType, final String event, final long amount)
    {
        _counts.computeIfAbsent(type.getName() + "." + entityType + "." + event, key -> new LongAdder()).add(amount);
    }

    public final void onEntityAllocated(final Class<?> type, final EntityType entityType, final boolean reused)
    {
        count(type, entityType, "allocated", 1);
    }

    public final void onEntityDisposed(final Class<?> type, final EntityType entityType, final boolean pooled)
    {
        count(type, entityType, "disposed", 1);
    }

    public final void onEntityLeaked(final Class<?> type, final EntityType entityType)
    {
        count(type, entityType, "leaked", 1);
    }

    public final void onEntityDataAllocated(final Class<?> type, final EntityType entityType, final int bytes)
    {
        count(type, entityType, "data.allocated", bytes);
    }

    public final void onEntityDataDisposed(final Class<?> type, final EntityType entityType, final int bytes, final boolean explicit)
    {
        count(type, entityType, "data.disposed", bytes);
    }

    public final void onEntityPojoAllocated(final Class<?> type, final EntityType entityType, final boolean reused)
    {
        count(type, entityType, "pojo.allocated", 1);
    }

    public final void onEntityPojoDisposed(final Class<?> type, final EntityType entityType, final boolean pooled)
    {
        count(type, entityType, "pojo.disposed", 1);
    }

    public final void onEntityPojoLeaked(final Class<?> type, final EntityType entityType)
    {
        count(type, entityType, "pojo.leaked", 1);
    }

    public final void onEntitySerializerAllocated(final Class<?> type, final EntityType entityType, final boolean reused)
    {
        count(type, entityType, "serializer.allocated", 1);
    }

    public final void onEntitySerializerDisposed(final Class<?> type, final EntityType entityType, final boolean pooled)
    {
        count(type, entityType, "serializer.disposed", 1);
    }

    public final void onEntitySerializerLeaked(final Class<?> type, final EntityType entityType)
    {
        count(type, entityType, "serializer.leaked", 1);
    }

    public final void onEntityDeserializerAllocated(final Class<?> type, final EntityType entityType, final boolean reused)
    {
        count(type, entityType, "deserializer.allocated", 1);
    }

    public final void onEntityDeserializerDisposed(final Class<?> type, final EntityType entityType, final boolean pooled)
    {
        count(type, entityType, "deserializer.disposed", 1);
    }

    public final void onEntityDeserializerLeaked(final Class<?> type, final EntityType entityType)
    {
        count(type, entityType, "deserializer.leaked", 1);
    }
}
