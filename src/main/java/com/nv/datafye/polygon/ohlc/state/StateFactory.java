/*
 * Builds Repository state objects for the object store under object factory id -300 and type id 1.
 * createRepository(UUID) takes an instance from Repository's entity pool, using a create-argument
 * that each thread reuses. It undisposes the instance when the pool hands back one it did not just
 * create. The no-argument and JSON variants build on that call. Store reconstruction goes through
 * create, which for Quark encoding and type 1 takes a pooled Repository with the store's oid and
 * deserializes the packet into it. No message types are registered, so create(vfid) and wrap
 * always throw.
 */
package com.nv.datafye.polygon.ohlc.state;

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

/**
 * State factory for the application's ADM state objects.
 */
@AdmGenerated(
        encoding = "quark",
        compatLevel = "5.0.0",
        admVersion = "nvx-rumi-adm v4.0 (build 525)",
        date = "3/15/24, 10:12 AM",
        buildInfo = "nvx-rumi-datafye-polygon-ohlc-1.2.0 (Rumi ADM Maven Plugin)"
)
public final
class StateFactory implements IStoreObjectFactory, MessageViewFactory {

    /**
     * Object factory id returned by getOfid, kept distinct from the message factory's -301.
     */
    public static final short OFID = -300;

    public static final short VFID = 0;

    public static final short TFID = 0;

    /** The Repository object type id*/
    public static final short ID_Repository = 1;

    /**
     * One static mapper shared by all instances, with the same annotation-only settings as the
     * message factory.
     */
    static final ObjectMapper mapper = new ObjectMapper();
    static
    {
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
        // Read once when the class loads, from nv.indent.json with a default of false.
        mapper.configure(SerializationFeature.INDENT_OUTPUT,
            Config.getValue("nv.indent.json", false));
    }

    /**
     * The properties argument is ignored, and each call returns a new instance.
     */
    public static final StateFactory create(Properties properties) {
        return new StateFactory();
    }

    /* Pooled creation; a reused instance is undisposed */
    public static final Repository createRepository(UUID oid)
    {
        // The argument is this thread's single reused instance, reinitialised with the oid on
        // every call. A reference kept across calls on the same thread would see its contents
        // change.
        final Repository.RepositoryPoolFactoryItemCreateArgument createArgument = _repositoryPoolGetArgument.get();
        // wasCreated on the argument distinguishes a freshly built instance from one the pool
        // handed back for reuse.
        final Repository _val = Repository._entityPool.get(createArgument.init(oid));

        if (!createArgument.wasCreated)
        {
            // Only reused instances are undisposed, and this also gives them the requested oid.
            _val.undispose(oid);
        }
        return _val;
    }

    public static final Repository createRepository() {
        // Takes an instance from the pool with a null oid, then calls ensureOId on it before
        // returning.
        final Repository _val = createRepository(null);
        _val.ensureOId();
        return _val;
    }

    public static final Repository createRepositoryFromJson(final String jsonObject)
    {
        // Returns the result of deserializeFromJson applied to a fresh pooled instance.
        return createRepository().deserializeFromJson(jsonObject);
    }

    public static final Repository createRepositoryFromRawJson(final String jsonObject)
    {
        // Same as the JSON variant but uses the raw JSON deserializer.
        return createRepository().deserializeFromRawJson(jsonObject);
    }

    /**
     * One create-argument per thread, so concurrent createRepository calls on different threads
     * never share or overwrite it.
     */
    private final static ThreadLocal<Repository.RepositoryPoolFactoryItemCreateArgument> _repositoryPoolGetArgument = new ThreadLocal<Repository.RepositoryPoolFactoryItemCreateArgument>()
                                                               {

                                                                @Override
                                                                protected final Repository.RepositoryPoolFactoryItemCreateArgument initialValue()
                                                                {
                                                                    return new Repository.RepositoryPoolFactoryItemCreateArgument();
                                                                }
                                                               };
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
            switch (encodingType) {
            case Quark:
                switch (ofid) {
                // Type 1 is the only object type. The instance is first taken from the pool with
                // the store's oid and then filled from the packet.
                case ID_Repository:
                    final Repository repository = createRepository(oid);
                    return repository.deserialize(source);
                default: throw new RuntimeException("unknown object type: " + ofid);
                }
                // Reached for any encoding other than Quark, and the unmatched ofid case above
                // throws in the same way.
                default: throw new RuntimeException("unknown encoding type: " + encodingType);
                }
            } catch (Exception ex) {
                // Checked exceptions are wrapped because the method declares none, and runtime
                // exceptions propagate unchanged.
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
                    // The switch has no cases, so every vfid is rejected.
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
                    // Only encoding 6 is recognised, and every source form under it falls through
                    // to an exception.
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
                        // A source of any other type, or a null one, ends here, and a null source
                        // throws NullPointerException from getClass.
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
