/* Stand-in for Rumi's com.neeve.pkt.PktFactory (N5 Technologies' platform, not served by any registry), written from this service's calls. */
package com.neeve.pkt;

public final class PktFactory
{
    private static final PktFactory _instance = new PktFactory();

    public static final PktFactory getInstance()
    {
        return _instance;
    }

    public final PktPacket createPacket(final int packetType)
    {
        return new PktPacket();
    }
}
