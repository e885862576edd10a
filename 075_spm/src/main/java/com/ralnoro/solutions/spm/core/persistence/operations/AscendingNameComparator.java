/*
 * Sorts names in ascending collation order using the collator NameComparator supplies; the
 * single-argument constructor passes a null locale, which leaves the locale choice to
 * NameComparator.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import java.util.Locale;

public class AscendingNameComparator extends NameComparator {
    public AscendingNameComparator(String cultureId) {
        this(cultureId, null);
    }

    public AscendingNameComparator(String cultureId, Locale locale) {
        super(cultureId, locale);
    }

    protected int compareNames(String name1, String name2) {
        return getColator().compare(name1, name2);
    }
}
