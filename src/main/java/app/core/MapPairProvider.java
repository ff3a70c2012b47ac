/*
 * Value factory that, on each get, reads the first then the second map provider and returns a new
 * MapPair of them.
 */
package app.core;

import java.util.Map;

public final class MapPairProvider implements ValueFactory {
    public final LazyValue firstMapProvider;
    public final LazyValue secondMapProvider;

    public MapPairProvider(MapProvider firstMapProvider, MapProvider secondMapProvider) {
        this.firstMapProvider = firstMapProvider;
        this.secondMapProvider = secondMapProvider;
    }

    @Override
    public final Object get() {
        // The fields are typed LazyValue, so each is cast back to MapProvider before get.
        Map firstMap = ((MapProvider) this.firstMapProvider).get();
        Map secondMap = ((MapProvider) this.secondMapProvider).get();
        return new MapPair(firstMap, secondMap);
    }
}
