/* Stand-in for Rumi's com.neeve.trace.Tracer (N5 Technologies' platform, not served by any registry), written from this service's calls: a named logger that prints to standard output. */
package com.neeve.trace;

import java.util.concurrent.ConcurrentHashMap;

public final class Tracer
{
    public enum Level
    {
        INFO
    }

    private static final ConcurrentHashMap<String, Tracer> _tracers = new ConcurrentHashMap<String, Tracer>();

    private final String _name;

    private Tracer(final String name)
    {
        _name = name;
    }

    public static final Tracer get(final String name)
    {
        return _tracers.computeIfAbsent(name, Tracer::new);
    }

    public final void log(final String text, final Level level)
    {
        System.out.println("[" + _name + "] " + level + ": " + text);
    }
}
