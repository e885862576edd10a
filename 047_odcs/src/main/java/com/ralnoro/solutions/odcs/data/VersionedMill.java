/*
 * Base for mills that convert between versioned entities and DTOs. It copies the revision from
 * entity to VersionedDTO and back. It also turns a collection of NLS entities into a Localization
 * array, keeping iteration order.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.VersionedDTO;

import java.util.Collection;
import java.util.Iterator;

public abstract class VersionedMill<E extends VersionedEntity,D>
extends AbstractMill<E,D>
{
    protected VersionedMill(Class dtoClass, Class entityClass) {
        super(dtoClass, entityClass);
    }

    protected void updateDTO(VersionedEntity entity, VersionedDTO dto) {
        // A null entity leaves the DTO's revision as it was.
        if (entity != null) {
            dto.setRevision(entity.revision);
        }
    }

    /**
     * Unlike updateDTO there is no null check, so both arguments must be non-null.
     */
    protected void updateEntity(VersionedDTO dto, VersionedEntity entity) {
        entity.revision = dto.getRevision();
    }

    public Localization[] toLocalizations(Collection<? extends NLSEntity> nlss) {
        Localization[] localizations = new Localization[nlss.size()];
        int i = 0;
        // i advances together with the iterator, so slot i holds the i-th element and the array is
        // exactly nlss.size() long.
        for (Iterator<? extends NLSEntity> itr = nlss.iterator(); itr.hasNext(); i++) {
            NLSEntity nls = itr.next();
            localizations[i] = new Localization(new LocaleID(nls.getLocaleId()), nls.getRevision(),
                                                nls.getName(), nls.getDescription()
            );
        }
        return localizations;
    }
}
