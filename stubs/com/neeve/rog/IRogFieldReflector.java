/* Stand-in for Rumi's com.neeve.rog.IRogFieldReflector (N5 Technologies' platform, not served by any registry), written from this service's calls. */
package com.neeve.rog;

import com.neeve.lang.XString;

public interface IRogFieldReflector<T, V>
{
    V getValue(T node);

    boolean appendValueTo(T node, XString target);
}
