/* Stand-in for Rumi's com.neeve.lang.XString (N5 Technologies' platform, not served by any registry), written from this service's calls: text that can be appended to. */
package com.neeve.lang;

public final class XString
{
    private final StringBuilder _text;

    private XString(final String text)
    {
        _text = new StringBuilder(text);
    }

    public static final XString create(final String text)
    {
        return new XString(text);
    }

    public final XString append(final String text)
    {
        _text.append(text);
        return this;
    }

    @Override
    public final String toString()
    {
        return _text.toString();
    }
}
