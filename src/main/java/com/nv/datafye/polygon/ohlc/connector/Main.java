/*
 * Implements the SMA Connector interface with minimal behaviour. open obtains a tracer, and run
 * stores the binding callback. processOutbound and close have empty bodies.
 */
package com.nv.datafye.polygon.ohlc.connector;

import com.neeve.sma.MessageView;
import com.neeve.sma.SmaPermanentException;
import com.neeve.sma.spi.connector.Connector;
import com.neeve.trace.Tracer;

import java.util.Properties;

public class Main implements Connector {

    private Tracer _tracer;
    /**
     * Null until run supplies the callback, and it is not read anywhere in this class.
     */
    private BindingCallback _bindingCallback;

    @Override
    public final void open(final Properties connectorConfig) throws Exception, SmaPermanentException
    {
        this._tracer = Tracer.get("datafye.polygon.connector");
    }

    @Override
    public final void run(final BindingCallback callback) throws Exception
    {
        this._bindingCallback = callback;
    }

    @Override
    public final void processOutbound(
            final MessageView message
            , final OutboundAcknowledger acknowledger
            , final int flags) throws Exception
    {

    }

    @Override
    public final void close() throws Exception
    {

    }
}
