/* Stand-in for the Rumi server that loads an app (N5 Technologies' platform, not served by any registry): a plain host that does the server's part for this service and no more. From the app's annotations it creates the app, hands the app's state factory to the engine, injects the engine and a message sender, registers the app's event handlers, opens and runs a connector, and invokes the app's commands typed one a line on standard input. */
package com.neeve.server;

import com.neeve.aep.AepEngine;
import com.neeve.aep.AepMessageSender;
import com.neeve.aep.IAepApplicationStateFactory;
import com.neeve.aep.annotations.EventHandler;
import com.neeve.cli.annotations.Command;
import com.neeve.server.app.annotations.AppHAPolicy;
import com.neeve.server.app.annotations.AppInjectionPoint;
import com.neeve.server.app.annotations.AppStateFactoryAccessor;
import com.neeve.sma.spi.connector.Connector;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.TreeMap;

public final class AppHost
{
    private final Object _app;
    private final AepEngine _engine;
    private final Connector _connector;
    private final TreeMap<String, Method> _commands = new TreeMap<String, Method>();

    public AppHost(final String appClassName, final String connectorClassName) throws Exception
    {
        final Class<?> appClass = Class.forName(appClassName);
        _app = appClass.getConstructor().newInstance();
        System.out.println("app " + appClassName + ", HA policy " + appClass.getAnnotation(AppHAPolicy.class).value());
        _engine = new AepEngine(_app);
        final AepMessageSender messageSender = new AepMessageSender();
        for (final Method method : appClass.getMethods()) {
            if (method.isAnnotationPresent(AppStateFactoryAccessor.class)) {
                _engine.setStateFactory((IAepApplicationStateFactory)method.invoke(_app));
            }
            else if (method.isAnnotationPresent(AppInjectionPoint.class)) {
                method.invoke(_app, method.getParameterTypes()[0].isInstance(_engine) ? _engine : messageSender);
            }
            else if (method.isAnnotationPresent(EventHandler.class)) {
                _engine.registerEventHandler(method);
            }
            else if (method.isAnnotationPresent(Command.class)) {
                _commands.put(method.getAnnotation(Command.class).name(), method);
            }
        }
        _connector = (Connector)Class.forName(connectorClassName).getConstructor().newInstance();
    }

    public final void start() throws Exception
    {
        _engine.start();
        _connector.open(new Properties());
        _connector.run(new Connector.BindingCallback() {});
        System.out.println("connector " + _connector.getClass().getName() + " opened and running");
    }

    /* The answer to one typed line: a command's result, or the commands with their descriptions; none to an empty line */
    public final String execute(final String line) throws Exception
    {
        if (line.isEmpty()) {
            return null;
        }
        final Method command = _commands.get(line);
        if (command == null) {
            final StringBuilder help = new StringBuilder("commands:");
            _commands.forEach((name, each) -> help.append("\n  ").append(name).append(" - ").append(each.getAnnotation(Command.class).description()));
            return help.append("\n  quit - Stops the service").toString();
        }
        final Object result = command.invoke(_app);
        return command.getReturnType() == void.class ? line + " done" : String.valueOf(result);
    }

    /* Answers each typed line until end of input or quit, then closes the connector and stops the engine */
    public final void serve(final BufferedReader input) throws Exception
    {
        for (String line = input.readLine(); line != null && !line.equals("quit"); line = input.readLine()) {
            final String answer = execute(line);
            if (answer != null) {
                System.out.println(answer);
            }
        }
        _connector.close();
        _engine.stop();
        System.out.println("connector closed, engine stopped");
    }

    public static void main(final String[] args) throws Exception
    {
        final AppHost host = new AppHost(args[0], args[1]);
        host.start();
        host.serve(new BufferedReader(new InputStreamReader(System.in)));
    }
}
