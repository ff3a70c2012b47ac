// Stand-in for Glide's ByteBufferUtil, for com/bumptech/glide/load/a_2.java.
package buffer;

import java.nio.ByteBuffer;

public final class BufferUtils {
    public static ByteBuffer rewind(ByteBuffer buffer) {
        buffer.position(0);
        return buffer;
    }
}
