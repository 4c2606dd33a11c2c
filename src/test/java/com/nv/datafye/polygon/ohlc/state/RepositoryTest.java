package com.nv.datafye.polygon.ohlc.state;

import static org.junit.jupiter.api.Assertions.*;

import com.eaio.uuid.UUID;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.neeve.io.IOBuffer;
import com.neeve.ods.IStoreObject;
import org.junit.jupiter.api.Test;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.Properties;

public class RepositoryTest
{
    private static final ObjectMapper _mapper = new ObjectMapper();

    /* A serialized form holding two fields that Repository does not know: #7 of length 2, and #9, of 4 bytes */
    private static final byte[] unknownFields()
    {
        // Native byte order, to match the short and int reads of IOBuffer. The header of #7 is 7
        // << 3 = 56, then a length of 2 and its 2 bytes. The header of #9 is (9 << 3) | 3 = 75,
        // then its 4 bytes. That makes 2+4+2 + 2+4 = 14 bytes.
        return ByteBuffer.allocate(14).order(ByteOrder.nativeOrder())
            .putShort((short)(7 << 3)).putInt(2).put((byte)1).put((byte)2)
            .putShort((short)((9 << 3) | 3)).putInt(42)
            .array();
    }

    /**
     * The oid is read from the metadata JSON, not from an accessor.
     */
    private static final String oid(final Repository repository) throws Exception
    {
        return _mapper.readTree(repository.metadataToJsonString()).get("oid").asText();
    }

    @Test
    public void everySerializedFormReadsBack()
    {
        final byte[] bytes = unknownFields();
        final Repository repository = Repository.create().deserializeFromByteArray(bytes);
        // Each serialized form must carry the unknown fields through byte for byte.
        assertArrayEquals(bytes, repository.serializeToByteArray());
        assertArrayEquals(bytes, Repository.create().deserializeFromByteBuffer(repository.serializeToByteBuffer()).serializeToByteArray());
        final IOBuffer buffer = repository.serializeToIOBuffer(true);
        // The IOBuffer is read from offset 0 over its whole length.
        assertArrayEquals(bytes, Repository.create().deserializeFrom(buffer, 0, buffer.getLength()).serializeToByteArray());
        assertArrayEquals(bytes, Repository.create().deserializeFromPacket(repository.serializeToPacket()).serializeToByteArray());
        final Repository copy = Repository.create();
        repository.copyInto(copy);
        assertArrayEquals(bytes, copy.serializeToByteArray());
    }

    @Test
    public void pojoSkipsUnknownFieldsAndOnlyADirtyPojoIsWrittenBack()
    {
        final byte[] bytes = unknownFields();
        final Repository repository = Repository.create().deserializeFromByteArray(bytes);
        final Repository.Pojo pojo = repository.pojo();
        // Building the pojo alone does not dirty it: the serialized bytes stay as they were.
        assertTrue(pojo.isInitialized());
        assertArrayEquals(bytes, repository.serializeToByteArray());
        pojo.forceDirty();
        // Once the pojo is dirty, the repository is serialized from the pojo. The pojo kept none
        // of the unknown fields, so nothing is written.
        assertEquals(0, repository.serializeToByteArray().length);
    }

    @Test
    public void pojoSkipsAnEightByteFieldAndRefusesAnUnknownFieldType()
    {
        // The header (5 << 3) | 4 = 44 marks an 8-byte field, so 2+8 = 10 bytes. The timeout stops
        // the test if pojo() does not get past the field.
        final Repository repository = Repository.create().deserializeFromByteArray(ByteBuffer.allocate(10).order(ByteOrder.nativeOrder())
            .putShort((short)((5 << 3) | 4)).putLong(-6L).array());
        assertTrue(assertTimeoutPreemptively(Duration.ofSeconds(10), () -> repository.pojo()).isInitialized());
        // The header (6 << 3) | 5 = 53 names a field type that pojo() does not know.
        final Repository corrupt = Repository.create().deserializeFromByteArray(ByteBuffer.allocate(3).order(ByteOrder.nativeOrder())
            .putShort((short)((6 << 3) | 5)).put((byte)1).array());
        assertEquals("corrupt field - #6", assertThrows(IllegalStateException.class, corrupt::pojo).getMessage());
    }

