/*
 * A message type with one shared default instance, registered with LiteMessage when the class
 * loads. Its dynamicMethod switch returns a schema, a new instance, a builder or the default, and
 * static setters record field presence in bitField0.
 */
package app.core;

public final class ProtoRecord extends LiteMessage implements MessageView {
    private static final ProtoRecord DEFAULT_INSTANCE;
    private int bitField0;
    private long timestampMillis;
    private boolean enabled;
    private int count;
    private String name;
    private String value;
    private String detail;

    static {
        ProtoRecord instance = new ProtoRecord();
        DEFAULT_INSTANCE = instance;
        LiteMessage.registerDefault(ProtoRecord.class, instance);
    }

    public ProtoRecord() {
        String empty = "";
        this.name = empty;
        this.value = empty;
        this.detail = empty;
    }

    public static ProtoRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoRecordBuilder newBuilder() {
        return (ProtoRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage argument) {
        // Codes 1, 3, 4, 5 and 6 are handled, and any other code returns null. Code 3 builds a
        // SchemaInfo from the default instance, an info string and a field table that includes
        // KindVerifier.INSTANCE.
        switch (method) {
            case 1: {
                return (byte) 1;
            }
            case 3: {
                Object[] fields = {"", "", "", "", "", KindVerifier.INSTANCE, "", ""};
                String info = "";
                ProtoRecord instance = DEFAULT_INSTANCE;
                return new SchemaInfo(instance, info, fields);
            }
            case 4: {
                return new ProtoRecord();
            }
            case 5: {
                return new ProtoRecordBuilder(0);
            }
            case 6: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public static void setName(ProtoRecord settings, String value) {
        // Each setter sets one presence bit: name sets 1, timestampMillis sets 2 and enabled sets
        // 4. For example, setName followed by setEnabled leaves bitField0 at 5. count, value and
        // detail have no setter here.
        settings.bitField0 |= 1;
        settings.name = value;
    }

    public static void setTimestampMillis(ProtoRecord settings, long timestampMillis) {
        settings.bitField0 |= 2;
        settings.timestampMillis = timestampMillis;
    }

    public static void setEnabled(ProtoRecord settings, boolean enabled) {
        settings.bitField0 |= 4;
        settings.enabled = enabled;
    }
}
