package com.ralnoro.solutions.spm.core.persistence.operations;

import java.util.Locale;

/**
 * Comparator for labeled objects based upon localized labels, in descending order.
 *
 */
public class DecendingNameComparator extends NameComparator
{

    /**
     * Construct a comparator for the specified supported culture.
     *
     * @param cultureId
     *          String
     */
    public DecendingNameComparator(String cultureId)
    {
        // A null locale is passed on to NameComparator, which decides the collator for that case.
        this(cultureId, null);
    }

    /**
     * Construct a comparator for the specified supported culture.
     *
     * @param cultureId
     *          String
     * @param locale
     *          Locale
     */
    public DecendingNameComparator(String cultureId, Locale locale)
    {
        super(cultureId, locale);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ralnoro.solutions.spm.core.persistence.operations.NameComparator#compareNames(java.lang.String,
     *      java.lang.String)
     */
    protected int compareNames(String name1, String name2)
    {
        // Arguments are swapped to reverse the order, so "b" sorts before "a".
        return getColator().compare(name2, name1);
    }

}
