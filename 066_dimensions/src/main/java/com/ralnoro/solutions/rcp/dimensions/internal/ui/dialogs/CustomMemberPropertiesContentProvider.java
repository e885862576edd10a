/*
 * Supplies the rows of the custom member property table from a shared MemberPropertyCollection,
 * and registers itself as a change listener in the constructor so every change to that collection
 * refreshes the viewer on the SWT UI thread.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

import com.ralnoro.solutions.rcp.commons.core.CollectionUtils;
import com.ralnoro.solutions.rcp.commons.ui.AbstractStructuredContentProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties.MemberPropertyCollection;

class CustomMemberPropertiesContentProvider extends AbstractStructuredContentProvider implements
    MemberPropertyCollection.IMemberPropertyCollectionChangedListener {

    private MemberPropertyCollection _collection;

    public CustomMemberPropertiesContentProvider(MemberPropertyCollection collection) {
        _collection = collection;

        _collection.addCollectionChangedListener(this);
    }

    /**
     * Ignores the viewer input and always answers from the collection, returning the shared empty
     * array when there are no properties instead of converting an empty list.
     */
    public Object[] getElements(Object inputElement) {
        if (_collection.isEmpty()) {
            return CollectionUtils.EMPTY_OBJECT_ARRAY;
        } else {
            return _collection.getMemberProperties().toArray();
        }
    }

    public void collectionChanged(MemberPropertyCollection collection) {
        refreshViewerOnSWTThread();
    }

}
