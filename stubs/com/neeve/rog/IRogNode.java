/* Stand-in for Rumi's com.neeve.rog.IRogNode (N5 Technologies' platform, not served by any registry), written from this service's calls. */
package com.neeve.rog;

import com.neeve.ods.IStoreObject;

public interface IRogNode extends IStoreObject
{
}
