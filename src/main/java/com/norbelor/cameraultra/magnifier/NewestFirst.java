/*
 * Raw Comparator that orders File objects by lastModified, newest first; equal times return 0, and
 * a non-File argument fails the cast.
 */
package com.norbelor.cameraultra.magnifier;

import java.io.File;
import java.util.Comparator;

public final class NewestFirst implements Comparator {
    public final int compare(Object fi, Object fj) {
        File o1 = (File) fi;
        File o2 = (File) fj;
        if (o1.lastModified() > o2.lastModified()) {
            return -1;
        }
        if (o1.lastModified() < o2.lastModified()) {
            return 1;
        }
        return 0;
    }
}
