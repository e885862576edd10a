package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.NotFoundRuntimeException;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.query.MDXTuple;
import com.ralnoro.solutions.odcs.data.Fact;
import com.ralnoro.solutions.odcs.data.FactFactory;
import com.ralnoro.solutions.odcs.data.FactSetNLS;
import com.ralnoro.solutions.odcs.ejb.interfaces.FactFinderInterface;
import com.ralnoro.solutions.odcs.util.LocatorUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * All public methods run in a transaction with a 600-second timeout. Any exception, checked ones
 * included, rolls it back, and a call made inside an existing transaction joins it.
 */
@Scope("singleton")
@Service("odcs.factFinderService")
@Transactional(propagation=Propagation.REQUIRED,
        timeout=600,
        rollbackFor=Exception.class )
public class FactFinderBean extends ODCSBaseBean implements FactFinderInterface {

    private static final long serialVersionUID = 1L;

    /**
     * Count the facts in a fact set for the given members
     * @param setID
     * @param mbrIds
     * @return
     */
    public int countFacts( FactSetID setID, MemberID[] mbrIds ) {
        // The fact factory is looked up per fact set, so every fact query first resolves the
        // factory for the set it targets.
        FactFactory factFactory = FactFactory.getInstance( setID );
        return factFactory.count( setID, mbrIds );
    }

    /**
     * Count the facts in a fact set by member
     * dimension types
     * @param setID
     * @param mbrDimensionTypeIds
     * @return
     */
    public int countFacts( FactSetID setID, MemberDimensionTypeIdSet[] mbrDimensionTypeIds ) {
        // A null object type and false for ignoreDriverFormulaFact count every fact matching the
        // dimension types.
        return countFacts( setID, mbrDimensionTypeIds, null, false );
    }

    /**
     * Count the facts in a fact set by member
     * dimension types, optionally by object type
     * @param setID
     * @param mbrDimensionTypeIds
     * @return
     */
    public int countFacts( FactSetID setID, MemberDimensionTypeIdSet[] mbrDimensionTypeIds, Integer objectType, boolean ignoreDriverFormulaFact ) {
        FactFactory factFactory = FactFactory.getInstance( setID );
        return factFactory.count( setID, mbrDimensionTypeIds, objectType, ignoreDriverFormulaFact );
    }

    /**
     * Get multiple fact sets by codes
     * @return
     */
    public FactSetDTO[] findFactSets( String[] codes, Locator loc ) {
        // Unlike the id-based lookup, the NLS and dimension-type lookups here are keyed by the
        // loaded sets. Their order therefore follows what the forced lookup returns, not the order
        // of the codes.
        List sets = factSetFactory.findForced( codes );
        FactSetNLS[] nlss = ( FactSetNLS[] )factSetNLSFactory.find( sets, LocatorUtil.getLocaleIds( loc ) );
        FactSetDTO[] dtos = factSetDTOMill.toDTOs( sets, nlss );

        // Look up the dimension types for the sets
        int[][] dimTypeIds = factSetDimTypeFactory.find( sets );

        // Dimension types are attached after the DTOs are built; each row of dimTypeIds is meant
        // for the DTO at the same index.
        factSetDTOMill.setDependentObjects( dtos, dimTypeIds );

        return dtos;
    }

    /**
     * Get a fact set by database id
     * @return
     */
    public FactSetDTO getFactSet( FactSetID factSetId, Locator loc ) {
        // Reuses the batch lookup with a one-element array and takes slot 0. A missing set is
        // expected to come back as a null entry rather than a shorter array, which is why the null
        // check follows instead of a length check.
        FactSetDTO dto = findFactSets( new FactSetID[]{factSetId}, loc )[0];
        if( dto == null ) {
            throw new NotFoundRuntimeException( factSetId.toString() );
        }

        return dto;
    }

