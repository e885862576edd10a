package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ObjectUtil;

/**
 * The CellProtectionRuleDTO defines the target, property and type of
 * protection to be applied to a cell in a VCube. Although changing any of
 * the fields is allowed, it is best practice to simply delete the rule
 * and create a new one with the new values.
 */
public class CellProtectionRuleDTO extends DTO {
    private static final long serialVersionUID = 1L;

    public static final String OBJECT_TYPE_NAME = "fms/cellprotectionrule";

    /* these are merely "bit" identifiers */
    public static final int CELL_PROTECTION_MODEL = 0x00001;

    public static final int CELL_PROTECTION_FORM_SET = 0x00002;

    public static final int CELL_PROTECTION_FORM = 0x00004;

    public static final int CELL_PROTECTION_ALL = 0x00007;

    public static final int CELL_VISIBILITY_MODEL = 0x00008;

    public static final int CELL_VISIBILITY_FORM_SET = 0x00010;

    public static final int CELL_VISIBILITY_REPORT = 0x00020;

    /**
     * 0x38 = 0x8 | 0x10 | 0x20, the three visibility bits other than TABLE; adding TABLE 0x40
     * gives CELL_VISIBILITY_ALL 0x78.
     */
    public static final int CELL_VISIBILITY_NON_TABLE = 0x00038;

    public static final int CELL_VISIBILITY_TABLE = 0x00040;

    public static final int CELL_VISIBILITY_ALL = 0x00078;

    public static final int CELL_HOLDABLE = 0x00080;

    public static final int CELL_HELD_FORM_SET = 0x00100;

    public static final int CELL_HELD_FORM = 0x00200;

    public static final int CELL_HELD_ALL = 0x00300;

    /**
     * 0x7FF covers bits 0x001 to 0x400; the flags from CELL_FORMULA 0x800 upward fall outside it
     * and are included in CELL_ALL 0x7FFF.
     */
    public static final int CELL_RULE_ALL = 0x007FF;

    public static final int CELL_FORMULA = 0x00800;

    public static final int CELL_MEMBER_WRITE = 0x01000;

    public static final int CELL_PROTECTION_PERIOD_LOCK = 0x02000;

    public static final int CELL_TIME_ANALYSIS = 0x04000;
    
    public static final int CELL_ALL = 0x07FFF;    

    /**
     * Values for protectType, not bit flags.
     */
    public static final int PROTECT = 0;

    public static final int UNPROTECT = 1;

    public static final CellProtectionRuleDTO[] emptyArray = new CellProtectionRuleDTO[0];

    private CellProtectionRuleID id;

    /**
     * A value indicating the level of this protection rule.
     */
    private int level;

    private int ruleType;

    /**
     * The order of this rule when related to others of the same level.
     */
    private int order;

    /**
     * The objectId of the target of this protection rule.
     */
    private int targetObjectId;

    /**
     * Reference to the outer VCubeDTO
     */
    private VCubeID vcubeId;

    /**
     * The DimensionMemberSelection of this rule.
     */
    private DimTypeMemberSelectorDTO[] dimTypeMemberSelectors;

    /**
     * value indicating PROTECT vs. UNPROTECT
     * 
     * @see #PROTECT
     * @see #UNPROTECT
     */
    private int protectType;

    /**
     * Default no-argument constructor for client use.
     */
    public CellProtectionRuleDTO() {
    }     

    /**
     * Copy constructor for client use.
     */
    public CellProtectionRuleDTO(final CellProtectionRuleDTO rule) {
        // The id is not copied, so the copy compares unequal to the source and to every other rule
        // until an id is set.
        this.level = rule.getLevel();
        ruleType = rule.getRuleType();
        order = rule.getOrder();
        targetObjectId = rule.getTargetObjectId();
        vcubeId = rule.getVcubeId();
        protectType = rule.getProtectType();
        // Throws NullPointerException if the source has no selectors; each selector is copied
        // deeply rather than shared.
        dimTypeMemberSelectors = new DimTypeMemberSelectorDTO[rule.getDimTypeMemberSelectors().length];

        for (int i = 0; i < rule.getDimTypeMemberSelectors().length; i++) {
            this.dimTypeMemberSelectors[i] = new DimTypeMemberSelectorDTO(rule.getDimTypeMemberSelectors()[i]);
        }
    }

    /**
     * Returns the id of CellProtectionRuleDTO
     * @return id -- the id of CellProtectionRuleDTO
     */
    public CellProtectionRuleID getId() {
        return id;
    }

    /**
     * Validates the CellProtectionRuleDTO. The attributes are not validated to produce output value.
     * So only a subset is validated, e.g., vcube reference.
     * 
     * @see com.ralnoro.solutions.odcs.client.model.DTO#affirmValid()
     */
    @Override
    public void affirmValid() {
        // Only the VCube reference is required before creation; the other fields may keep their
        // defaults.
        ObjectUtil.affirmNotNull("vcubeId", vcubeId);
    }

    public void setId(CellProtectionRuleID id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getRuleType() {
        return ruleType;
    }

    public void setRuleType(int ruleType) {
        this.ruleType = ruleType;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getTargetObjectId() {
        return targetObjectId;
    }

    public void setTargetObjectId(int targetObjectId) {
        this.targetObjectId = targetObjectId;
    }

    public VCubeID getVcubeId() {
        return vcubeId;
    }

    public void setVcubeId(VCubeID vcubeId) {
        this.vcubeId = vcubeId;
    }

    public DimTypeMemberSelectorDTO[] getDimTypeMemberSelectors() {
        return dimTypeMemberSelectors;
    }

    public void setDimTypeMemberSelectors(DimTypeMemberSelectorDTO[] dimTypeMemberSelectors) {
        this.dimTypeMemberSelectors = dimTypeMemberSelectors;
    }

    public int getProtectType() {
        return protectType;
    }

    public void setProtectType(int protectType) {
        this.protectType = protectType;
    }

    public boolean equals(Object obj) {
        // A rule without an id equals only itself.
        if (this == obj) {
            return true;
        }
        if (this.id != null && obj instanceof CellProtectionRuleDTO) {
            CellProtectionRuleDTO rule = (CellProtectionRuleDTO)obj;
            return this.id.equals(rule.getId());
        }
        return false;
    }

    public int hashCode() {
        if (id != null) {
            return this.id.hashCode();
        }
        return 0;
    }

}
