/* Stand-in for Rumi's com.neeve.quark.IQuarkChildSerializationCompletionCallback (N5 Technologies' platform, not served by any registry), written from this service's calls. */
package com.neeve.quark;

public interface IQuarkChildSerializationCompletionCallback
{
}
