/*
 * Registers an object factory and a message view factory under fixed ids, but it knows no object
 * or message types. Every create and wrap path ends in a RuntimeException that names the unknown
 * type, encoding or source form. Checked exceptions are wrapped on the way out, and runtime
 * exceptions pass through unchanged. A static Jackson ObjectMapper is configured once at class
 * load for annotation-driven mapping.
 */
package com.nv.datafye.polygon.ohlc.messages;

import com.eaio.uuid.UUID;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.neeve.adm.runtime.annotations.AdmGenerated;
import com.neeve.config.Config;
import com.neeve.io.IOBufferPacket;
import com.neeve.io.IONativePacket;
import com.neeve.ods.IStoreObject;
import com.neeve.ods.IStoreObjectFactory;
import com.neeve.pkt.PktPacket;
import com.neeve.sma.MessageView;
import com.neeve.sma.MessageViewFactory;

import java.nio.ByteBuffer;
import java.util.Properties;

@AdmGenerated(
        encoding = "quark",
        compatLevel = "5.0.0",
        admVersion = "nvx-rumi-adm v4.0 (build 525)",
        date = "3/15/24, 10:12 AM",
        buildInfo = "nvx-rumi-datafye-polygon-ohlc-1.2.0 (Rumi ADM Maven Plugin)"
)
public final
class MessageFactory implements IStoreObjectFactory,MessageViewFactory {

    /**
     * Object factory id returned by getOfid, kept distinct from the state factory's -300.
     */
    public static final short OFID = -301;

    public static final short VFID = 0;

    public static final short TFID = 0;

    /**
     * Static, so every instance shares one mapper, and the static block below configures it before
     * any instance can exist.
     */
    static final ObjectMapper mapper = new ObjectMapper();
    static
    {
        // With auto-detection off, only members that carry Jackson annotations are mapped. Unknown
        // JSON properties are ignored, unknown enum names are read as null, and beans with nothing
        // to write serialize without error.
        mapper.configure(MapperFeature.USE_ANNOTATIONS, true)
        .configure(MapperFeature.AUTO_DETECT_GETTERS, false)
        .configure(MapperFeature.AUTO_DETECT_IS_GETTERS, false)
        .configure(MapperFeature.AUTO_DETECT_FIELDS, false)
        .configure(MapperFeature.AUTO_DETECT_SETTERS, false)
        .configure(MapperFeature.AUTO_DETECT_CREATORS, false)
        .configure(MapperFeature.USE_GETTERS_AS_SETTERS, true)
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        .configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL,  true)
        .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
        ;
        // Indentation is read from nv.indent.json, which defaults to false, only once at class
        // load, so a later change to that setting has no effect.
        mapper.configure(SerializationFeature.INDENT_OUTPUT,
            Config.getValue("nv.indent.json", false));
    }

    /**
     * The properties argument is ignored, and each call returns a new instance.
     */
    public static final MessageFactory create(Properties properties) {
        return new MessageFactory();
    }

    @Override
    public final short getOfid()
    {
        return OFID;
    }

    @Override
    public final IStoreObject create(
        short ofid, UUID oid, IStoreObject.EncodingType encodingType, PktPacket source)
    {
        try
        {
            // Only Quark encoding gets past this switch. Inside it, the ofid switch has no cases,
            // so any ofid throws "unknown object type", and any other encoding throws "unknown
            // encoding type".
            switch (encodingType) {
            case Quark:
                switch (ofid) {

                default: throw new RuntimeException("unknown object type: " + ofid);
                }
                default: throw new RuntimeException("unknown encoding type: " + encodingType);
                }
            } catch (Exception ex) {
                // The method declares no checked exceptions, so checked ones are wrapped. Runtime
                // ones are rethrown as they are, so their message is not nested.
                if (ex instanceof RuntimeException)
                    throw (RuntimeException)ex;
                else
                    throw new RuntimeException(ex);
                }
            }

            @Override
            public final short getVfid()
            {
                return VFID;
            }

            @Override
            public final MessageView create(short vfid)
            {
                try
                {
                    // No message types are registered, so every vfid throws.
                    switch (vfid) {
                    default: throw new RuntimeException("unknown messsage type: " + vfid);
                    }
                } catch (Exception ex) {
                    if (ex instanceof RuntimeException)
                        throw (RuntimeException)ex;
                    else
                        throw new RuntimeException(ex);
                    }
            }

            @Override
            public final MessageView wrap(short vfid, int encodingType, Object source)
            {
                try
                {
                    // Encoding 6 is the only value handled, and the error below calls it XBUF.
                    // Each recognised source form switches on vfid with no cases, so all of them
                    // throw.
                    switch (encodingType) {
                    case 6:
                        if (source instanceof IONativePacket) {
                            switch (vfid) {
                                default: throw new RuntimeException("unknown message type: " + vfid);
                            }
                        } else if (source instanceof IOBufferPacket) {
                            switch (vfid) {
                                default: throw new RuntimeException("unknown message type: " + vfid);
                            }
                        } else if (source instanceof PktPacket) {
                            switch (vfid) {
                                default: throw new RuntimeException("unknown message type: " + vfid);
                                }
                        } else if (source instanceof byte[]) {
                            switch (vfid) {
                                default: throw new RuntimeException("unknown object type: " + vfid);
                            }
                        } else if (source instanceof ByteBuffer) {
                            switch (vfid) {
                                default: throw new RuntimeException("unknown object type: " + vfid);
                                }
                        }
                        // Reached only when the source matches none of the five forms. A null
                        // source throws NullPointerException here from getClass, and the catch
                        // below rethrows it.
                        throw new RuntimeException("unsupported serialized form '" + source.getClass().getName() + "' for XBUF encoded message");
                        default: throw new RuntimeException("unknown encoding type: " + encodingType);
                    }
                } catch (Exception ex) {
                    if (ex instanceof RuntimeException)
                        throw (RuntimeException)ex;
                    else
                        throw new RuntimeException(ex);
                    }
            }

}
