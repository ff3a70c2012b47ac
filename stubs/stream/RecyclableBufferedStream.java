// Stand-in for Glide's RecyclableBufferedInputStream, for com/bumptech/glide/load/a_2.java: a
// buffered stream that supports mark and reset.
package stream;

import java.io.BufferedInputStream;
import java.io.InputStream;

import pool.ByteArrayPool;

public class RecyclableBufferedStream extends BufferedInputStream {
    public RecyclableBufferedStream(InputStream in, ByteArrayPool pool) {
        super(in);
    }
}
