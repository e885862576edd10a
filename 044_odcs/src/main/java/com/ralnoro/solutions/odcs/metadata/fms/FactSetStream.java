/*
 * Adapts a stored fact set to FactStream: the constructor loads the set's DTO once, and later
 * calls read from it.
 */
package com.ralnoro.solutions.odcs.metadata.fms;

import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.metadata.FactSetHelper;
import com.ralnoro.solutions.odcs.metadata.FactsHelper;

import java.sql.SQLException;
import java.util.Collection;

public class FactSetStream implements FactStream {

    private FactSetDTO dto;

    public FactSetStream(FactSetID id) throws NotFoundException, SQLException {
        this.dto = FactSetHelper.getFactSet(id, null);
    }

    public Collection getFacts() throws NotFoundException, SQLException {
        // Not cached: each call queries FactsHelper again using the set's int ID.
        return FactsHelper.getFacts(dto.getID().intValue());
    }

    public DimensionTypeID[] getDimTypes() throws NotFoundException,
            SQLException {
        // Returned straight from the DTO loaded at construction.
        return dto.getDimensionTypeIDs();
    }

}
