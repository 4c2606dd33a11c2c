/* Stand-in for Rumi's com.neeve.rog.impl.RogGraphVisitor (N5 Technologies' platform, not served by any registry), written from this service's calls. */
package com.neeve.rog.impl;

public interface RogGraphVisitor
{
}
