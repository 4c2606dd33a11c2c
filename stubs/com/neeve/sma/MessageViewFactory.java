/* Stand-in for Rumi's com.neeve.sma.MessageViewFactory (N5 Technologies' platform, not served by any registry), written from this service's calls. */
package com.neeve.sma;

public interface MessageViewFactory
{
    short getVfid();

    MessageView create(short vfid);

    MessageView wrap(short vfid, int encodingType, Object source);
}
