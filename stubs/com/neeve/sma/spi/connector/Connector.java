/* Stand-in for Rumi's com.neeve.sma.spi.connector.Connector (N5 Technologies' platform, not served by any registry), written from this service's calls. */
package com.neeve.sma.spi.connector;

import com.neeve.sma.MessageView;
import com.neeve.sma.SmaPermanentException;

import java.util.Properties;

public interface Connector
{
    public interface BindingCallback
    {
    }

    public interface OutboundAcknowledger
    {
    }

    void open(Properties connectorConfig) throws Exception, SmaPermanentException;

    void run(BindingCallback callback) throws Exception;

    void processOutbound(MessageView message, OutboundAcknowledger acknowledger, int flags) throws Exception;

    void close() throws Exception;
}
