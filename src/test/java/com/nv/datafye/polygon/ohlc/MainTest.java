/*
 * Runs this package's Main inside an AppHost with the connector Main, and asserts on what they
 * print and on the private fields they set. start() sends System.out into a buffer before the host
 * is built, so serve() returns the whole transcript, including the host's start-up lines. Fields
 * are read through reflection. restoreOutput() puts the console back after each test.
 */
package com.nv.datafye.polygon.ohlc;

import static org.junit.jupiter.api.Assertions.*;

import com.neeve.aep.AepMessageSender;
import com.neeve.server.AppHost;
import com.nv.datafye.polygon.ohlc.state.Repository;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.lang.reflect.Field;

/* Main as the stand-in Rumi host loads it, with the bus connector */
public class MainTest
{
    private final ByteArrayOutputStream _output = new ByteArrayOutputStream();
    private final PrintStream _standardOutput = System.out;
    private AppHost _host;

    /**
     * Looks only at fields declared on the object's own class; a wrong name throws
     * NoSuchFieldException and fails the test.
     */
    private static final Object read(final Object target, final String field) throws Exception
    {
        final Field declared = target.getClass().getDeclaredField(field);
        declared.setAccessible(true);
        return declared.get(target);
    }

    /**
     * AppHost.serve reads until end of input or quit, then closes the connector and stops the
     * engine, so each test serves only once, as its last use of the host.
     */
    private final String serve(final String typed) throws Exception
    {
        _host.serve(new BufferedReader(new StringReader(typed)));
        return _output.toString();
    }

    @BeforeEach
    public void start() throws Exception
    {
        // Redirected before the host is built, because the AppHost constructor already prints the
        // app line.
        System.setOut(new PrintStream(_output, true));
        _host = new AppHost(Main.class.getName(), com.nv.datafye.polygon.ohlc.connector.Main.class.getName());
        _host.start();
    }

    @AfterEach
    public void restoreOutput()
    {
        System.setOut(_standardOutput);
    }

    @Test
    public void performEodHandsTheMessageAndTheRepositoryToTheHandler() throws Exception
    {
        // serve stops the engine and waits for its dispatch thread to finish the queued messages,
        // so the handler's log line is already in the buffer when serve returns.
        final String output = serve("perform_eod\n");
        assertTrue(output.contains("perform_eod done\n"));
        assertTrue(output.contains("[datafye.polygon.ohlc] INFO: <-- [EODMessage     ] {}\n"));
        // The engine creates its state from the app's state factory on the first dispatched
        // message, so a Repository here shows the EOD message was dispatched with the app's state.
        assertInstanceOf(Repository.class, read(read(_host, "_engine"), "_state"));
        assertEquals("false", _host.execute("is_eod_running"));
    }

    @Test
    public void eodRunsUntilItsMessageIsHandled() throws Exception
    {
        assertEquals("false", _host.execute("is_eod_running"));
        _host.execute("perform_eod");
        // Polls every 10 ms for at most 10 s, about 1000 checks.
        final long deadline = System.currentTimeMillis() + 10000;
        while (_host.execute("is_eod_running").equals("true") && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertEquals("false", _host.execute("is_eod_running"));
        // Empty input gives no line, so serve goes straight to closing the connector and stopping
        // the engine's dispatch thread.
        serve("");
    }

    @Test
    public void startAndStopInjectTheEngineAndSenderAndRunTheConnector() throws Exception
    {
        // quit ends serve before perform_eod is read, so the exact output below has no perform_eod
        // answer.
        final String output = serve("quit\nperform_eod\n");
        final Object app = read(_host, "_app");
        final Object connector = read(_host, "_connector");
        // The host passes the engine to an injection point whose parameter type accepts it, and
        // passes the sender to any other.
        assertSame(read(_host, "_engine"), read(app, "_engine"));
        assertInstanceOf(AepMessageSender.class, read(app, "_messageSender"));
        assertNotNull(read(connector, "_tracer"));
        assertNotNull(read(connector, "_bindingCallback"));
        assertEquals("app com.nv.datafye.polygon.ohlc.Main, HA policy StateReplication\n"
                     + "connector com.nv.datafye.polygon.ohlc.connector.Main opened and running\n"
                     + "connector closed, engine stopped\n", output);
    }

    @Test
    public void anUnknownCommandIsAnsweredWithTheCommands() throws Exception
    {
        // The unknown eod gets the command list, the empty line gets no answer and is_eod_running
        // gets false; commands come in name order, with quit always last.
        final String output = serve("eod\n\nis_eod_running\n");
        assertTrue(output.contains("opened and running\ncommands:\n"
                                   + "  is_eod_running - Fetches whether EOD is currently running on the service or not\n"
                                   + "  perform_eod - Instructs the service to perform EOD processing\n"
                                   + "  quit - Stops the service\n"
                                   + "false\nconnector closed"));
    }
}
