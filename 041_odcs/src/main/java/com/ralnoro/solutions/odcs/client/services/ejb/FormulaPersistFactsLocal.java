package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.util.Map;

import javax.ejb.EJBLocalObject;

/**
 * Local bean that evaluates formulas and stores the resulting facts. The three overloads differ in
 * how the inputs are chosen. The first uses a paged set of dimension-type members. The second uses
 * one source fact. The third uses arrays of source and target facts. pExistsMode decides what
 * happens when a target fact already exists. The parameter documentation lists only part of the
 * arguments; pSourceFacts, pTargetFacts and pExistsMode are not described there.
 */
public interface FormulaPersistFactsLocal extends EJBLocalObject
{
  /**
   * Generates persisted facts by applying formula based on input facts.
   * This method evaluates the formulas and stores the resultant facts targeting
   * members that are descendent of DimensionType members.  Formulas are defined
   * using metadata.
   *
   * @param pVCubeID input vcube
   * @param pDimensionTypeMembers ids of members to target of descendent members
   * @param pDimensionTypeID dimension type of the target members
   * @param pFormulaSetID formula set containing formulas
   * @param pPageNumber page number of the query
   * @param pPageSize page size of the query
   * @param pSecurityToken for processing
   */
  public void generateFormulaFacts(
      VCubeID pVCubeID,
      Map pDimensionTypeMembers,
      DimensionTypeID pDimensionTypeID,
      FactSetID pFormulaSetID,
      int pPageNumber,
      int pPageSize,
      SecurityDTO pSecurityToken);

  /**
   * Generates persisted facts by applying a formula based on an input fact.
   * This method evaluates the formula and stores the resultant fact targeting
   * a single member.  Formulas can be defined using metadata or API.
   * The method will compute the formula result for the combination of
   * dimension members of the input fact and the target member.
   *
   * @param pVCubeID input vcube
   * @param pSourceFact input fact
   * @param pFactSetID formula set
   * @param pTargetMemberIDs output members for which to generate fact
   * @param pSecurityToken for processing
   */
  public void generateFormulaFacts(
      VCubeID pVCubeID,
      FactDTO pSourceFact,
      FactSetID pFactSetID,
      FactDTO[] pSourceFacts,
      MemberID[] pTargetMemberIDs,
      int pExistsMode,
      SecurityDTO pSecurityToken);

  /**
   * Generates persisted facts by applying formula based on input fact.
   * This method evaluates the formula and stores the resultant fact targeting
   * a single member.  Formulas can be defined using metadata or API.
   * The method will compute the formula result for the combination of
   * dimension members of the input fact and the target member.
   *
   * @param pVCubeID input vcube
   * @param pSourceFacts input facts
   * @param pFactSetID formula set
   * @param pTargetMemberIDs output members for which to generate fact
   * @param pSecurityToken for processing
   */
  public void generateFormulaFacts(
      VCubeID pVCubeID,
      FactDTO[] pSourceFacts,
      FactSetID pFactSetID,
      FactDTO[] pTargetFacts,
      MemberID[] pTargetMemberIDs,
      int pExistsMode,
      SecurityDTO pSecurityToken);

}
