/*
 * Converts formula targets between the FormulaTarget entity and FormulaTargetDTO in both
 * directions, with VersionedMill copying the shared versioned fields through updateEntity and
 * updateDTO. The entity carries no formula text, so every DTO path ends in toDTO(entity, String).
 * That text comes from the caller directly, from a FormulaId-to-FormulaDefinition map keyed by the
 * target's formula id, or from a parallel array. A shared instance is available through
 * getInstance, though the public constructor also allows separate instances.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.formula.persistence.FormulaDefinition;
import com.ralnoro.solutions.formula.persistence.FormulaId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.FormulaType;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.util.Map;

/**
 * Tirelessly converts entities to DTOs and vice versa.
 */
public final class FormulaTargetMill
    extends VersionedMill<FormulaTarget, FormulaTargetDTO>
{

    /**
     * Singleton.
     */
    private static final FormulaTargetMill singleton =
        new FormulaTargetMill();

    /**
     * Get the singleton instance.
     */
    public static FormulaTargetMill getInstance()
    {
        return singleton;
    }

    /**
     * Constructor.
     */
    public FormulaTargetMill()
    {
        super(FormulaTargetDTO.class, FormulaTarget.class);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.data.Mill#toEntity(com.ralnoro.solutions.odcs.client.model.BaseDTO)
     */
    public FormulaTarget toEntity(FormulaTargetDTO ftDTO)
    {
        FormulaTarget ft = new FormulaTarget();
        // VersionedMill's fields are copied first, and the FormulaTarget fields are assigned after
        // them.
        super.updateEntity(ftDTO, ft);
        ft.id = BaseEntityID.toInt(ftDTO.getID());
        ft.targetDimInternalId = ftDTO.getTargetDimInternalId();
        ft.targetMemberId = BaseEntityID.toInt(ftDTO.getTargetMemberId());
        ft.precedenceClass = ftDTO.getPrecedenceClass();
        ft.formulaType = ftDTO.getFormulaType();
        ft.formulaPhase = ftDTO.getFormulaPhase();
        ft.lhsScope = ftDTO.getScope();
        ft.rhsScope = ftDTO.getRHSScope();
        ft.ordinal = ftDTO.getOrdinal();
        ft.description = ftDTO.getDescription();
        // Each flag is true only when the DTO's type id equals that FormulaType constant's id, so
        // both flags follow formulaType rather than being read separately.
        ft.provisional = ftDTO.getFormulaType() == FormulaType.PROVISIONAL.getId();
        ft.temporary = ftDTO.getFormulaType() == FormulaType.TEMPORARY.getId();
        return ft;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.data.Mill#toDTO(com.ralnoro.solutions.data.Entity)
     */
    public FormulaTargetDTO toDTO(FormulaTarget entity)
    {
        // The cast selects the String overload, because a bare null would match the Map overload
        // as well; the resulting DTO has null formula text.
        return toDTO(entity, (String) null);
    }

    /**
     * Convert to DTO with the given formula text.
     */
    public FormulaTargetDTO toDTO(FormulaTarget entity, String formulaText)
    {
        // A null entity gives a null DTO, so the array forms keep null elements in place.
        if (entity == null)
        { return null; }
        FormulaTarget ft = entity;
        // Only the constructor taking the precedence class sets it on the DTO.
        FormulaTargetDTO dto = new FormulaTargetDTO(formulaText, new MemberID(ft.targetMemberId), ft.lhsScope, ft.rhsScope, ft.precedenceClass, ft.formulaType, ft.formulaPhase);
        // The setters below write after updateDTO and restate the constructor's values, so these
        // explicit values are the ones left on the DTO.
        super.updateDTO(ft, dto);
        dto.setID(new FormulaTargetID(ft.id));
        dto.setTargetDimInternalId(ft.targetDimInternalId);
        dto.setTargetMemberId(new MemberID(ft.targetMemberId));
        dto.setFormulaType(ft.formulaType);
        dto.setFormulaPhase(ft.formulaPhase);
        dto.setFormulaText(formulaText);
        dto.setScope(ft.lhsScope);
        dto.setRHSScope(ft.rhsScope);
        dto.setDescription(ft.description);
        dto.setOrdinal(ft.ordinal);
        return dto;
    }

    /**
     * Convert to DTO, taking the formula text from the definitions map.
     */
    public FormulaTargetDTO toDTO(FormulaTarget tgt, Map<FormulaId,FormulaDefinition> defsMap)
    {
        if (tgt == null)
        { return null; }
        // A target whose formula id has no entry in the map is treated as broken data and throws,
        // instead of producing a DTO without text.
        FormulaDefinition def =
            defsMap.get(new FormulaId(tgt.getFormulaId()));
        if (def == null)
        {
            throw new ODCSRuntimeException(
                "There is a data integrity problem. FORMULA_TARGET " +
                tgt.id + " refers to non-existant FORMULA " +
                tgt.getFormulaId() + "."
            );
        }
        return toDTO(tgt, def.getText());
    }

    /**
     * Convert to DTOs, taking the formula texts from the definitions map.
     */
    public FormulaTargetDTO[] toDTOs(FormulaTarget[] tgts, Map<FormulaId,FormulaDefinition> defsMap)
    {
        // The output keeps the input's length and order, and the first target with a missing
        // definition aborts the whole conversion.
        FormulaTargetDTO[] dtos = new FormulaTargetDTO[tgts.length];
        for (int i = 0; i < tgts.length; i++)
        { dtos[i] = toDTO(tgts[i], defsMap); }
        return dtos;
    }

    /**
     * Convert to DTOs with the parallel array of formula texts.
     */
    public FormulaTargetDTO[] toDTOs(FormulaTarget[] tgts, String[] txts)
    {
        // txts[i] pairs with tgts[i]. A shorter text array throws ArrayIndexOutOfBoundsException,
        // and extra texts are ignored.
        FormulaTargetDTO[] dtos = new FormulaTargetDTO[tgts.length];
        for (int i = 0; i < tgts.length; i++)
        { dtos[i] = toDTO(tgts[i], txts[i]); }
        return dtos;
    }

}
