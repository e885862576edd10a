/*
 * Answers batched Excel-client requests by looking up vcube hierarchy metadata, member names,
 * descriptions, property values, formulas and rates, and by handing cube queries, writebacks and
 * moves to the FMQueryLocal and FMWritebackLocal beans fetched from the component environment.
 * Each batch entry point walks its request array and fills a response array of the same length, so
 * response i answers request i. An as-of value of 0 means the current time, and a null or empty
 * locale list falls back to the default locales. Hierarchy details are assembled section by
 * section according to a request bit mask wrapped in Options, with a per-request Context caching
 * member NLS arrays by hierarchy id. Small finder and comparator classes let TreeMaps of formula
 * targets and formula definitions be searched with a bare member id or formula id.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.formula.persistence.FormulaDefinition;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MutableId;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.odcs.client.soap.Crossing;
import com.ralnoro.solutions.odcs.client.soap.DimHierDetails;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdRequest;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberDescRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberDescResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberInfoRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberInfoResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberNameRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberNameResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyResponse;
import com.ralnoro.solutions.odcs.client.soap.PRateRequest;
import com.ralnoro.solutions.odcs.client.soap.QueryResult;
import com.ralnoro.solutions.odcs.client.soap.RateRequest;
import com.ralnoro.solutions.odcs.client.soap.RateResponse;
import com.ralnoro.solutions.odcs.client.soap.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.soap.VCubeDetailRequest;
import com.ralnoro.solutions.odcs.client.soap.VCubeResponse;
import com.ralnoro.solutions.odcs.client.soap.XRateRequest;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionNLS;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.FormulaTarget;
import com.ralnoro.solutions.odcs.data.Hierarchy;
import com.ralnoro.solutions.odcs.data.HierarchyDefaultMember;
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.odcs.data.HierarchyNLS;
import com.ralnoro.solutions.odcs.data.Member;
import com.ralnoro.solutions.odcs.data.MemberFactory;
import com.ralnoro.solutions.odcs.data.MemberNLS;
import com.ralnoro.solutions.odcs.data.MemberPropertyValue;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.Property;
import com.ralnoro.solutions.odcs.data.SlowlyChangingNLSEntity;
import com.ralnoro.solutions.odcs.data.VCubeHierarchy;
import com.ralnoro.solutions.odcs.data.VCubePRateGroupFactory;
import com.ralnoro.solutions.odcs.data.VCubeRateGroup;
import com.ralnoro.solutions.odcs.data.VCubeRateGroupFactory;
import com.ralnoro.solutions.odcs.data.VCubeXRateGroupFactory;
import com.ralnoro.solutions.odcs.ejb.interfaces.FMQueryLocal;
import com.ralnoro.solutions.odcs.ejb.interfaces.FMQueryLocalHome;
import com.ralnoro.solutions.odcs.ejb.interfaces.FMWritebackLocal;
import com.ralnoro.solutions.odcs.ejb.interfaces.FMWritebackLocalHome;
import com.ralnoro.solutions.odcs.rates.AffinityRateFactory;
import com.ralnoro.solutions.odcs.rates.QuickPRateFactory;
import com.ralnoro.solutions.odcs.rates.QuickXRateFactory;
import com.ralnoro.solutions.odcs.util.AccountUtil;
import com.ralnoro.solutions.odcs.util.AnalysisUtil;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.OrgUtil;
import com.ralnoro.solutions.odcs.util.PRateTypeUtil;
import com.ralnoro.solutions.odcs.util.PropertyUtil;
import com.ralnoro.solutions.odcs.util.SecurityFilter;
import com.ralnoro.solutions.odcs.util.ToCurrencyUtil;
import com.ralnoro.solutions.odcs.util.XRateTypeUtil;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * Stateless session bean serving the Excel client: vcube details, member
 * information, rates, cube queries and writeback (delegated to FMQueryLocal
 * and FMWritebackLocal).
 */
