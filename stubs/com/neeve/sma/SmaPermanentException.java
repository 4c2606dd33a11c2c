/* Stand-in for Rumi's com.neeve.sma.SmaPermanentException (N5 Technologies' platform, not served by any registry), written from this service's calls. */
package com.neeve.sma;

public class SmaPermanentException extends Exception
{
}
