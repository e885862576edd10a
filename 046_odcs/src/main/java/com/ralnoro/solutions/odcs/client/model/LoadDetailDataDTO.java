package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ObjectUtil;

/**
 * This carries the target member, VCube and fact set for a detail-data load, along with a trim
 * group id.
 */
public class LoadDetailDataDTO extends DTO
{

    private MemberID targetMemberId; // Member to which you're rolling up
    
    private VCubeID vcubeId;
    
    private FactSetID factSetId;
    
    /**
     * trimGroupId is not checked in affirmValid; 0 is its default.
     */
    private int trimGroupId;
    
    /**
     * Constructor for LoadDetailDataDTO.
     */
    public LoadDetailDataDTO()
    {
        super();
    }


    /**
     * Constructor for LoadDetailDataDTO.
     * @param targetMemberId
     * @param vCubeId
     * @param factSetId
     * @param trimGroupId
     */
    public LoadDetailDataDTO(MemberID targetMemberId, VCubeID vCubeId, 
            FactSetID factSetId, int trimGroupId)
    {
        super();
        
        this.targetMemberId = targetMemberId;
        this.vcubeId = vCubeId;
        this.factSetId = factSetId;
        this.trimGroupId = trimGroupId;
    }


    /**
     * @return Returns the targetMemberId.
     */
    public MemberID getTargetMemberId()
    {
        return targetMemberId;
    }


    /**
     * @param targetMemberId The targetMemberId to set.
     */
    public void setTargetMemberId(MemberID targetMemberId)
    {
        this.targetMemberId = targetMemberId;
    }


    /**
     * @return Returns the vcubeId.
     */
    public VCubeID getVCubeId()
    {
        return this.vcubeId;
    }


    /**
     * @param vcubeId The vcubeId to set.
     */
    public void setVCubeId(VCubeID vcubeId)
    {
        this.vcubeId = vcubeId;
    }
    
    
    /**
     * @return Returns the factSetId.
     */
    public FactSetID getFactSetId()
    {
        return this.factSetId;
    }

    
    /**
     * @param loadFactSetId The factSetId to set.
     */
    public void setFactSetId(FactSetID loadFactSetId)
    {
        this.factSetId = loadFactSetId;
    }

    /**
     * @return int - the trim group id.
     */
    public int getTrimGroupId()
    {
        return trimGroupId;
    }


    /**
     * @param id The trim group id
     */
    public void setTrimGroupId(int id)
    {
        this.trimGroupId = id;
    }


    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.model.DTO#affirmValid()
     */
    public void affirmValid()
    {
        // All three IDs are required. Only trimGroupId may be left unset.
        ObjectUtil.affirmNotNull("targetMemberId", targetMemberId);
        ObjectUtil.affirmNotNull("vcubeId", vcubeId);
        ObjectUtil.affirmNotNull("factSetId", factSetId);
    }
    
}
