package com.ralnoro.solutions.odcs.data.beans;

import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePRateDTO;

import java.sql.Timestamp;

/**
 * Bean used to store data about an ODCS vcube.
 *
 */
public final class VCube
    extends BaseEntityBean
    implements ToDTO
{

    /**
     * factset id for use in POC; 0 means none.
     */
    int POCFactSet;

    /**
     * Constructor.
     * @param recordID Record ID.
     * @param revision Revision.
     */
    public VCube(int recordID, Timestamp revision)
    {
        super(recordID, revision);
    }

    /**
     * creates a VCubeDTO object.
     *
     * @return the DTO representation of the object.
     */
    public Object toDTO()
    {
        // A fresh DTO is built on every call, so callers may change the result without touching
        // this bean.
        VCubeDTO dto = new VCubeDTO();
        dto.setID(new VCubeID(getRecordKey()));
        // Zero is the stored form of "no POC fact set" and becomes null in the DTO, never a
        // FactSetID of 0.
        dto.setPOCFactSet(getPOCFactSet() == 0 ? null : new FactSetID(getPOCFactSet()));
        // The base class fills its shared fields after the vcube-specific ones are set.
        super.toDTO(dto);
        return dto;
    }

    /**
     * Creates a VCubeDTO object.
     *
     * @param nls NLS properties.
     * @param hierarchyDTOs Hierarchy associations for the vcube.
     * @param factSetDTOs Fact Set associations for the vcube.
     * @param exchangeDTOs Exchange rate associations for the vcube.
     * @param pRateDTOs Rate associations for the vcube.
     * @return the DTO representation of the object.
     */
    public VCubeDTO toDTO(
        VCubeNLS nls,
        VCubeHierarchyDTO[] hierarchyDTOs,
        FactSetID[] factSetDTOs,
        VCubeExchangeRateDTO[] exchangeDTOs,
        VCubePRateDTO[] pRateDTOs)
    {
        // The cast holds because the no-argument toDTO always returns a VCubeDTO.
        VCubeDTO dto = (VCubeDTO)toDTO();
        // With no locale row the DTO keeps whatever the base fields gave it for localized text.
        if (nls != null)
        {
            nls.toDTO(dto);
        }
        // The arrays are passed through as given, so null or empty arrays reach the DTO unchanged.
        dto.setHierarchies(hierarchyDTOs);
        dto.setFactSetIDs(factSetDTOs);
        dto.setExchangeRates(exchangeDTOs);
        dto.setPRates(pRateDTOs);
        return dto;
    }

    /**
     * Update the bean with data from an ODCS VCubeDTO object.
     *
     * @param dto dto to update from.
     */
    public void update(VCubeDTO dto)
    {
        super.update(dto);
        // A null fact set in the DTO is stored as 0, the inverse of the mapping in toDTO.
        setPOCFactSet(dto.getPOCFactSet() == null ? 0 : dto.getPOCFactSet().intValue());
    }

    /*
     * Get POC factset.
     * @return poc Factset.
     */
    public int getPOCFactSet()
    {
        return POCFactSet;
    }

    /*
     * Set POC factset.
     * @param poc factset.
     */
    public void setPOCFactSet(int POCFactSet)
    {
        // Like every setter here, this fails once the bean is locked.
        throwIfLocked();
        this.POCFactSet = POCFactSet;
    }
}
