/*
 * Answers formula-target queries for the point in time that a Locator gives. It joins stored
 * formula targets with the formula definitions they refer to and turns them into
 * FormulaTargetDTOs. Each method turns the locator into a timestamp, finds targets through
 * formulaTargetFactory, fetches their definitions through formulaDefinitionFactory and hands both
 * to formulaTargetDTOMill; these collaborators are fields inherited from
 * AbstractStatelessSessionBean. The id-based lookup fetches all definitions in one call, the
 * dimension-based lookup repeats the whole sequence for each dimension, and the single lookup
 * resolves one dimension and member pair.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.formula.persistence.FormulaDefinition;
import com.ralnoro.solutions.formula.persistence.FormulaId;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.FormulaTarget;
import com.ralnoro.solutions.odcs.util.LocatorUtil;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Session bean that looks up formula targets together with their formula definitions.
 */
public class FormulaFinderBean extends AbstractStatelessSessionBean {

    public FormulaTargetDTO[] findFormulaTargets
        ( final FormulaTargetID[] formulaTargetIds , final Locator locator , final SecurityDTO securityDTO )
        {
        ObjectUtil.touch( securityDTO );

        // The timestamp goes only to the target lookup; the definition fetch below takes ids
        // alone.
        final Timestamp timestamp = LocatorUtil.getTimestamp( locator );
        final List formulaTargets = formulaTargetFactory.find( formulaTargetIds , timestamp );
        // Only the key set of this map is used, and keys are unique, so targets that share a
        // formula give one id: targets on formulas 7, 7 and 9 lead to a single fetch of {7, 9}.
        final Map formulaTargetsByFormulaId = CollectionUtil.toMap( formulaTargets , FormulaTarget.formulaIdTransform );
        // Keyed by target id so that the loop can put each target at the index of its requested
        // id, whatever order find returned them in.
        final Map formulaTargetsByID = CollectionUtil.toMap( formulaTargets , FormulaTarget.idTransform );
        final Map formulaDefinitionsByFormulaId = CollectionUtil.toMap( formulaDefinitionFactory.get( formulaTargetsByFormulaId.keySet() ) , FormulaDefinition.ID_TRANSFORM );
        final FormulaTargetDTO[] result = new FormulaTargetDTO[formulaTargetIds.length];

        // results keep the order of the requested ids
        for ( int i = 0; i < formulaTargetIds.length; i++ )
            {
            final FormulaTarget formulaTarget = ( FormulaTarget ) formulaTargetsByID.get( formulaTargetIds[i] );
            result[i] = formulaTargetDTOMill.toDTO( formulaTarget , formulaDefinitionsByFormulaId );
            }

        return result;
        }

    public FormulaTargetDTO[][] findFormulaTargets
        ( final DimensionID[] dimIDs , final Locator locator , final SecurityDTO securityDTO )
        {
        ObjectUtil.touch( securityDTO );

        final Timestamp timestamp = LocatorUtil.getTimestamp( locator );
        final FormulaTargetDTO[][] result = new FormulaTargetDTO[dimIDs.length][];
        // Row i of the result holds the targets of dimIDs[i], and each pass does its own
        // definition fetch, so n dimensions mean n separate fetches.
        for ( int i = 0; i < result.length; i++ )
            {
            // Each DimensionID is turned into its integer key at the timestamp before its targets
            // can be found.
            final Integer dimID = new Integer( dimFactory.getIntDimId( dimIDs[i] , timestamp ) );
            final FormulaTarget[] targets = formulaTargetFactory.find( dimID , timestamp );
            // Unlike the id-based lookup, this list is not deduplicated, so a formula used by
            // several targets in the dimension appears once per target.
            final List formulaDefinitionIDs = Arrays.asList( ArrayUtil.transform( targets , FormulaTarget.formulaIdTransform ) );
            final Map definitionMap = CollectionUtil.toMap( formulaDefinitionFactory.get( formulaDefinitionIDs ) , FormulaDefinition.ID_TRANSFORM );
            result[i] = formulaTargetDTOMill.toDTOs( targets , definitionMap );
            }

        return result;
        }

    public FormulaTargetDTO findFormulaTarget
        ( final DimensionID dimID , final MemberID memberID , final Locator locator , final SecurityDTO securityDTO )
        {
        ObjectUtil.touch( securityDTO );

        final Timestamp timestamp = LocatorUtil.getTimestamp( locator );
        final Integer dimensionInt = new Integer( dimFactory.getIntDimId( dimID , timestamp ) );
        final FormulaTarget target = formulaTargetFactory.find( dimensionInt , memberID , timestamp );
        // When no target exists for this dimension and member at that time, the caller gets null
        // rather than a DTO.
        if ( target == null )
            return null;

        final FormulaDefinition formulaDefinition = formulaDefinitionFactory.get( new FormulaId( target.getFormulaId() ) );
        // Only the definition's text is passed here, while the batch methods pass the whole
        // id-to-definition map.
        return formulaTargetDTOMill.toDTO( target , formulaDefinition.getText() );
        }

}
