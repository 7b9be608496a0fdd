/*
 * Drains a sequence's iterator into a new ArrayList in iteration order. An empty sequence gives an
 * empty list, and an endless sequence never returns.
 */
package app.util.sequence;

import java.util.ArrayList;
import java.util.Iterator;

public class SequenceCollections {


    public static ArrayList toList(Sequence sequence) {
        ArrayList arrayList = new ArrayList();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }

}
