// Stand-in for the platform's locale-sensitive string comparator.
package com.ralnoro.nls.collator;

import java.util.Comparator;

public interface SASStringComparator extends Comparator<Object> {
}
