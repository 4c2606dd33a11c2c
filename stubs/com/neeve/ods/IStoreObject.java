/* Stand-in for Rumi's com.neeve.ods.IStoreObject (N5 Technologies' platform, not served by any registry), written from this service's calls. */
package com.neeve.ods;

public interface IStoreObject
{
    public enum EncodingType
    {
        Quark
    }
}
