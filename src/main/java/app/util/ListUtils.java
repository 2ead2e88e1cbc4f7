package app.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

public final class ListUtils {
    /**
     * Empty input returns the empty list and a single item goes through listOf. Only two or more items
     * return the new ArrayList.
     */
    public static final List toList(Sequence itemCollection) {
        ArrayList arrayList = new ArrayList();
        Iterator it = itemCollection.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        int size = arrayList.size();
        if (size == 0) {
            return CollectionsKt.emptyList();
        }
        if (size != 1) {
            return arrayList;
        }
        return CollectionsKt.listOf(arrayList.get(0));
    }
}
