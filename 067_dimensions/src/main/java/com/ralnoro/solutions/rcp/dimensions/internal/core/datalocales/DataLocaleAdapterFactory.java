/*
 * Acts as an Eclipse adapter factory that adapts a DataLocale to IAuditable by wrapping it. It
 * returns null for every other object or adapter type.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.core.datalocales;

import com.ralnoro.solutions.object.client.ObjectIdentityInterface;
import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.rcp.commons.core.IAuditable;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.core.runtime.PlatformObject;

public class DataLocaleAdapterFactory implements IAdapterFactory
{
    public Object getAdapter(Object adaptableObject, Class adapterType)
    {
        // Both the requested type and the object's type are checked, so a DataLocale asked for any
        // other adapter type gets null.
        if (adapterType.equals(IAuditable.class) && 
            adaptableObject instanceof DataLocale)
        {
            return new DataLocaleAuditable((DataLocale)adaptableObject);
        }
        else
        {
            return null;
        }
    }

    public Class[] getAdapterList()
    {
        return new Class[] { IAuditable.class };
    }

    /**
     * Non-static inner wrapper. Its single auditable object is the wrapped locale, which getObject
     * also returns.
     */
    class DataLocaleAuditable extends PlatformObject implements IAuditable {
        private DataLocale _entity;

        public DataLocaleAuditable(DataLocale entity) {
            // Construction fails with an assertion error when the entity is null.
            Assert.isNotNull(entity, "Entity must be non-null.");
            _entity = entity;
        }

        public ObjectIdentityInterface[] getAuditableObjects() {
            return new ObjectIdentityInterface[] { _entity };
        }

        public Object getObject() {
            return _entity;
        }
    }
}
