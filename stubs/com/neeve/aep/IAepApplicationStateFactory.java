/* Stand-in for Rumi's com.neeve.aep.IAepApplicationStateFactory (N5 Technologies' platform, not served by any registry), written from this service's calls. */
package com.neeve.aep;

import com.neeve.rog.IRogNode;
import com.neeve.sma.MessageView;

public interface IAepApplicationStateFactory
{
    IRogNode createState(MessageView message);
}
