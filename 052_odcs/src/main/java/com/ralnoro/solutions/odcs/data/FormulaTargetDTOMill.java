/*
 * Converts between FormulaTarget entities and FormulaTargetDTOs, as a singleton on
 * VersionedDTOMill. The base class copies the shared versioned fields, and this class copies the
 * target-specific ones. The entity holds only a formula id, so the DTO methods take the formula
 * text separately: directly, from a FormulaId-keyed map of FormulaDefinitions, or from an array
 * parallel to the targets.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.formula.persistence.FormulaDefinition;
import com.ralnoro.solutions.formula.persistence.FormulaId;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.util.HashMap;

public final class FormulaTargetDTOMill extends VersionedDTOMill {

  private static final FormulaTargetDTOMill singleton = new FormulaTargetDTOMill();
  
  public static FormulaTargetDTOMill getInstance() { 
    return singleton; 
  }
  
  public FormulaTargetDTOMill() {
    super(
      FormulaTargetDTO.class,
      FormulaTarget.class
    );
  }

  /**
   * The base fields are copied first, then the ids are unwrapped with BaseEntityID.toInt. lhsScope
   * comes from the DTO's getScope.
   */
  public Entity toEntity(Object o) {
    FormulaTarget target = new FormulaTarget();
    FormulaTargetDTO dto = (FormulaTargetDTO)o;
    super.toEntity(dto, target);
    target.id = BaseEntityID.toInt(dto.getID());
    target.targetDimInternalId = dto.getTargetDimInternalId();
    target.targetMemberId = BaseEntityID.toInt(dto.getTargetMemberId());
    target.precedenceClass= dto.getPrecedenceClass(); 
    target.formulaType= dto.getFormulaType();
    target.formulaPhase= dto.getFormulaPhase();
    target.lhsScope=dto.getScope();
    target.rhsScope=dto.getRHSScope();
	return target;
  }
  
  /**
   * Gives a DTO whose formula text is null.
   */
  public Object toDTO(Object o) { 
    return toDTO(o, null); 
  }
  
  /**
   * A null input gives null. The formula text is passed in because the entity holds only the
   * formula id. formulaRK is not copied to the DTO here.
   */
  public FormulaTargetDTO toDTO(Object o, String text) 
  {
    if (o == null)
      return null;
    FormulaTarget target = (FormulaTarget)o;
    FormulaTargetDTO dto = new FormulaTargetDTO(text, new MemberID(target.targetMemberId), target.lhsScope, target.rhsScope, target.precedenceClass, target.formulaType, target.formulaPhase);
    // super.toDTO runs before the setters below, so the values they write are the ones the DTO
    // ends with.
    super.toDTO(target, dto);
    dto.setID(new FormulaTargetID(target.id));
    dto.setTargetDimInternalId(target.targetDimInternalId);
    dto.setTargetMemberId(new MemberID(target.targetMemberId));
    dto.setFormulaType(target.formulaType);
    dto.setFormulaPhase(target.formulaPhase);
    dto.setFormulaText(text);
    dto.setScope(target.lhsScope);
    dto.setRHSScope(target.rhsScope);    
    return dto;
  }
  
  /**
   * The map must hold a FormulaDefinition under the target's FormulaId; if it does not, def is
   * null and getText throws NullPointerException.
   */
  public FormulaTargetDTO toDTO(FormulaTarget target, HashMap formulaMap) 
  {
    if (target == null)
      return null;
    FormulaDefinition def 
      = (FormulaDefinition)formulaMap.get(new FormulaId(target.getFormulaId()));
    return toDTO(target, def.getText());
  }
  
  /**
   * Each target needs its own map lookup; null entries in targets become null DTOs.
   */
  public FormulaTargetDTO[] toDTOs(FormulaTarget[] targets, HashMap formulaMap) {
    
    FormulaTargetDTO[] dtos = new FormulaTargetDTO[targets.length];
    for (int ii=0; ii<targets.length; ++ii) {      
      dtos[ii] = toDTO(targets[ii], formulaMap);
    }
    return dtos;
  }
 
  /**
   * Pairs tgts[ii] with formulaText[ii], so formulaText must be at least as long as tgts.
   */
  public FormulaTargetDTO[] toDTOs(FormulaTarget[] tgts, String[] formulaText) {
    FormulaTargetDTO[] dtos = new FormulaTargetDTO[tgts.length];
    for (int ii=0; ii<tgts.length; ++ii)
      dtos[ii] = toDTO(tgts[ii], formulaText[ii]);    
    return dtos;
  }
  
}
