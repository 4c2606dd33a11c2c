/* Stand-in for Rumi's com.neeve.pkt.PktPacket (N5 Technologies' platform, not served by any registry), written from this service's calls: a packet whose body holds serialized bytes. */
package com.neeve.pkt;

import com.neeve.io.IOBuffer;

public final class PktPacket
{
    private final PktBody _body = new PktBody();

    public final PktBody getBody()
    {
        return _body;
    }

    /* Frees the body's memory; the packet is not used after */
    public final void dispose()
    {
        final IOBuffer buffer = _body.getBuffer().getBackingBufferUnsafe();
        IOBuffer.freeMemoryBlock(buffer.getNativeAddress(), buffer.getLength());
    }
}
