/*
 * Lets the Eclipse workbench show MetadataEntityInterface objects by their code. The platform asks
 * this factory for an adapter, and the factory hands back a workbench adapter whose label comes
 * from DimensionCoreUtils.getCode.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.adapters;

import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.storage.olap.MetadataEntityInterface;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.ui.model.IWorkbenchAdapter;
import org.eclipse.ui.model.WorkbenchAdapter;

/**
 * Adapter factory that labels a MetadataEntityInterface with its code.
 */
public class MetadataEntityAdapterFactory implements IAdapterFactory {

    /**
     * Holds no fields, so creating a fresh instance for each request behaves the same as sharing
     * one.
     */
    class MetadataEntityWorkbenchAdapter extends WorkbenchAdapter implements IWorkbenchAdapter  {

        /* (non-Javadoc)
         * @see org.eclipse.ui.model.IWorkbenchAdapter#getLabel(java.lang.Object)
         */
        public String getLabel(Object object) {
            return DimensionCoreUtils.getCode(object);
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.core.runtime.IAdapterFactory#getAdapter(java.lang.Object, java.lang.Class)
     */
    public Object getAdapter(Object adaptableObject, Class adapterType) {
        // Both conditions must hold. Any other adapter type or object yields null, which tells the
        // platform that this factory cannot adapt it.
        if(adapterType.equals(IWorkbenchAdapter.class) && adaptableObject instanceof MetadataEntityInterface) {
            return(new MetadataEntityWorkbenchAdapter());
        }
        return(null);
    }
    /* (non-Javadoc)
     * @see org.eclipse.core.runtime.IAdapterFactory#getAdapterList()
     */
    public Class[] getAdapterList() {
        // Lists IWorkbenchAdapter, the only type that getAdapter can return.
        return(new Class[] {IWorkbenchAdapter.class});
    }

}
