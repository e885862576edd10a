package com.ralnoro.util.transforms;

import com.ralnoro.collection.AssociationList;

/**
 * AssociationListItemToKey transforms a item from the associationList to its key.
 * While transformating the item a reverse lookup is being performed on the association list
 */
public class AssociationListItemToKeyTransform implements TransformInterface {    

	AssociationList associationList;	
	
    /**
     * Constructor created with the associationList
     */
    public AssociationListItemToKeyTransform(AssociationList list)
    {
		this.associationList = list ;
	}

    /**
     * Transform the input and perform reverse lookup to return key from the associationList.
     * @param item The input to transform.
     *
     * @return transformed output; key from the associationList
     */
     	
	public Object transform(Object item) {
		// Reverse lookup of key by value. The result depends on AssociationList.getKey for a
		// missing or duplicate value.
		Object key = associationList.getKey(item) ;

		return key;

	}
}
