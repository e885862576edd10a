/*
 * Source of facts together with the dimension type IDs that describe them, implemented over an
 * array or over a stored fact set.
 */
package com.ralnoro.solutions.odcs.metadata.fms;

import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;

import java.sql.SQLException;
import java.util.Collection;

public interface FactStream {
    Collection getFacts() throws NotFoundException, SQLException;
    DimensionTypeID[] getDimTypes() throws NotFoundException, SQLException;
}
