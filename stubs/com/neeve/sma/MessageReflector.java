/* Stand-in for Rumi's com.neeve.sma.MessageReflector (N5 Technologies' platform, not served by any registry), written from this service's calls. */
package com.neeve.sma;

public interface MessageReflector
{
}
