package com.nv.datafye.polygon.ohlc.state;

import com.eaio.uuid.UUID;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.neeve.adm.runtime.AdmRuntime;
import com.neeve.adm.runtime.annotations.AdmFactoryInfo;
import com.neeve.adm.runtime.annotations.AdmGenerated;
import com.neeve.config.Config;
import com.neeve.io.IIONativeBackedEntity;
import com.neeve.io.IOBuffer;
import com.neeve.io.IOElasticBuffer;
import com.neeve.lang.XString;
import com.neeve.memory.MemoryStats;
import com.neeve.ods.IStoreObject;
import com.neeve.pkt.PktFactory;
import com.neeve.pkt.PktPacket;
import com.neeve.quark.IQuarkChildSerializationCompletionCallback;
import com.neeve.query.impl.index.IdxMappable;
import com.neeve.rog.IRogFieldReflector;
import com.neeve.rog.IRogJsonizable;
import com.neeve.rog.impl.RogGraphVisitor;
import com.neeve.rog.impl.RogNode;
import com.neeve.sma.MessageReflector;
import com.neeve.util.UtlPool;
import com.neeve.util.UtlReflection;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;

/**
 * Repository state entity. It declares no fields of its own.
 */
@AdmGenerated(encoding = "quark", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 525)", date = "3/15/24, 10:12 AM", buildInfo = "nvx-rumi-datafye-polygon-ohlc-1.2.0 (Rumi ADM Maven Plugin)")
@AdmFactoryInfo(factoryClass = StateFactory.class, vfid = -300, ofid = -300, typeId = 1)
@JsonPropertyOrder({})
public final class Repository extends RogNode implements IRepository, IIONativeBackedEntity, IRogJsonizable,
    MessageReflector, IdxMappable, UtlPool.Item<Repository>, AdmRuntime.BufferSizer {

	private final static HashMap<String, IRogFieldReflector<Repository, ?>> _fieldReflectors = new HashMap<>(0);

	private final static boolean _conserveMemory = Config.conserveMemory();
	// The class-specific key wins. When it is absent, the global key applies, and that key itself
	// defaults to the conserve-memory setting.
	private final static boolean _freeBackingStorageOnClear = Config.getValue(
	    "nv.tuning.memory." + Repository.class.getName() + ".freeBackingStorageOnClear",
	    Config.getValue("nv.tuning.memory.freeBackingStorageOnClear", Repository._conserveMemory));
	private final static AdmRuntime.DataStoragePolicy _storagePolicy = AdmRuntime.getDataStoragePolicyForState(Repository.class);
	private final static MemoryStats _memstats = MemoryStats.getInstance();
	private final static RepositoryPoolFactory _repositoryFactory = new RepositoryPoolFactory();
	private final static RepositoryPojoPoolFactory _repositoryPojoFactory = new RepositoryPojoPoolFactory();
	private final static RepositorySerializerPoolFactory _repositorySerializerFactory = new RepositorySerializerPoolFactory();
	private final static RepositoryDeserializerPoolFactory _repositoryDeserializerFactory = new RepositoryDeserializerPoolFactory();
	// All four pools are threaded. Items they evict pass to receivers that record them as leaked.
	final static UtlPool<Repository> _entityPool = UtlPool.create("quark.entity", "RepositoryQuarkEntity.300.1",
	    _repositoryFactory, AdmRuntime.configurePoolParams(Repository.class, UtlPool.Params.create().setThreaded(true)))
	    .setEvictedItemReceiver(new RepositoryPoolEvictedItemReceiver());
	final static UtlPool<Pojo> _entityPojoPool = UtlPool.create("quark.entity.pojo",
	    "RepositoryQuarkEntityPojo.300.1", _repositoryPojoFactory,
	    AdmRuntime.configurePoolParams(Pojo.class, UtlPool.Params.create().setThreaded(true)))
	    .setEvictedItemReceiver(new RepositoryPojoPoolEvictedItemReceiver());
	final static UtlPool<Serializer> _entitySerializerPool = UtlPool
	    .create("quark.entity.serializer", "RepositoryQuarkEntitySerializer.300.1", _repositorySerializerFactory,
	        AdmRuntime.configurePoolParams(Serializer.class, UtlPool.Params.create().setThreaded(true)))
	    .setEvictedItemReceiver(new RepositorySerializerPoolEvictedItemReceiver());
	final static UtlPool<Deserializer> _entityDeserializerPool = UtlPool
	    .create("quark.entity.deserializer", "RepositoryQuarkEntityDeserializer.300.1", _repositoryDeserializerFactory,
	        AdmRuntime.configurePoolParams(Deserializer.class, UtlPool.Params.create().setThreaded(true)))
	    .setEvictedItemReceiver(new RepositoryDeserializerPoolEvictedItemReceiver());
	
	// Object state
	private UtlPool<Repository> _pool;
	private long _serializedBuffer;
	private int _serializedBufferLength;
	private int _serializedBufferCapacity;
	private Repository.Serializer _serializer;
	private Repository.Deserializer _deserializer;
	private Repository.Pojo _pojo;

	/**
	 * Empty array.
	 */
	public final static Repository[] EMPTY_ARRAY = new Repository[0];

	// The false flag marks a fresh allocation. undispose() reports the same event with true, for a
	// reused instance.
	Repository(UUID id) {
		super(StateFactory.OFID, StateFactory.VFID, StateFactory.ID_Repository, id, true);
		_memstats.onEntityAllocated(Repository.class, MemoryStats.EntityType.Entity, false);
	}

	/**
	 * Create a Repository
	 */
	public static Repository create() {
	    return StateFactory.createRepository();
	}

	/**
	 * Create a Repository
	 *
	 * @param id an optional entity id
	 */
	public static Repository create(UUID id) {
	    return StateFactory.createRepository(id);
	}

	// Ensures the entity's native buffer holds at least max(len, 3) bytes and returns its address.
	// The address may change when the block grows.
	private final long serializedBuffer(int len) {
		final long oldBuffer = _serializedBuffer;
		final int oldCapacity = _serializedBufferCapacity;
		// A request of 0, as made by sync() and deserializer(true), becomes 3. Those callers
		// therefore still end up with a block, and hasSerializedBuffer() turns true.
		len = Math.max(len, 3);

		_serializedBuffer = IOBuffer.ensureMemoryBlockCapacity(_serializedBuffer, _serializedBufferCapacity, len,
		    false);
		// Capacity and memory stats change only when the request exceeds the old capacity, so the
		// buffer never shrinks here. The old capacity is reported as disposed only if a block
		// already existed.
		if (len > oldCapacity) {
			if (oldBuffer != 0)
				_memstats.onEntityDataDisposed(Repository.class, MemoryStats.EntityType.Entity, oldCapacity, true);
			_memstats.onEntityDataAllocated(Repository.class, MemoryStats.EntityType.Entity, len);
			_serializedBufferCapacity = len;
		}
		return _serializedBuffer;
	}

	/**
	 * Does the object have a serialized buffer
	 *
	 * @return <code>true</code> if the object has a serialized buffer;
	 * 	<code>false</code> if no serialized buffer
	 */
	public final boolean hasSerializedBuffer() {
		return _serializedBuffer != 0;
	}

	/**
	 * Obtains the address of the object's backing buffer or <code>0</code> if
	 * no buffer.
	 * 
	 * @return the <code>long</code> address of this object's buffer.
	 */
	@JsonIgnore
	public final long getSerializedBuffer() {
		return _serializedBuffer;
	}
	
	/**
	 * Obtains the capacity of the object's backing buffer or <code>0</code> if
	 * no buffer.
	 * 
	 * @return the <code>int</code> capacity of this object's buffer.
	 */
	@JsonIgnore
	public final int getSerializedBufferCapacity() {
		return _serializedBufferCapacity;
	}


	final void setSerializedBufferLength(int val) {
		_serializedBufferLength = val;
	}

	/**
	 * Obtains the serialized buffer length.
	 * 
	 * @return <code>int</code> the length of the serialied buffer
	 */
	@JsonIgnore
	public final int getSerializedBufferLength() {
		return _serializedBufferLength;
	}

	// Serialized interactions
	/**
	 * Obtain a serializer for this Repository
	 * 
	 * @param length the size hint of the serializer
	 * @param autoResizeTargetBuffer an indication of whether or not the associated buffer
	 * 	is automatically resized by the serializer
	 */
	public final Serializer serializer(int length, boolean autoResizeTargetBuffer) {
		// Each entity keeps a single serializer and reuses it on every call.
		if (_serializer == null)
			_serializer = Serializer.create();

		// The buffer is sized before init(this), so the serializer starts at the entity's current
		// address with a write position of 0.
		serializedBuffer(length);

		// With auto-resize, the entity itself is the sizer, so putFrom grows this entity's buffer.
		// Passing false does not clear a sizer set by an earlier call.
		if (autoResizeTargetBuffer)
			_serializer.setSizer(this);

		return _serializer.init(this);
	}

	/**
	 * Obtain a serializer for this Repository
	 *
	 * @param minimumLength the minimum size hint of the serializer
	 */
	public final Serializer serializer(int minimumLength) {
		return serializer(minimumLength, true);
	}

	/**
	 * Obtain a serializer for this Repository
	 */
	public final Serializer serializer() {
	    return serializer(1024, true);
	}

	@Override
	public final long ensureCapacity(long addr, int capacity) {
		// When the request already fits, the caller's address is returned untouched. Otherwise the
		// entity's own buffer grows and its new address is returned in place of addr.
		if (capacity <= _serializedBufferCapacity) {
			return addr;
		}

		// Grows to the larger of the request and twice the current capacity, so repeated appends
		// reallocate rarely. For example, a capacity of 1024 with a request of 1100 grows to 2048,
		// and a request of 5000 grows to 5000.
		final int newLength = Math.max(capacity, _serializedBufferCapacity * 2);
		_serializedBuffer = IOBuffer.ensureMemoryBlockCapacity(_serializedBuffer, _serializedBufferCapacity, newLength,
		    false);

		_serializedBufferCapacity = newLength;
		return _serializedBuffer;
	}


	/**
	 * Obtain a deserializer for this Repository
	 * 
	 * @param createBuffer <code>true</code> if a serialization buffer should
	 * 	be created if one does not exist; <code>false</code> if the deserializer
	 * 	should throw an exception if one does not exist.
	 */
	public final Deserializer deserializer(boolean createBuffer) {
		// The buffer is created before the check, so createBuffer == true never throws here. With
		// false and no buffer, the call throws.
		if (!hasSerializedBuffer() && createBuffer)
			serializedBuffer(0);
		if (!hasSerializedBuffer())
			throw new IllegalStateException("no backing serialized buffer");

		if (_deserializer == null)
			_deserializer = Deserializer.create();
		// Reads only the first _serializedBufferLength bytes, not the full capacity.
		return _deserializer.init(_serializedBuffer, 0, _serializedBufferLength);
	}

	/**
	 * Obtain a deserializer for this Repository. If a 
	 * serialization buffer does not exist, an exception is thrown.
	 * 
	 * @return {@link Deserializer} the deserializer
	 */
	public final Deserializer deserializer() {
		return deserializer(false);
	}

	// POJO Interaction
	/**
	 * Obtain the current state of the Repository as a POJO.
	 * 
	 * @return the current state of the Repository as a POJO
	 */
	public final Repository.Pojo pojo(boolean onlyPojos) {
		if (_pojo == null) {
			// Creating the first POJO marks the entity dirty unless the policy keeps both forms
			// (SerializedAndPojo).
			if (_storagePolicy != AdmRuntime.DataStoragePolicy.SerializedAndPojo) {
				recordAsDirty();
			}
			_pojo = Pojo.create();
		}
		if (onlyPojos)
			_pojo.setOnlyPojos();
		else
			_pojo.clearOnlyPojos();
		if (!_pojo.isInitialized()) {
			// A POJO loaded from the buffer already matches it, so the dirty flag set by
			// Pojo.clear() during deserialize is dropped. With no buffer, the POJO is simply
			// marked initialized.
			if (hasSerializedBuffer()) {
				_pojo.deserialize(deserializer());
				_pojo.clearDirty();
			} else
				_pojo.setInitialized();
			// A read-only entity hands out a read-only POJO. This is applied only on first
			// initialization.
			if (super.readOnly)
				_pojo.setAsReadOnly();
		}

		// The POJO is initialized by this point. The OnlyPojo branch of conserveMemory therefore
		// does not call back into pojo(false), and it frees the serialized buffer.
		if (onlyPojos) {
			// release serialized version if policy is PojoOnly
			conserveMemory(AdmRuntime.DataStoragePolicy.OnlyPojo);
		}

		return _pojo;
	}

	/**
	 * Get the current state of the Repository as a POJO.
	 * 
	 * @return the current state of the Repository as a POJO
	 */
	public final Repository.Pojo pojo() {
		// Both OnlyPojo and SerializedOrPojo request only-POJOs here. Under either policy, a plain
		// pojo() call therefore drops the serialized buffer.
		return pojo(
		    _storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo || _storagePolicy == AdmRuntime.DataStoragePolicy.SerializedOrPojo);
	}

	// disposal
	/**
	 * Disposes the serialization buffer associated with this Repository
	 *
	 * @param gcDisposing an indication of whether this Repository is being disposed during GC
	 */
	public final void disposeSerializedBuffer(boolean gcDisposing) {
		if (hasSerializedBuffer()) {
			IOBuffer.freeMemoryBlock(_serializedBuffer, _serializedBufferCapacity);
			_memstats.onEntityDataDisposed(Repository.class, MemoryStats.EntityType.Entity, _serializedBufferCapacity,
			    !gcDisposing);
			_serializedBuffer = 0;
			_serializedBufferLength = 0;
			_serializedBufferCapacity = 0;
		}
	}

	/**
	 * Disposes the serialization buffer associated with this Repository
	 */
	public final void disposeSerializedBuffer() {
		disposeSerializedBuffer(false);
	}
	/**
	 * Disposes the serializer associated with this Repository
	 */
	public final void disposeSerializer() {
		if (_serializer != null) {
			_serializer.dispose();
			_serializer = null;
		}
	}

	/**
	 * Disposes the deserializer associated with this Repository
	 */
	public final void disposeDeserializer() {
		if (_deserializer != null) {
			_deserializer.dispose();
			_deserializer = null;
		}
	}

	/**
	 * Disposes the POJO representation associated with this Repository
	 *
	 * @param sync an indication of whether or not to sync any work in
	 * 	the POJO back to the serialized representation.
	 */
	public final void disposePojo(boolean sync) {
		if (sync)
			sync();
		if (_pojo != null) {
			_pojo.dispose();
			_pojo = null;
		}
	}

	/**
	 * Disposes the POJO representation associated with this Repository
	 *
	 */
	public final void disposePojo() {
		disposePojo(false);
	}


	/**
	 * Conserves memory held by this object.
	 * 
	 * @param policy the storage policy to use 
	 */
	@SuppressWarnings("incomplete-switch")
	private final void conserveMemory(AdmRuntime.DataStoragePolicy policy) {
		// Policies not listed here, such as SerializedAndPojo, leave all representations in place.
		switch (policy) {
			case OnlySerialized : {
				// Sync runs before the POJO is dropped, so its edits reach the buffer first.
				sync();
				disposeSerializer();
				disposeDeserializer();
				disposePojo(false);
				break;
			}
			case OnlyPojo : {
				disposeSerializer();
				disposeDeserializer();

				// The POJO must hold the data before the buffer is freed, or the content would be
				// lost.
				if (_pojo == null || !_pojo.isInitialized()) {
					pojo(false);
				}

				disposeSerializedBuffer();
				// Forced dirty so the next sync() rebuilds the serialized form from the POJO.
				_pojo.forceDirty();

				break;
			}
			case SerializedOrPojo : {
				disposeSerializer();
				disposeDeserializer();

				// The buffer is freed only when an initialized POJO holds the data. Otherwise the
				// serialized form stays as the only copy.
				if (_pojo != null && _pojo.isInitialized()) {
					disposeSerializedBuffer();
					_pojo.forceDirty();
				}

				break;
			}
		}
	}

	/**
	 * Clears the state of all representations and member entities associated with this REPOSITORY.
	 *
	 * @param disposeMembers true if all member entities should be disposed; false if they should be cleared.
	 */
	public final void clear(boolean disposeMembers, boolean freeBackingStorage) {
		if (_pojo != null) {
			// With disposeMembers the POJO is cleared and returned to its pool. Otherwise the same
			// POJO object is reset and kept.
			if (disposeMembers) {
				_pojo.clear(freeBackingStorage);
				disposePojo(false);
			} else
				_pojo.reset(freeBackingStorage);
		}

		// clear the serialized buffer
		if (!freeBackingStorage && !disposeMembers) {
			_serializedBufferLength = 0;
		} else {
			disposeSerializedBuffer();
		}

		readOnly = false;
	}

	/**
	 * Clears the state of all representations and member entities associated with this REPOSITORY.
	 *
	 * @param disposeMembers true if all member entities should be disposed; false if they should be cleared.
	 */
	public final void clear(boolean disposeMembers) {
		clear(disposeMembers, _freeBackingStorageOnClear);
	}

	/**
	 * Clears the state of all representations and member entities associated with this REPOSITORY.
	 */
	public final void clear() {
		// disposeMembers follows the global conserve-memory setting, while freeing storage follows
		// the class-specific setting.
		clear(_conserveMemory, _freeBackingStorageOnClear);
	}

	/**
	 * Resets the REPOSITORY. Resetting differs from clearing in that it solely
	 * guarantees that the object be returned to its default state.
	 * Specifically, for example, a nested message that had been cleared does not
	 * guarantee that its associated memory be disposed and hence returned
	 * to the GC. A reset on the other hand guarantees that the message object be
	 * completed disposed of since it is stripped of all associated state.
	 */
	public final void reset(boolean disposeMembers, boolean freeBackingStorage) {
		clear(disposeMembers, freeBackingStorage);
		// Serializer and deserializer are released only when members are disposed. A plain reset
		// keeps both for reuse.
		if (disposeMembers) {
			disposeSerializer();
			disposeDeserializer();
		}
	}

	public final void reset(boolean disposeMembers) {
		reset(disposeMembers, _conserveMemory);
	}

	public final void reset() {
		// Unlike clear(), both flags come from the conserve-memory setting, and the
		// freeBackingStorageOnClear keys are not consulted.
		reset(_conserveMemory, _conserveMemory);
	}

	// JSON methods
	/**
	 * Serialize the Repository to a raw JSON string. This method does
	 * not surround the serialized data with associated metadata - see
	 * {@link #toJsonString()} for a method that does.
	 * 
	 * @return a JSON representation of this object.
	 */
	public final String serializeToRawJson() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			StateFactory.mapper.writeValue(baos, this);
			return new String(baos.toByteArray(), "utf-8");
		} catch (Exception e) {
			// Runtime exceptions are rethrown as is, and checked ones are wrapped.
			throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
		}
	}

	// Packet interactions
	/**
	 * Serializes this entity into the supplied serializer.
	 *
	 *	@param serializer the serializer tto write into.
	 */
	public final int serializeTo(Serializer serializer) {
		sync();

		if (hasSerializedBuffer())
			serializer.putFrom(_serializedBuffer, 0, _serializedBufferLength);
		return _serializedBufferLength;
	}

	/**
	 * Sets the content of the current module by deserializing from the given raw JSON-formatted value.
	 *
	 * @param json the raw JSON formatted string with which to hydrate this REPOSITORY.
	 * @return this REPOSITORY
	 */
	public final Repository deserializeFromRawJson(String json) {
		try {
			StateFactory.mapper.reader().withValueToUpdate(this).readValue(json);
			// Under OnlyPojo, the POJO is loaded right after the JSON update.
			if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo)
				pojo(true);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return this;
	}

	/**
	 * Deserializes a REPOSITORY from the initialized deserializer.
	 *
	 * @param deserializer An initailized deserializer.
	 * @return this REPOSITORY
	 */
	public final Repository deserializeFrom(Deserializer deserializer) {
		// The deserializer must already point at memory. Any existing POJO is reset so it cannot
		// serve content from before this call.
		if (!deserializer.isInitialized())
			throw new IllegalArgumentException("can only deserialize from an initialized deserializer");
		if (_pojo != null)
			_pojo.reset();
		_serializedBufferLength = 0;
		// deserialize the data
		if (deserializer != null)
			deserializer.getTo(serializedBuffer(_serializedBufferLength = deserializer.getSerializedLength()), 0);
		// Under OnlyPojo, the content is loaded into the POJO at once and the serialized copy is
		// released.
		if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo)
			pojo(true);
		return this;
	}

	/**
	 * Deserializes a REPOSITORY from another REPOSITORY.
	 *
	 * @param val A REPOSITORY
	 * @return this REPOSITORY
	 */
	public final Repository deserializeFrom(Repository val) {
		return deserializeFrom(val.getSerializedBuffer(), 0, val.getSerializedBufferLength());
	}

	/**
	 * Hydrate the message directly from the specified serialized value.
	 *
	 * @param buffer a buffer holding a serialised Repository.
	 * @param len the number of serialized bytes.
	 * @return the hydrated REPOSITORY
	 */
	public final Repository wrap(IOBuffer buffer, int len) {
		// The caller's bytes are not copied. The entity reads the IOBuffer's native memory
		// directly, so that buffer must stay valid while this entity uses it.
		if (_pojo != null)
			_pojo.reset();
		// Frees any owned block first. The capacity stays 0 afterwards while the address points at
		// the caller's memory.
		disposeSerializedBuffer();
		_serializedBuffer = buffer.getNativeAddress();
		_serializedBufferLength = len;
		if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo)
			pojo(true);
		return this;
	}

	/**
	 * Makes a copy of this object
	 *
	 * @param copy the copy
	 */
	public final void copyInto(Repository copy) {
		// The copy is cleared first, so it ends up empty when this entity has no buffer.
		copy.clear();

		// Syncing first lets POJO edits on this entity appear in the copied bytes.
		sync();

		if (hasSerializedBuffer())
			copy.deserializeFrom(_serializedBuffer, 0, _serializedBufferLength);

		// force deserialization if using object model
		if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo)
			pojo(true);
	}

	/**
	 * Does the object have a POJO with changes not yet synced to the serialized buffer
	 */
	private final boolean hasDirtyPojo() {
		return _pojo != null && _pojo.isDirty();
	}

	/**
	 * A method for internal use only that synchronizes any object model changes back to
	 * the serialized buffer
	 */
	public final void sync() {
		// Every serializeTo variant calls this first, so the copied bytes always include edits
		// made through the POJO.
		if (hasDirtyPojo()) {
			// The serializer is sized to the POJO's recorded length and does not auto-resize. The
			// POJO's serialize ends with done(), which also stores the length on this entity.
			// Because this type has no fields, the resulting length is 0.
			_serializedBufferLength = _pojo.serialize(serializer(_pojo.getSerializedLength(), false));
			// Cleared only after the bytes are written, so a failed serialize leaves the POJO
			// dirty and the next sync retries.
			_pojo.clearDirty();
		} else if (!hasSerializedBuffer())
			serializedBuffer(0);
	}

	/**
	 * Serialises the message as a byte array.
	 * 
	 * @return a raw byte array
	 */
	public final byte[] serializeToByteArray() {
		sync();
		final byte[] array = new byte[_serializedBufferLength];
		serializeTo(array, 0);
		return array;
	}

	/**
	 * Serialize the message to the specified byte[]
	 * 
	 * @param array the byte[] to serialize the message to
	 * @param offset the array offset
	 */
	public final int serializeTo(byte[] array, int offset) {
		sync();

		// Bounds check against the space after offset. For example, a 10-byte array with offset 4
		// accepts at most 6 bytes.
		if (_serializedBufferLength > array.length - offset)
			throw new IllegalArgumentException("array too small");
		if (hasSerializedBuffer())
			IOBuffer.getTo(_serializedBuffer, 0, array, offset, _serializedBufferLength);
		return _serializedBufferLength;
	}

	/**
	 * Serialise the message to a {@link ByteBuffer}.
	 *
	 * @return A {@link ByteBuffer} that holds the serialized representation of the message
	 */
	public final ByteBuffer serializeToByteBuffer() {
		sync();
		// Allocated at exactly the serialized length with position 0, so the limit becomes that
		// length.
		final ByteBuffer buffer = ByteBuffer.allocate(_serializedBufferLength);
		serializeTo(buffer);
		return buffer;
	}

	/**
	 * Serialize the message to the supplied {@link ByteBuffer}.
	 *
	 * @param buffer the buffer to serialise to.
	 */
	public final int serializeTo(ByteBuffer buffer) {
		sync();
		// The check is against the capacity after position, not the limit. The limit is then set
		// to the end of the written range.
		if (_serializedBufferLength > buffer.capacity() - buffer.position())
			throw new IllegalArgumentException("buffer too small");
		buffer.limit(buffer.position() + _serializedBufferLength);
		if (hasSerializedBuffer())
			IOBuffer.getTo(_serializedBuffer, 0, buffer, _serializedBufferLength);
		return _serializedBufferLength;
	}

	/**
	 * Serialise the message to a {@link IOBuffer}.
	 *
	 * @param useNative not used; the buffer is always created the same way
	 */
	public final IOBuffer serializeToIOBuffer(boolean useNative) {
		sync();
		// Sized exactly to the serialized length, and the useNative flag has no effect on it.
		final IOBuffer buffer = IOBuffer.create(_serializedBufferLength);
		serializeTo(buffer, 0);
		return buffer;
	}

	/**
	 * Serialises the message to the supplied {@link IOBuffer} at the given offset.
	 *
	 * @param buffer the buffer to serialize the message to
	 * @param offset the position to start writing at.
	 */
	public final int serializeTo(IOBuffer buffer, int offset) {
		sync();

		if (_serializedBufferLength > buffer.getLength() - offset)
			throw new IllegalArgumentException("buffer too small");
		if (hasSerializedBuffer())
			IOBuffer.copy(_serializedBuffer, 0, buffer.getNativeAddress(), offset, _serializedBufferLength);
		return _serializedBufferLength;
	}

	/**
	 * Serialises the message to the supplied {@link IOBuffer} at the given offset.
	 *
	 * @param buffer the buffer to serialize the message to
	 * @param offset the position to start writing at.
	 */
	public final int serializeTo(IOElasticBuffer buffer, int offset) {
		sync();
		// Growing the elastic buffer first makes the bounds check in serializeTo(IOBuffer, int)
		// pass.
		buffer.setLength(offset + _serializedBufferLength);
		return serializeTo(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset);
	}

	/**
	 * Obtains a packet containing this entity in its native serialized form.
	 *
	 * @return A {@link PktPacket} holding this object's serialized form.
	 */
	public final PktPacket serializeToPacket() {
		final PktPacket packet = PktFactory.getInstance().createPacket(257);
		serializeTo(packet);
		return packet;
	}

	/**
	 * Serialize this message to a packet body.
	 *
	 * @packet the packet to which to set the repository object
	 */
	public final int serializeTo(PktPacket packet) {
		sync();
		if (hasSerializedBuffer())
			packet.getBody().deserialize(_serializedBuffer, 0, _serializedBufferLength);
		return _serializedBufferLength;
	}

	/**
	 * Serialises the message to the supplied {@link IOBuffer} at the given offset.
	 *
	 * @param addr the address of the buffer to serialize the message to
	 * @param offset the position to start writing at.
	 */
	public final int serializeTo(long addr, int offset) {
		sync();

		// WARNING: MUST HANDLE ALL ELEMENT SERIALIZERS
		if (hasSerializedBuffer())
			IOBuffer.copy(_serializedBuffer, 0, addr, offset, _serializedBufferLength);
		return _serializedBufferLength;
	}

	/**
	 * Serialises the message to a JSON string
	 *
	 * @return a JSON string representation of the message.
	 */
	public final String serializeToJson() {
		return serializeToRawJson();
	}

	// Raw byte array
	/**
	 * Deserializes a message from an unmanaged byte array.
	 *
	 * @param array the byte array
	 */
	public final Repository deserializeFromByteArray(byte[] array) {
		return deserializeFrom(array, 0, array.length);
	}

	/**
	 * Deserializes a message from an unmanaged byte array at the given
	 * offset and length.
	 *
	 * @param array the byte array
	 * @param offset the desired offset into the array
	 * @param length the number of bytes to deserialize
	 */
	public final Repository deserializeFrom(byte[] array, int offset, int len) {
		if (_pojo != null)
			_pojo.reset();
		// A null array leaves length 0 and keeps any existing block as is.
		_serializedBufferLength = (array != null) ? len : 0;
		if (array != null) {
			// Copies len bytes starting at offset in the array into the start of this entity's
			// buffer.
			IOBuffer.putFrom(serializedBuffer(len), 0, array, offset, len);
		}
		if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo)
			pojo(true);
		return this;
	}

	// Raw ByteBuffer support
	/**
	 * Deserialises a message from a {@link ByteBuffer}.
	 *
	 * @param buffer the ByteBuffer holding the serialized message.
	 */
	public final Repository deserializeFromByteBuffer(ByteBuffer buffer) {
		return deserializeFrom(buffer);
	}

	/**
	 * Deserialises a message from a {@link ByteBuffer}.
	 *
	 * @param buffer the ByteBuffer holding the serialized message.
	 */
	public final Repository deserializeFrom(ByteBuffer buffer) {
		if (_pojo != null)
			_pojo.reset();

		// Takes every remaining byte, starting at the buffer's current position. The position is
		// not moved by this code.
		_serializedBufferLength = (buffer != null) ? buffer.remaining() : 0;
		if (buffer != null) {
			IOBuffer.putFrom(serializedBuffer(_serializedBufferLength), 0, buffer, buffer.position(),
			    _serializedBufferLength);
		}

		if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo)
			pojo(true);
		return this;
	}

	// IO Buffer support
	/**
	 * Deserializes a message from an {@link IOBuffer} at the given
	 * <code>offset</code> and <code>length</code>.
	 *
	 * @param buffer the {@linl IOBuffer} to use
	 * @param offset the desired offset into the array
	 * @param length the number of bytes to deserialize
	 */
	public final Repository deserializeFrom(IOBuffer buffer, int offset, int len) {
		if (_pojo != null)
			_pojo.reset();
		// A null IOBuffer leaves length 0 and copies nothing.
		_serializedBufferLength = (buffer != null) ? len : 0;
		if (buffer != null) {
			IOBuffer.copy(buffer.getNativeAddress(), offset, serializedBuffer(len), 0, len);
		}
		if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo)
			pojo(true);
		return this;
	}

	/**
	 * Deserializes a message from an {@link IOElasticBuffer} at the given
	 * <code>offset</code> and <code>length</code>.
	 *
	 * @param buffer the {@linl IOBuffer} to use
	 * @param offset the desired offset into the array
	 * @param length the number of bytes to deserialize
	 */
	public final Repository deserializeFrom(IOElasticBuffer buffer, int offset, int len) {
		// The offset is relative to the elastic buffer's own start, so the two offsets are added.
		return deserializeFrom(buffer.getBackingBufferUnsafe(), buffer.getOffset() + offset, len);
	}

	/**
	 * Deserialises a message from a {@link PktPacket}.
	 *
	 * @param packet the packet holding the serialized message.
	 */
	public final Repository deserializeFromPacket(PktPacket packet) {
		return deserializeFrom(packet);
	}

	/**
	 * Deserialises a message from a {@link PktPacket}.
	 *
	 * @param packet the packet holding the serialized message.
	 */
	public final Repository deserializeFrom(PktPacket packet) {
		// The packet is disposed in the finally block, whether or not deserialization succeeds.
		// The caller must not use the packet afterwards.
		try {
			final IOElasticBuffer buffer = packet.getBody().getBuffer();
			return deserializeFrom(buffer, 0, buffer.getLength());
		} catch (Exception ioe) {
			// Every exception is wrapped, including ones that are already runtime exceptions.
			throw new RuntimeException(ioe);
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Deserialises a message from the supplied native <code>addr</code> at the given
	 * <code>offset</code> and <code>length</code>.
	 *
	 * @param addr the address of the buffer to use
	 * @param offset the desired offset into the buffer
	 * @param length the number of bytes to deserialize
	 */

	public final Repository deserializeFrom(long addr, int offset, int len) {
		if (_pojo != null)
			_pojo.reset();
		// No null or bounds check is made here. Exactly len bytes are copied from addr + offset.
		_serializedBufferLength = len;
		IOBuffer.copy(addr, offset, serializedBuffer(len), 0, len);
		if (_storagePolicy == AdmRuntime.DataStoragePolicy.OnlyPojo)
			pojo(true);
		return this;
	}

	/**
	 * Deserialises a message from a JSON string.
	 *
	 * @param json the JSON string holding the serialized message .
	 */
	public final Repository deserializeFromJson(String json) {
		deserializeFromRawJson(json);
		return this;
	}

	
	protected final boolean isPooled() {
		return false;
	}

	/**
	 * Return whether this object needs sync()ing.
	 * @return <code>true</code> if sync() has work to do.
	 */
	public boolean needsSync() {
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	final public boolean fieldExists(Object message, String name) {
		// _fieldReflectors is empty and only read in this class. Lookups therefore fall through to
		// reflection on the passed message.
		if (name == null)
			throw new IllegalArgumentException("name cannot be null");
		return (_fieldReflectors.containsKey(name) || UtlReflection.hasPath(message, name));
	}
	
	/**
	 * {@inheritDoc}
	 */
	final public boolean isFieldReflectable(Object message, String name) {
		if (name == null)
			throw new IllegalArgumentException("name cannot be null");
		if (_fieldReflectors.containsKey(name))
			return true;
		Class<?> c = UtlReflection.getUnwrappedReturnType(message.getClass(), name);
		// Only non-array scalar types count as reflectable: enums, primitives, Date, Currency,
		// String and XString subtypes.
		if (c != null && !c.isArray()) {
			if (c.isEnum() || c.isPrimitive())
				return true;
			if ((c == Date.class || c == Currency.class) || String.class == c || XString.class.isAssignableFrom(c))
				return true;
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	final public String getFieldValueAsString(Object message, String name) {
		if (name == null)
			throw new IllegalArgumentException("name cannot be null");
		return getFieldValueAsString(message, name.split("\\."));
	}

	/**
	 * {@inheritDoc}
	 */
	final public String getFieldValueAsString(Object message, String[] pathComponents) {
		if (pathComponents == null || pathComponents.length == 0)
			throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		// Dotted paths are resolved by reflection on this entity, not on the message argument.
		if (pathComponents.length != 1) {
			Object value = UtlReflection.getProperty(this, 0, pathComponents);
			return value == null ? null : String.valueOf(value);
		}
		// A single name is looked up only in the empty reflector map, so the result is null.
		final IRogFieldReflector<Repository, ?> reflector = _fieldReflectors.get(pathComponents[0]);
		if (reflector != null) {
			Object val = reflector.getValue(this);
			if (val != null) {
				return val.toString();
			}
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	final public XString getFieldValueAsRawString(Object message, String name) {
		if (name == null)
			throw new IllegalArgumentException("name cannot be null");
		return getFieldValueAsRawString(message, name.split("\\."));
	}

	/**
	 * {@inheritDoc}
	 */
	final public XString getFieldValueAsRawString(Object message, String[] pathComponents) {
		if (pathComponents == null || pathComponents.length == 0)
			throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		if (pathComponents.length != 1) {
			Object value = UtlReflection.getProperty(this, 0, pathComponents);
			return value == null ? null : XString.create(value.toString());
		}
		final IRogFieldReflector<Repository, ?> reflector = _fieldReflectors.get(pathComponents[0]);
		if (reflector != null) {
			Object val = reflector.getValue(this);
			if (val != null) {
				return XString.create(val.toString());
			}
		}

		return null;
	}
	/**
	 * {@inheritDoc}
	 */
	final public boolean appendFieldValueTo(Object message, String name, XString target) {
		if (name == null)
			throw new IllegalArgumentException("name cannot be null");
		return appendFieldValueTo(message, name.split("\\."), target);
	}

	/**
	 * {@inheritDoc}
	 */
	final public boolean appendFieldValueTo(Object node, String[] pathComponents, XString target) {
		if (pathComponents == null || pathComponents.length == 0)
			throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		if (pathComponents.length != 1) {
			Object value = UtlReflection.getProperty(this, 0, pathComponents);
			if (value == null)
				return false;
			target.append(value.toString());
			return true;
		}
		final IRogFieldReflector<Repository, ?> reflector = _fieldReflectors.get(pathComponents[0]);
		if (reflector != null) {
			return reflector.appendValueTo(this, target);
		}
		return false;
	}

	/**
	 * Gets the content encoding type of the object (UTF-8, Quark, JSON, etc)
	 * 
	 * @return the content encoding type
	 */
	public final IStoreObject.EncodingType getContentEncodingType() {
		return IStoreObject.EncodingType.Quark;
	}

	final public PktPacket serialize() {
		return serializeToPacket();
	}

	/**
	 * Deserializes this entity from the supplied packet.
	 */
	final public Repository deserialize(PktPacket packet) {
		return deserializeFromPacket(packet);
	}

	/**
	 * {@inheritDoc}
	 */
	public final IStoreObject setFieldValue(int id, Object val) {
		super.setFieldValue(id, val);
		return this;
	}

	protected final void visitFields(RogGraphVisitor visitor) {
	}

	@Override
	final public void setAsReadOnly() {
		super.setAsReadOnly();
		if (_pojo != null)
			_pojo.setAsReadOnly();
	}

	// IStoreObject support
	/**
	 * Notification that this object should save memory
	 * (to be used when the object can no longer be updated)
	 */
	final public void saveMemory() {
		// SerializedAndPojo is reduced to OnlySerialized, because conserveMemory does nothing for
		// that policy. Every other policy is applied as configured.
		conserveMemory((_storagePolicy == AdmRuntime.DataStoragePolicy.SerializedAndPojo) ? AdmRuntime.DataStoragePolicy.OnlySerialized
		    : _storagePolicy);
	}
	/**
	 * Disposes the object. An object can only be disposed once all references
	 * have been removed from it.
	 *
	 * @param freeBackingStorage true if backing storage should be freed once no references remain.
	 * @return The number of references to this object.
	 */
	public int dispose(final boolean freeBackingStorage) {
		// super.dispose() returns the remaining reference count. A negative count for a pooled
		// entity means it was already disposed.
		final int count = super.dispose();
		if (count < 0 && _pool != null)
			throw new IllegalStateException("attempt to dispose an already disposed entity");
		// Only the last release recycles the entity. Without a pool, the object is simply not
		// reused.
		if (count == 0) {
			if (freeBackingStorage)
				clear(_conserveMemory, true);
			if (_pool != null) {
				_pool.put(this);
				_memstats.onEntityDisposed(Repository.class, MemoryStats.EntityType.Entity, true);
			}
		}
		return count;
	}

	/**
	 * Disposes the object. An object can only be disposed once all references
	 * have been removed from it.
	 *
	 * @return The number of references to this object.
	 */
	public int dispose() {
		return dispose(false);
	}

	/**
	 * Signal the object has been re-allocated with the given id
	 */
	public void undispose(UUID id) {
		super.undispose(id);
		_memstats.onEntityAllocated(Repository.class, MemoryStats.EntityType.Entity, true);
	}

	/**
	 * Utility to get a field reflector for a path string
	 * 
	 * @param name the path to reflect
	 * @return the field reflector, or null if the name does not map to a field
	 */
	static public final <T> IRogFieldReflector<Repository, T> getFieldReflector(String name) {
		if (name == null)
			throw new IllegalArgumentException("name cannot be null");
		return getFieldReflector(name.split("\\."));
	}

	/**
	 * Utility to get a field reflector for a name
	 * 
	 * @param pathComponents the path to reflect
	 * @return the field reflector, or null if the name does not map to a field
	 */
	static public final <T> IRogFieldReflector<Repository, T> getFieldReflector(String pathComponents[]) {
		if (pathComponents == null || pathComponents.length == 0)
			throw new IllegalArgumentException("pathComponents cannot be null or 0 length");
		// Only single-component names are accepted. A dotted path throws rather than returning
		// null.
		if (pathComponents.length != 1)
			throw new IllegalArgumentException("fetching of reflectable field accessors"
			    + " for nested fields is currently not supported");
		return (IRogFieldReflector<Repository, T>) _fieldReflectors.get(pathComponents[0]);
	}
	/**
	 * Utility to get query field for a field name
	 * 
	 * @param name the name to query
	 * @return the field value (or null)
	 */
	public final Object getQueryFieldValue(String name) {
		if (name == null)
			throw new IllegalArgumentException("name cannot be null");
	
		// The reflector map is empty, so every name yields null.
		final IRogFieldReflector<Repository, ?> reflector = _fieldReflectors.get(name);
		return reflector != null ? reflector.getValue(this) : null;
	}

	// IO Pool Item Methods
	final public Repository init() {
		// Items handed out by the pool are reset to default state before use.
		reset();
		return this;
	}

	final public Repository setPool(UtlPool<Repository> pool) {
		this._pool = pool;
		return this;
	}

	final public UtlPool<Repository> getPool() {
		return _pool;
	}

	// Object methods
	/**
	 * Creates a JSON representation of this object, optionally surrounded by metadata.
	 *
	 * @param includeMetadata - whether to include additional metadata with the payload
	 * @param metadataObjectName - the name to use for the object containing metadata information
	 * 	(use null to indicate the default of "metadata")
	 * @param payloadObjectName - the name to use for the object containing payload information
	 * 	(use null to indicate the default of "data")
	 * @return a JSON representation of this object.
	 */
	final public String toJsonString(boolean includeMetadata, String metadataObjectName, String payloadObjectName) {
		// A new mapper is built on every call, and only annotated members are serialized. Because
		// empty beans do not fail, this field-less entity serializes as {}.
		ObjectMapper mapper = new ObjectMapper();
		final boolean indent = Config.getValue("nv.indent.json", false);
		mapper.configure(MapperFeature.USE_ANNOTATIONS, true).configure(MapperFeature.AUTO_DETECT_GETTERS, false)
		    .configure(MapperFeature.AUTO_DETECT_IS_GETTERS, false).configure(MapperFeature.AUTO_DETECT_FIELDS, false)
		    .configure(MapperFeature.AUTO_DETECT_SETTERS, false).configure(MapperFeature.AUTO_DETECT_CREATORS, false)
		    .configure(MapperFeature.USE_GETTERS_AS_SETTERS, true)
		    .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
		    .configure(SerializationFeature.INDENT_OUTPUT, indent);
		// Dates are written in GMT with millisecond precision, for example 20240101-09:30:00.000.
		java.text.DateFormat dateFormat = new java.text.SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
		dateFormat.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
		mapper.setDateFormat(dateFormat);

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {

			// With metadata, the output is {"metadata":<meta>, "data":<payload>}, or custom names
			// when supplied. Line breaks replace the spaces when indenting.
			if (includeMetadata) {
				StringBuffer sb = new StringBuffer();
				sb.append("{\"")
				    .append(metadataObjectName == null ? "metadata"
				        : metadataObjectName)
				    .append("\":");
				sb.append(metadataToJsonString()).append(",");
				sb.append(indent ? "\n" : " ");
				sb.append("\"").append(payloadObjectName == null ? "data" : payloadObjectName).append("\":");
				sb.append(indent ? "\n" : " ");
				baos.write(sb.toString().getBytes("utf-8"));
			}
			mapper.writeValue(baos, this);
			if (includeMetadata)
				baos.write((indent ? "\n}" : "}").getBytes("utf-8"));
			return new String(baos.toByteArray(), "utf-8");
		} catch (Exception e) {
			throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
		}
	}

	/**
	 * Creates a JSON representation of this object.
	 *
	 * @return a JSON representation of this object.
	 */
	final public String toJsonString() {
		return toJsonString(false, null, null);
	}

	/**
	 * Generates a textual representation of this REPOSITORY.
	 *
	 * @return a textual representation of this REPOSITORY
	 */
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(super.toString());
		builder.append(" {");
		// No fields, so the braces are always empty.
		builder.append("}");
		return builder.toString();
	}

	public static final class Pojo implements UtlPool.Item<Pojo> {
		/**
		 * Private class to handle deserialization callbacks
		 */
		@SuppressWarnings("unused")
		private final class DeserializationCallback implements Repository.Deserializer.Callback {
		}

		// Object state
		private final long[] _fieldBitmask = new long[0];
		private final static MemoryStats _memstats = MemoryStats.getInstance();
		private final DeserializationCallback _deserializationCallback = new DeserializationCallback();
		private UtlPool<Repository.Pojo> _pool;
		private int _serializedLength;
		private boolean _initialized;
		private boolean _readonly;
		private boolean _dirty;

		Pojo() {
			// Only the constructor sets the created flag, and dispose() clears it. The flag
			// therefore tells a fresh instance from a recycled one.
			setCreated();
		}

		/**
		 * Create a Pojo for the Repository object
		 * @param pvt <code>true</code> if the Pojo is private (and hence detached from the pool)
		 */
		public final static Repository.Pojo create(boolean pvt) {
			// The pool is called with a null argument. Private POJOs are not counted in memory
			// stats.
			final Repository.Pojo pojo = _entityPojoPool.get(null);
			if (pvt)
				pojo.setPrivate();
			else {
				pojo.clearPrivate();
				// The last argument reports reuse. A POJO returned by dispose() lost its created
				// flag, so it counts as reused.
				_memstats.onEntityPojoAllocated(Repository.class, MemoryStats.EntityType.Entity, !pojo.isCreated());
			}
			return pojo.clearPooled();
		}

		/**
		 * Create a Pojo for the Repository object
		 */
		public final static Repository.Pojo create() {
			return create(false);
		}
		/**
		 * Clear the Pojo's state
		 * @param freeBackingStorage <code>true</code> if backing storage should be freed
		 */
		public final void clear(boolean freeBackingStorage) {
			// Clearing does not touch _initialized but does mark the POJO dirty. reset() undoes
			// both, so the next pojo() call reloads from the buffer.
			_readonly = false;
			_serializedLength = 0;
			_dirty = true;
		}

		/**
		 * Clear the Pojo's state
		 */
		public final void clear() {
			clear(_freeBackingStorageOnClear);
		}

		// @USE_SPEC Memory Management
		// Specifies how the internal state of the object model
		// POJO is managed, gc
		// -------------------
		private static final byte FLG_CREATED = 1 << 0, FLG_POOLED = 1 << 1, FLG_PRIVATE = 1 << 2,
		    FLG_ONLY_POJOS = 1 << 3;
		private byte _flags;

		/**
		 * Sets the instance as created using the pool-associated memory allocator
		 */
		private Pojo setCreated() {
			_flags |= FLG_CREATED;
			return this;
		}

		/**
		 * Gets whether it was created using the pool-associtated memory allocator
		 */
		private boolean isCreated() {
			return (_flags & FLG_CREATED) != 0;
		}

		/**
		 * Clears the state of being created using the pool-associated memory alloctor
		 */
		private Pojo clearCreated() {
			_flags &= ~(FLG_CREATED);
			return this;
		}

		/**
		 * Sets the instance as pooled
		 */
		private Pojo setPooled() {
			_flags |= FLG_POOLED;
			return this;
		}

		/**
		 * Gets whether the instance is pooled
		 */
		private boolean isPooled() {
			return (_flags & FLG_POOLED) != 0;
		}

		/**
		 * Clears the instance of a pooled state
		 */
		private Pojo clearPooled() {
			_flags &= ~(FLG_POOLED);
			return this;
		}

		/**
		 * Sets the instance as private
		 */
		private Pojo setPrivate() {
			_flags |= FLG_PRIVATE;
			return this;
		}

		/**
		 * Gets whether the instance is private
		 */
		private boolean isPrivate() {
			return (_flags & FLG_PRIVATE) != 0;
		}

		/**
		 * Clears the private flag on the Pojo
		 */
		private Pojo clearPrivate() {
			_flags &= ~(FLG_PRIVATE);
			return this;
		}

		/**
		 * Sets the instance to only use pojos
		 */
		private Pojo setOnlyPojos() {
			_flags |= FLG_ONLY_POJOS;
			return this;
		}

		/**
		 * Gets whether only pojos should be used
		 */
		private boolean isOnlyPojos() {
			return (_flags & FLG_ONLY_POJOS) != 0;
		}

		/**
		 * Clears the uses-pojos-only flag
		 */
		private Pojo clearOnlyPojos() {
			_flags &= ~(FLG_ONLY_POJOS);
			return this;
		}

		/**
		 * Converts the attributes of this instance to read-only (immutable) mode. 
		 * Once in read-only mode, it is not possible to return to read-write mode
		 */
		public final void setAsReadOnly() {
			_readonly = true;
		}

		/**
		 * States whether the Repository Pojo is sufficiently populated
		 *
		 * @return <code>true</code> if sufficiently populated; <code>false</code> if not fully initialized
		 */
		public final boolean isInitialized() {
			return _initialized;
		}

		/**
		 * Signals that the Repository Pojo is sufficiently populated for default
		 * marshalling into an encoded format such as JSON or a persistent deserialized
		 * form.
		 */
		public final void setInitialized() {
			_initialized = true;
		}

		/**
		 * Clears any dirty state of this Repository
		 */
		public final void clearDirty() {
			_dirty = false;
		}

		/**
		 * Forces the Repository POJO into a dirty state
		 */
		public final void forceDirty() {
			_dirty = true;
		}

		/**
		 * Indicates whether or not the Repository POJO is dirty
		 * @return <code>true</code> if the Repository POJO is dirty; <code>false</code> if not
		 */
		public final boolean isDirty() {
			return _dirty;
		}

		/**
		 * Gets the serialized length of the Repository Pojo
		 * @return the serialized length
		 */
		// @USE_SPEC Serialization support
		// Controls which serialization encoding schemes are applied
		// for the object model POJO
		// ----------------------------
		public final int getSerializedLength() {
			return _serializedLength;
		}

		/**
		 * Serializes the Pojo into the specified serializer.
		 *
		 * @param serializer The serializer into which to serialize this Repository POJO
		 * @return The number of bytes serialised.
		 */
		public final int serialize(Repository.Serializer serializer) {
			// With no fields, nothing is written, and done() returns the serializer's write
			// position. After init(entity) that position is 0.
			if (!serializer.isInitialized())
				throw new IllegalArgumentException("serializer not initialized");
			// Close the serializer
			return serializer.done();
		}

		/**
		 * Deserializes the REPOSITORY's content from the specified deserializer
		 *
		 * @param deserializer The deserializer from which to deserialize this Repository.
		 */
		public final void deserialize(Repository.Deserializer deserializer) {
			if (!deserializer.isInitialized())
				throw new IllegalArgumentException("deserializer not initialized");
			// clear() runs first and leaves the POJO dirty. The caller pojo() drops that flag once
			// loading finishes.
			clear();
			// The callback has no methods, so running it only walks and skips the encoded fields.
			deserializer.run(_deserializationCallback);
			_initialized = true;
		}

		/**
		 * Reset the Pojo
		 * @param freeBackingStorage whether to free backing storage
		 * @return the Pojos
		 */
		public final Repository.Pojo reset(boolean freeBackingStorage) {
			clear(freeBackingStorage);
			// After a reset the POJO is neither dirty nor initialized, and sync() ignores it until
			// it is loaded again.
			_dirty = false;
			_initialized = false;
			return this;
		}

		/**
		 * Reset the Pojo
		 * @return the Pojo
		 */
		public final Repository.Pojo reset() {
			return reset(_conserveMemory);
		}

		/**
		 * @{inheritDoc}
		 */
		final public Repository.Pojo init() {
			return reset();
		}

		/**
		 * @{inheritDoc}
		 */
		final public Repository.Pojo setPool(UtlPool<Repository.Pojo> pool) {
			this._pool = pool;
			return this;
		}

		/**
		 * @{inheritDoc}
		 */
		final public UtlPool<Repository.Pojo> getPool() {
			return _pool;
		}

		/**
		 * Disposes this pojo, conditional on its attachment to its pool
		 */
		@SuppressWarnings("unused")
		final void dispose() {
			// The created flag is cleared even with no pool. The stats event is raised only for
			// pooled, non-private instances.
			clearCreated();
			// dispose of pojo
			if (_pool != null) {
				setPooled();
				_pool.put(this);
				if (!isPrivate())
					_memstats.onEntityPojoDisposed(Repository.class, MemoryStats.EntityType.Entity, true);
			}
		}
	}

	private static final class RepositoryPoolFactory implements UtlPool.Factory<Repository> {
		@Override
		final public Repository createItem(Object arg) {
			// The pool argument must be a RepositoryPoolFactoryItemCreateArgument. wasCreated
			// tells the caller that a new instance was built rather than reused.
			final RepositoryPoolFactoryItemCreateArgument _arg = (RepositoryPoolFactoryItemCreateArgument) arg;
			_arg.wasCreated = true;
			return new Repository(_arg.id);
		}

		@Override
		final public Repository[] createItemArray(int size) {
			return new Repository[size];
		}
	}
	static final class RepositoryPoolFactoryItemCreateArgument {
		UUID id;
		boolean wasCreated;

		RepositoryPoolFactoryItemCreateArgument init(UUID id) {
			this.id = id;
			this.wasCreated = false;
			return this;
		}
	}

	private static final class RepositoryPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Repository> {
		@Override
		final public void process(Repository evictedItem) {
			// The native block is freed before the evicted entity is counted as leaked.
			evictedItem.clear(false, true);
			_memstats.onEntityLeaked(Repository.class, MemoryStats.EntityType.Entity);
		}
	}

	private static final class RepositoryPojoPoolFactory implements UtlPool.Factory<Pojo> {
		@Override
		final public Pojo createItem(Object arg) {
			return new Pojo();
		}

		@Override
		final public Pojo[] createItemArray(int size) {
			return new Pojo[size];
		}
	}

	private static final class RepositoryPojoPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Pojo> {
		@Override
		final public void process(Pojo evictedItem) {
			// Evicted POJOs are cleared with storage freed and then counted as leaked.
			evictedItem.clear(true);
			_memstats.onEntityPojoLeaked(Repository.class, MemoryStats.EntityType.Entity);
		}
	}

	public static final class Serializer
	    implements IQuarkChildSerializationCompletionCallback, UtlPool.Item<Serializer>, AdmRuntime.BufferSizer {
		// Object state
		private final static MemoryStats _memstats = MemoryStats.getInstance();
		private Repository _entity;
		private int _mark;
		private int _len;
		private long _addr;
		private AdmRuntime.BufferSizer _sizer;
		private UtlPool<Serializer> _pool;

		Serializer() {
			setCreated();
		}

		/**
		 * Creates a serializer for the enclosing Repository
		 *
		 * @return a Repository serializer
		 */
		public final static Serializer create(boolean pvt) {
			final Serializer serializer = _entitySerializerPool.get(null);
			if (pvt)
				serializer.setPrivate();
			else {
				serializer.clearPrivate();
				_memstats.onEntitySerializerAllocated(Repository.class, MemoryStats.EntityType.Entity, !serializer.isCreated());
			}
			return serializer.clearPooled();
		}

		public final static Serializer create() {
			return create(false);
		}

		// @USE_SPEC Memory Management
		// Specifies how the state of the serializer is managed,
		// gc
		// -------------------
		private static final byte FLG_CREATED = 1 << 0, FLG_POOLED = 1 << 1, FLG_PRIVATE = 1 << 2;
		private byte _flags;

		/**
		 * Sets the instance as created using the pool-associated memory allocator
		 */
		private Serializer setCreated() {
			_flags |= FLG_CREATED;
			return this;
		}

		/**
		 * Gets whether it was created using the pool-associtated memory allocator
		 */
		private boolean isCreated() {
			return (_flags & FLG_CREATED) != 0;
		}

		/**
		 * Clears the state of being created using the pool-associated memory alloctor
		 */
		private Serializer clearCreated() {
			_flags &= ~(FLG_CREATED);
			return this;
		}

		/**
		 * Sets the serializer as pooled
		 */
		private Serializer setPooled() {
			_flags |= FLG_POOLED;
			return this;
		}

		/**
		 * Gets whether the instance is pooled
		 */
		private boolean isPooled() {
			return (_flags & FLG_POOLED) != 0;
		}

		/**
		 * Clears the pooled state
		 */
		private Serializer clearPooled() {
			_flags &= ~(FLG_POOLED);
			return this;
		}

		/**
		 * Sets the private state
		 */
		private Serializer setPrivate() {
			_flags |= FLG_PRIVATE;
			return this;
		}

		/**
		 * Gets whether the instance is private
		 */
		private boolean isPrivate() {
			return (_flags & FLG_PRIVATE) != 0;
		}

		/**
		 * Clears the private state
		 */
		private Serializer clearPrivate() {
			_flags &= ~(FLG_PRIVATE);
			return this;
		}

		/**
		 * Ensure the capacity
		 * @param val the capacity
		 */
		private final void ensureCapacity(int val) {
			// Does nothing when no sizer is set.
			if (_sizer != null)
				_addr = _sizer.ensureCapacity(_addr, val);
		}

		/**
		 * Inits the serialized buffer
		 * @param addr the buffer 
		 * @param len the length
		 * @return the Serializer
		 */
		public final Serializer init(long addr, int len) {
			// _mark of -1 means no child serialization is in progress, and _len is the write
			// position.
			_entity = null;
			_addr = addr;
			_mark = -1;
			_len = len;
			return this;
		}

		/**
		 * Initializes the Serializer with a target buffer and length
		 *
		 * @param buffer the serialization buffer
		 * @param len the length
		 * @return this Serializer
		 */
		public final Serializer init(IOBuffer buffer, int len) {
			return init(buffer.getNativeAddress(), len);
		}

		/**
		 * Initializes the Repository serializer with a target length (which defaults to 0, implying no prior state)
		 *
		 * @param buffer the IOBuffer to serialize into
		 * @return this Serializer
		 */
		public final Serializer init(IOBuffer buffer) {
			return init(buffer.getNativeAddress(), 0);
		}

		/**
		 * Starts at the entity's current buffer. Setting the entity afterwards lets done() write
		 * the final length back to it.
		 */
		final Serializer init(Repository entity) {
			init(entity.getSerializedBuffer(), 0);
			_entity = entity;
			return this;
		}

		/**
		 * Sets the BufferSizer to be used by this Serializer (if any).
		 *
		 * @param sizer BufferSizer to be used or <code>null</code> to unset
		 * @return the Repository {@link Serializer}
		 * 
		 */
		public final Serializer setSizer(AdmRuntime.BufferSizer sizer) {
			this._sizer = sizer;
			return this;
		}

		/**
		 * Gets whether this Serializer will automatically resize its tuarget buffer as needed
		 *
		 * @return <code>true</code> if a BufferSizer is associated with this
		 * 	Serializer; <code>false</code> if not.
		 */
		public final boolean hasSizer() {
			return _sizer != null;
		}

		/**
		 * Is this Serializer yet initialized with a buffer
		 * @return <code>true</code> if the buffer is initialized
		 */
		public final boolean isInitialized() {
			return _addr != 0;
		}

		/**
		 * Gets the number of bytes written using this Serializer
		 *
		 * @return the length of the serialized form
		 */
		public final int getSerializedLength() {
			if (!isInitialized())
				throw new IllegalStateException("not initialized");
			return _len;
		}


		/**
		 * Serializes this Repository into the given {@link IOBuffer}.
		 *
		 * @param buffer the buffer
		 * @param offset the initial offset at which to start serialising the data
		 */
		public final void getTo(IOBuffer buffer, int offset) {
			if (!isInitialized())
				throw new IllegalStateException("not initialized");
			if ((buffer.getLength() - offset) < _len)
				throw new IllegalArgumentException("not enough space in supplied buffer");
			buffer.putFrom(offset, _addr, 0, _len);
		}


		/**
		 * Serializes this Repository into the given memory buffer.
		 *
		 * @param addr the native memory address of the buffer to which the content should be copied
		 * @param offset the first byte within the buffer at which content will be written
		 * @returns the number of bytes written to the buffer
		 */
		public final int getTo(long addr, int offset) {
			if (!isInitialized())
				throw new IllegalStateException("not initialized");
			// WARNING: MUST HANDLE ALL ELEMENT SERIALIZERS
			IOBuffer.copy(_addr, 0, addr, offset, _len);
			return _len;
		}

		/**
		 * Put data into the underlying buffer for the Repository message
		 * @param buffer the IOBuffer
		 * @param offset the offset at which to start putting data to the Repository message
		 */
		public final void putFrom(IOBuffer buffer, int offset, int len) {
			if (!isInitialized())
				throw new IllegalStateException("not initialized");
			// The buffer grows to the current position plus len before the copy. Without a sizer,
			// no bounds check is made.
			if (hasSizer())
				ensureCapacity(_len + len);
			// WARNING: MUST HANDLE ALL ELEMENT SERIALIZERS
			buffer.getTo(offset, _addr, _len, len);
			_len += len;
		}


		/**
		 * Put data into the underlying buffer for the Repository message
		 * @param addr the address of the buffer to put data from
		 * @param offset the offset at which to start putting data to the Repository message
		 */
		public final void putFrom(long addr, int offset, int len) {
			if (!isInitialized())
				throw new IllegalStateException("not initialized");
			if (hasSizer())
				ensureCapacity(_len + len);
			// WARNING: MUST HANDLE ALL ELEMENT SERIALIZERS
			IOBuffer.copy(addr, offset, _addr, _len, len);
			_len += len;
		}


		/**
		 * Indicate that the Repository Serializer has finished serializing
		 * and return the length of the serialized message
		 */
		public final int done() {
			// The length is written back only for a serializer bound to an entity. A serializer
			// set up with a raw address only returns it.
			if (_entity != null)
				_entity.setSerializedBufferLength(_len);
			_mark = -1;
			return _len;
		}


		@Override
		final public Serializer init() {
			return this;
		}

		@Override
		final public Serializer setPool(UtlPool<Serializer> pool) {
			this._pool = pool;
			return this;
		}

		final public UtlPool<Serializer> getPool() {
			return _pool;
		}

		final void dispose() {
			clearCreated();
			if (_pool != null) {
				setPooled();
				_pool.put(this);
				if (!isPrivate())
					_memstats.onEntitySerializerDisposed(Repository.class, MemoryStats.EntityType.Entity, true);
			}
		}

		public final void childSerializeComplete(int len) {
			if (_mark < 0)
				throw new IllegalStateException("child object serialization in not in progress");
			// Writes the child's byte count at the marked position. For example, with _len 10 and
			// a completion at 30, the value 20 is stored. This throws unless a mark is set.
			IOBuffer.putInt(_addr, _mark, len - _len);
			_len = len;
			_mark = -1;
		}

		@Override
		public final long ensureCapacity(long addr, int capacity) {
			// Delegates to the sizer and keeps the returned address as the new write target.
			return _addr = _sizer.ensureCapacity(addr, capacity);
		}
	}

	private static final class RepositorySerializerPoolFactory implements UtlPool.Factory<Serializer> {
		@Override
		final public Serializer createItem(Object arg) {
			return new Serializer();
		}

		@Override
		final public Serializer[] createItemArray(int size) {
			return new Serializer[size];
		}
	}

	private static final class RepositorySerializerPoolEvictedItemReceiver
	    implements UtlPool.EvictedItemReceiver<Serializer> {
		@Override
		final public void process(Serializer evictedItem) {
			// Evicted serializers and deserializers hold no native memory of their own, so they
			// are only counted.
			_memstats.onEntitySerializerLeaked(Repository.class, MemoryStats.EntityType.Entity);
		}
	}

	public final static class Deserializer implements UtlPool.Item<Deserializer> {
		public static interface Callback {
		}
		public static abstract class AbstractCallbackImpl implements Callback {
		}

		// Object state
		private final static MemoryStats _memstats = MemoryStats.getInstance();
		private UtlPool<Deserializer> _pool;
		private long _addr;
		private int _offset;
		private int _len;
		private boolean _stopped;

		Deserializer() {
			setCreated();
		}

		/**
		 * Creates a deserializer for the enclosing Repository
		 *
		 * @return a Repository deserializer
		 */
		public final static Deserializer create(boolean pvt) {
			final Deserializer deserializer = _entityDeserializerPool.get(null);
			if (pvt)
				deserializer.setPrivate();
			else {
				deserializer.clearPrivate();
				_memstats.onEntityDeserializerAllocated(Repository.class, MemoryStats.EntityType.Entity, !deserializer.isCreated());
			}
			return deserializer.clearPooled();
		}

		public final static Deserializer create() {
			return create(false);
		}

		// @USE_SPEC Memory Management
		// Specifies how the state of the deserializer is managed,
		// gc
		// -------------------
		private static final byte FLG_CREATED = 1 << 0, FLG_POOLED = 1 << 1, FLG_PRIVATE = 1 << 2;
		private byte _flags;

		/**
		 * Sets the instance as created using the pool-associated memory allocator
		 */
		private Deserializer setCreated() {
			_flags |= FLG_CREATED;
			return this;
		}

		/**
		 * Gets whether it was created using the pool-associtated memory allocator
		 */
		private boolean isCreated() {
			return (_flags & FLG_CREATED) != 0;
		}

		/**
		 * Clears the state of being created using the pool-associated memory alloctor
		 */
		private Deserializer clearCreated() {
			_flags &= ~(FLG_CREATED);
			return this;
		}

		/**
		 * Sets the instance as pooled
		 */
		private Deserializer setPooled() {
			_flags |= FLG_POOLED;
			return this;
		}

		/**
		 * Gets whether the instance is pooled
		 */
		private boolean isPooled() {
			return (_flags & FLG_POOLED) != 0;
		}

		/**
		 * Clears the pooled state
		 */
		private Deserializer clearPooled() {
			_flags &= ~(FLG_POOLED);
			return this;
		}

		/**
		 * Sets the private state
		 */
		private Deserializer setPrivate() {
			_flags |= FLG_PRIVATE;
			return this;
		}

		/**
		 * Gets whether the instance is private
		 */
		private boolean isPrivate() {
			return (_flags & FLG_PRIVATE) != 0;
		}

		/**
		 * Clears the private state
		 */
		private Deserializer clearPrivate() {
			_flags &= ~(FLG_PRIVATE);
			return this;
		}

		/**
		 * Initializes the Deserializer with a target buffer and length
		 *
		 * @param addr the address of the serialization buffer
		 * @param offset the offset within the buffer
		 * @param len the length
		 * @return this Deserializer
		 */
		public final Deserializer init(long addr, int offset, int len) {
			// The offset is where the encoded data starts within addr. getTo and run read from
			// there.
			_addr = addr;
			_offset = offset;
			_len = len;
			return this;
		}

		/**
		 * Initializes the Deserializer with a target buffer and length
		 *
		 * @param buffer the serialization buffer
		 * @param offset the offset within the buffer
		 * @param len the length
		 * @return this Deserializer
		 */
		public final Deserializer init(IOBuffer buffer, int offset, int len) {
			_addr = buffer.getNativeAddress();
			_offset = offset;
			_len = len;
			return this;
		}
		

		/**
		 * Is this Deserializer yet initialized with a buffer
		 * @return <code>true</code> if the buffer is initialized
		 */
		public final boolean isInitialized() {
			return _addr != 0;
		}

		/**
		 * Gets the number of serialized bytes this Deserializer reads
		 *
		 * @return the length of the serialized form
		 */
		public final int getSerializedLength() {
			if (!isInitialized())
				throw new IllegalStateException("not initialized");
			return _len;
		}


		/**
		 * De-serializes the Repository into the given {@link IOBuffer}.
		 *
		 * @param buffer the buffer
		 * @param offset the initial offset at which to start serialising the data
		 */
		public final void getTo(IOBuffer buffer, int offset) {
			if (!isInitialized())
				throw new IllegalStateException("not initialized");
			// Checks that len bytes fit after offset in the target buffer.
			if ((buffer.getLength() - offset) < _len)
				throw new IllegalArgumentException("not enough space in supplied buffer");
			buffer.putFrom(offset, _addr, _offset, _len);
		}

		/**
		 * Serializes this Repository into the given memory buffer.
		 *
		 * @param addr the native memory address of the buffer to which the content should be copied
		 * @param offset the first byte within the buffer at which content will be written
		 * @returns the number of bytes written to the buffer
		 */
		public final int getTo(long addr, int offset) {
			if (!isInitialized())
				throw new IllegalStateException("not initialized");
			// WARNING: MUST HANDLE ALL ELEMENT DESERIALIZERS
			IOBuffer.copy(_addr, _offset, addr, offset, _len);
			return _len;
		}

		/**
		 * Runs the deserializer using the supplied listener. Once run,
		 * it can be subsequently run against other listeners.
		 *
		 * @param listener the callback that receives field notifications
		 */
		// @USE_SPEC Deserialization support
		// Controls the encoding of the deserialization callbacks
		// to the REPOSITORY processor (tag/val, tag/len/val, etc)
		// -----------------------------------
		@SuppressWarnings("unused")
		public final void run(final Callback listener) {
			if (!isInitialized())
				throw new IllegalStateException("not initialized");
			final long addr = this._addr;
			final int lim = this._offset + this._len;
			int pos = this._offset, flen;
			_stopped = false;
			// The walk ends when stop() is called from the callback or when pos reaches lim, which
			// is offset + len. A field whose encoded width runs past lim is not checked against it
			// here.
			while (!_stopped && pos < lim) {
				// Each field starts with a 2-byte header. The upper 13 bits are the field number
				// and the low 3 bits are a type code. This type declares no fields, so every field
				// lands in the default branch and is skipped by its encoded length. For example,
				// header 0x0012 is field 2 with type 2, so pos moves by 2 + 2 = 4.
				switch ((IOBuffer.getShort(addr, pos) & 0xFFFF) >>> 3) {
					// no known fields: every field is skipped by its encoded length
					default :
						switch (IOBuffer.getShort(addr, pos) & 0x07) {
							case 0 : {
								// Type 0 is length-prefixed: a 4-byte length follows the header,
								// and the skip covers those 4 bytes plus the value. A prefix of 10
								// moves pos by 2 + 4 + 10 = 16.
								flen = 4 + IOBuffer.getInt(addr, pos + 2);
								break;
							}
							case 1 : {
								flen = 1;
								break;
							}
							case 2 : {
								flen = 2;
								break;
							}
							case 3 : {
								flen = 4;
								break;
							}
							case 4 : {
								flen = 8;
								break;
							}

							// Type codes 5, 6 and 7 have no known width, so the walk cannot
							// continue past them. It throws and names the field number taken from
							// the header.
							default :
								throw new IllegalStateException(
								    "corrupt field - #" + ((IOBuffer.getShort(addr, pos) & 0xFFFF) >>> 3));
						}
						// The 2 covers the header itself, and flen covers only the value.
						pos += 2 + flen;
						break;

				}
			}
		}

		/**
		 * Stops the deserializer
		 */
		public final void stop() {
			_stopped = true;
		}


		@Override
		final public Deserializer init() {
			return this;
		}

		@Override
		final public Deserializer setPool(UtlPool<Deserializer> pool) {
			this._pool = pool;
			return this;
		}

		final public UtlPool<Deserializer> getPool() {
			return _pool;
		}

		final void dispose() {
			clearCreated();

			if (_pool != null) {
				setPooled();
				_pool.put(this);
				if (!isPrivate())
					_memstats.onEntityDeserializerDisposed(Repository.class, MemoryStats.EntityType.Entity, true);
			}
		}
	}

	private static final class RepositoryDeserializerPoolFactory implements UtlPool.Factory<Deserializer> {
		@Override
		final public Deserializer createItem(Object arg) {
			return new Deserializer();
		}

		@Override
		final public Deserializer[] createItemArray(int size) {
			return new Deserializer[size];
		}
	}

	private static final class RepositoryDeserializerPoolEvictedItemReceiver
	    implements UtlPool.EvictedItemReceiver<Deserializer> {
		@Override
		final public void process(Deserializer evictedItem) {
			_memstats.onEntityDeserializerLeaked(Repository.class, MemoryStats.EntityType.Entity);
		}
	}


}
