// Stand-in for Glide's request options (p2.d_2 and the ImageOptions names): the default options
// that every image load is given.
package imaging;

public final class ImageOptions {
    public static ImageOptions defaultOptions() {
        return new ImageOptions();
    }
}
