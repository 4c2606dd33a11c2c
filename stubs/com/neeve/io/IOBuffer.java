/* Stand-in for Rumi's com.neeve.io.IOBuffer (N5 Technologies' platform, not served by any registry), written from this service's calls: blocks of native memory by address, through sun.misc.Unsafe. */
package com.neeve.io;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

import sun.misc.Unsafe;

public final class IOBuffer
{
    private static final Unsafe _unsafe;
    static
    {
        try {
            final Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            _unsafe = (Unsafe)field.get(null);
        }
        catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    long _address;
    int _length;

    private IOBuffer(final long address, final int length)
    {
        _address = address;
        _length = length;
    }

    public static final IOBuffer create(final int length)
    {
        return new IOBuffer(_unsafe.allocateMemory(Math.max(length, 1)), length);
    }

    /* Returns a block of at least len bytes: the given one when it is large enough, else a larger one holding its bytes (the old block is freed); every caller passes false as the flag, which this stand-in leaves unused */
    public static final long ensureMemoryBlockCapacity(final long addr, final int capacity, final int len, final boolean flag)
    {
        if (addr != 0 && len <= capacity) {
            return addr;
        }
        return addr == 0 ? _unsafe.allocateMemory(len) : _unsafe.reallocateMemory(addr, len);
    }

    public static final void freeMemoryBlock(final long addr, final int capacity)
    {
        _unsafe.freeMemory(addr);
    }

    public static final void copy(final long source, final int sourceOffset, final long target, final int targetOffset, final int len)
    {
        _unsafe.copyMemory(source + sourceOffset, target + targetOffset, len);
    }

    public static final void getTo(final long addr, final int offset, final byte[] array, final int arrayOffset, final int len)
    {
        _unsafe.copyMemory(null, addr + offset, array, Unsafe.ARRAY_BYTE_BASE_OFFSET + arrayOffset, len);
    }

    public static final void putFrom(final long addr, final int offset, final byte[] array, final int arrayOffset, final int len)
    {
        _unsafe.copyMemory(array, Unsafe.ARRAY_BYTE_BASE_OFFSET + arrayOffset, null, addr + offset, len);
    }

    /* Copies into the buffer at its position, leaving the position where it is */
    public static final void getTo(final long addr, final int offset, final ByteBuffer buffer, final int len)
    {
        final byte[] bytes = new byte[len];
        getTo(addr, offset, bytes, 0, len);
        buffer.put(buffer.position(), bytes);
    }

    public static final void putFrom(final long addr, final int offset, final ByteBuffer buffer, final int position, final int len)
    {
        final byte[] bytes = new byte[len];
        buffer.get(position, bytes);
        putFrom(addr, offset, bytes, 0, len);
    }

    public static final short getShort(final long addr, final int offset)
    {
        return _unsafe.getShort(addr + offset);
    }

    public static final int getInt(final long addr, final int offset)
    {
        return _unsafe.getInt(addr + offset);
    }

    public static final void putInt(final long addr, final int offset, final int value)
    {
        _unsafe.putInt(addr + offset, value);
    }

    public final long getNativeAddress()
    {
        return _address;
    }

    public final int getLength()
    {
        return _length;
    }

    public final void putFrom(final int offset, final long addr, final int addrOffset, final int len)
    {
        copy(addr, addrOffset, _address, offset, len);
    }

    public final void getTo(final int offset, final long addr, final int addrOffset, final int len)
    {
        copy(_address, offset, addr, addrOffset, len);
    }
}
