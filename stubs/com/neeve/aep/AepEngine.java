/* Stand-in for Rumi's com.neeve.aep.AepEngine (N5 Technologies' platform, not served by any registry), written from this service's calls: the engine that the Rumi server hands to the app. */
package com.neeve.aep;

import com.neeve.sma.MessageView;

public abstract class AepEngine
{
    public enum HAPolicy
    {
        StateReplication
    }

    public abstract void injectMessage(final MessageView message) throws Exception;
}
