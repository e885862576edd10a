/*
 * Sorts PersistentSelection objects by ascending getSelectionOrder(). Passing any other type
 * raises an Error that names this comparator.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.persistence.domain.filters.PersistentSelection;
import com.ralnoro.solutions.spm.core.util.ClassUtil;
import com.ralnoro.util.Comparator;

/**
 * A comparator of any two PersistentSelection subclass objects,
 * via their getSelectionOrder() values.
 */
public class SelectionComparator implements Comparator {

    @Override
	public int compare(Object thing1, Object thing2) {
        try {
            PersistentSelection sel1 = (PersistentSelection) thing1;
            PersistentSelection sel2 = (PersistentSelection) thing2;
            // For example, orders 2 and 5 give -3, so thing1 sorts first; equal orders give 0.
            return (sel1.getSelectionOrder() - sel2.getSelectionOrder());
        } catch (ClassCastException cce) {
            throw new Error("The comparator " + ClassUtil.getClassName(this)
                    + " can only be used to sort instances of PersistentSelection");
        }
    }
}
