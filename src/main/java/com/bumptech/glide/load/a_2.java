/*
 * Asks a list of header parsers, in list order, for an image's type or orientation, and returns
 * the first answer that is not UNKNOWN or -1. The stream variants wrap a stream that lacks mark
 * support in a pooled RecyclableBufferedStream and mark it once, so each parser reads from the
 * same start. The buffer variant rewinds the buffer after each parser instead.
 */
package com.bumptech.glide.load;

import pool.ByteArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import stream.RecyclableBufferedStream;

import buffer.BufferUtils;

/**
 * Utilities for getting types and other info from image headers.
 */
public final class a_2 {
    public static ImageHeaderParser.ImageType b(ByteArrayPool byteArrayPool, InputStream is, List parsers) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // Each parser consumes bytes, so the stream must support reset; wrapping adds mark support
        // to streams without it.
        if (!is.markSupported()) {
            is = new RecyclableBufferedStream(is, byteArrayPool);
        }
        // Mark limit of 5 MB
        is.mark(5242880);
        int parsersSize = parsers.size();
        for (int i = 0; i < parsersSize; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
            // The finally block runs on return and on exception alike, so the stream goes back to
            // the mark both for the next parser and for the caller.
            try {
                ImageHeaderParser.ImageType type = parser.d(is);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                is.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int a(ByteArrayPool byteArrayPool, InputStream is, List parsers) throws IOException {
        if (is == null) {
            return -1;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedStream(is, byteArrayPool);
        }
        // Mark limit of 5 MB
        is.mark(5242880);
        int parsersSize = parsers.size();
        for (int i = 0; i < parsersSize; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
            int orientation;
            try {
                // The orientation parser also gets the pool, since it may need scratch byte
                // arrays.
                orientation = parser.c(is, byteArrayPool);
            } finally {
                is.reset();
            }
            // -1 means this parser found no orientation, so the next parser is tried; -1 is
            // returned when no parser finds one.
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int parsersSize = parsers.size();
        for (int i = 0; i < parsersSize; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                ImageHeaderParser.ImageType type = parser.a(buffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Called after every parser, including one that returns a type, so the next parser
                // and the caller get the buffer back rewound.
                BufferUtils.rewind(buffer);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
