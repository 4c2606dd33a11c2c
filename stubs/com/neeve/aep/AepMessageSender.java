/* Stand-in for Rumi's com.neeve.aep.AepMessageSender (N5 Technologies' platform, not served by any registry), written from this service's calls: the sender that the Rumi server hands to the app. */
package com.neeve.aep;

public class AepMessageSender
{
}
