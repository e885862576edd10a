package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ObjectUtil;

/**
 * A rule describing how to handle cell protection during the forecasting process.
 *
 */
public class CellProtectionRuleDTO extends DTO {

    private static final long serialVersionUID = 1L;

    public static final String OBJECT_TYPE_NAME = "fms/cellprotectionrule";

    /** Cell protection change can be applied to the model */
    public static final int CELL_PROTECTION_MODEL     = 0x0001;

    /** Cell protection change can be applied to the form set */
    public static final int CELL_PROTECTION_FORM_SET  = 0x0002;

    /** Cell protection change can be applied to the form */
    public static final int CELL_PROTECTION_FORM      = 0x0004;

    /** Cell protection change can be applied to all objects of the model */
    public static final int CELL_PROTECTION_ALL       = 0x0007;

    /** Cell visibility change can be applied to the model */
    public static final int CELL_VISIBILITY_MODEL    = 0x0008;

    /** Cell visibility change can be applied to the form set */
    public static final int CELL_VISIBILITY_FORM_SET = 0x0010;

    /** Cell visibility change will apply to a report*/
    public static final int CELL_VISIBILITY_REPORT   = 0x0020;

    /** This mask represents the non-table cell visibility of the CellProtectionRule */
    public static final int CELL_VISIBILITY_NON_TABLE = 0x0038;

    /** Cell visibility change will apply to a table*/
    public static final int CELL_VISIBILITY_TABLE     = 0x0040;

    /** This mask represents all the cell visibility of the CellProtectionRule */
    public static final int CELL_VISIBILITY_ALL     = 0x0078;

    /** Cell change can be holdable */
    public static final int CELL_HOLDABLE             = 0x0080;

    /** Cell hold can be applied to the form set */
    public static final int CELL_HELD_FORM_SET        = 0x0100;

    /** Cell hold can be applied to the form */
    public static final int CELL_HELD_FORM            = 0x0200;

    /** This mask represents all the cell hold bits of the CellProtectionRule */
    public static final int CELL_HELD_ALL             = 0x0300;

    /**  This mask represents all the rules of the CellProtectionRule */
    public static final int CELL_RULE_ALL            = 0x07FF;


    /** Cells will be protected from being calculated as a result of formulas. */
    public static final int CELL_FORMULA = 0x800;

    /** Rule applies to cells in each of the member(s) of the non-measure, non-period dimensions named in that
       rule regardless of member selectors for those named dimensions.
     */
    public static final int CELL_MEMBER_WRITE = 0x1000;

    /** Cells will be protected/unprotected if their corresponding period is selected on the model
        and is at the specified level of the ProtectMember*/
    public static final int CELL_PROTECTION_PERIOD_LOCK = 0x2000;

    /** This mask represents all of the bits of the CellProtectionRule */
    public static final int CELL_ALL = 0x3FFF;

    /** Flag bit outside of the rule bits that suppresses cleaning of the rule bits. */
    public static final int NO_BITS_CLEANING = 0x10000000;

    /** The bits, other than visibility, relevant to preventing whether something is hold capable:
          CELL_FORMULA CELL_MEMBER_WRITE CELL_PROTECTION_PERIOD_LOCK
     */
    public static final int BITS_PREVENT_HOLD_EXCEPT_VISIBILITY= 0x3800;

    /** All the bits relevant to preventing whether something is hold capable:
        BITS_PREVENT_HOLD_EXCEPT_VISIBILITY plus CELL_VISIBILITY_ALL.
     */
    public static final int BITS_PREVENT_HOLD= (BITS_PREVENT_HOLD_EXCEPT_VISIBILITY | CELL_VISIBILITY_ALL);


    /**
     * The protect types are plain values, not bit flags like the CELL_ constants above.
     */
    public static final int PROTECT = 0;
    public static final int UNPROTECT = 1;

    /**
     * Shared zero-length array; safe to reuse because an empty array cannot be modified.
     */
    public static final CellProtectionRuleDTO[] emptyArray = new CellProtectionRuleDTO[0];

