/*
 * Checks that a MessageFactory built from empty Properties knows no message type, so each create
 * and wrap for type 1 throws a RuntimeException with the asserted text.
 */
package com.nv.datafye.polygon.ohlc.messages;

import static org.junit.jupiter.api.Assertions.*;

import com.neeve.pkt.PktFactory;
import org.junit.jupiter.api.Test;

import java.util.Properties;

public class MessageFactoryTest
{
    /**
     * assertThrows fails the test if the call returns normally or throws something that is not a
     * RuntimeException.
     */
    private static final String refusal(final Runnable call)
    {
        return assertThrows(RuntimeException.class, call::run).getMessage();
    }

    @Test
    public void noMessageIsDeclared()
    {
        final MessageFactory factory = MessageFactory.create(new Properties());
        assertEquals("unknown messsage type: 1", refusal(() -> factory.create((short)1)));
        // With encoding 6 the error depends on the form passed (packet, byte array, String); with
        // encoding 5 the encoding itself is refused.
        assertEquals("unknown message type: 1", refusal(() -> factory.wrap((short)1, 6, PktFactory.getInstance().createPacket(257))));
        assertEquals("unknown object type: 1", refusal(() -> factory.wrap((short)1, 6, new byte[0])));
        assertEquals("unsupported serialized form 'java.lang.String' for XBUF encoded message", refusal(() -> factory.wrap((short)1, 6, "")));
        assertEquals("unknown encoding type: 5", refusal(() -> factory.wrap((short)1, 5, "")));
    }
}
