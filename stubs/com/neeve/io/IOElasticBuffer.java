/* Stand-in for Rumi's com.neeve.io.IOElasticBuffer (N5 Technologies' platform, not served by any registry), written from this service's calls: a length over an IOBuffer that grows with it. */
package com.neeve.io;

public final class IOElasticBuffer
{
    private final IOBuffer _buffer = IOBuffer.create(0);
    private int _length;

    public final void setLength(final int length)
    {
        if (length > _buffer._length) {
            _buffer._address = IOBuffer.ensureMemoryBlockCapacity(_buffer._address, _buffer._length, length, false);
            _buffer._length = length;
        }
        _length = length;
    }

    public final int getOffset()
    {
        return 0;
    }

    public final int getLength()
    {
        return _length;
    }

    public final IOBuffer getBackingBufferUnsafe()
    {
        return _buffer;
    }
}
