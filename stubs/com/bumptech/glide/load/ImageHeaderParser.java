// Stand-in for Glide's ImageHeaderParser, for the library copy com/bumptech/glide/load/a_2.java
// (compile only): d and a give an image's type, c its orientation.
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import pool.ByteArrayPool;

public interface ImageHeaderParser {
    ImageType d(InputStream is) throws IOException;

    ImageType a(ByteBuffer buffer) throws IOException;

    int c(InputStream is, ByteArrayPool pool) throws IOException;

    enum ImageType { UNKNOWN }
}