    /**
     * Find multiple fact sets by database ids
     * @return
     */
    public FactSetDTO[] findFactSets( FactSetID[] factSetIds, Locator loc ) {
        // The NLS and dimension-type lookups below are keyed by the requested ids, not by the
        // loaded sets. The DTO mill pairs results by position, so the ids and the loaded sets must
        // keep the same order and length.
        List factSets = factSetFactory.find( Arrays.asList( factSetIds ) );
        FactSetNLS[] nlss = ( FactSetNLS[] )factSetNLSFactory.find( factSetIds, LocatorUtil.getLocaleIds( loc ) );
        FactSetDTO[] dtos = factSetDTOMill.toDTOs( factSets, nlss );

        // Look up the dimension types for the sets
        int[][] dimTypeIds = factSetDimTypeFactory.find( Arrays.asList( factSetIds ) );

        factSetDTOMill.setDependentObjects( dtos, dimTypeIds );

        return dtos;
    }

    /**
     * Get fact sets (all)
     * @return
     */
    public FactSetDTO[] getFactSets( Locator loc ) {
        // With no filter, every fact set is loaded. The same list then drives the NLS and
        // dimension-type lookups, so all three stay in one order.
        ArrayList factSets = factSetFactory.find();

        FactSetNLS[] nlss = ( FactSetNLS[] )factSetNLSFactory.find( factSets, LocatorUtil.getLocaleIds( loc ) );
        FactSetDTO[] dtos = factSetDTOMill.toDTOs( factSets, nlss );

        // Look up the dimension types for the sets
        int[][] dimTypeIds = factSetDimTypeFactory.find( factSets );

        factSetDTOMill.setDependentObjects( dtos, dimTypeIds );

        return dtos;
    }

    /**
     * Get all facts in a fact set
     * @param setID
     * @return
     */
    public FactDTO[] getFacts( FactSetID setID ) {
        FactFactory factFactory = FactFactory.getInstance( setID );
        List facts = factFactory.get( setID );

        return factDTOMill.toDTOs( facts );
    }

    /**
     * Find the facts in a fact set by member
     * dependencies
     * @param setID
     * @param mbrIds
     * @return
     */
    public FactDTO[] findFacts( FactSetID setID, MemberID[] mbrIds ) {
        FactFactory factFactory = FactFactory.getInstance( setID );
        // This lookup takes the raw int id, while the member-and-object variant below passes the
        // FactSetID itself.
        List facts = factFactory.find( setID.intValue(), mbrIds );

        return factDTOMill.toDTOs( facts );
    }

    /**
     * Find all facts in a fact set for a given object type
     * @param setID
     * @param objTypeId
     * @return
     */
    public FactDTO[] findFacts( FactSetID setID, int objTypeId ) {
        FactFactory factFactory = FactFactory.getInstance( setID );
        List facts = factFactory.find( setID.intValue(), objTypeId );

        return factDTOMill.toDTOs( facts );
    }

    /**
     * Find facts by members and object
     * @param setID
     * @param mbrIds
     * @return
     */
    public FactDTO[] findFacts( FactSetID setID, MemberID[] mbrIds, int objTypeId, int objId ) {
        FactFactory factFactory = FactFactory.getInstance( setID );
        List facts = factFactory.find( setID, mbrIds, objTypeId, objId );

        return factDTOMill.toDTOs( facts );
    }

    /**
     * Find all facts in a fact set for a given object
     * @param setID
     * @param objTypeId
     * @param objId
     * @return
     */
    public FactDTO[] findFacts( FactSetID setID, int objTypeId, int objId ) {
        FactFactory factFactory = FactFactory.getInstance( setID );
        List facts = factFactory.find( setID.intValue(), objTypeId, objId );

        return factDTOMill.toDTOs( facts );
    }

    /**
     * Find facts in a fact set by member dimension types,
     * object type, object ids and tuples
     * @param setID
     * @param mbrDimTypeIdSets
     * @param objectTypeId
     * @return
     */
    public FactDTO[] findFacts( FactSetID setID, MemberDimensionTypeIdSet[] mbrDimTypeIdSets, Integer objectTypeId, Integer[] objectIds, MDXTuple[] tuples ) {
        FactFactory factFactory = FactFactory.getInstance( setID );
        List<Fact> facts = factFactory.find( setID, mbrDimTypeIdSets, objectTypeId, objectIds, tuples );

        // Uses the generic toDTOs overload, so no array cast is needed, unlike the raw-List
        // variants above.
        return factDTOMill.toDTOs( facts );
    }

}
