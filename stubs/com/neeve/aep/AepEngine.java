/* Stand-in for Rumi's com.neeve.aep.AepEngine (N5 Technologies' platform, not served by any registry), written from this service's calls: the engine that the Rumi server hands to the app. Injected messages are queued, and the engine's own dispatch thread hands each, in order, to the app's event handler for its type, with the application state that the app's state factory creates for the first message. */
package com.neeve.aep;

import com.neeve.rog.IRogNode;
import com.neeve.sma.MessageView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

public class AepEngine
{
    public enum HAPolicy
    {
        StateReplication
    }

    /* Queued by stop(): the dispatch thread ends when it reaches it */
    private static final MessageView STOP = new MessageView() {};

    private final Object _app;
    private final HashMap<Class<?>, Method> _eventHandlers = new HashMap<Class<?>, Method>();
    private final LinkedBlockingQueue<MessageView> _queue = new LinkedBlockingQueue<MessageView>();
    private final Thread _dispatcher = new Thread(this::dispatch, "AepEngine dispatcher");
    private IAepApplicationStateFactory _stateFactory;
    private IRogNode _state;

    public AepEngine(final Object app)
    {
        _app = app;
    }

    public final void setStateFactory(final IAepApplicationStateFactory stateFactory)
    {
        _stateFactory = stateFactory;
    }

    /* An event handler is registered by the type of its first parameter, the message; a second one takes the state */
    public final void registerEventHandler(final Method handler)
    {
        _eventHandlers.put(handler.getParameterTypes()[0], handler);
    }

    public final void start()
    {
        _dispatcher.start();
    }

    public final void injectMessage(final MessageView message) throws Exception
    {
        _queue.put(message);
    }

    /* Hands on the messages queued so far, then ends the dispatch thread */
    public final void stop() throws InterruptedException
    {
        _queue.put(STOP);
        _dispatcher.join();
    }

    private final void dispatch()
    {
        for (MessageView message = take(); message != STOP; message = take()) {
            try {
                if (_state == null) {
                    _state = _stateFactory.createState(message);
                }
                final Method handler = _eventHandlers.get(message.getClass());
                if (handler != null) {
                    handler.invoke(_app, handler.getParameterCount() == 1 ? new Object[] { message } : new Object[] { message, _state });
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private final MessageView take()
    {
        try {
            return _queue.take();
        }
        catch (InterruptedException e) {
            return STOP;
        }
    }
}
