/*
 * Presents a caller-supplied array of fact DTOs as a FactStream over a given list of dimensions.
 * The constructor validates every fact, so a bad array throws ODCSEJBException before the object
 * exists. getFacts and getDimTypes each build their result on the first call and keep it in a
 * field, so repeated calls return the same collection or array.
 */
package com.ralnoro.solutions.odcs.metadata.fms;

import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.data.beans.Fact;
import com.ralnoro.solutions.odcs.metadata.DimensionHelper;
import com.ralnoro.solutions.odcs.metadata.MemberHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Creates a Fact stream from an array.
 */
public class FactArrayStream implements FactStream {

    private FactDTO[] facts;
    private DimensionID[] dims;
    private DimensionTypeID[] dimTypes;
    /**
     * Null until the first getFacts call.
     */
    private ArrayList factList;

    public FactArrayStream(FactDTO[] facts, DimensionID[] dims)
            throws NotFoundException, SQLException {
        this.facts = facts;
        this.dims = dims;
        for (int i = 0; i < facts.length; i++) {
            // A count mismatch rejects the whole array, for example a fact with 3 member IDs
            // against 2 dimensions; an empty facts array passes.
            if (facts[i].getMemberIDs().length != dims.length)
                throw new ODCSEJBException("Fact " + facts[i]
                                           + " has wrong number of dims.");
            for (int j = 0; j < dims.length; j++) {
                // Member j of each fact must resolve in dims[j]; a null lookup rejects the array.
                if (MemberHelper.getMember(dims[j],
                                           facts[i].getMemberIDs()[j], null)
                            == null)
                    throw new ODCSEJBException(
                        "Fact member " + facts[i].getMemberIDs()[j]
                        + " is not valid for the dimension " + dims[j]);

            }
        }
    }

    public Collection getFacts() {
        if (factList == null) {
            factList = new ArrayList(facts.length);
            for (int i = 0; i < facts.length; i++) {
                // Each Fact gets its own new FactSetID.
                factList.add(new Fact(new FactSetID(), facts[i]));
            }
        }
        return factList;
    }

    public DimensionTypeID[] getDimTypes() throws NotFoundException,
            SQLException {
        if (dimTypes == null) {
            // Parallel to dims: dimTypes[i] is the type of dims[i].
            dimTypes = new DimensionTypeID[dims.length];
            for (int i = 0; i < dimTypes.length; i++) {
                DimensionTypeDTO dimensionTypeDTO =
                    DimensionHelper.getDimensionTypeDTO(dims[i], null);
                dimTypes[i] = dimensionTypeDTO.getID();
            }
        }

        return dimTypes;
    }
}
