/* Stand-in for Rumi's com.neeve.adm.runtime.AdmRuntime (N5 Technologies' platform, not served by any registry), written from this service's calls. */
package com.neeve.adm.runtime;

import com.neeve.util.UtlPool;

public final class AdmRuntime
{
    public interface BufferSizer
    {
        long ensureCapacity(long addr, int capacity);
    }

    public enum DataStoragePolicy
    {
        SerializedAndPojo,
        SerializedOrPojo,
        OnlySerialized,
        OnlyPojo
    }

    /* The policy named by the property nv.adm.datastoragepolicy, SerializedAndPojo when it is not set */
    public static final DataStoragePolicy getDataStoragePolicyForState(final Class<?> stateType)
    {
        return DataStoragePolicy.valueOf(System.getProperty("nv.adm.datastoragepolicy", DataStoragePolicy.SerializedAndPojo.name()));
    }

    public static final UtlPool.Params configurePoolParams(final Class<?> itemType, final UtlPool.Params params)
    {
        return params;
    }
}
