/*
 * Orders File objects newest first by modification time: it returns -1 when the first file is
 * newer, 1 when it is older and 0 on ties, and arguments that are not Files throw
 * ClassCastException.
 */
package com.norbelor.cameraultra.magnifier;

import java.io.File;
import java.util.Comparator;

public final class LastModifiedComparator implements Comparator {
    @Override
    public int compare(Object fileObject1, Object fileObject2) {
        File file1 = (File) fileObject1;
        File file2 = (File) fileObject2;
        if (file1.lastModified() > file2.lastModified()) {
            return -1;
        } else return file1.lastModified() < file2.lastModified() ? 1 : 0;
    }
}
