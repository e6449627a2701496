/*
 * Null-safe emptiness check in which null counts as empty.
 */
package com.app.library.utils;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
	
}
