/* Stand-in for Rumi's com.neeve.query.impl.index.IdxMappable (N5 Technologies' platform, not served by any registry), written from this service's calls. */
package com.neeve.query.impl.index;

public interface IdxMappable
{
}
