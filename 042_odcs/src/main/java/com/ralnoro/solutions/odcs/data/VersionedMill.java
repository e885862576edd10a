/*
 * Copies the revision between versioned entities and DTOs, and builds Localization arrays from NLS
 * entities.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.VersionedDTO;

import java.util.Collection;
import java.util.Iterator;

public abstract class VersionedMill extends AbstractMill
{
    protected VersionedMill(Class dtoClass, Class entityClass) {
        super(dtoClass, entityClass);
    }


    protected void toDTO(VersionedEntity entity, VersionedDTO dto)
    {
        // A null entity leaves the DTO's revision untouched.
        if (entity != null)
            dto.setRevision(entity.revision);
    }

    /**
     * Unlike toDTO, entity is dereferenced without a null check, so it must be non-null.
     */
    protected void toEntity(VersionedDTO dto, VersionedEntity entity)
    {
        entity.revision = dto.getRevision();
    }


//
//  misc utility methods
//

    public Localization[] toLocalizations(Collection nlss) {
        Localization[] rv = new Localization[nlss.size()];
        Iterator itr = nlss.iterator();
        // Array slots follow the collection's iteration order.
        for (int i=0; itr.hasNext(); i++) {
            NLSEntity nls = (NLSEntity) itr.next();
            rv[i] = new Localization(new LocaleID(nls.getLocaleId()), nls.getRevision(), nls.getName(), nls. getDescription());
        }

        return rv;
    }
}