    @Test
    public void jsonCarriesTheIdsAndReadsBack() throws Exception
    {
        final Repository repository = Repository.create();
        // A repository with no fields gives {}. The three-argument form adds a metadata object and
        // a data object.
        assertEquals("{}", repository.toJsonString());
        final JsonNode json = _mapper.readTree(repository.toJsonString(true, null, null));
        assertEquals(oid(repository), json.get("metadata").get("oid").asText());
        assertEquals(0, json.get("data").size());
        // JSON read back through StateFactory must give the same JSON.
        assertEquals("{}", StateFactory.createRepositoryFromJson(repository.toJsonString()).toJsonString());
    }

    @Test
    public void fieldsAreReflectedAlongAGetterPath()
    {
        final Repository repository = Repository.create();
        // Each name in the path is resolved on the value of the one before it. The declaring class
        // of contentEncodingType's enum has the simple name EncodingType.
        assertTrue(repository.fieldExists(repository, "contentEncodingType.declaringClass"));
        assertFalse(repository.fieldExists(repository, "noSuchField"));
        assertEquals("EncodingType", repository.getFieldValueAsString(repository, "contentEncodingType.declaringClass.simpleName"));
    }

    @Test
    public void stateFactoryReplicatesARepositoryUnderItsOid() throws Exception
    {
        final StateFactory factory = StateFactory.create(new Properties());
        final UUID oid = new UUID();
        final byte[] bytes = unknownFields();
        // The replica must take the oid passed in and the bytes of the packet.
        final IStoreObject replica = factory.create(StateFactory.ID_Repository, oid, IStoreObject.EncodingType.Quark, Repository.create().deserializeFromByteArray(bytes).serializeToPacket());
        assertEquals(oid.toString(), oid((Repository)replica));
        assertArrayEquals(bytes, ((Repository)replica).serializeToByteArray());
        // The unknown type 7 is refused before the null packet is used.
        assertEquals("unknown object type: 7", assertThrows(RuntimeException.class, () -> factory.create((short)7, oid, IStoreObject.EncodingType.Quark, null)).getMessage());
    }

    @Test
    public void aDisposedRepositoryIsReusedUnderANewIdAndDisposedOnlyOnce() throws Exception
    {
        final Repository repository = Repository.create();
        final String firstOid = oid(repository);
        // Disposing the only reference leaves 0 references. The next create then hands back this
        // same object under a new oid.
        assertEquals(0, repository.dispose());
        final Repository reused = Repository.create();
        assertSame(repository, reused);
        assertNotEquals(firstOid, oid(reused));
        reused.dispose();
        // A second dispose of the same object is refused.
        assertEquals("attempt to dispose an already disposed entity", assertThrows(IllegalStateException.class, reused::dispose).getMessage());
    }

    @Test
    public void checkedMisuseIsRefused()
    {
        final Repository repository = Repository.create();
        // A repository that was never deserialized has no serialized buffer to read.
        assertEquals("no backing serialized buffer", assertThrows(IllegalStateException.class, repository::deserializer).getMessage());
        repository.deserializeFromByteArray(unknownFields());
        // Four bytes cannot hold the 14 serialized bytes.
        assertEquals("array too small", assertThrows(IllegalArgumentException.class, () -> repository.serializeTo(new byte[4], 0)).getMessage());
        // A null field name is refused, not answered with false.
        assertEquals("name cannot be null", assertThrows(IllegalArgumentException.class, () -> repository.fieldExists(repository, null)).getMessage());
    }
}
