/*
 * Calls l0_2.p on iterable with rangeName and on range with iterableKindName, then returns the
 * iterator of iterable.
 */
package iter.util;

import java.util.Iterator;

import iter.util.m_2;
import td.l0_2;

public final class IteratorUtil {
    public static Iterator iteratorOf(m_2 iterable, String rangeName, sd.l_2 range, String iterableKindName) {
        l0_2.p(iterable, rangeName);
        l0_2.p(range, iterableKindName);
        return iterable.iterator();
    }
}
