/* Stand-in for Rumi's com.neeve.config.Config (N5 Technologies' platform, not served by any registry), written from this service's calls: settings read from Java system properties. */
package com.neeve.config;

public final class Config
{
    public static final boolean getValue(final String name, final boolean defaultValue)
    {
        final String value = System.getProperty(name);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public static final boolean conserveMemory()
    {
        return getValue("nv.conservememory", false);
    }
}
