package util.collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import checks.Checks;
import common.DrawerBase;
import tuples.ValuePair;

public class PairMapsKt extends DrawerBase {

    /**
     * Result type depends on size: zero pairs give EmptyMaps.INSTANCE, one pair gives an immutable
     * singleton map, and more give a LinkedHashMap in pair order.
     */
    public static final Map pairsToMap(ArrayList arrayList) {
        int size = arrayList.size();
        Map linkedHashMap;
        if (size == 0) {
            linkedHashMap = EmptyMaps.INSTANCE;
            return linkedHashMap;
        }
        
        if (size != 1) {
            LinkedHashMap pairMap = new LinkedHashMap(DrawerBase.mapCapacity(arrayList.size()));
            linkedHashMap = pairMap;
            putPairs(arrayList, pairMap);
        } else {
            ValuePair pair = (ValuePair) arrayList.get(0);
            Checks.checkParameter(pair, "pair");
            linkedHashMap = Collections.singletonMap(pair.first, pair.second);
            Checks.checkExpression(linkedHashMap, "singletonMap(pair.first, pair.second)");
        }
        return linkedHashMap;
    }

    public static final void putPairs(ArrayList arrayList, LinkedHashMap linkedHashMap) {
        for (ValuePair pair : (ArrayList<ValuePair>) arrayList) {
            // On a repeated key the later pair's value wins, but the key keeps the position of its
            // first occurrence.
            linkedHashMap.put(pair.first, pair.second);
        }
    }

    // Bits 2, 4 and 8 of defaultsMask make the matching argument take its default value.
    public static void copyArray(Object[] source, Object[] destination, int destinationOffset, int startIndex,
            int endIndex, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            destinationOffset = 0;
        }
        if ((defaultsMask & 4) != 0) {
            startIndex = 0;
        }
        if ((defaultsMask & 8) != 0) {
            endIndex = source.length;
        }
        Checks.checkParameter(source, "<this>");
        // Copies endIndex - startIndex elements, e.g. start 2 and end 5 copy 3; a negative count
        // throws IndexOutOfBoundsException.
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }
}
