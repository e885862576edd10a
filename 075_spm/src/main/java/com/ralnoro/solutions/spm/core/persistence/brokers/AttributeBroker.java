/*
 * Replaces the stored attributes of one element inside a single thread-bound transaction. The
 * element's date, link/email and key attributes are first cleared in bulk. Then each supplied
 * attribute is stored by the operation for every type it reports, and text attributes are deleted
 * and re-stored one at a time.
 */
package com.ralnoro.solutions.spm.core.persistence.brokers;

import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.domain.AbstractElementAttribute;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeDateOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeKeyOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeLinkEmailOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeTextOperation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AttributeBroker extends DataBroker {
    
    private ElementAttributeDateOperation eadop;
    private ElementAttributeTextOperation eatop;
    private ElementAttributeLinkEmailOperation ealeop;
    private ElementAttributeKeyOperation eakop;

	public AttributeBroker(String sciEntityKey) {
		super(sciEntityKey);
        eadop = new ElementAttributeDateOperation(sciEntityKey);
        eatop = new ElementAttributeTextOperation(sciEntityKey);
        ealeop = new ElementAttributeLinkEmailOperation(sciEntityKey);
        eakop = new ElementAttributeKeyOperation(sciEntityKey);
	}
	
	/**
	 * Any Throwable, errors included, rolls the transaction back and is rethrown wrapped in a
	 * checked Exception, with the original as its cause.
	 */
	public void storeElementAttributes(String elementId, List elemAttributes) throws Exception
	{
		SpmThreadBasedTransaction.begin();
		try {
			// The bulk delete operations take a list of elements, so a bare Element carrying only
			// the id is wrapped in a one-entry list.
			List elements = new ArrayList();
			Element element = new Element();
			element.setId(elementId);
			elements.add(element);

            eadop.deleteAllForElementIds(elements);
            ealeop.deleteAllForElementIds(elements);
            eakop.deleteElementAssociations(elements);

			Iterator iter = elemAttributes.iterator();
			while (iter.hasNext()) {
				AbstractElementAttribute attr = (AbstractElementAttribute)iter.next();

                // The type checks are separate ifs, so an attribute reporting several types is
                // stored once by each matching operation.
                if (attr.isDateType())
                    eadop.store(attr);

                if (attr.isKeyType())
                    eakop.store(attr);

				if (attr.isLinkEmailType())
					ealeop.store(attr);

				// Text attributes are not cleared in bulk above, so stored text attributes missing
				// from elemAttributes remain after the commit.
				if (attr.isTextType()) {
                    // text attributes are replaced one at a time
                    eatop.deleteForElementAttribute(attr);
                    eatop.store(attr);
                }
			}

			SpmThreadBasedTransaction.commit();
		} catch (Throwable ex) {
			SpmThreadBasedTransaction.rollback();
			throw new Exception(ex);
		}
	}


}
