package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.util.Map;

import javax.ejb.EJBLocalObject;

/**
 * In-VM writeback operations; the coordinate arrays and the map are shared with the bean, not
 * copied.
 */
public interface FMWritebackLocal extends EJBLocalObject {
    /**
     * objCoords is a raw Map whose key and value types are not declared here. The meaning of mode
     * is not defined in this interface.
     */
    public void executeFormulas(VCubeID vCubeId, Map objCoords, DimensionTypeID dimensionTypeId, FactSetID factSetId, int mode, SecurityDTO sec);

    /**
     * Executes a batch set of writebacks against fact repository, returning a total number of rows
     * affected.
     */
    public int executeBatchWriteback(WritebackDTO[] writebacks, int flags, SecurityDTO sec);

    /**
     * Executes a writeback against fact repository, returning a total number of rows affected.
     */
    public int executeWriteback(WritebackDTO writeback, int flags, SecurityDTO sec);

    /**
     * Moves a value that is located at the given coordinates to the new
     * location, returning a total number of rows affected.
     */
    public int executeMove(int vcubeId, int dimensionTypeId, int factSetId, double amountFrom, double amountTo, int operation, int flags, int memberDimension, int objectDimension, int[] memberCoordinates, int[] objectCoordinates, int[] rowCoordinates, SecurityDTO security);

    /**
     * Moves a value that is located at the given coordinates to the new
     * location, returning a total number of rows affected.
     */
    public int executeMove(int vcubeId, int dimensionTypeId, int factSetId, double amountFrom, double amountTo, int operation, int flags, int memberDimension, int objectDimension, int[] memberCoordinates, int[] objectCoordinates, int[] rowCoordinates, int offset, int[] maxRows, SecurityDTO security);

}
