/*
 * Answers association queries for a VCubeID in two parallel shapes. getAssociations yields
 * POCFactors and getRelationsClosure yields POCAssociations, and each takes either dimension IDs
 * with FactDTO arrays or a single FactSetID. getPOCFactors needs only the cube id.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.POCFactors;
import com.ralnoro.solutions.odcs.client.finance.POCAssociations;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;

public interface CPOInterfaceRemote {
    public static final String SPRING_SERVICE_KEY = "odcs.cpoHttpService";
    public abstract POCFactors getAssociations (VCubeID vcubeId, DimensionID[] dimensionIds, FactDTO[] facts);
    public abstract POCFactors getAssociations (VCubeID vcubeId, com.ralnoro.solutions.odcs.client.model.FactSetID factSetId);
    public abstract POCAssociations getRelationsClosure (VCubeID vcubeId, DimensionID[] dimensionIds, FactDTO[] facts);
    public abstract POCAssociations getRelationsClosure (VCubeID vcubeId, com.ralnoro.solutions.odcs.client.model.FactSetID factSetId);
    public abstract POCFactors getPOCFactors (VCubeID vcubeId);
}
