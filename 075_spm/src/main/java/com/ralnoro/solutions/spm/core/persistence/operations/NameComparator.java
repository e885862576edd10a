package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/** 
 *  utility class for sorting lists by name
 */
public abstract class NameComparator implements Comparator
{
    /**
     * Starts as the collator for the default locale and is swapped only when a locale is given.
     */
    private Collator _colator = Collator.getInstance();
    private String _cultureId;
    private Locale _locale;

    /**
     * Exists only so the public constructors can chain to it; it is never used on its own.
     */
    @SuppressWarnings("unused")
    private NameComparator()
    { }

    /**
     * Construct a namecomparator with the cultureid of the name attribute to compare
     * @param cultureId the culture id of the names to compare
     */
    public NameComparator(String cultureId)
    {
        this(cultureId, null);
    }

    /**
     * Construct a namecomparator
     * @param cultureId the culture id of the names to compare
     * @param locale the locale of the collator, or null for the default collator
     */
    public NameComparator(String cultureId, Locale locale)
    {
        this();
        _cultureId = cultureId;
        _locale = locale;
        if (null != _locale)
            _colator = Collator.getInstance(_locale);
    }
    
    /**
     * compare two objects (which are actually LabeledEntity objects)
     * @param o1
     * @param o2
     * @return the result of comparing their names
     */
    public int compare(Object o1, Object o2)
    {
        // The casts throw ClassCastException if the list holds anything other than LabeledEntity.
        LabeledEntity le1 = (LabeledEntity) o1;
        LabeledEntity le2 = (LabeledEntity) o2;
        // Names come from one fixed culture, so entities without a name in that culture pass
        // whatever getName returns for it to compareNames.
        String name1 = le1.getName(_cultureId);
        String name2 = le2.getName(_cultureId);
        return compareNames(name1, name2);
    }

    /**
     * Compare two names using the Locale or collator...
     * @param name1
     * @param name2
     * @return the result of the comparison
     */
    protected abstract int compareNames(String name1, String name2);
    
    /**
     * get the collator 
     * @return a collator
     */
    protected Collator getColator()
    {
        return _colator;
    }
}
