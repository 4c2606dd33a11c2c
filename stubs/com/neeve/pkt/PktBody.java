/* Stand-in for Rumi's packet body, com.neeve.pkt.PktBody (N5 Technologies' platform, not served by any registry), written from this service's calls. */
package com.neeve.pkt;

import com.neeve.io.IOBuffer;
import com.neeve.io.IOElasticBuffer;

public final class PktBody
{
    private final IOElasticBuffer _buffer = new IOElasticBuffer();

    /* Copies len bytes at addr + offset into the body */
    public final void deserialize(final long addr, final int offset, final int len)
    {
        _buffer.setLength(len);
        IOBuffer.copy(addr, offset, _buffer.getBackingBufferUnsafe().getNativeAddress(), _buffer.getOffset(), len);
    }

    public final IOElasticBuffer getBuffer()
    {
        return _buffer;
    }
}
