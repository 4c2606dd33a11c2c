/* Stand-in for Rumi's com.neeve.io.IOBufferPacket (N5 Technologies' platform, not served by any registry), written from this service's calls. */
package com.neeve.io;

public interface IOBufferPacket
{
}
