/*
 * Converts between CellProtectionRule entities and CellProtectionRuleDTO objects field by field,
 * through a single shared instance. On the way out, IDs are wrapped in CellProtectionRuleID and
 * VCubeID; on the way in, they are unwrapped to ints. The two-argument toDTO also converts each
 * attached DimTypeMemberSelector through DimTypeMemberSelectorMill.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.CellProtectionRuleDTO;
import com.ralnoro.solutions.odcs.client.model.CellProtectionRuleID;
import com.ralnoro.solutions.odcs.client.model.DimTypeMemberSelectorDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;

import java.util.Collection;

public final class CellProtectionRuleMill extends AbstractMill<CellProtectionRule, CellProtectionRuleDTO> {

    private static CellProtectionRuleMill instance = new CellProtectionRuleMill();

    private CellProtectionRuleMill() {
        super(CellProtectionRule.class, CellProtectionRuleDTO.class);
    }

    public static CellProtectionRuleMill getInstance() {
        return instance;
    }

    /**
     * A null entity gives a null DTO.
     */
    public CellProtectionRuleDTO toDTO(CellProtectionRule entity) {
        if (entity == null) {
            return null;
        }
        CellProtectionRule rule = entity;

        CellProtectionRuleDTO dto = new CellProtectionRuleDTO();

        dto.setId(new CellProtectionRuleID(rule.id));
        dto.setLevel(rule.level);
        dto.setVcubeId(new VCubeID(rule.vcubeId));
        dto.setTargetObjectId(rule.targetObjectId);
        dto.setOrder(rule.getRuleOrder());
        dto.setRuleType(rule.ruleType);
        dto.setProtectType(rule.protectType);

        return dto;
    }

    /**
     * There is no null check here: the DTO must not be null, and neither must its VCubeID, because
     * intValue is called on it.
     */
    public CellProtectionRule toEntity(CellProtectionRuleDTO dto) {

        final CellProtectionRule rule = new CellProtectionRule();

        CellProtectionRuleDTO ruleDTO = dto;

        rule.id = BaseEntityID.toInt(ruleDTO.getId());
        rule.level = dto.getLevel();
        rule.vcubeId = dto.getVcubeId().intValue();
        rule.targetObjectId = dto.getTargetObjectId();
        rule.ruleOrder = dto.getOrder();
        rule.ruleType = dto.getRuleType();
        rule.protectType = dto.getProtectType();

        return rule;
    }

    public CellProtectionRuleDTO toDTO(com.ralnoro.solutions.odcs.data.CellProtectionRule entity, Collection<DimTypeMemberSelector> dimTypeMemberSelectors) {
        CellProtectionRuleDTO dto = toDTO(entity);
        if (entity == null) {
            return null;
        }
        // The array is sized from the collection and filled in the collection's iteration order;
        // an empty collection gives an empty array rather than null.
        DimTypeMemberSelectorDTO[] selectors = new DimTypeMemberSelectorDTO[dimTypeMemberSelectors.size()];
        int i = 0;
        for (DimTypeMemberSelector selector : dimTypeMemberSelectors) {
            selectors[i++] = DimTypeMemberSelectorMill.getInstance().toDTO(selector);
        }
        dto.setDimTypeMemberSelectors(selectors);

        return dto;
    }
}
