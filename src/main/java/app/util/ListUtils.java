package app.util;

import app.util.b_2;
import app.util.e_2;

import d5.k_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ma.m_2;

public final class ListUtils extends e_2 {
    /**
     * Empty input returns m_2.s and a single item goes through k_2.m. Only two or more items
     * return the new ArrayList.
     */
    public static final List toList(b_2 itemCollection) {
        ArrayList arrayList = new ArrayList();
        Iterator it = itemCollection.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        int size = arrayList.size();
        if (size == 0) {
            return m_2.s;
        }
        if (size != 1) {
            return arrayList;
        }
        return k_2.m(arrayList.get(0));
    }
}
