// Stand-in for the risk platform's generator of new ids.
package com.ralnoro.risk.common.util;

public interface IdGenerator {
    /** A new id made from the label, one the filter accepts. */
    String newId(String label, Filter<String> filter);
}