public class ExcelServiceBean
    extends AbstractStatelessSessionBean
{
    /**
     * Used only for debug-level tracing of the writeback and move parameters.
     */
    final static Logger logger = Logger.getLogger(ExcelServiceBean.class);
    
	/** Return the current date and time.  
    */
    public long getCurrentDateTime()
    {
        // Returns the milliseconds value, via getTime, of the date and time that Now supplies.
        return Now.getDateTime().getTime();
    }

    /** Return the dimension hierarchy details for each vcube request.
        Responses are in the same order as requests.
    */
    public VCubeResponse[] getVCubeDetails(
    	VCubeDetailRequest[] requ,
        int[] localeIds,
        SecurityDTO secDTO
    )
    {
        // secDTO is still passed down to every hierarchy, where only the user-readable member
        // filter reads it.
        ObjectUtil.touch( secDTO );

        // Resolved once for the whole batch, so every vcube request in it is answered in the same
        // locales.
        LocaleID[]  locDTOs = getLocaleIds( localeIds );
        VCubeResponse[] rslt = new VCubeResponse[ requ.length ];
        
        // A vcube with no hierarchies, and no requested dimension types, still gets a response,
        // just with an empty axes array.
        for ( int i = 0; i < requ.length; ++i )
        {
        	rslt[i] = getDimHierDetails( requ[i], locDTOs, secDTO );
        }
        
        return rslt;
    }

    /**
     * Builds the axes of one vcube response. When the request names dimension type ids, the axes
     * follow that list, and a slot stays null for any type the vcube has no hierarchy for;
     * otherwise there is one axis per vcube hierarchy, in the order the factory returned them. One
     * Context serves every axis of this request, so axes that share a hierarchy id share one
     * member NLS lookup.
     */
    private VCubeResponse getDimHierDetails(
        VCubeDetailRequest vcubeReq,
        LocaleID[]  locDTOs,
        SecurityDTO secDTO
    )
    {
        ArrayList               hiers = (ArrayList)vcubeHierFactory.find( new VCubeID(vcubeReq.getVcubeId() ) );
        // Options only decodes the request's bit mask; each section below checks its own bit.
        Options                 opts  = new Options( vcubeReq.getOptions() );
        VCubeResponse           resp  = new VCubeResponse();
        // Created per vcube request, so the NLS cache it holds lives no longer than this call.
        ExcelServiceBean.Context ctx  = new ExcelServiceBean.Context();
        
        DimHierDetails[]        rslt;
        
        if (vcubeReq.getDimTypeIds() != null 
            && vcubeReq.getDimTypeIds().length != 0 )
        {
            rslt = new DimHierDetails[ vcubeReq.getDimTypeIds().length ];
            
            // Indexes the vcube's hierarchies by dimension type id, so each requested type is
            // found with one map lookup.
            HashMap hiersByDimType = CollectionUtil.toMap( hiers, VCubeHierarchy.dimTypeTransform );
            // One mutable key is reused for every lookup; this is sound because it is only used to
            // read the map, never stored in it.
            DimensionTypeID dimTypeId = new DimensionTypeID();
            
            for ( int i = 0; i < rslt.length; ++i )
            {
                dimTypeId.setId( vcubeReq.getDimTypeIds()[i] );
                VCubeHierarchy hier = (VCubeHierarchy)hiersByDimType.get(dimTypeId);
                
                // Leaving the slot null, rather than compacting the array, keeps axis i aligned
                // with requested type i.
                if ( hier != null )
                {
                    rslt[i] = getDimHierDetails( hier, opts, locDTOs, secDTO, ctx );
                }
            }
        }
        else
        {
            rslt = new DimHierDetails[ hiers.size() ];

            for ( int i = 0; i < rslt.length; ++i )
            {
                rslt[i] = getDimHierDetails( (VCubeHierarchy)hiers.get(i), opts, locDTOs, secDTO, ctx );
            }
        }
        
        resp.setAxes( rslt );
        
        return resp;
    }

    /**
     * Marks hierarchies of the XRate, PRate and ToCurrency dimension types as hidden; every other
     * type is reported as visible.
     */
    private boolean isHidden( 
        VCubeHierarchy vcubeHier
    )
    {
        int dimTypeId = vcubeHier.getDimTypeId();
        
        if ( dimTypeId == XRateTypeUtil.getDimTypeId() ) return true;
        if ( dimTypeId == PRateTypeUtil.getDimTypeId() ) return true;
        if ( dimTypeId == ToCurrencyUtil.getDimTypeId() ) return true;
        
        return false;
    }
    
    /**
     * Fills one DimHierDetails for a vcube hierarchy at that hierarchy's as-of time, adding each
     * optional section only when its Options bit is set. Later sections read values stored by
     * earlier ones: the default member id feeds the default member code and NLS, and the member
     * ids array drives debits, statistical accounts, formulas and parent links, so the order of
     * the steps matters. All member-indexed output arrays are parallel to the member ids in
     * ascending id order.
     */
    private DimHierDetails getDimHierDetails( 
    	VCubeHierarchy vcubeHier,
    	Options opts,
        LocaleID[] locDTOs,
        SecurityDTO secDTO,
        ExcelServiceBean.Context ctx
    )
    {
        Timestamp               asof   = getTimestamp( vcubeHier.getAsOf() );
        DimHierDetails          rslt   = new DimHierDetails();
        
        rslt.setHidden( isHidden( vcubeHier ) );
        rslt.setDimTypeId( vcubeHier.getDimTypeId() );
        rslt.setDimId( vcubeHier.getDimensionId() );
        rslt.setHierId( vcubeHier.getHierarchyId() );
        // The response carries 0 when the hierarchy has no as-of date, the same value getTimestamp
        // reads as "now" on later requests.
        rslt.setAsof( vcubeHier.getAsOf() == null ? 0 : vcubeHier.getAsOf().getTime() );
        
        // Fetched only for its role; role 7 triggers the org ALL/EXT remapping in the hierarchy
        // member section.
        DimensionType             dimType = dtFactory.find( new DimensionTypeID( vcubeHier.getDimTypeId() ), asof );
        
        if ( dimType != null )
        {
            rslt.setDimTypeRole( dimType.getRole() );
        }
        
        DimensionID       dimId = new DimensionID( vcubeHier.getDimensionId() );
        HierarchyID       hierId = new HierarchyID( vcubeHier.getHierarchyId() );
        Dimension             dim = null;
        Integer         intDimId = null;

        // The default member id is also fetched under LABELS, because the default member code and
        // NLS steps below look the member up by this id.
        if ( opts.includeDfltMbr() || opts.includeDfltMbrCode() )
        {
            HierarchyDefaultMember  hierDfltMbr = dfltMbrFactory.find( dimId, hierId, asof );
            
            if ( hierDfltMbr != null )
            {
                rslt.setDfltMbrId( hierDfltMbr.getDefaultMemberId() );
            }
        }
        
        // The Dimension is only queried when this info is requested.
        if ( opts.includeMbrIds() 
            || opts.includeDimCode() )
        {
            // intDimId keys the member, member NLS, property value and formula lookups below and
            // stays null when no dimension was found. Because dimension codes and dimension NLS
            // share the LABELS bit, dim is always loaded whenever the NLS branch below asks for
            // it.
            dim = dimFactory.find( dimId, asof );
            
            if ( dim != null )
            {
                intDimId = new Integer( dim.getIntDimId() );
            }
        }
        
        if ( opts.includeDimCode() && dim != null )
        {
            rslt.setDimCode( dim.getCode() );
        }
        
        if ( opts.includeDimNLS() && dim != null )
        {
            DimensionNLS dimNLS = (DimensionNLS)dimNLSFactory.find( dimId, locDTOs, asof );
            
            if ( dimNLS != null )
            {
                rslt.setDimName( dimNLS.getName() );
                rslt.setDimDesc( dimNLS.getDescription() );
            }
        }

        // Hierarchy code and NLS are each fetched by their own lookup at the same as-of time.
        if ( opts.includeHierCode() )
        {
            Hierarchy hier = hierFactory.find( hierId, asof );
            
            if ( hier != null )
            {
                rslt.setHierCode( hier.getCode() );
            }
        }
        
        if ( opts.includeHierNLS() )
        {
            HierarchyNLS hierNLS = (HierarchyNLS)hierNLSFactory.find( hierId, locDTOs, asof );
            
            if ( hierNLS != null )
            {
                rslt.setHierName( hierNLS.getName() );
                rslt.setHierDesc( hierNLS.getDescription() );
            }
        }
        
        MemberFactory.Members mbrs = null;
        
        if ( opts.includeMbrIds() || opts.includeDfltMbrCode() && intDimId != null )
        {
            // Members are fetched for the whole dimension, not just this hierarchy, which is why
            // the hierarchy section below must handle members that have no place in the hierarchy.
            mbrs = mbrFactory.find( intDimId, asof );
        }

        MemberID hierDfltMbrId = null;
        
        if ( opts.includeDfltMbrCode() && mbrs != null )
        {
            // Relies on the default member id stored in rslt by the earlier default member step.
            hierDfltMbrId = new MemberID( rslt.getDfltMbrId() );
            Member hierDfltMbr = mbrs.find( hierDfltMbrId );
            if ( hierDfltMbr != null )
            {
                rslt.setDfltMbrCode( hierDfltMbr.getCode() );
            }
        }
        
        if ( opts.includeMbrIds() && mbrs != null )
        {
            // Ascending member ids; every later member-indexed array uses positions in this array.
            rslt.setMbrIds( mbrs.getIdsSortedById() );
        }
        
        if ( opts.includeMbrCodes() && mbrs != null )
        {
            // Codes come back in the same id order, so codes[i] belongs to the member with id at
            // position i.
            rslt.setMbrCodes( mbrs.getCodesSortedById() );
        }
        
        MemberNLS[] mbrNLSs = null;
        
        if ( ( opts.includeMbrNames()
            || opts.includeMbrDescs()
            || opts.includeDfltMbrNLS() ) && mbrs != null )
        {
            // Cached in the shared Context under the hierarchy id alone, so a later axis with the
            // same hierarchy id reuses this array without querying again.
            mbrNLSs = (MemberNLS[])ctx.mbrNLSsByHierId.get( hierId );
            
            if ( mbrNLSs == null )
            {
                // Members are passed in id order, and the name and description arrays below are
                // copied position by position from the result.
                mbrNLSs = (MemberNLS[])mbrNLSFactory.find( 
                    intDimId, 
                    java.util.Arrays.asList( mbrs.getAllSortedById() ), 
                    locDTOs, 
                    asof );
                ctx.mbrNLSsByHierId.put( hierId, mbrNLSs );
            }
        }
        
        if ( opts.includeDfltMbrNLS() && hierDfltMbrId != null )
        {
            // Finds the default member's NLS entry by list equality against its MemberID; if
            // nothing matches, the default name and description stay unset.
            int dfltMbrNLSidx = Arrays.asList( mbrNLSs ).indexOf( hierDfltMbrId );
            
            if ( dfltMbrNLSidx >= 0 )
            {
                MemberNLS mbrNLS = mbrNLSs[dfltMbrNLSidx];
                rslt.setDfltMbrName( mbrNLS.getName() );
                rslt.setDfltMbrDesc( mbrNLS.getDescription() );
            }
        }

        if ( opts.includeMbrNames() && mbrNLSs != null )
        {
            // Names are copied one per NLS entry, so a null name leaves a null slot rather than
            // shortening the array.
            String[] names = new String[ mbrNLSs.length ];
            
            ArrayUtil.transform( mbrNLSs, SlowlyChangingNLSEntity.nameTransform, names );
            
            rslt.setMbrNames( names );
        }
        
        if ( opts.includeMbrDescs() && mbrNLSs != null )
        {
            // Same shape as the names array, using the description transform instead.
            String[] descs = new String[ mbrNLSs.length ];
        
            ArrayUtil.transform( mbrNLSs, SlowlyChangingNLSEntity.descTransform, descs );
            
            rslt.setMbrDescs( descs );
        }
        
        // debits apply to the ACCOUNT dim type only
        MemberPropertyValueFactory.MPVs mpvs = null;
        MemberID acctMbrId = null;
        
        if ( opts.includeDebits() || opts.includeAcctMbrIds() && mbrs != null )
        {
            // Property values are loaded only for a dimension of the account type; for any other
            // dimension mpvs stays null and both account sections are skipped.
            int accountDimTypeId = AccountUtil.getDimTypeId();
            
            if ( intDimId != null && dim.getDimTypeId() == accountDimTypeId )
            {
                mpvs = (MemberPropertyValueFactory.MPVs)  mpvFactory.find( intDimId, asof );
                // One MemberID is reused as the lookup key for every member in the loops below.
                acctMbrId = new MemberID();
            }
        }
        
        // Walks the member ids in id order, reads each member's balance-type property and keeps
        // the value objects AccountUtil reports as debits, then maps them through
        // MBR_INT_TRANSFORM to build the debits array.
        if ( opts.includeDebits() && mpvs != null )
        {
            int     mbrId;
            // These ids were stored by the MBR_IDS step, so this section depends on that one
            // running first.
            int[]   mbrIds        = rslt.getMbrIds();
            int     typeId        = PropertyUtil.getBalanceTypeId();
            ArrayList     debitMPVs     = new ArrayList( mbrs.size() );
            
            for ( int i = 0; i < mbrIds.length; ++i )
            {
                mbrId = mbrIds[i];
                acctMbrId.setId( mbrId );
                MemberPropertyValue  mpv = mpvs.find( acctMbrId, typeId, locDTOs );
                
                if ( AccountUtil.isDebit( mpv ) ) debitMPVs.add( mpv );
            }
            
            rslt.setDebits( CollectionUtil.transform( debitMPVs, MemberPropertyValue.MBR_INT_TRANSFORM ) );
        }
        
        // Same walk as for debits, but reads the account-type property and keeps values
        // AccountUtil reports as statistical.
        if ( opts.includeAcctMbrIds() && mpvs != null )
        {
            int     mbrId;
            int[]   mbrIds        = rslt.getMbrIds();
            int     typeId        = PropertyUtil.getAccountTypeId();
            ArrayList     statMbrIds     = new ArrayList( mbrIds.length );
            
            for ( int i = 0; i < mbrIds.length; ++i )
            {
                mbrId = mbrIds[i];
                acctMbrId.setId( mbrId );
                MemberPropertyValue  mpv = mpvs.find( acctMbrId, typeId, locDTOs );
                
                if ( AccountUtil.isStatistical( mpv ) ) statMbrIds.add( mpv );
            }
            
            rslt.setStatAcctMbrIds( CollectionUtil.transform( statMbrIds, MemberPropertyValue.MBR_INT_TRANSFORM ) );
        }
        
        // formulas is parallel to the member ids and is attached before it is filled; a member
        // without a formula target, or whose definition is not found, keeps a null entry.
        if ( opts.includeFormulas() && mbrs != null )
        {
            int[] mbrIds = rslt.getMbrIds();
            String[] formulas = new String[ mbrIds.length ];
            rslt.setFormulas( formulas );
            
            List targets = Arrays.asList( formulaTargetFactory.find( intDimId, asof ) );
            
            // With no formula targets in the dimension, every formula stays null and no
            // definitions are fetched.
            if ( targets.size() > 0 )
            {
                ArrayList formulaIds = CollectionUtil.toList( targets, FormulaTarget.formulaIdTransform );
                // Definitions sit in a naturally ordered TreeMap, so a FormulaDefinitionFinder
                // holding only a formula id can fetch one: TreeMap.get calls the finder's
                // compareTo against the stored definitions.
                TreeMap formulaDefinitionsById = (TreeMap)CollectionUtil.toMap( new TreeMap(), formulaDefinitionFactory.get( formulaIds ) );
                // Targets are ordered by target member id through a comparator that accepts either
                // a FormulaTarget or a FormulaTargetFinder on either side, so a finder with just a
                // member id can serve as the key.
                TreeMap formulaTargetsByMbrId = (TreeMap)CollectionUtil.toMap( new TreeMap( FormulaTargetMemberIdComparator.singleton ), targets );
                // Both finders are reused across the loop, and only their id field changes per
                // member.
                FormulaTargetFinder  finder = new ExcelServiceBean.FormulaTargetFinder();
                FormulaDefinitionFinder finder2 = new ExcelServiceBean.FormulaDefinitionFinder();
                
                for ( int i = 0; i < mbrIds.length; ++i )
                {
                    finder.mbrId = mbrIds[i];
                    
                    FormulaTarget leaf = (FormulaTarget)formulaTargetsByMbrId.get(finder);
                    
                    if ( leaf != null )
                    {
                        finder2.formulaId = leaf.getFormulaId();
                        
                        FormulaDefinition defn = (FormulaDefinition)formulaDefinitionsById.get( finder2 );
                        
                        if ( defn != null )
                        {
                            formulas[i] = defn.getText();
                        }
                    }
                }
            }
        }
        
        // Builds parentMbrIds and childOrdinals parallel to the member ids, writing -1 to both for
        // members absent from the hierarchy, hidden root members and the org ALL/EXT entries.
        if ( opts.includeHierMbrs() && mbrs != null )
        {
            int[] mbrIds = rslt.getMbrIds();
            int[] parentMbrIds = new int[ mbrIds.length ];
            rslt.setParentMbrIds( parentMbrIds );
            int[] childOrdinals = new int[ mbrIds.length ];
            rslt.setChildOrdinals( childOrdinals );
            HierarchyMember[] hierMbrs = hierMbrFactory.find( new HierarchyID( rslt.getHierId() ), asof );
            // Ordered with hasIdComparator, so the reusable MutableId below can look up a
            // hierarchy member by member id.
            TreeMap hierMbrByMbrId = new TreeMap( HasId.hasIdComparator );
            CollectionUtil.toMap( hierMbrByMbrId, Arrays.asList(hierMbrs) );
            MutableId mbrId = new MutableId();
            // The -1 defaults keep the ALL and EXT tests below from matching outside the org role,
            // as long as no member or parent id is -1.
            int allId = -1;
            int allParentId = -1;
            int extId = -1;
            int extParentId = -1;
            
            // org role: the ALL and EXT members are remapped to their parents
            if ( rslt.getDimTypeRole() == 7 )
            {
                // An org hierarchy must contain both the EXT and the ALL member; a missing one
                // aborts the whole request with IllegalStateException.
                extId = OrgUtil.getEXTMemberId();
                mbrId.setId( extId );
                HierarchyMember extHierMbr = (HierarchyMember)hierMbrByMbrId.get( mbrId );
                
                if ( extHierMbr == null )
                {
                    throw new IllegalStateException( "there is no EXT mbr" );
                }
                
                // Parents of EXT and ALL are kept so their children can be attached one level up;
                // for example, if EXT's parent is 5 and member 40 sits under EXT, member 40 is
                // reported with parent 5.
                extParentId = extHierMbr.getParentId();
                allId = OrgUtil.getALLMemberId();
                mbrId.setId( allId );
                HierarchyMember allHierMbr = (HierarchyMember)hierMbrByMbrId.get( mbrId );
                
                if ( allHierMbr == null )
                {
                    throw new IllegalStateException( "there is no ALL mbr" );
                }
                
                allParentId = allHierMbr.getParentId();
            }
            
            // := requires that both arrays are in mbr id sorted order.
            Member[] mbrsById = mbrs.getAllSortedById();
            
            // Position i in mbrIds, mbrsById and both output arrays refers to the same member.
            for ( int i = 0; i < mbrIds.length; ++i )
            {
                mbrId.setId( mbrIds[i] );
                HierarchyMember hierMbr = (HierarchyMember)hierMbrByMbrId.get( mbrId );
                
                if ( hierMbr == null )
                {
                    // Member is not in this hierarchy.
                    parentMbrIds[i] = -1;
                    childOrdinals[i] = -1;
                }
                // Filter out the inward-facing ALL & EXT entries for orgs.
                else if ( hierMbr.getChildId() == allId
                    || hierMbr.getChildId() == extId )
                {
                    parentMbrIds[i] = -1;
                    childOrdinals[i] = -1;
                }
                else
                {
                    // Hidden Members are only supported at the root.
                    if ( mbrsById[i].isHidden() )
                    {
                        // A parent id of 0 is treated as the root; any other parent of a hidden
                        // member aborts the request.
                        if ( hierMbr.getParentId() != 0 )
                        {
                            throw new IllegalStateException( "add support for non-root hidden Members" );
                        }
                        
                        parentMbrIds[i] = -1;
                        childOrdinals[i] = -1;
                    }
                    else
                    {
                        // Children of ALL or EXT are given their grandparent, so the inward-facing
                        // ALL and EXT entries never appear as parents.
                        if ( hierMbr.getParentId() == allId )
                        {
                            parentMbrIds[i] = allParentId;
                        }
                        else if ( hierMbr.getParentId() == extId )
                        {
                            parentMbrIds[i] = extParentId;
                        }
                        else
                        {
                            parentMbrIds[i] = hierMbr.getParentId();
                        }
                        
                        // The ordinal is copied only for members that got a real parent; every
                        // other case keeps -1.
                        childOrdinals[i] = hierMbr.getOrdinal();
                    }
                }
            }
            
            // This block sits inside the HIER_MBRS section, so user-readable ids are only produced
            // when that bit is set too.
            if (opts.includeUserReadableMbrIds()) {
            	CompressedIndexTree hierCIT = new CompressedIndexTree(hierMbrs, mbrs.getAllSortedById(), false, false, false, false);
            	// The filter takes parallel arrays of dimension ids and trees and returns one row
            	// of readable flags per dimension; only row 0 applies here.
            	boolean[][] compressedResult = SecurityFilter.getReadableMbrIdxs(new int[] { intDimId.intValue() }, new CompressedIndexTree[] { hierCIT }, secDTO);
            	if (compressedResult[0] == null) { // no filter applies; every member is readable
            		rslt.setUserReadableMbrIds(hierCIT.memberIds());
            	} else {
            		// Readable ids are packed to the front of a full-size buffer, then copied into
            		// an array of exactly idx entries; for example, flags [true, false, true] over
            		// ids [3, 7, 9] give [3, 9].
            		int[] uncompressedIds = new int[hierCIT.size()];
            		assert compressedResult[0].length == uncompressedIds.length;
            		int idx = 0;
            		for (short i = 0; i < uncompressedIds.length; i++) {
            			if (compressedResult[0][i]) {
            				uncompressedIds[idx++] = hierCIT.id(i);
            			}
            		}
            		int[] filteredIds = new int[idx];
            		System.arraycopy(uncompressedIds, 0, filteredIds, 0, idx);
            		rslt.setUserReadableMbrIds(filteredIds);
            	}
            }
        }
        
        return rslt;
    }

    /**
     * Converts the SOAP axes to selectors, runs the query through the FMQueryLocal bean for the
     * given vcube and converts the solution back to the SOAP QueryResult. tuning is only touched
     * and has no effect on the query.
     */
    public QueryResult executeCubeQuery( 
    	int      cubeId,
        SingleDimAxis[] axes,
        int      tuning,
        SecurityDTO secDTO )
    {
        ObjectUtil.touch( tuning );

        Selector[] selectors = SingleDimAxis.convert( axes );
        
        FMQueryLocal fmQueryLocal = (FMQueryLocal)getEJBLocalObject(
            "java:comp/env/ejb/FMQueryLocal",
            FMQueryLocalHome.class );
        
        com.ralnoro.solutions.odcs.client.query.QueryResult rslt = fmQueryLocal.query( new VCubeID(cubeId), selectors, null, secDTO );
                
        QueryResult soapResult = QueryResult.convert( rslt.getSolution() );

        // The total query time is cast down to int when stored as the execution time.
        soapResult.setExecutionTime((int)rslt.getSolution().getTotalQueryTime());

        return soapResult;
    }
    
    /**
     * Looks up the writeback bean on each call and returns its result unchanged.
     */
    public int executeBatchWriteback( 
        WritebackDTO[] writebackDTOs,
        int         tuning,
        SecurityDTO secDTO )
    {
        FMWritebackLocal fmWriteLocal = (FMWritebackLocal)getEJBLocalObject(
            "java:comp/env/ejb/FMWritebackLocal",
            FMWritebackLocalHome.class );
        
        return fmWriteLocal.executeBatchWriteback( writebackDTOs, tuning, secDTO );
    }

    /**
     * Looks up the writeback bean, optionally logs the incoming ids, and returns the bean's result
     * unchanged.
     */
    public int executeWriteback(
    	WritebackDTO writebackDTO,
    	int tuning,
    	SecurityDTO secDTO )
    {
        FMWritebackLocal fmWriteLocal = (FMWritebackLocal)getEJBLocalObject(
            "java:comp/env/ejb/FMWritebackLocal",
            FMWritebackLocalHome.class );

        if (logger.isDebugEnabled()) { 
        	logger.debug("Writeback incoming parameters");
        	// Member and read member ids are read at each dimension index, so all three arrays
        	// must be at least as long as the dimension ids array.
        	for (int i = 0 ; i < writebackDTO.getDimensionIds().length; i++) {
        		logger.debug("DimId/MemId/ReadMemId=" + 
        				writebackDTO.getDimensionIds()[i] + "/" +
        				writebackDTO.getMemberIds()[i] + "/" +
        				writebackDTO.getReadMemberIds()[i]);
        	}
        }
        return fmWriteLocal.executeWriteback(writebackDTO, tuning, secDTO );
    }

    /**
     * Forwards every argument unchanged to the writeback bean's executeMove and returns its
     * result; the only local work is debug logging.
     */
    public int executeMove(
        int measureDimId, 
        int measureDimTypeId, 
        int measureMbrId, 
        double measureValue, 
        double lastMeasureValue, 
        int ccyDimMbrId, 
        int ccyDimId, 
        int vcubeId, 
        int factSetId, 
        int[] dimensionIds, 
        int[] memberIds, 
        int[] readAccessMemberIds, 
        SecurityDTO secDTO)
    {
        FMWritebackLocal fmWriteLocal = (FMWritebackLocal)getEJBLocalObject(
                "java:comp/env/ejb/FMWritebackLocal",
                FMWritebackLocalHome.class );

            if (logger.isDebugEnabled()) { 
            	logger.debug("Move incoming parameters");
            	logger.debug("sourceMember=" + measureMbrId);
            	logger.debug("newValue=" + measureValue + ", oldValue=" + lastMeasureValue);
            	logger.debug("targetCurrencyMember=" + ccyDimMbrId);
            	logger.debug("vcubeID=" + vcubeId);
            	logger.debug("factSetId=" + factSetId);

            	// dimensionIds, memberIds and readAccessMemberIds are treated as parallel arrays
            	// indexed by dimension.
            	for (int i = 0 ; i < dimensionIds.length; i++) {
            		logger.debug("Other DimId/MemId/ReadMemId=" + 
            				dimensionIds[i] + "/" +
            				memberIds[i] + "/" +
            				readAccessMemberIds[i]);
            	}
            }
            return fmWriteLocal.executeMove(measureDimId, measureDimTypeId, measureMbrId,
					measureValue, lastMeasureValue, ccyDimMbrId, ccyDimId,
					vcubeId, factSetId, dimensionIds, memberIds, readAccessMemberIds,
					secDTO);
    }

    /**
     * Chooses the rate group factory and rate factory by the runtime class of each request; any
     * other RateRequest subtype fails the whole batch with IllegalArgumentException.
     */
    public RateResponse[] getRates(
    	RateRequest[] requ,
    	SecurityDTO dto )
    {
        ObjectUtil.touch( dto );

        RateResponse[] resp = new RateResponse[ requ.length ];
        
        for ( int i = 0; i < requ.length; ++i )
        {
            RateRequest req = requ[i];
            
            if ( req instanceof XRateRequest )
            {
                resp[i] = getRates( req, VCubeXRateGroupFactory.getInstance(), QuickXRateFactory.getInstance() );
            }
            else if ( req instanceof PRateRequest )
            {
                resp[i] = getRates( req, VCubePRateGroupFactory.getInstance(), QuickPRateFactory.getInstance() );
            }
            else
            {
                throw new IllegalArgumentException( "unknown request type: " + req.getClass().getName() );
            }
        }
        
        return resp;
    }
    
    /**
     * Resolves each crossing's analysis member to its vcube rate group, then asks the rate factory
     * for that group's rates and looks up the value at the crossing.
     */
    private RateResponse getRates(
        RateRequest req,
        VCubeRateGroupFactory groupFactory,
        AffinityRateFactory  rateFactory )
    {
        VCubeID           vcubeId = new VCubeID( req.getVcubeId() );
        HashMap           groupByAnalysisMbrId = new HashMap();
        
        // Maps each analysis member id of the vcube to its rate group, so a crossing's analysis
        // member picks its group directly.
        CollectionUtil.toMap( groupByAnalysisMbrId, groupFactory.find( vcubeId ), VCubeRateGroup.analysisMbrIdTransform );
        
        int[] dimTypeIds = req.getDimTypeIds();
        int analysisIdx = -1;
        
        // If the analysis type appears more than once, the last position wins.
        for ( int i = 0; i < dimTypeIds.length; ++i )
        {
            if ( dimTypeIds[i] == AnalysisUtil.getDimTypeId() )
            {
                analysisIdx = i;
            }
        }
        
        // A request without the analysis dimension type cannot be tied to a rate group, so it is
        // rejected with a plain RuntimeException.
        if ( analysisIdx == -1 )
        {
            throw new RuntimeException();
        }
        
        Crossing[]        crossings = req.getCrossings();
        double[]          rslt = new double[ crossings.length ];
        MemberID          analysisMbrId = new MemberID();
        MutableId         rateGroupId = new MutableId();
        
        for ( int i = 0; i < crossings.length; ++i )
        {
            // mbrIds[k] is the member for dimTypeIds[k]; for example, with dimTypeIds [4, 9, 2]
            // and analysis type 9, analysisIdx is 1 and crossing [100, 205, 31] uses the group of
            // member 205.
            int[] mbrIds = crossings[i].getMbrIds();
            
            analysisMbrId.setId( mbrIds[analysisIdx] );
            // Both keys are reused for every crossing; only their ids change.
            VCubeRateGroup group = (VCubeRateGroup)groupByAnalysisMbrId.get( analysisMbrId );
            rateGroupId.setId( group.getRateGroupId() );
            
            rslt[i] = rateFactory.get( rateGroupId ).uulookup( dimTypeIds, mbrIds );
        }
        
        RateResponse resp = new RateResponse();
        
        resp.setRates( rslt );
        
        return resp;
    }
    
    /**
     * A null or empty array selects the default locales; otherwise the given ids are converted in
     * order.
     */
    private LocaleID[] getLocaleIds( int[] localeIds )
    {
        return localeIds == null || localeIds.length == 0
            ? localeFactory.getDefaultLocaleIds()
            : LocaleID.toLocaleIds( localeIds );
    }
    
    /**
     * Handles name, description and property requests in turn, each producing a response array
     * parallel to its request array. Each array is attached to rslt first and filled afterwards.
     */
    public MemberInfoResponse getMemberInfo(
    	MemberInfoRequest req,
    	int[] localeIds,
    	SecurityDTO dto
    )
    {
        ObjectUtil.touch( dto );
        
        LocaleID[]            locDTOs = getLocaleIds( localeIds );
        MemberInfoResponse    rslt = new MemberInfoResponse();
        
        MemberNameRequest[]   nameReqs = req.getNameRequests();
        MemberNameResponse[]  nameResps = new MemberNameResponse[ nameReqs.length ];
        
        rslt.setNameResponses( nameResps );
        
        for ( int i = 0; i < nameReqs.length; ++i )
        {
            nameResps[i] = getMemberNames( nameReqs[i], locDTOs );
        }
        
        MemberDescRequest[]   descReqs = req.getDescRequests();
        MemberDescResponse[]  descResps = new MemberDescResponse[ descReqs.length ];
        
        rslt.setDescResponses( descResps );
        
        for ( int i = 0; i < descReqs.length; ++i )
        {
            descResps[i] = getMemberDescs( descReqs[i], locDTOs );
        }
        
        MemberPropertyRequest[]   propReqs = req.getPropRequests();
        MemberPropertyResponse[]  propResps = new MemberPropertyResponse[ propReqs.length ];
        
        rslt.setPropResponses( propResps );
        
        for ( int i = 0; i < propReqs.length; ++i )
        {
            propResps[i] = getMemberProps( propReqs[i], locDTOs );
        }
        
        return rslt;
    }
    
    /**
     * 0 means the current time; any other value is read as epoch milliseconds, for example
     * 86400000 for one day after the epoch.
     */
    private Timestamp getTimestamp( long asof )
    {
        return asof == 0 ? Now.getTimestamp() : new Timestamp( asof );
    }
    
    /**
     * names has one slot per requested member id and stays all null when the dimension does not
     * exist at the as-of time; otherwise it is filled position by position from the NLS entries
     * returned for the requested ids.
     */
    private MemberNameResponse getMemberNames(
        MemberNameRequest req, 
        LocaleID[] locDTOs
    )
    {
        Timestamp                 asof = getTimestamp( req.getAsof() );
        Dimension                 dim = dimFactory.find( new DimensionID( req.getDimId() ), asof );
        String[]                  names = new String[ req.getMbrIds().length ];
        
        if ( dim != null )
        {
            MemberID[]  mbrIds = MemberID.toMemberIdArray( req.getMbrIds() );
            
            ArrayUtil.transform(
                (MemberNLS[])mbrNLSFactory.find(
                    new Integer(dim.getIntDimId()),
                    java.util.Arrays.asList( mbrIds ),
                    locDTOs,
                    asof ),
                SlowlyChangingNLSEntity.nameTransform,
                names );
        }
        
        return new MemberNameResponse(names);
    }
    
    /**
     * Same flow as getMemberNames, but copies the descriptions.
     */
    private MemberDescResponse getMemberDescs(
        MemberDescRequest req, 
        LocaleID[] locDTOs
    )
    {
        Timestamp                 asof = getTimestamp( req.getAsof() );
        Dimension                 dim = dimFactory.find( new DimensionID( req.getDimId() ), asof );
        String[]                  descs = new String[ req.getMbrIds().length ];
        
        if ( dim != null )
        {
            MemberID[]  mbrIds = MemberID.toMemberIdArray( req.getMbrIds() );
            
            ArrayUtil.transform(
                (MemberNLS[])mbrNLSFactory.find(
                    new Integer(dim.getIntDimId()),
                    java.util.Arrays.asList( mbrIds ),
                    locDTOs,
                    asof ),
                SlowlyChangingNLSEntity.descTransform,
                descs );
        }
        
        return new MemberDescResponse(descs);
    }
    
    /**
     * A property id of -1 returns formula text for each member; any other id returns that
     * property's value. Slots stay null when the dimension, the value or the formula is missing.
     */
    private MemberPropertyResponse getMemberProps(
    	MemberPropertyRequest req,
    	LocaleID[] locDTOs
    )
    {
        Timestamp  asof = getTimestamp( req.getAsof() );
        Dimension  dim = dimFactory.find( new DimensionID( req.getDimId() ), asof );
        String[]   values = new String[ req.getMbrIds().length ];
        
        if ( dim != null )
        {
            if ( req.getPropId() != -1 )
            {
                MemberID[]  mbrIds = MemberID.toMemberIdArray( req.getMbrIds() );

                MemberPropertyValueFactory.MPVs mpvs =
                    (MemberPropertyValueFactory.MPVs)mpvFactory.find(
                        new Integer(dim.getIntDimId()),
                        asof );
                
                for ( int i = 0; i < mbrIds.length; ++i )
                {
                    MemberPropertyValue mpv = mpvs.find( mbrIds[i], req.getPropId(), locDTOs );
                
                    if ( mpv != null )
                    {
                        // The value is cast to String, so the property's value object must be a
                        // String.
                        values[i] = (String)mpv.getValue();
                    }
                }
            }
            else
            {
                int[]              mbrIds = req.getMbrIds();
                Integer            intDimId = new Integer(dim.getIntDimId());
                // Only formula targets for the requested members are fetched, then matched through
                // the same finder pattern as the hierarchy formulas.
                List targets = formulaTargetFactory.find( intDimId, mbrIds, asof );
                
                if ( targets.size() > 0 )
                {
                    ArrayList formulaIds = CollectionUtil.toList( targets, FormulaTarget.formulaIdTransform );
                    TreeMap formulaDefinitionsById = (TreeMap)CollectionUtil.toMap( new TreeMap(), formulaDefinitionFactory.get( formulaIds ) );
                    TreeMap formulaTargetsByMbrId = (TreeMap)CollectionUtil.toMap( new TreeMap( FormulaTargetMemberIdComparator.singleton ), targets );
                    FormulaTargetFinder  finder = new ExcelServiceBean.FormulaTargetFinder();
                    FormulaDefinitionFinder finder2 = new ExcelServiceBean.FormulaDefinitionFinder();
                    
                    for ( int i = 0; i < mbrIds.length; ++i )
                    {
                        finder.mbrId = mbrIds[i];
                        
                        FormulaTarget leaf = (FormulaTarget)formulaTargetsByMbrId.get(finder);
                        
                        if ( leaf != null )
                        {
                            finder2.formulaId = leaf.getFormulaId();
                            
                            FormulaDefinition defn = (FormulaDefinition)formulaDefinitionsById.get( finder2 );
                            
                            if ( defn != null )
                            {
                                values[i] = defn.getText();
                            }
                        }
                    }
                }
            }
        }
        
        return new MemberPropertyResponse(values);
    }
    
    /**
     * props is read at the same index as codes, so this depends on findByCode returning one entry
     * per code, in order, with null for unknown codes.
     */
    public int[] getPropertyIds( String[] codes, SecurityDTO dto )
    {
        ObjectUtil.touch( dto );
        
        int[] ids = new int[ codes.length ];
        List  props = propFactory.findByCode( java.util.Arrays.asList( codes ) );
        
        for ( int i = 0; i < ids.length; ++i )
        {
            Property prop = (Property)props.get(i);
            // Unknown codes fall back to grandfather, which yields -1 for "Formula" and 0
            // otherwise.
            ids[i] = prop == null ? grandfather( codes[i] ) : prop.getId(); 
        }
        
        return ids;
    }
    
    /**
     * Fallback id for codes with no Property: -1 for "Formula", 0 for anything else.
     */
    private int grandfather( String code )
    {
        // -1 is the property id used for formulas
        if ( "Formula".equals( code ) ) return -1;
        return 0;
    }
    
    /**
     * For each request, finds the dimension by code at the as-of time and, when member codes are
     * given, resolves them to member ids.
     */
    public DimensionMemberIdResponse[] getDimensionMemberIds(
    	DimensionMemberIdRequest[] requs,
    	SecurityDTO dto )
    {
        ObjectUtil.touch( dto );
        
        DimensionMemberIdResponse[] resps = 
            new DimensionMemberIdResponse[ requs.length ];
        
        for ( int i = 0; i < requs.length; ++i )
        {
            Timestamp  timestamp = getTimestamp( requs[i].getAsofDateTime() );
            // The lookup takes an array of codes and returns a list; only its first entry is used
            // for this single code.
            Dimension        dim = (Dimension)dimFactory.find( new String[]{ requs[i].getDimensionCode() }, timestamp ).get(0);
            resps[i] = new DimensionMemberIdResponse();
    
            // When no dimension is found, the response keeps its default ids and no member ids.
            if ( dim != null )
            {
                resps[i].setDimId( dim.getId() );
                
                resps[i].setDimTypeId( dim.getDimTypeId() );
                
                String[] memCodes = requs[i].getMemberCodes();
                
                if ( memCodes != null && memCodes.length > 0 )
                {
                    // Member ids are resolved by the internal id of the dimension's type together
                    // with the requested member codes.
                    int          intDimTypeId = dtFactory.getIntId( 
                        new DimensionTypeID( dim.getDimTypeId() ), timestamp );
                
                    int[] mbrIds = mbrFactory.findIds( new Integer( intDimTypeId ), 
                        requs[i].getMemberCodes() );
                    
                    resps[i].setMbrIds( mbrIds );
                }
            }
        }
        
        return resps;
    }
    
    /**
     * Makes tools adopt supporting types.
     */
    public void bogus(
    	XRateRequest xrateRequ,
    	PRateRequest prateRequ,
        MemberDescRequest  memberDescRequ,
        MemberDescResponse memberDescResp,
        MemberNameRequest memberNameRequ,
        MemberNameResponse memberNameResp,
        MemberPropertyRequest memberPropRequ,
        MemberPropertyResponse memberPropResp )
    {
        // Each supporting request and response type is passed once to ObjectUtil.touch; the method
        // returns nothing and has no other effect here.
        ObjectUtil.touch( xrateRequ );
        ObjectUtil.touch( prateRequ );
        ObjectUtil.touch( memberDescRequ );
        ObjectUtil.touch( memberDescResp );
        ObjectUtil.touch( memberNameRequ );
        ObjectUtil.touch( memberNameResp );
        ObjectUtil.touch( memberPropRequ );
        ObjectUtil.touch( memberPropResp );
    }

    /**
     * Decodes the vcube detail request's bit mask; for example, a mask of 2 + 4 + 8 = 14 selects
     * member ids, hierarchy members and labels. LABELS alone switches on six getters: dimension
     * code and NLS, hierarchy code and NLS, and default member code and NLS.
     */
    private static final class Options
    {
        private static final int BASIC          =  1;
        private static final int MBR_IDS        =  2;
        private static final int HIER_MBRS      =  4;
        private static final int LABELS         =  8;
        private static final int MBR_CODES      = 16;
        private static final int MBR_NAMES      = 32;
        private static final int MBR_DESCS      = 64;
        private static final int DEBITS        = 256;
        private static final int FORMULAS      = 512;
        private static final int ACCT_MBR_IDS    = 1024;
        private static final int USER_READABLE_MBR_IDS = 4096;
        
        private final int opts;
        
        /**
         * True when any bit of opt is set in the mask.
         */
        private boolean isSet( int opt ) { return (opts & opt) != 0; }
        
        Options( int opts ) { this.opts = opts; }
        
        boolean includeUserReadableMbrIds() { return isSet( USER_READABLE_MBR_IDS ); }
        
        boolean includeDimCode()   { return isSet( LABELS ); }
        boolean includeDimNLS()    { return isSet( LABELS ); }
        boolean includeHierCode()  { return isSet( LABELS ); }
        boolean includeHierNLS()   { return isSet( LABELS ); }
        
        boolean includeDfltMbr()    { return isSet( BASIC ); }
        boolean includeDfltMbrCode() { return isSet( LABELS ); }
        boolean includeDfltMbrNLS()  { return isSet( LABELS ); }
        
        boolean includeMbrIds()    { return isSet( MBR_IDS ); }
        boolean includeMbrCodes()  { return isSet( MBR_CODES ); }
        boolean includeMbrNames()  { return isSet( MBR_NAMES ); }
        boolean includeMbrDescs()  { return isSet( MBR_DESCS ); }
        boolean includeHierMbrs()  { return isSet( HIER_MBRS ); }
        boolean includeDebits()    { return isSet( DEBITS ); }
        boolean includeFormulas()  { return isSet( FORMULAS ); }
        boolean includeAcctMbrIds() { return isSet( ACCT_MBR_IDS ); }
    }
    
    /**
     * Per-request cache shared by the axes of one vcube request; maps a HierarchyID to the
     * MemberNLS array built for it.
     */
    private static final class Context
    {
        HashMap mbrNLSsByHierId = new HashMap();
    }
    
    /**
     * Lookup key for the naturally ordered definitions TreeMap: compareTo subtracts the
     * definition's id from formulaId, so the result is 0 exactly when they match.
     */
    private static final class FormulaDefinitionFinder
        implements Comparable
    {
        int formulaId;

        public int compareTo(Object other) {
            return formulaId - ((FormulaDefinition)other).getId();
        }
    }

    /**
     * Orders formula targets by target member id, taking the id from a FormulaTargetFinder or a
     * FormulaTarget on either side, so finders and real targets compare against each other.
     */
    private static final class FormulaTargetMemberIdComparator
        implements Comparator
    {
        static final FormulaTargetMemberIdComparator singleton = new FormulaTargetMemberIdComparator();
        
        public int compare(Object first, Object second) {
            return ( first instanceof FormulaTargetFinder ? ((FormulaTargetFinder)first).mbrId :  ((FormulaTarget)first).getTargetMemberId()  )
                    - ( second instanceof FormulaTargetFinder ? ((FormulaTargetFinder)second).mbrId :  ((FormulaTarget)second).getTargetMemberId()  );
        }
    }

    /**
     * Lookup key carrying only a member id, compared against a FormulaTarget's target member id.
     */
    private static final class FormulaTargetFinder
        implements Comparable
    {
        int mbrId;
        
        public int compareTo(Object other) {
            return mbrId - ((FormulaTarget)other).getTargetMemberId();
        }
    }
}
