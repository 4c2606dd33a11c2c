/* Stand-in for Rumi's com.neeve.rog.impl.RogNode (N5 Technologies' platform, not served by any registry), written from this service's calls: the ids, reference count and flags of a state entity. */
package com.neeve.rog.impl;

import com.eaio.uuid.UUID;
import com.neeve.ods.IStoreObject;
import com.neeve.rog.IRogNode;

public abstract class RogNode implements IRogNode
{
    private final short _ofid;
    private final short _vfid;
    private final short _typeId;
    private UUID _oid;
    private int _referenceCount = 1;
    private boolean _dirty;

    protected boolean readOnly;

    protected RogNode(final short ofid, final short vfid, final short typeId, final UUID oid, final boolean entity)
    {
        _ofid = ofid;
        _vfid = vfid;
        _typeId = typeId;
        _oid = oid;
    }

    public final void ensureOId()
    {
        if (_oid == null) {
            _oid = new UUID();
        }
    }

    /* Drops a reference; returns the references left */
    public int dispose()
    {
        return --_referenceCount;
    }

    /* The node is in use again, under the given id */
    public void undispose(final UUID oid)
    {
        _oid = oid;
        _referenceCount = 1;
    }

    public void setAsReadOnly()
    {
        readOnly = true;
    }

    public final void recordAsDirty()
    {
        _dirty = true;
    }

    /* This node knows no fields */
    public IStoreObject setFieldValue(final int id, final Object value)
    {
        throw new IllegalArgumentException("unknown field id: " + id);
    }

    public final String metadataToJsonString()
    {
        return "{\"ofid\":" + _ofid + ",\"vfid\":" + _vfid + ",\"typeId\":" + _typeId + ",\"oid\":" + (_oid == null ? "null" : "\"" + _oid + "\"") + ",\"dirty\":" + _dirty + "}";
    }

    @Override
    public String toString()
    {
        return getClass().getSimpleName() + " [oid=" + _oid + ", ofid=" + _ofid + ", typeId=" + _typeId + "]";
    }
}
