/*
 * Turns a list of Kotlin Pairs into a Map. An empty list gives the shared EmptyMaps instance, a
 * single pair gives a singletonMap, and more pairs fill a LinkedHashMap in list order. copyArray
 * is System.arraycopy with defaultable offset and range arguments.
 */
package util.collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import common.DrawerBase;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public class PairMapsKt extends DrawerBase {

    public static final Map pairsToMap(ArrayList arrayList) {
        int size = arrayList.size();
        Map map;
        if (size == 0) {
            map = EmptyMaps.INSTANCE;
            return map;
        }
        
        if (size != 1) {
            // When keys repeat, the last value wins but the first position is kept. For example,
            // (a,1),(b,2),(a,3) gives {a=3, b=2}.
            LinkedHashMap pairMap = new LinkedHashMap(DrawerBase.mapCapacity(arrayList.size()));
            map = pairMap;
            putPairs(arrayList, pairMap);
        } else {
            Pair pair = (Pair) arrayList.get(0);
            Intrinsics.checkNotNullParameter(pair, "pair");
            map = Collections.singletonMap(pair.getFirst(), pair.getSecond());
            Intrinsics.checkNotNullExpressionValue(map, "singletonMap(pair.first, pair.second)");
        }
        return map;
    }

    public static final void putPairs(ArrayList arrayList, LinkedHashMap linkedHashMap) {
        for (Pair pair : (ArrayList<Pair>) arrayList) {
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
    }

    // Bits 2, 4 and 8 of defaultsMask make the matching argument take its default value.
    public static void copyArray(Object[] source, Object[] destination, int destinationOffset, int startIndex,
            int endIndex, int defaultsMask) {
        // For example, with mask 8, a source of length 5 and startIndex 2, endIndex becomes 5 and
        // three elements are copied.
        if ((defaultsMask & 2) != 0) {
            destinationOffset = 0;
        }
        if ((defaultsMask & 4) != 0) {
            startIndex = 0;
        }
        if ((defaultsMask & 8) != 0) {
            endIndex = source.length;
        }
        Intrinsics.checkNotNullParameter(source, "<this>");
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }
}
