/*
 * Runs an AEP application with state-replication HA whose per-message state is a Repository
 * created by the accessor's factory. The engine and message sender are injected before use. The
 * perform_eod command raises a volatile flag and injects an EODMessage into the engine.
 * onEODMessage logs that message and clears the flag, so is_eod_running reports true from the
 * command until the handler has run.
 */
package com.nv.datafye.polygon.ohlc;

import com.neeve.aep.AepEngine;
import com.neeve.aep.AepMessageSender;
import com.neeve.aep.IAepApplicationStateFactory;
import com.neeve.aep.annotations.EventHandler;
import com.neeve.cli.annotations.Command;
import com.neeve.server.app.annotations.AppHAPolicy;
import com.neeve.server.app.annotations.AppInjectionPoint;
import com.neeve.server.app.annotations.AppStateFactoryAccessor;
import com.neeve.sma.MessageView;
import com.neeve.trace.Tracer;
import com.nv.datafye.polygon.ohlc.state.Repository;
import com.nv.datafye.roe.EODMessage;

@AppHAPolicy(AepEngine.HAPolicy.StateReplication)
public class Main
{
    private final Tracer _tracer;

    /**
     * Null until setEngine is injected, so calling performEODProcessing earlier throws
     * NullPointerException.
     */
    private AepEngine _engine;
    private AepMessageSender _messageSender;
    /**
     * Volatile so a write made on one thread is visible to reads made on another.
     */
    private volatile boolean _eodRunning;

    public Main()
    {
        _tracer = Tracer.get("datafye.polygon.ohlc");
    }

    @AppStateFactoryAccessor
    public IAepApplicationStateFactory getStateFactory() {
        return new IAepApplicationStateFactory() {
            @Override
            public final Repository createState(MessageView message) {
                return Repository.create();
            }
        };
    }

    @AppInjectionPoint
    public void setEngine(final AepEngine engine) { this._engine = engine; }

    @AppInjectionPoint
    public void setMessageSender(final AepMessageSender messageSender) { this._messageSender = messageSender; }

    @Command(name = "perform_eod", displayName = "Perform EOD processing", description = "Instructs the service to perform EOD processing")
    public final void performEODProcessing() throws Exception {
        // The flag is set before injecting because if the handler ran first and cleared it, a
        // later set would leave it stuck at true.
        _eodRunning = true;
        _engine.injectMessage(EODMessage.create());
    }

    @Command(name = "is_eod_running", displayName = "Check if EOD is running", description = "Fetches whether EOD is currently running on the service or not")
    public final boolean isEODRunning() {
        return _eodRunning;
    }

    @EventHandler
    public final void onEODMessage(EODMessage eodMessage, Repository repository) {
        _tracer.log("<-- [EODMessage     ] " + eodMessage.toJsonString(), Tracer.Level.INFO);
        _eodRunning = false;
    }
}
