// Stand-in for Glide's ArrayPool, for com/bumptech/glide/load/a_2.java (compile only).
package pool;

public interface ByteArrayPool {
}
