/* Stand-in for Rumi's com.neeve.ods.IStoreObjectFactory (N5 Technologies' platform, not served by any registry), written from this service's calls. */
package com.neeve.ods;

import com.eaio.uuid.UUID;
import com.neeve.pkt.PktPacket;

public interface IStoreObjectFactory
{
    short getOfid();

    IStoreObject create(short ofid, UUID oid, IStoreObject.EncodingType encodingType, PktPacket source);
}