    private CellProtectionRuleID id;

    private int level;
    private int ruleType;
    private int order;
    private int targetObjectId;
    private VCubeID vcubeId;

    private DimTypeMemberSelectorDTO[] dimTypeMemberSelectors;

    private int protectType;

    public CellProtectionRuleDTO() {
        super();
    }

    /**
     * Copy constructor for CellProtectionRuleDTO; the id is not copied.
     * @param rule the DTO to make a copy of
     */ 
    public CellProtectionRuleDTO(CellProtectionRuleDTO rule) {
        // The id is left null, so the copy equals neither the source nor any other rule until an
        // id is set.
        level = rule.getLevel();
        ruleType = rule.getRuleType();
        order = rule.getOrder();
        targetObjectId = rule.getTargetObjectId();
        vcubeId = rule.getVcubeId();
        protectType = rule.getProtectType();
        // Selectors are copied element by element so the copy does not share them with the source;
        // the source's selector array must not be null.
        dimTypeMemberSelectors = new DimTypeMemberSelectorDTO[rule.getDimTypeMemberSelectors().length];
        for (int i = 0; i < rule.getDimTypeMemberSelectors().length; i++){
            dimTypeMemberSelectors[i] = new DimTypeMemberSelectorDTO(rule.getDimTypeMemberSelectors()[i]);
        }
    }

    /**
     * @return id
     */
    public CellProtectionRuleID getId() {
        return id;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.model.DTO#affirmValid()
     */
    public void affirmValid() {
        // Only the vcube id is required; level, order and the selectors are not checked.
        ObjectUtil.affirmNotNull("vcubeId", vcubeId);

    }

    /**
     * @param id id to set
     */
    public void setId(CellProtectionRuleID id) {
        this.id = id;
    }

    /**
     * @return level
     */
    public int getLevel() {
        return level;
    }

    /**
     * @param level level to set
     */
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * @return ruleType
     */
    public int getRuleType() {
        return ruleType;
    }

    /**
     * @param ruleType ruleType to set
     */
    public void setRuleType(int ruleType) {
        this.ruleType = ruleType;
    }

    /**
     * @return order
     */
    public int getOrder() {
        return order;
    }

    /**
     * @param order order to set
     */
    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * @return targetObjectId
     */
    public int getTargetObjectId() {
        return targetObjectId;
    }

    /**
     * @param targetObjectId targetObjectId to set
     */
    public void setTargetObjectId(int targetObjectId) {
        this.targetObjectId = targetObjectId;
    }

    /**
     * @return vcubeId
     */
    public VCubeID getVcubeId() {
        return vcubeId;
    }

    /**
     * @param vcubeId vcubeId to set
     */
    public void setVcubeId(VCubeID vcubeId) {
        this.vcubeId = vcubeId;
    }

    /**
     * @return dimTypeMemberSelectors
     */
    public DimTypeMemberSelectorDTO[] getDimTypeMemberSelectors() {
        return dimTypeMemberSelectors;
    }

    /**
     * @param dimTypeMemberSelectors dimTypeMemberSelectors to set
     */
    public void setDimTypeMemberSelectors(DimTypeMemberSelectorDTO[] dimTypeMemberSelectors) {
        this.dimTypeMemberSelectors = dimTypeMemberSelectors;
    }

    /**
     *
     * @return protectType
     */
    public int getProtectType() {
        return protectType;
    }

    /**
     *
     * @param protectType protectType to set
     */
    public void setProtectType(int protectType) {
        this.protectType = protectType;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
        // A rule without an id equals only itself, so unsaved rules can be found only by identity
        // in hash-based collections.
        if (this == obj) {
            return true;
        }
        if (id != null && obj instanceof CellProtectionRuleDTO) {
            CellProtectionRuleDTO rule = (CellProtectionRuleDTO)obj;
            return id.equals(rule.getId());
        }
        return false;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // Consistent with equals: every rule without an id hashes to 0.
        if (id != null) {
            return id.hashCode();
        }
        return 0;
    }
}
