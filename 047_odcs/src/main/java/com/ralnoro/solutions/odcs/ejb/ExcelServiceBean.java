/*
 * Serves a spreadsheet client with metadata, member, property, rate, formula and query lookups
 * over the cube model. Most public methods take a batch of requests and return a response array in
 * the same order. A typical lookup resolves a cube's dimension type to a hierarchy and an as-of
 * time (a null as-of means now), checks read permission through SecurityChecker, and reads from
 * the factory singletons and the hierarchy trees and factories held in fields inherited from
 * ODCSBaseBean. Member id lists that cross the wire are packed into strings with CompressionUtil.
 * Queries, writeback ordering, formula details and cell types go through query cube runtimes, and
 * cell protection calls are handed to the injected managers; Spring runs each public call in a
 * required transaction that rolls back on any exception.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.collections.VarIntArray;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.formula.persistence.FormulaDefinition;
import com.ralnoro.solutions.formula.persistence.FormulaDefinitionFactory;
import com.ralnoro.solutions.formula.persistence.FormulaId;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.AccessDeniedException;
import com.ralnoro.solutions.odcs.client.AxisDescriptor;
import com.ralnoro.solutions.odcs.client.BaseFilter;
import com.ralnoro.solutions.odcs.client.CellMetadataResponse;
import com.ralnoro.solutions.odcs.client.DataProtectionQuery;
import com.ralnoro.solutions.odcs.client.ExcelRequestOptions;
import com.ralnoro.solutions.odcs.client.Filter;
import com.ralnoro.solutions.odcs.client.FilterOptions;
import com.ralnoro.solutions.odcs.client.FormulaScopeParser;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.HierarchyFilter;
import com.ralnoro.solutions.odcs.client.IdComparator;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.OutputOptions;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.SliceResponse;
import com.ralnoro.solutions.odcs.client.SortOptions;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.CellProtectionRuleDTO;
import com.ralnoro.solutions.odcs.client.model.DimTypeMemberSelectorDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeRole;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.HasCodeComparator;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MutableId;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.SliceDescriptor;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.MDXAxis;
import com.ralnoro.solutions.odcs.client.query.MDXMember;
import com.ralnoro.solutions.odcs.client.query.MDXQuery;
import com.ralnoro.solutions.odcs.client.query.MDXTuple;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.soap.CellTypeRequest;
import com.ralnoro.solutions.odcs.client.soap.CompressedPRateRequest;
import com.ralnoro.solutions.odcs.client.soap.CompressedRateRequest;
import com.ralnoro.solutions.odcs.client.soap.CompressedXRateRequest;
import com.ralnoro.solutions.odcs.client.soap.Crossing;
import com.ralnoro.solutions.odcs.client.soap.DimHierDetails;
import com.ralnoro.solutions.odcs.client.soap.DimTypeMemberSelectors;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdRequest;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdResponse;
import com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions;
import com.ralnoro.solutions.odcs.client.soap.FormulaDetails;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyRequest;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyResponse;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueRequest;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueResponse;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberRelationsResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberDescRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberDescResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberIdRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberInfoRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberInfoResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberNameRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberNameResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyFilterRule;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberRelationsRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberRelationsResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberSelectionHierarchyRule;
import com.ralnoro.solutions.odcs.client.soap.PRateRequest;
import com.ralnoro.solutions.odcs.client.soap.PropertyDetails;
import com.ralnoro.solutions.odcs.client.soap.QueryResult;
import com.ralnoro.solutions.odcs.client.soap.RateRequest;
import com.ralnoro.solutions.odcs.client.soap.RateResponse;
import com.ralnoro.solutions.odcs.client.soap.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.soap.VCubeDetailRequest;
import com.ralnoro.solutions.odcs.client.soap.VCubeResponse;
import com.ralnoro.solutions.odcs.client.soap.WritebackOrderRequest;
import com.ralnoro.solutions.odcs.client.soap.XRateRequest;
import com.ralnoro.solutions.odcs.client.util.CompressionUtil;
import com.ralnoro.solutions.odcs.data.DataLocaleFactory;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.DimensionNLS;
import com.ralnoro.solutions.odcs.data.DimensionNLSFactory;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.DimensionTypeNLS;
import com.ralnoro.solutions.odcs.data.DimensionTypeNLSFactory;
import com.ralnoro.solutions.odcs.data.FormulaTarget;
import com.ralnoro.solutions.odcs.data.Hierarchy;
import com.ralnoro.solutions.odcs.data.HierarchyDefaultMember;
import com.ralnoro.solutions.odcs.data.HierarchyFactory;
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.odcs.data.HierarchyNLS;
import com.ralnoro.solutions.odcs.data.HierarchyNLSFactory;
import com.ralnoro.solutions.odcs.data.Locales;
import com.ralnoro.solutions.odcs.data.Member;
import com.ralnoro.solutions.odcs.data.MemberFactory;
import com.ralnoro.solutions.odcs.data.MemberNLS;
import com.ralnoro.solutions.odcs.data.MemberNLSFactory;
import com.ralnoro.solutions.odcs.data.MemberPropertyValue;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.NLSEntity;
import com.ralnoro.solutions.odcs.data.Property;
import com.ralnoro.solutions.odcs.data.PropertyFactory;
import com.ralnoro.solutions.odcs.data.PropertyNLS;
import com.ralnoro.solutions.odcs.data.PropertyNLSFactory;
import com.ralnoro.solutions.odcs.data.VCubeHierarchy;
import com.ralnoro.solutions.odcs.data.VCubePRateGroupFactory;
import com.ralnoro.solutions.odcs.data.VCubeRateGroup;
import com.ralnoro.solutions.odcs.data.VCubeRateGroupFactory;
import com.ralnoro.solutions.odcs.data.VCubeXRateGroupFactory;
import com.ralnoro.solutions.odcs.ejb.interfaces.CellProtectionMapManagerInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.CellProtectionRuleManagerInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.ExcelServiceInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.FMWritebackInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinderInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.QueryInterface;
import com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo;
import com.ralnoro.solutions.odcs.formulas.VCubeFormula;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryCubeFactory;
import com.ralnoro.solutions.odcs.query.QueryCubeWrapper;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.rates.AffinityRate;
import com.ralnoro.solutions.odcs.rates.AffinityRateFactory;
import com.ralnoro.solutions.odcs.rates.QuickPRateFactory;
import com.ralnoro.solutions.odcs.rates.QuickXRateFactory;
import com.ralnoro.solutions.odcs.util.AccountUtil;
import com.ralnoro.solutions.odcs.util.AnalysisUtil;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.CurrencyUtil;
import com.ralnoro.solutions.odcs.util.OrgUtil;
import com.ralnoro.solutions.odcs.util.PRateTypeUtil;
import com.ralnoro.solutions.odcs.util.PropertyUtil;
import com.ralnoro.solutions.odcs.util.SecurityChecker;
import com.ralnoro.solutions.odcs.util.SecurityFilter;
import com.ralnoro.solutions.odcs.util.ToCurrencyUtil;
import com.ralnoro.solutions.odcs.util.XRateTypeUtil;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.solutions.util.NaNConstants;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.solutions.util.StringUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * service bean for the excel spreadsheet client: consolidates the lookups used by the excel client
 */
@Scope(value = "singleton")
@Service("odcs.excelServiceService")
@Transactional(propagation = Propagation.REQUIRED, timeout = 6000, rollbackFor = Exception.class)
public class ExcelServiceBean extends ODCSBaseBean implements ExcelServiceInterface
{
    private static final long serialVersionUID = 1L;
    final static Logger logger = Logger.getLogger(ExcelServiceBean.class);

    /**
     * Turns a member selection rule into member ids for findMemberIds(int,
     * MemberSelectionHierarchyRule).
     */
    @Autowired
    private MemberFinderInterface memberFinder;
    /**
     * Runs both MDX text queries and selector-based cube queries; its results carry the solution,
     * the log and the parsed query that executeQuery turns into axis descriptors.
     */
    @Autowired
    private QueryInterface queryBean;
    @Autowired
    private FMWritebackInterface fmWriteback;
    /**
     * Receives the cell metadata, valid slice, rule-participating dimension type and visibility
     * filter calls, which this bean hands on with little or no change.
     */
    @Autowired
    private CellProtectionMapManagerInterface cellProtectionMapManager;
    /**
     * Supplies cell protection rules; the two rule methods below differ only in the extra true
     * argument that getAllCellProtectionRules passes.
     */
    @Autowired
    private CellProtectionRuleManagerInterface cellProtectionRuleManager;

    /**
     * Returns true unless the id is the end date, basis data, roll-forward method, source accounts
     * or start date property, so getHierarchyMemberProperties reports every other readable
     * property of a hierarchy.
     */
    private boolean isAttributeDimensionProperty( int propId )
    {
        return ( propId != PropertyUtil.getEndDateId().intValue()
                && propId != PropertyUtil.getBasisDataId().intValue()
                && propId != PropertyUtil.getRollForwardMethodId().intValue()
                && propId != PropertyUtil.getSourceAccountsId().intValue()
                && propId != PropertyUtil.getStartDateId().intValue() );
    }

    /**
     * For each request, lists the properties found on that hierarchy at its as-of time, keeps
     * those the caller may read and that pass isAttributeDimensionProperty, and describes each
     * with id, code, type and localized name and description. The response array lines up with the
     * request array. The hierarchy read check runs once, over all requested hierarchies, after the
     * loop and before anything is returned.
     */
    public HierarchyMemberPropertyResponse[] getHierarchyMemberProperties( HierarchyMemberPropertyRequest[] requests
                                                                         , int[] intLocaleIds )
    {
        HierarchyMemberPropertyResponse[] rv = new HierarchyMemberPropertyResponse[ requests.length ];
        MemberPropertyValueFactory mpvf = MemberPropertyValueFactory.getInstance();
        HierarchyFactory hf = HierarchyFactory.getInstance();
        PropertyFactory pf = PropertyFactory.getInstance();
        PropertyNLSFactory pnf = PropertyNLSFactory.getInstance();
        // Locale ids are converted once and shared by every request in the batch.
        LocaleID[] localeIds = LocaleID.toLocaleIds( intLocaleIds );
        HierarchyID[] hierIds = new HierarchyID[ requests.length ];

        for (int i=0; i<requests.length; i++)
        {
            // Each request carries its own as-of, so the internal dimension id and the property
            // list are resolved again per request.
            Timestamp asof = getTimestamp( requests[i].getAsof() );
            HierarchyID hierId = new HierarchyID( requests[i].getHierarchyId() );
            hierIds[i] = hierId;
            int intDimId = hf.getIntDimId( hierId, asof );
            // The property values are looked up by internal dimension id together with the
            // hierarchy, so the same dimension read through two hierarchies can report different
            // property lists.
            PropertyID[] hierPropIds = mpvf.findDistinctPropertyIds( intDimId, hierId, asof );
            // 2 = read access
            hierPropIds = SecurityChecker.getAccessibleProperties( hierPropIds, SecurityChecker.READ_PERMISSION );
            // Keeps the filtered ids in their original order, which fixes the order of the
            // PropertyDetails in the response.
            List<PropertyID> attrDimPropIds = new ArrayList<PropertyID>();
            for (int j=0; j<hierPropIds.length; j++)
            {
                if ( isAttributeDimensionProperty( hierPropIds[j].getId() ) )
                {
                    attrDimPropIds.add( hierPropIds[j] );
                }
            }
            PropertyID[] propIds = new PropertyID[ attrDimPropIds.size() ];
            propIds = attrDimPropIds.toArray( propIds );
            // props and nlss are used in step with propIds: props[j] is paired with nlss[j], so
            // both lookups must answer in the order of propIds, and a null NLS entry falls back to
            // the code.
            Property[] props = pf.get( propIds );
            PropertyNLS[] nlss = (PropertyNLS[]) pnf.find( propIds, localeIds );
            PropertyDetails[] pds = new PropertyDetails[ props.length ];
            for (int j=0; j<props.length; j++)
            {
                pds[j] = new PropertyDetails();
                pds[j].setId( props[j].getId() );
                String code = props[j].getCode();
                pds[j].setCode( code );
                // The functional currency property is reported with type 4 in place of its stored
                // type; every other property keeps its own type.
                if ( props[j].getId() == PropertyUtil.getFunctionalCurrencyId().intValue() )
                    pds[j].setType( 4 );
                else
                    pds[j].setType( props[j].getType() );
                // Example: code "REGION" with an NLS entry whose name is null and whose
                // description is "Sales region" gives name "REGION" and description "Sales
                // region".
                pds[j].setName( getDisplayName( code, nlss[j] ) );
                pds[j].setDescription( getDisplayDesc( code, nlss[j] ) );
            }
            rv[i] = new HierarchyMemberPropertyResponse();
            rv[i].setProperties( pds );
        }

        SecurityChecker.checkAccessibleHierarchies( hierIds, SecurityChecker.READ_PERMISSION, null );
        return rv;
    }

    /**
     * Prefers the localized name and falls back to the code when there is no NLS entry or its name
     * is null; an empty name is returned as it is, not replaced.
     */
    private String getDisplayName( String code, NLSEntity nls )
    {
        if ( nls == null ) return code;
        if ( nls.getName() == null ) return code;
        return nls.getName();
    }

    /**
     * Falls back in the order description, name, code. Example: an NLS entry with name "Cash" and
     * a null description gives "Cash"; a null entry gives the code.
     */
    private String getDisplayDesc( String code, NLSEntity nls )
    {
        if ( nls == null ) return code;
        if ( nls.getDescription() == null ) return nls.getName()==null ? code : nls.getName();
        return nls.getDescription();
    }

    /**
     * Answers each relations request on its own; a request whose cube has no hierarchy for its
     * dimension type, or which carries no member ids, puts null member relations into its response
     * instead of failing the batch.
     */
    public HierarchyMemberRelationsResponse[] getMemberRelations( MemberRelationsRequest[] requests )
    {
        int i=0;
        HierarchyMemberRelationsResponse[] hmrs = new HierarchyMemberRelationsResponse[ requests.length ];
        for (MemberRelationsRequest request : requests)
        {
            hmrs[i] = new HierarchyMemberRelationsResponse();
            // The index advances only after the response is filled, so hmrs stays aligned with the
            // requests.
            hmrs[i++].setMemberRelations( getMemberRelations( request ) );
        }
        return hmrs;
    }

    /**
     * Works on the hierarchy's relationship tree at the cube's as-of time and computes, for each
     * member, any mix of descendants, leaf descendants, ancestors, the ancestor caterpillar and
     * siblings, as chosen by the option bits. A parent of -1 marks the top of the tree. With
     * countOnly set, only the counts are filled and the id arrays stay unset.
     */
    private MemberRelationsResponse[] getMemberRelations( MemberRelationsRequest request )
    {
        VCubeHierarchy requestHier = getVCubeHierarchy( request.getVcubeId(), request.getDimTypeId() );
        int[] mbrIds = request.getMemberIds();

        if ( ( requestHier == null ) || ( mbrIds == null ) )
        {
            return null;
        }

        int options = request.getOptions();
        // Option bits: 1 parent path, 2 siblings, 4 descendants, 8 leaf descendants, 0x10 ancestor
        // caterpillar; options 12, for example, ask for both descendant lists and nothing else.
        boolean findDesc = ( options & 4 ) != 0;
        boolean findLeafDesc = ( options & 8 ) != 0;
        boolean findParentPath = ( options & 1 ) != 0;
        boolean findAncestorCaterpillar = ( options & 0x10 ) != 0;
        boolean findSiblings = ( options & 2 ) != 0;

        boolean countOnly = request.getCountOnly();
        Timestamp asof = requestHier.getAsOf();
        // A cube hierarchy with no as-of is read as of now.
        if ( asof == null ) asof = Now.getTimestamp();
        HierarchyID hierId = new HierarchyID( requestHier.getHierarchyId() );
        // Read access on the hierarchy is checked before its tree is read.
        SecurityChecker.checkAccessibleHierarchies( new HierarchyID[] { hierId }, SecurityChecker.READ_PERMISSION, null );
        FastRelationshipTree hierTree = hierTreeFactory.getFRT( hierId, asof );

        // The three per-member arrays are indexed by the same position as mbrIds; the depth arrays
        // are read only when their option is set and must then have an entry per member, while
        // root ids are optional.
        int[] rootMbrIds = request.getRootMemberIds();
        int[] descRelDepths = request.getDescendentRelativeDepth();
        int[] leafDescRelDepths = request.getLeafDescendentRelativeDepth();
        MemberRelationsResponse[] response = new MemberRelationsResponse[ mbrIds.length ];

        for (int i=0; i < mbrIds.length; i++)
        {
            response[i] = new MemberRelationsResponse();

            if ( findDesc || findLeafDesc )
            {
                // A depth of -1 means no limit. The walk goes as deep as the larger of the two
                // limits, or without limit if either is -1; descendant depth 1 with leaf depth 3
                // walks three levels but keeps plain descendants only from the first.
                int maxRelDepth = findDesc ? descRelDepths[i] : 0;
                int maxLeafRelDepth = findLeafDesc ? leafDescRelDepths[i] : 0;
                int maxDepth = Math.max( maxRelDepth, maxLeafRelDepth );
                if ( ( maxRelDepth == -1 ) || ( maxLeafRelDepth == -1 ) )
                {
                    maxDepth = -1;
                }
                List<Integer> desc = new ArrayList<Integer>();
                List<Integer> leafDesc = new ArrayList<Integer>();
                List children = hierTree.getChildrenList( mbrIds[i] );
                // Member id 0 stands for the top of the hierarchy, so its children are the tree's
                // root members.
                if ( mbrIds[i] == 0 )
                {
                    children = hierTree.getRootList();
                }
                // Starts at relative depth 0; getDescendents raises the depth on entry, so the
                // direct children count as depth 1.
                getDescendents( hierTree, mbrIds[i], children, 0, maxDepth, maxRelDepth, maxLeafRelDepth, desc, leafDesc );

                // The leaf list is filled whenever either option is set, but only reported under
                // the leaf option.
                if ( findLeafDesc )
                {
                    int count = leafDesc.size();

                    if ( ! countOnly )
                    {
                        int[] leafDescIds = new int[ count ];
                        for (int j=0; j<count; j++) leafDescIds[j] = leafDesc.get( j );
                        response[i].setLeafDescendentIds( leafDescIds );
                    }

                    response[i].setLeafDescendentCount( count );
                }

                if ( findDesc )
                {
                    int count = desc.size();

                    if ( ! countOnly )
                    {
                        int[] descIds = new int[ count ];
                        for (int j=0; j<count; j++) descIds[j] = desc.get( j );
                        response[i].setDescendentIds( descIds );
                    }

                    response[i].setDescendentCount( count );
                }
            }

            // rootMbr stays -1 unless a positive root id is given for this member; it then stops
            // the upward walk and decides what the caterpillar adds at the top.
            int rootMbr = -1;
            List<Integer> parentIds = null;

            if ( findParentPath )
            {
                parentIds = new ArrayList<Integer>();
                rootMbr = -1;

                // A missing root array, one shorter than the member list, or an id of 0 or below
                // all let the walk run to the top of the tree.
                if ( ( rootMbrIds != null ) && ( rootMbrIds.length > i ) && ( rootMbrIds[i] > 0 ) )
                {
                    rootMbr = rootMbrIds[i];
                }

                // Walks upward adding each parent, including the root member when it is reached
                // but not the -1 above a top member. Example: 9 under 5 under top member 2 gives
                // ancestors [5, 2]; with root 5 it gives [5]. A root that is not an ancestor does
                // not stop the walk.
                int id = mbrIds[i];
                while ( ( id != -1 ) && ( id != rootMbr ) )
                {
                    id = hierTree.getParent( id );
                    if ( id != -1)
                    {
                        parentIds.add( id );
                    }
                }

                response[i].setAncestorCount( parentIds.size() );

                if ( ! countOnly )
                {
                    int[] ancestorIds = new int[ parentIds.size() ];
                    for ( int j=0; j<ancestorIds.length; j++ )
                        ancestorIds[j] = parentIds.get( j );

                    response[i].setAncestorIds( ancestorIds );
                }

            }

            if ( findAncestorCaterpillar )
            {
                // Reuses the ancestor list when the parent path was already built for this member;
                // otherwise walks it the same way, with the same root rule.
                if ( parentIds == null )
                {
                    parentIds = new ArrayList<Integer>();

                    if ( ( rootMbrIds != null ) && ( rootMbrIds.length > i ) && ( rootMbrIds[i] > 0 ) )
                    {
                        rootMbr = rootMbrIds[i];
                    }

                    int id = mbrIds[i];
                    while ( ( id != -1 ) && ( id != rootMbr ) )
                    {
                        id = hierTree.getParent( id );
                        if ( id != -1)
                        {
                            parentIds.add( id );
                        }
                    }
                }

                // The caterpillar is the set of children of every ancestor plus the top level.
                // Example: ancestors [5, 2], children of 5 {9, 10}, children of 2 {5, 6}, roots
                // {2, 3} give {9, 10, 5, 6, 2, 3}. As a HashSet it drops duplicates and leaves the
                // id order unspecified.
                Set<Integer> ancestorCP = new HashSet<Integer>();

                for ( Integer ancestor : parentIds )
                {
                    List children = hierTree.getChildrenList( ancestor );
                    ancestorCP.addAll( children );
                }

                // Without a root member the whole root list is added; with one, only that root
                // member is.
                if ( rootMbr == -1 )
                {
                    ancestorCP.addAll( hierTree.getRootList() );
                }
                else
                {
                    ancestorCP.add( rootMbrIds[i] );
                }

                response[i].setAncestorCaterpillarCount( ancestorCP.size() );

                if ( ! countOnly )
                {
                    int[] ancestorCPIds = new int[ ancestorCP.size() ];
                    int k = 0;
                    for ( Integer ancestorCPId : ancestorCP )
                    {
                        ancestorCPIds[k++] = ancestorCPId;
                    }

                    response[i].setAncestorCaterpillarIds( ancestorCPIds );
                }

            }

            // Siblings include the member itself: they are all children of its parent, or all root
            // members when it has none.
            if ( findSiblings )
            {
                List siblings = null;
                int parent = hierTree.getParent( mbrIds[i] );
                if ( parent == -1 )
                {
                    siblings = hierTree.getRootList();
                }
                else
                {
                    siblings = hierTree.getChildrenList( parent );
                }

                int count = siblings.size();
                response[i].setSiblingCount( count );

                if ( ! countOnly )
                {
                    int[] ids = new int[ count ];

                    for ( int j = 0; j < count; j++ )
                    {
                        ids[j] = ( Integer )siblings.get( j );
                    }

                    response[i].setSiblingIds( ids );
                }

            }

        }

        return response;
    }

    /**
     * Depth-first walk that lists descendants in pre-order. currRelDepth comes in as the parent's
     * depth and is raised to the children's depth; the walk stops past maxDepth (-1 for none) or
     * at an empty child list. A child joins descList when within maxRelDepth, and leafDescList
     * when it has no children and is within maxLeafRelDepth. Example: maxDepth 2, maxRelDepth 1
     * lists depth-1 children and only checks depth-2 grandchildren for leafness.
     */
    private void getDescendents( FastRelationshipTree frt, int parent, List children, int currRelDepth, int maxDepth, int maxRelDepth, int maxLeafRelDepth, List<Integer> descList, List<Integer> leafDescList )
    {
        currRelDepth++;

        if ( ( ( maxDepth != -1 ) && ( currRelDepth > maxDepth ) ) || children.isEmpty() )
        {
            return;
        }

        Iterator childIter = children.iterator();

        while ( childIter.hasNext() )
        {
            Integer child = ( Integer ) childIter.next();

            if ( ( maxRelDepth == -1 ) || ( currRelDepth <= maxRelDepth ) )
            {
                descList.add( child );
            }

            if ( ( maxDepth != -1 ) && ( currRelDepth > maxDepth ) )
            {
                continue;
            }

            // The grandchild list is read once and serves both the leaf test and the next level of
            // the walk.
            List gChildren = frt.getChildrenList( child );

            if ( ( gChildren.isEmpty() ) && ( ( maxLeafRelDepth == -1 ) || ( currRelDepth <= maxLeafRelDepth ) ) )
            {
                leafDescList.add( child );
            }

            getDescendents( frt, child, gChildren, currRelDepth, maxDepth, maxRelDepth, maxLeafRelDepth, descList, leafDescList );
        }
    }

    /**
     * Searches the dimension behind the cube's hierarchy for members whose code, name or
     * description matches lookup, as chosen by filterType bits, and returns their ids packed into
     * a string in tree order. compareIdx picks a Filter.Compare constant by ordinal, so an index
     * out of range throws ArrayIndexOutOfBoundsException. Returns null when the cube has no
     * hierarchy for the dimension type.
     */
    @SuppressWarnings({"unchecked"})
    public String findMemberIds( int cubeId, int dimTypeId, String lookup, int filterType, int compareIdx, boolean caseSensitive, int[] localeIds)
    {
        VCubeHierarchy cubeHier = getVCubeHierarchy( cubeId, dimTypeId );

        if (cubeHier == null)
        {
            return null;
        }

        int dimId = cubeHier.getDimensionId();
        Timestamp asOf = cubeHier.getAsOf();

        // A cube hierarchy with no as-of is searched as of now.
        if (asOf == null) asOf = Now.getTimestamp();

        Dimension dim = DimensionFactory.getInstance().find( new DimensionID(dimId), asOf );
        int intDimId = dim.getIntDimId();
        HierarchyID hierId = new HierarchyID(cubeHier.getHierarchyId());
        // Read access on the hierarchy is checked before any member is searched.
        SecurityChecker.checkAccessibleHierarchies( new HierarchyID[] { hierId }, SecurityChecker.READ_PERMISSION, null );
        HierarchyFilter hierFilter = new HierarchyFilter(hierId);
        HierarchyFilter[] hierFilters = new HierarchyFilter[] { hierFilter };
        Filter.Compare compare = Filter.Compare.values()[ compareIdx ];
        BaseFilter codeFilter = new BaseFilter(BaseFilter.Key.CODE, compare, new String[] { lookup});
        codeFilter.setCaseSensitive( caseSensitive );
        // A null localeIds leaves the name and description filters with null locales; the code
        // filter never gets locales.
        LocaleID[] locales = null;

        if (localeIds != null)
        {
            locales = new LocaleID[localeIds.length];

            for (int i=0; i<locales.length; i++)
            {
                locales[i] = new LocaleID( localeIds[i] );
            }
        }

        BaseFilter nameFilter = new BaseFilter(BaseFilter.Key.NAME, compare, new String[] { lookup});
        nameFilter.setCaseSensitive( caseSensitive );
        nameFilter.setLocaleIds( locales );
        BaseFilter descFilter = new BaseFilter(BaseFilter.Key.DESCRIPTION, compare, new String[] { lookup});
        descFilter.setCaseSensitive( caseSensitive );
        descFilter.setLocaleIds( locales );
        java.util.List<BaseFilter> baseFilters = new ArrayList<BaseFilter>();
        // Each text filter is added only when its key bit is set in filterType; with no bit set
        // the filter options carry an empty array.
        if ( BaseFilter.Key.CODE.isSet( filterType ) ) baseFilters.add( codeFilter );
        if ( BaseFilter.Key.NAME.isSet( filterType ) ) baseFilters.add( nameFilter );
        if ( BaseFilter.Key.DESCRIPTION.isSet( filterType ) ) baseFilters.add( descFilter );
        FilterOptions filter = new FilterOptions();
        filter.setBaseFilters( baseFilters.toArray( new BaseFilter[baseFilters.size()] ) );
        // No scope, sort or output options are passed, so only the hierarchy filter and the chosen
        // text filters narrow the search.
        Map<Integer,Set<Integer>> hierMbrScope = null;
        Map<Integer,Set<Integer>> hierParentMbrScope = null;
        SortOptions sortOptions = null;
        OutputOptions output = null;
        MemberFactory mbrFactory = MemberFactory.getInstance();

        int[] mbrIds = mbrFactory.findMemberIds( intDimId, hierFilters, hierMbrScope, hierParentMbrScope, filter, sortOptions, output, asOf );
        FastRelationshipTree hierTree = hierTreeFactory.getFRT( hierId, asOf );

        // Pairs a member id with its array index in the hierarchy tree and orders by that index
        // alone, so sorting puts the matches into tree order.
        class IdIdx implements Comparable<IdIdx>
        {
            int id;
            int idx;

            public IdIdx( int id, int idx )
            {
                this.id = id;
                this.idx = idx;
            }

            @Override
            public int compareTo( IdIdx obj )
            {
                return idx < obj.idx ? -1 : (idx == obj.idx ? 0 : 1);
            }
        }

        List<IdIdx> idxList = new ArrayList<IdIdx>( mbrIds.length );

        //create List<id,index>
        for ( int id : mbrIds )
        {
            // Example: matches 40 and 12 at tree indexes 7 and 3 sort to [12, 40].
            idxList.add( new IdIdx( id, hierTree.getArrayIndex(id) ) );
        }

        Collections.sort( idxList );

        // The sorted ids are written back over mbrIds, which is then packed.
        int i=0;
        for (IdIdx idxId : idxList )
        {
            mbrIds[i++] = idxId.id;
        }

        return CompressionUtil.compressIntArrayToString( mbrIds );
    }

    /**
     * Linear scan over the cube's hierarchies that returns the first one for the dimension type,
     * or null when none matches.
     */
    private VCubeHierarchy getVCubeHierarchy( int cubeId, int dimTypeId )
    {
        List vhs = vcubeHierFactory.find(new VCubeID( cubeId ));
        Iterator hierIter = vhs.iterator();
        VCubeHierarchy hier;

        while (hierIter.hasNext())
        {
            hier = ( VCubeHierarchy ) hierIter.next();
            if ( hier.getDimTypeId() == dimTypeId )
            {
                return hier;
            }
        }

        return null;
    }

    /**
     * Returns null when the cube has no hierarchy for the rule's dimension type, and checks
     * hierarchy read access before the finder runs.
     */
    public String findMemberIds(int cubeId, MemberSelectionHierarchyRule hierRule)
    {
        VCubeHierarchy hier = getVCubeHierarchy( cubeId, hierRule.getDimensionTypeID() );

        if (hier == null) return null;

        HierarchyID hierId = new HierarchyID(hier.getHierarchyId());
        SecurityChecker.checkAccessibleHierarchies( new HierarchyID[] { hierId }, SecurityChecker.READ_PERMISSION, null );
        Timestamp asOf = hier.getAsOf();

        if (asOf == null) asOf = Now.getTimestamp();

        MemberID[] mbrIds = memberFinder.findMemberIds(hierId, hierRule, asOf);
        int[] mbrIntArray = new int[mbrIds.length];

        // Null entries from the finder become 0 in the packed array, so each position keeps its
        // place.
        for (int i=0; i<mbrIds.length; i++)
        {
            if (mbrIds[i] != null)
            {
                mbrIntArray[i] = mbrIds[i].getId();
            }
        }

        return CompressionUtil.compressIntArrayToString(mbrIntArray);
    }

    /**
     * Resolves member codes to ids, ignoring case, in the dimension behind the cube's hierarchy
     * for each request's dimension type. The output lines up with the requests: an unknown
     * dimension type leaves a null string in its slot, and an unresolved code leaves 0 at its
     * position. A null request array gives an empty array.
     */
    public String[] getMemberIds(int cubeId, MemberIdRequest[] mbrIdRequests)
    {
        if (mbrIdRequests == null)
        {
            return new String[0];
        }

        List vhs = vcubeHierFactory.find(new VCubeID( cubeId ));
        Iterator hierIter = vhs.iterator();
        // Maps dimension type id to hierarchy once, so each request costs a map lookup; if two
        // hierarchies share a dimension type, the later one wins.
        Map<Integer,VCubeHierarchy> dimTypeToHiers = new HashMap<Integer,VCubeHierarchy>();
        VCubeHierarchy hier;

        while (hierIter.hasNext())
        {
            hier = ( VCubeHierarchy ) hierIter.next();
            dimTypeToHiers.put( hier.getDimTypeId(), hier );
        }

        int reqIdx = 0;
        String[] compMbrIds = new String[mbrIdRequests.length];

        for ( MemberIdRequest mbrIdReq : mbrIdRequests )
        {
            VCubeHierarchy vCubeHier = dimTypeToHiers.get( mbrIdReq.getDimensionTypeId() );

            if (vCubeHier == null)
            {
                // The index must still advance on a skipped request to keep compMbrIds aligned
                // with the requests.
                reqIdx++;
                continue;
            }

            int dimId = vCubeHier.getDimensionId();
            Timestamp asOf = vCubeHier.getAsOf();

            if (asOf == null) asOf = Now.getTimestamp();

            DimensionID dimID = new DimensionID( dimId );
            // Dimension read access is checked per request, before its members are read.
            SecurityChecker.checkAccessibleDimensions( new DimensionID[] { dimID }, SecurityChecker.READ_PERMISSION, null );
            Dimension dim = DimensionFactory.getInstance().find( dimID, asOf );
            String[] codes = mbrIdReq.getMemberCodes();
            int[] mbrIds = new int[ codes.length ];
            // mbrs is used as if indexed like codes; mbrIds[i] stays 0 where mbrs[i] is null.
            Member[] mbrs = MemberFactory.getInstance().findIgnoreCase( dim.getIntDimId(), codes, asOf );

            for (int i=0; i<mbrs.length; i++)
            {
                if (mbrs[i] != null)
                {
                    mbrIds[i] = mbrs[i].getId();
                }
            }

            compMbrIds[reqIdx++] = CompressionUtil.compressIntArrayToString(mbrIds);
        }

        return compMbrIds;
    }

    /**
     * Lists the distinct values of one property across a hierarchy at the asOf time in epoch
     * millis, including null. For the functional currency property each stored value is parsed as
     * a currency member id and replaced by that member's code, null staying null; a stored value
     * that is not a number throws NumberFormatException.
     */
    @SuppressWarnings( {"unchecked"} )
    public String[] getUniqueHierarchyMemberPropertyValues( int hierId, int propId, long asOf )
    {
        MemberPropertyValueFactory mpvf = MemberPropertyValueFactory.getInstance();
        HierarchyFactory hf = HierarchyFactory.getInstance();
        Timestamp asof = getTimestamp( asOf );
        HierarchyID hierID = new HierarchyID( hierId );
        int intDimId = hf.getIntDimId( hierID, asof );
        PropertyID propID = new PropertyID( propId );

        // The Locator carries the as-of millis into the hierarchy access check.
        Locator loc = new Locator();
        loc.setMillis(asOf);

        // Both the hierarchy and the property must be readable before any value is read.
        SecurityChecker.checkHierarchyAccessible( hierID, SecurityChecker.READ_PERMISSION, loc );
        SecurityChecker.checkPropertyAccessible( propID, SecurityChecker.READ_PERMISSION );
        Set<String> values = mpvf.findDistinctValuesIncludingNull( intDimId, hierID, propID, asof );

        if ( propId == PropertyUtil.getFunctionalCurrencyId().intValue() )
        {
            MemberFactory mf = MemberFactory.getInstance();
            MemberFactory.DimTypeMembers crncMbrs = mf.getDimTypeMbrs( CurrencyUtil.getIntDimTypeId() );
            int i=0;
            // The codes follow the iteration order of the value set.
            String[] codes = new String[values.size()];

            for ( String val : values )
            {
                String code = null;

                if (val != null)
                {
                    code = crncMbrs.getCode( Integer.parseInt(val) );
                }

                codes[i++] = code;
            }

            return codes;
        }
        
        return values.toArray( new String[ values.size() ] );
    }

    /**
     * For each request returns member ids paired with indexes into a deduplicated array of
     * property values, in first-seen order. Example: members 1, 2, 3 with values "EUR", "USD",
     * "EUR" give values ["EUR", "USD"] and indexes [0, 1, 0]. Only the listed members are read
     * when member ids are given, else the whole hierarchy.
     */
    public HierarchyMemberPropertyValueResponse[] getHierarchyMemberPropertyValues( HierarchyMemberPropertyValueRequest[] requests, int[] intLocaleIds )
    {
        ObjectUtil.touch( intLocaleIds );
        MemberPropertyValueFactory mpvf = MemberPropertyValueFactory.getInstance();
        HierarchyFactory hf = HierarchyFactory.getInstance();
        MemberFactory mf = MemberFactory.getInstance();
        HierarchyMemberPropertyValueResponse[] rv = new HierarchyMemberPropertyValueResponse[ requests.length ];
        // The ALL and EXT member ids are read once and used to drop those members from
        // organization results.
        int allMbrId = OrgUtil.getALLMemberId().intValue();
        int extMbrId = OrgUtil.getEXTMemberId().intValue();
        PropertyID[] propIds = new PropertyID[ requests.length ];

        for (int i=0; i<requests.length; i++)
        {
            HierarchyMemberPropertyValueRequest r = requests[i];
            Timestamp asof = getTimestamp( r.getAsof() );
            HierarchyID hierId = new HierarchyID( r.getHierarchyId() );
            int intDimId = hf.getIntDimId( hierId, asof );
            PropertyID propId = new PropertyID( r.getPropertyId() );
            // Property ids are gathered for the single read check after the loop.
            propIds[i] = propId;
            List<MemberPropertyValue> mpvs = null;

            // A null or empty member list means the whole hierarchy.
            int[] subsetMbrIds = r.getMemberIds();
            if (subsetMbrIds != null && subsetMbrIds.length > 0)
            {
               MemberID[] memberIDs = new MemberID[subsetMbrIds.length];
               int idx = 0;
               for (int mbrId : subsetMbrIds)
               {
                   memberIDs[idx++] = new MemberID(mbrId);
               }
               OutputOptions output = null;
               mpvs = mpvf.find(Integer.valueOf(intDimId),memberIDs,new PropertyID[] { propId },asof,output);
            }
            else
            {
                mpvs = mpvf.find( Integer.valueOf(intDimId), hierId, propId, asof );
            }

            // Sorting with mbrPropComparator fixes the member order and, through it, the order in
            // which values are first seen.
            Collections.sort( mpvs, MemberPropertyValue.mbrPropComparator );
            int size = mpvs.size();
            List<Integer> mbrIdList = new ArrayList<Integer>( size );
            List<Integer> idxList = new ArrayList<Integer>( size );
            LinkedHashMap<String,Integer> valIdxMap = new LinkedHashMap<String,Integer>();
            MemberFactory.DimTypeMembers currencyMbrs = null;
            // For the functional currency property, values are turned into currency codes before
            // deduplication, so the response lists codes.
            if ( r.getPropertyId() == PropertyUtil.getFunctionalCurrencyId().intValue() )
                currencyMbrs = mf.getDimTypeMbrs( CurrencyUtil.getIntDimTypeId() );
            // Only for the organization dimension type are the ALL and EXT members skipped.
            boolean isORG = ( r.getDimTypeId() == OrgUtil.getDimTypeId().intValue() );

            for (MemberPropertyValue mpv : mpvs )
            {
                int mbrId = mpv.getMbrId();
                if ( isORG )
                {
                    if ( mbrId == extMbrId || mbrId == allMbrId )
                        continue;
                }
                mbrIdList.add( mbrId );
                String val = mpv.getValue().toString();
                if ( currencyMbrs != null )
                    val = currencyMbrs.getCode( Integer.parseInt(val) );
                Integer x = valIdxMap.get( val );
                if ( x == null )
                {
                    // The new index is the map size before the put, so values get 0, 1, 2 and so
                    // on.
                    x = new Integer( valIdxMap.size() );
                    valIdxMap.put( val, x );
                }
                idxList.add( x );
            }

            // The size is taken again because skipped organization members made the lists shorter
            // than the value list.
            size = mbrIdList.size();
            int[] mbrIds = new int[ size ];
            int[] indexes = new int[ size ];

            for (int j=0; j<size; j++)
            {
                mbrIds[j] = mbrIdList.get( j );
                indexes[j] = idxList.get( j );
            }

            // LinkedHashMap keeps insertion order, so propVals[k] is the value that index k refers
            // to.
            String[] propVals = new String[ valIdxMap.size() ];
            valIdxMap.keySet().toArray( propVals );
            rv[i] = new HierarchyMemberPropertyValueResponse();
            rv[i].setPropertyValues( propVals );
            rv[i].setMemberIds( mbrIds );
            rv[i].setIndexes( indexes );
        }

        // Read access on every requested property is checked before the responses are returned.
        SecurityChecker.checkAccessibleProperties( propIds, SecurityChecker.READ_PERMISSION );

        return rv;
    }

    /**
     * Current date-time from Now, as epoch milliseconds.
     */
    public long getCurrentDateTime()
    {
        return Now.getDateTime().getTime();
    }

    /**
     * One VCubeResponse per request; null locale ids become an empty locale array.
     */
    public VCubeResponse[] getVCubeDetails(VCubeDetailRequest[] requests, int[] localeIds)
    {
        LocaleID[] ids = getLocaleIds( localeIds );
        VCubeResponse[] rvs = new VCubeResponse[requests.length];

        for (int i=0; i<requests.length; i++)
        {
            rvs[i] = getDimHierDetails( requests[i], ids );
        }

        return rvs;
    }

    /**
     * Describes the axes of one cube. If every cube hierarchy is readable, it builds one
     * DimHierDetails per requested dimension type, or per cube hierarchy when none are listed. If
     * any is unreadable it throws AccessDeniedException, unless the options ask for no exception,
     * in which case the axes are null.
     */
    private VCubeResponse getDimHierDetails( VCubeDetailRequest r, LocaleID[] localeIds )
    {
        List vhs = vcubeHierFactory.find(new VCubeID( r.getVcubeId() ));
        HierarchyID[] hierIds = new HierarchyID[vhs.size()];
        VCubeHierarchy vh = null;
        HierarchyID hierId = null;

        for (int i=0; i<hierIds.length; i++)
        {
            vh = (VCubeHierarchy)vhs.get(i);
            hierId = new HierarchyID( vh.getHierarchyId() );
            hierIds[i] = hierId;
        }

        // The all-or-nothing test compares lengths, so one unreadable hierarchy affects the whole
        // cube.
        HierarchyID[] filteredIds = SecurityChecker.getAccessibleHierarchies( hierIds, SecurityChecker.READ_PERMISSION, null );
        DimHierDetails[] dh;
        ExcelRequestOptions opts = new ExcelRequestOptions(r.getOptions());

        if ( hierIds.length == filteredIds.length )
        {
          // Both branches read memberIds, so the request must carry it; with dimension types
          // listed it needs one entry per type.
          int[][] memberIds = r.getMemberIds();

          if ( ( r.getDimTypeIds() != null ) && ( r.getDimTypeIds().length != 0 ) )
          {
              dh = new DimHierDetails[r.getDimTypeIds().length];
              Map map = CollectionUtil.toMap(vhs, VCubeHierarchy.dimTypeTransform);
              // One DimensionTypeID is reused as the lookup key for every type; a type with no
              // cube hierarchy leaves a null slot in dh.
              DimensionTypeID dtId = new DimensionTypeID();
              for (int i=0; i< dh.length; i++)
              {
                  dtId.setId(r.getDimTypeIds()[i] );
                  int[] dimMbrs = memberIds[i];
                  vh = (VCubeHierarchy) map.get(dtId);

                  if (vh != null) {
                      dh[i] = getDimHierDetails(vh, dimMbrs, opts, localeIds);
                  }
              }
          }
          else
          {
              dh = new DimHierDetails[vhs.size()];
              for (int i=0; i<dh.length; i++)
              {
                  int[] dimMbrs = null;

                  // Member subsets are applied by position only when memberIds has exactly one
                  // entry per cube hierarchy; otherwise every hierarchy gets all its members.
                  if (memberIds.length == dh.length)
                  {
                      dimMbrs = memberIds[i];
                  }

                  vh = (VCubeHierarchy)vhs.get(i);
                  dh[i] = getDimHierDetails( vh, dimMbrs, opts, localeIds );
              }
          }
      }
      else
      {
          if ( ! opts.includeNoAccessDeniedException() )
          {
              throw new AccessDeniedException( "ACCESSED_DENIED: At least one hierarchy is not accessible" );
          }
          else
          {
            dh = null;
          }
      }

      VCubeResponse rv = new VCubeResponse();
      rv.setAxes( dh );
      return rv;
    }

    /**
     * The dimension types from XRateTypeUtil, PRateTypeUtil and ToCurrencyUtil are flagged hidden;
     * all others are visible.
     */
    private boolean isHidden( VCubeHierarchy vh )
    {
        int dimTypeId = vh.getDimTypeId();
        if ( dimTypeId == XRateTypeUtil.getDimTypeId().intValue() )
        {
            return true;
        }
        if ( dimTypeId == PRateTypeUtil.getDimTypeId().intValue() )
        {
            return true;
        }
        if (dimTypeId == ToCurrencyUtil.getDimTypeId().intValue())
            return true;
        return false;
    }

    /**
     * Fills one axis description, loading only what the option flags ask for: dimension type data
     * always, then dimension, hierarchy and default member, then member arrays. The member arrays
     * are parallel and sorted by member id. With a non-empty dimMemberIds only those members are
     * described, else every dimension member that is in the hierarchy.
     */
    private DimHierDetails getDimHierDetails( VCubeHierarchy vh, int[] dimMemberIds, ExcelRequestOptions opts, LocaleID[] localeIds )
    {
        if (logger.isDebugEnabled())
        {
            logger.debug("getDimHierDetails(vcubeId=" + vh.getVCubeId()
                + ",dimTypeId=" + vh.getDimTypeId()
                + ",dimId=" + vh.getDimensionId()
                + ",hierId=" + vh.getHierarchyId()
                + ",asof=" + vh.getAsOf()
                + ",ordinal=" + vh.getOrdinal()
                + ",options=" + opts
                + ",localeIds=" + ArrayUtil.toString(localeIds, ",")
                + ")"
            );
        }
        Timestamp asof = getTimestamp( vh.getAsOf() );
        DimHierDetails rv = new DimHierDetails();
        rv.setHidden ( isHidden(vh) );
        rv.setDimTypeId( vh.getDimTypeId() );
        rv.setDimId( vh.getDimensionId() );
        rv.setHierId( vh.getHierarchyId() );
        // A null as-of is sent as 0.
        rv.setAsof( vh.getAsOf() == null ? 0 : vh.getAsOf().getTime() );

        DimensionType dt = DimensionTypeFactory.getInstance().find( new DimensionTypeID( vh.getDimTypeId() ), asof );

        if (dt != null)
        {
            rv.setDimTypeRole( dt.getRole() );
            rv.setDimTypeCode( dt.getCode() );
            DimensionTypeNLSFactory dtnf = DimensionTypeNLSFactory.getInstance();
            DimensionTypeNLS nls = (DimensionTypeNLS)  dtnf.find( dt, localeIds, asof );
            rv.setDimTypeName( getDisplayName(dt.getCode(),nls) );
            rv.setDimTypeDesc( getDisplayDesc(dt.getCode(),nls) );
        }

        DimensionID dimId = new DimensionID( vh.getDimensionId() );
        Integer intDimId = null;

        // intDimId is resolved only under these options, and it gates everything after the default
        // member id, so a new member-level option must be added here as well.
        if ( opts.includeDimCode() || opts.includeDimNLS() || opts.includeMbrIds() || opts.includeMbrCodes()
                || opts.includeDfltMbrCode() || opts.includeMbrNames() || opts.includeMbrDescs() || opts.includeDfltMbrNLS()
                || opts.includeDebits() || opts.includeStatAcctMbrIds() || opts.includeHierMbrs()
                || opts.includeLeafs() || opts.includeUserReadableMbrIds() )
        {
            Dimension dim = DimensionFactory.getInstance().find( dimId, asof );

            if (dim != null)
            {
                intDimId = new Integer( dim.getIntDimId() );
                if ( opts.includeDimCode() ) rv.setDimCode( dim.getCode() );
                if ( opts.includeDimNLS() )
                {
                    DimensionNLS nls = (DimensionNLS) DimensionNLSFactory.getInstance().find( dimId, localeIds, asof );
                    rv.setDimName( getDisplayName(dim.getCode(),nls) );
                    rv.setDimDesc( getDisplayDesc(dim.getCode(),nls) );
                }
            }
        }

        HierarchyID hierId = new HierarchyID( vh.getHierarchyId() );

        if ( opts.includeHierCode() || opts.includeHierNLS() )
        {
            Hierarchy hier = HierarchyFactory.getInstance().find( hierId, asof );

            if (hier != null)
            {
                if ( opts.includeHierCode() ) rv.setHierCode( hier.getCode() );
                if ( opts.includeHierNLS() )
                {
                    HierarchyNLSFactory hnf = HierarchyNLSFactory.getInstance();
                    HierarchyNLS nls = (HierarchyNLS) hnf.find( hierId, localeIds, asof );
                    rv.setHierName( getDisplayName(hier.getCode(),nls) );
                    rv.setHierDesc( getDisplayDesc(hier.getCode(),nls) );
                }
            }
        }

        MemberID dfltMbrId = null;
        if ( opts.includeDfltMbr() || opts.includeDfltMbrCode() || opts.includeDfltMbrNLS() )
        {
            // The default member id is set even when the dimension is never loaded, since it needs
            // only the dimension and hierarchy ids.
            HierarchyDefaultMember dfltMbr = dfltMbrFactory.find( dimId, hierId, asof );

            if (dfltMbr != null)
            {
                dfltMbrId = new MemberID( dfltMbr.getDefaultMemberId() );
                rv.setDfltMbrId( dfltMbr.getDefaultMemberId() );
            }
        }

        // Without a resolved dimension the result ends here, with dimension type, hierarchy and
        // default member id data only.
        if (intDimId == null) return rv;

        MemberFactory.Members mbrs = null;
        HierarchyMember[] hms = null;
        // Records whether mbrs holds the whole dimension, so later steps can search it instead of
        // loading members again.
        boolean allMbrsLoaded = false;
        if ( opts.includeMbrIds() || opts.includeMbrCodes() || opts.includeMbrNames()
                || opts.includeMbrDescs() || opts.includeDebits()
                || opts.includeStatAcctMbrIds() || opts.includeLeafs() || opts.includeHierMbrs()
                || opts.includeUserReadableMbrIds() )
        {
            boolean subsetMbrs = false;
            if (dimMemberIds != null && dimMemberIds.length != 0)
            {
                subsetMbrs = true;
                Member[] members = MemberFactory.getInstance().getMembers( intDimId, dimMemberIds, asof );
                mbrs = new MemberFactory.Members( members );
            }
            else
            {
                mbrs = MemberFactory.getInstance().find( intDimId, asof );
                allMbrsLoaded = true;
            }

            // The hierarchy entries are loaded once here and reused by the parent and
            // readable-member steps below.
            hms = hierMbrFactory.find( new HierarchyID( rv.getHierId() ), asof );
            // Members outside the hierarchy are dropped, so a subset id that is not in the
            // hierarchy gets no entry in the arrays.
            mbrs = removeNonHierarchyMembers( mbrs, hms, subsetMbrs );

        }

        if (dfltMbrId != null)
        {
            if ( opts.includeDfltMbrCode() )
            {
                Member mbr = null;
                // With the whole dimension loaded the default member is found in memory; otherwise
                // it is read on its own.
                if (allMbrsLoaded)
                {
                  mbr = mbrs.find( dfltMbrId );
                }
                else
                {
                  mbr = MemberFactory.getInstance().get( intDimId, dfltMbrId, asof );
                }
                if (mbr != null) rv.setDfltMbrCode( mbr.getCode() );
            }

            if ( opts.includeDfltMbrNLS() )
            {
                MemberNLS[] nlss = MemberNLSFactory.getInstance().find( intDimId, Arrays.asList( new MemberID[] { dfltMbrId } ), localeIds, asof );
                int id = dfltMbrId.getId();
                // Searches backwards for the NLS entry of the default member; with none found,
                // name and description fall back to the default member code, which is null unless
                // includeDfltMbrCode found it.
                int x = nlss.length-1;
                for (; x>=0; x--)
                {
                    if ( nlss[x] != null && nlss[x].getId() == id ) break;
                }
                MemberNLS nls = x>=0 ? nlss[x] : null;
                rv.setDfltMbrName( getDisplayName(rv.getDfltMbrCode(),nls) );
                rv.setDfltMbrDesc( getDisplayDesc(rv.getDfltMbrCode(),nls) );
            }
        }

        // mbrs is null when no member-level option was asked for, so nothing member-level follows.
        if (mbrs == null) return rv;

        if ( opts.includeMbrIds() ) rv.setMbrIds(mbrs.getIdsSortedById());
        if ( opts.includeMbrCodes() ) rv.setMbrCodes( mbrs.getCodesSortedById() );

        if ( opts.includeMbrNames() || opts.includeMbrDescs() )
        {
            // Names and descriptions are paired by position with codes sorted by id, so the NLS
            // lookup must answer one entry per member in the order given.
            MemberNLS[] nlss = MemberNLSFactory.getInstance().find( intDimId, Arrays.asList( mbrs.getAllSortedById() ), localeIds, asof );
            if ( opts.includeMbrNames() || opts.includeMbrDescs() )
            {
                String[] names = new String[ nlss.length ];
                String[] descs = new String[ nlss.length ];
                String[] mbrCodes = opts.includeMbrCodes() ? rv.getMbrCodes() : mbrs.getCodesSortedById();
                for (int i=0; i < nlss.length; i++)
                {
                    names[i] = getDisplayName(mbrCodes[i], nlss[i]);
                    descs[i] = getDisplayDesc(mbrCodes[i], nlss[i]);
                }
                rv.setMbrNames( names );
                rv.setMbrDescs( descs );
            }
        }

        // Debit and statistical account lists are built only for the account dimension type.
        if ( vh.getDimTypeId() == AccountUtil.getDimTypeId().intValue() )
        {
            if ( opts.includeDebits() || opts.includeStatAcctMbrIds() )
            {
                MemberPropertyValueFactory.MPVs mpvs = MemberPropertyValueFactory.getInstance().find( intDimId, asof );
                if (mpvs != null)
                {
                    // One MemberID is reused as the lookup key for every member.
                    MemberID mbrId = new MemberID();
                    // Reuses the id array already set on the result when member ids were
                    // requested, else takes it from mbrs; both are sorted by id.
                    int[] mbrIds = opts.includeMbrIds() ? rv.getMbrIds() : mbrs.getIdsSortedById();
                    if ( opts.includeDebits() )
                    {
                        int propId = PropertyUtil.getBalanceTypeId().intValue();
                        ArrayList list = new ArrayList(mbrIds.length);
                        for (int i=0; i<mbrIds.length; i++)
                        {
                            mbrId.setId( mbrIds[i] );
                            MemberPropertyValue mpv = mpvs.find( mbrId, propId, localeIds );
                            // Members whose balance type value AccountUtil.isDebit accepts are
                            // kept, and their ids become the debits array.
                            if ( AccountUtil.isDebit( mpv ) ) list.add( mpv );
                        }
                        int[] debits = CollectionUtil.transform( list, MemberPropertyValue.MBR_INT_TRANSFORM );
                        rv.setDebits( debits );
                    }

                    if ( opts.includeStatAcctMbrIds() )
                    {
                        int propId = PropertyUtil.getAccountTypeId().intValue();
                        ArrayList list = new ArrayList(mbrIds.length);
                        for (int i=0; i<mbrIds.length; i++)
                        {
                            mbrId.setId( mbrIds[i] );
                            MemberPropertyValue mpv = mpvs.find( mbrId, propId, localeIds );
                            // Members whose account type value AccountUtil.isStatistical accepts
                            // are kept, and their ids become the statistical account array.
                            if ( AccountUtil.isStatistical( mpv ) ) list.add( mpv );
                        }
                        int[] statAcctMbrIds = CollectionUtil.transform( list, MemberPropertyValue.MBR_INT_TRANSFORM );
                        rv.setStatAcctMbrIds( statAcctMbrIds );
                    }

                }
            }
        }

        if ( opts.includeLeafs() )
        {
            int[] mbrIds = opts.includeMbrIds() ? rv.getMbrIds() : mbrs.getIdsSortedById();
            FastRelationshipTree frt = hierTreeFactory.getFRT(new HierarchyID( rv.getHierId()), asof);
            // leafs[i] tells whether mbrIds[i] is a leaf in the hierarchy tree.
            boolean[] leafs = new boolean[ mbrIds.length ];
            for (int i=0; i<mbrIds.length;i++)
            {
                leafs[i] = frt.isLeaf(mbrIds[i]);
            }
            rv.setLeafs(leafs);
        }

        if ( opts.includeHierMbrs() )
        {
            int[] mbrIds = opts.includeMbrIds() ? rv.getMbrIds() : mbrs.getIdsSortedById();
            int[] parents = new int[ mbrIds.length ];
            // The arrays are attached first and filled in place below.
            rv.setParentMbrIds(parents);
            int[] ordinals = new int[ mbrIds.length ];
            rv.setChildOrdinals(ordinals);
            if ( hms == null )
            {
                hms = hierMbrFactory.find( new HierarchyID( rv.getHierId()), asof );
            }
            // Hierarchy entries are looked up by id through the reusable MutableId finder.
            TreeMap map = new TreeMap(IdComparator.getInstance());
            CollectionUtil.toMap(map, Arrays.asList(hms));
            MutableId finder = new MutableId();
            // These stay -1 outside the organization role, where ALL and EXT are not treated
            // specially.
            int allMbrId = -1;
            int allParentMbrId = -1;
            int extMbrId = -1;
            int extParentMbrId = -1;
            HierarchyMember hm = null;

            // 7 = organization dimension type role
            if ( rv.getDimTypeRole() == DimensionTypeRole.INT_ORG )
            {
                extMbrId = OrgUtil.getEXTMemberId().intValue();
                finder.setId( extMbrId );
                hm = ( HierarchyMember ) map.get(finder);
                if ( hm == null ) throw new IllegalStateException( "there is no EXT mbr" );
                extParentMbrId = hm.getParentId();
                allMbrId = OrgUtil.getALLMemberId().intValue();
                finder.setId( allMbrId );
                hm = ( HierarchyMember ) map.get(finder);
                if ( hm == null ) throw new IllegalStateException( "there is no ALL mbr" );
                allParentMbrId = hm.getParentId();
            }

            // xyz[i] pairs with mbrIds[i] because both are the same members sorted by id.
            Member[] xyz = mbrs.getAllSortedById();

            for (int i=0; i<mbrIds.length;i++)
            {
                finder.setId( mbrIds[i] );
                hm = ( HierarchyMember ) map.get(finder);
                // Every described member must have a hierarchy entry, else IllegalStateException
                // is thrown.
                if ( hm == null )
                {
                    throw new IllegalStateException( "Member id does not exist in hierarchy: " + mbrIds[i] );
                }
                // ALL and EXT themselves get parent and ordinal -1.
                if ( hm.getChildId() == allMbrId || hm.getChildId() == extMbrId )
                {
                    parents[i] = -1;
                    ordinals[i] = -1;
                }
                else if ( xyz[i].isHidden() )
                {
                    // Hidden members get -1 as well, but only at the top of the hierarchy; a
                    // hidden member with a parent throws IllegalStateException.
                    if ( hm.getParentId() != 0 )
                    {
                        throw new IllegalStateException( "add support for non-root hidden Members" );
                    }
                    parents[i] = -1;
                    ordinals[i] = -1;
                }
                else
                {
                    if ( hm.getParentId () == allMbrId )
                    {
                        parents[i] = allParentMbrId;
                    }
                    else if ( hm.getParentId () == extMbrId )
                    {
                        parents[i] = extParentMbrId;
                    }
                    else
                    {
                        parents[i] = hm.getParentId ();
                    }
                    // The ordinal is the member's rank under its parent.
                    ordinals[i] = hm.getRank();
                }
            }
        }

        if ( opts.includeUserReadableMbrIds() )
        {
            if (hms == null) hms = hierMbrFactory.find( new HierarchyID( rv.getHierId() ), asof );
            CompressedIndexTree tree = null;

            // The tree must cover the whole dimension, because the readable flags are indexed by
            // tree position; with a subset, all members are loaded just for this.
            if (allMbrsLoaded)
            {
                tree = new CompressedIndexTree( hms, mbrs.getAllSortedById(), false, false, false, false );
            }
            else
            {
                MemberFactory.Members allMbrs = MemberFactory.getInstance().find( intDimId, asof );
                tree = new CompressedIndexTree( hms, allMbrs.getAllSortedById(), false, false, false, false );
            }

            // Returns one flag array per dimension; the single array here has one flag per tree
            // position.
            boolean[] allowed = SecurityFilter.getReadableMbrIdxs( new int[] { intDimId }, new CompressedIndexTree[] { tree } )[0];

            // 12 = trader dimension type role
            if ( allowed == null || ( ODCSConfig.MEMBER_SECURITY_IGNORE_TRADER && rv.getDimTypeRole() == DimensionTypeRole.TRADER ) )
            {
                if (allMbrsLoaded)
                {
                    rv.setUserReadableMbrIds( tree.uniqueMemberIds() );
                }
                else
                {
                    rv.setUserReadableMbrIds( dimMemberIds );
                }
            }
            else
            {
                assert allowed.length == tree.size();
                int treeSize = tree.size();
                int[] work = new int[treeSize];
                int j=0;

                if (allMbrsLoaded)
                {
                    for (int i=0; i<treeSize; i++)
                    {
                        // Keeps tree positions that are readable and not VC nodes, in tree order.
                        if ( allowed[i] && ! tree.isVC( i ) ) work[j++] = tree.id(i);
                    }
                }
                else
                {
                    for (int i=0; i<dimMemberIds.length; i++)
                    {
                        // Subset ids are mapped to tree positions and kept in the request's order
                        // when readable and not VC nodes.
                        int idx = tree.idx( dimMemberIds[i] );
                        if ( allowed[idx] && ! tree.isVC( idx ) ) work[j++] = dimMemberIds[i];
                    }
                }

                // The work array is trimmed to the number of readable ids found.
                int[] readables = new int[j];
                System.arraycopy( work, 0, readables, 0, j );
                rv.setUserReadableMbrIds(readables);
            }
        }

        return rv;
    }

    /**
     * Keeps only members that have an entry in hms, gathered in hms order. With no hierarchy
     * entries it returns an empty set. When the full member list was loaded and its size matches
     * hms, the members are returned unchanged. A member listed twice in hms is added twice.
     */
    private MemberFactory.Members removeNonHierarchyMembers( MemberFactory.Members members, HierarchyMember[] hms, boolean subsetMbrs )
    {
        assert members != null;

        if ( hms == null || hms.length == 0 ) return new MemberFactory.Members( new Member[0] ); // no hierarchy members so no members

        Member[] mbrArray = members.getAllSortedById();

        if ( mbrArray.length == hms.length && !subsetMbrs)
             return members;  // each mbr holds exactly one hier entry (or don't have a sublist of mbrs)

        // Keyed by id through IdComparator, so the MutableId finder can fetch a Member.
        TreeMap<HasId,Member> map = new TreeMap(IdComparator.getInstance());

        CollectionUtil.toMap( map, Arrays.asList( mbrArray ) );

        MutableId finder = new MutableId();

        List<Member> mbrs = new ArrayList<Member>( hms.length );

        for (int i=0; i<hms.length; i++)
        {
            finder.setId( hms[i].getId() );
            Member mbr = map.get( finder );
            if ( mbr != null ) mbrs.add( mbr );
        }

        Member[] rcMbrArray = mbrs.toArray( new Member[ mbrs.size() ] );
        return new MemberFactory.Members( rcMbrArray );
    }

    /**
     * Reusable probe holding only a member id; with FormulaTargetMemberIdComparator it lets
     * getMemberProps search a map of formula targets by member id.
     */
    private static final class FormulaTargetFinder implements Comparable<FormulaTarget>
    {
        int mbrId;

        public int compareTo( FormulaTarget o )
        {
            return mbrId - o.getTargetMemberId();
        }
    }

    /**
     * Compares probes and targets alike by member id, so a TreeMap of FormulaTarget entries can be
     * searched with a FormulaTargetFinder key.
     */
    private static final class FormulaTargetMemberIdComparator implements Comparator
    {
        static final FormulaTargetMemberIdComparator singleton = new FormulaTargetMemberIdComparator();

        public int compare( Object o1, Object o2 )
        {
            int m1 = o1 instanceof FormulaTargetFinder ? ((FormulaTargetFinder)o1).mbrId : ((FormulaTarget)o1).getTargetMemberId();
            int m2 = o2 instanceof FormulaTargetFinder ? ((FormulaTargetFinder)o2).mbrId : ((FormulaTarget)o2).getTargetMemberId();
            return m1 - m2;
        }
    }

    /**
     * Probe for the naturally ordered map of definitions: as the key passed to TreeMap.get, its
     * compareTo against each FormulaDefinition by id decides the match.
     */
    private static final class FormulaDefinitionFinder implements Comparable<FormulaDefinition>
    {
        int formulaId;

        public int compareTo( FormulaDefinition o )
        {
            return formulaId - o.getId().intValue();
        }
    }

    /**
     * Runs an MDX query, converts the solution to the wire result, and attaches axis descriptors
     * for the axes whose result was modified, plus the execution time and the query log.
     */
    public QueryResult executeQuery( String mdxQuery, ExcelQueryOptions opts)
    {
        // A start of 0 means info logging is off, so no server time is measured or logged.
        long start = logger.isInfoEnabled() ? System.currentTimeMillis() : 0;
        QueryOptions options = new QueryOptions(opts);

        com.ralnoro.solutions.odcs.client.query.QueryResult qr = queryBean.query( mdxQuery, options );
        QueryResult result = QueryResult.convert( qr.getSolution() );
        MDXQuery mdxResult = qr.getMdxQuery();
        MDXAxis[] mdxAxes = mdxResult.getAxes();
        result.setAxes(convertAxes(mdxAxes));

        result.setExecutionTime( (int) qr.getSolution().getTotalQueryTime() );
        result.setLog( qr.getLog() );

        if (start != 0)
        {
            long total = System.currentTimeMillis() - start;
            logger.info("Total MDX query server time: " + total + " ms");
        }
        return result;
    }

    /**
     * Only axes whose result was modified get a descriptor; the others leave a null slot so
     * descriptor indexes match the query's axes. For each kept axis, member ids are regrouped from
     * tuples into one row per tuple position, and a member without an id is recorded as 0.
     * Example: tuples (A1, B1), (A2, B2) become [[A1, A2], [B1, B2]].
     */
    private AxisDescriptor[] convertAxes(MDXAxis[] mdxAxes)
    {
        int axisIdx = 0;
        AxisDescriptor[] axisDescs = new AxisDescriptor[mdxAxes.length];

        for (MDXAxis mdxAxis : mdxAxes)
        {
            if ( ! mdxAxis.isModifiedResult() )
            {
                axisIdx++;
                continue;
            }

            List<VarIntArray> viaTupleDims = new ArrayList<VarIntArray>();

            for (MDXTuple tuple : mdxAxis.getTuples())
            {
                int dimTypeIdx = 0;
                for (MDXMember member : tuple.getMembers())
                {
                    VarIntArray dimMbrIds = null;

                    // A row is created the first time a tuple reaches this position, so the first
                    // tuple sets the row count.
                    if (viaTupleDims.size() <= dimTypeIdx)
                    {
                        dimMbrIds = new VarIntArray();
                        viaTupleDims.add(dimMbrIds);
                    }
                    else
                    {
                        dimMbrIds = viaTupleDims.get(dimTypeIdx);
                    }

                    MemberID mbrId = member.getMemberId();

                    if (mbrId != null)
                    {
                        dimMbrIds.add(mbrId.getId());
                    }
                    else
                    {
                        dimMbrIds.add(0);
                    }

                    dimTypeIdx++;
                }
            }

            DimensionTypeID[] dimTypeIds = mdxAxis.getDimensionTypeIds();
            int[] dtIds = new int[dimTypeIds.length];
            for (int i=0; i<dimTypeIds.length; i++) dtIds[i] = dimTypeIds[i].getId();
            int[][] mbrIds;

            // An axis with no tuples gets an empty row for each of its dimension types.
            if (viaTupleDims.size() == 0)
            {
                mbrIds = new int[dimTypeIds.length][0];
            }
            else
            {
                // Rows are sized by the axis's dimension types and filled by tuple position, so
                // tuples may not be wider than that count; any extra rows stay null.
                mbrIds = new int[dimTypeIds.length][];

                int idx = 0;

                for (VarIntArray viaMbrIds : viaTupleDims)
                {
                    mbrIds[idx++] = viaMbrIds.toArray();
                }
            }

            AxisDescriptor axis = new AxisDescriptor();
            axis.setMemberIds(mbrIds);
            axis.setDimTypeIds(dtIds);
            axisDescs[axisIdx++] = axis;
        }

        return axisDescs;
    }

    /**
     * Selector-based form of executeQuery: the single-dimension axes become selectors run against
     * the cube, and no axis descriptors are attached.
     */
    public QueryResult executeCubeQuery(int vcubeId, SingleDimAxis[] axes, ExcelQueryOptions opts, int[] localeIds)
    {
        long start = logger.isInfoEnabled() ? System.currentTimeMillis() : 0;
        ObjectUtil.touch( localeIds );
        Selector[] selectors = SingleDimAxis.convert( axes );
        QueryOptions options = new QueryOptions(opts);
        com.ralnoro.solutions.odcs.client.query.QueryResult qr = queryBean.query( new VCubeID( vcubeId ), selectors, options );
        QueryResult result = QueryResult.convert( qr.getSolution() );
        result.setExecutionTime( (int) qr.getSolution().getTotalQueryTime() );
        result.setLog( qr.getLog() );

        if (start != 0)
        {
            long total = System.currentTimeMillis() - start;
            logger.info("Total cube query server time: " + total + " ms");
        }
        return result;
    }

    /**
     * Returns the original positions of the facts, sorted by WritebackDependencyComparator.
     * memberIds is indexed [dimension][fact], so it is turned into one FactDTO per fact that keeps
     * its column as object id. Example: [[10, 11], [20, 21]] gives fact (10, 20) with id 0 and
     * (11, 21) with id 1. Null input or a null first row gives an empty array.
     */
    public int[] getWritebackOrder( WritebackOrderRequest request )
    {
        int[][] mbrIds = request.getMemberIds();

        if ( ( mbrIds == null ) || ( mbrIds[0] == null ) )
        {
            return new int[0];
        }

        FactDTO[] facts = null;

        for ( int i = 0; i < mbrIds.length; i++ )
        {
            // The fact count comes from the first row, so every row must be at least that long.
            for ( int j = 0; j < mbrIds[0].length; j++ )
            {
                if ( facts == null )
                {
                    facts = new FactDTO[ mbrIds[0].length ];
                }

                if ( i == 0 )
                {
                    facts[j] = new FactDTO();
                    facts[j].setMemberIds( new int[ mbrIds.length ] );
                    facts[j].setObjectID( j );
                }

                facts[j].getMemberIds()[i] = mbrIds[i][j];
            }
        }

        VCubeID vCubeId = new VCubeID( request.getVCube() );
        QueryCubeWrapper queryCubeWrapper = QueryCubeFactory.getInstance().find( vCubeId );
        QueryRuntime queryRuntime = queryCubeWrapper.newQueryRuntime( 1 );
        QueryCube queryCube = queryRuntime.getQueryCube();
        // The cube's own dimension order sets the precedence in which dimensions are compared
        // after time.
        int[] precDimIds = queryCube.getDimensionIds();

        WritebackDependencyComparator comparator
                = new WritebackDependencyComparator( queryCube, precDimIds, request.getDimensionIds() );
        // Arrays.sort on objects is stable, so facts that compare equal keep their original order.
        Arrays.sort( facts, comparator );

        int[] result = new int[ facts.length ];

        for ( int i = 0; i < result.length; i++ )
        {
            result[i] = facts[i].getObjectID();
        }

        return result;
    }

    /**
     * orders facts by the post-order position of their members, so that rollup mbrs come after base mbrs
     */
    class WritebackDependencyComparator implements Comparator<FactDTO>
    {
        /**
         * cubeDimIdxs[i] and factDimIdxs[i] locate the i-th precedence dimension in the cube and
         * in each fact's member array; a negative value means it is absent there.
         */
        private int[] cubeDimIdxs;
        private int[] factDimIdxs;
        /**
         * The time dimension is compared first; timeFactIdx stays -1 when the facts carry no time
         * member.
         */
        private int timeCubeIdx;
        private int timeFactIdx;
        /**
         * Hierarchy trees indexed by cube dimension position.
         */
        private CompressedIndexTree[] hierTrees;

        public WritebackDependencyComparator( QueryCube cube, int[] precedenceDimIds, int[] factDimIds )
        {
            this.hierTrees = cube.getHierarchyTrees();
            timeFactIdx = -1;
            timeCubeIdx = cube.getTimeIdx();
            cubeDimIdxs = new int[precedenceDimIds.length];
            factDimIdxs = new int[precedenceDimIds.length];

            for ( int i = 0; i < cubeDimIdxs.length; i++ )
            {
                cubeDimIdxs[i] = cube.getDimensionIdx( precedenceDimIds[i] );
                // The fact index is found by a linear search over the request's dimension ids.
                factDimIdxs[i] = getIndex( precedenceDimIds[i], factDimIds );

                if ( cubeDimIdxs[i] == timeCubeIdx )
                {
                    timeFactIdx = factDimIdxs[i];
                }
            }
        }

        /**
         * Returns the first position of id in ids, or -1 when it is missing.
         */
        private short getIndex( int id, int[] ids )
        {
            for ( short i = 0; i < ids.length; i++ )
            {
                if ( ids[i] == id )
                {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Orders facts by time first, then by each other dimension in precedence order, skipping
         * dimensions missing from the cube or the facts; the first difference decides.
         */
        @Override
        public int compare( FactDTO wb1, FactDTO wb2 )
        {
            int[] wbMbrIds1 = wb1.getMemberIds();
            int[] wbMbrIds2 = wb2.getMemberIds();
            int compare;

            /* time compare first */
            if ( timeFactIdx >= 0 )
            {
                compare = compareMembers( timeCubeIdx, wbMbrIds1[timeFactIdx], wbMbrIds2[timeFactIdx] );

                if ( compare != 0 )
                {
                    return compare;
                }
            }

            for ( int i = 0; i < cubeDimIdxs.length; i++ )
            {
                if ( cubeDimIdxs[i] != timeCubeIdx && cubeDimIdxs[i] >= 0 && factDimIdxs[i] >= 0 )
                {
                    compare = compareMembers( cubeDimIdxs[i], wbMbrIds1[factDimIdxs[i]], wbMbrIds2[factDimIdxs[i]] );

                    if ( compare != 0 )
                    {
                        return compare;
                    }
                }
            }

            return 0;
        }

        /**
         * Compares two members by their post-order position in the dimension's tree, so
         * descendants sort before their ancestors. Example: a leaf at post-order 2 comes before
         * its parent at 5; the same tree index gives 0.
         */
        public int compareMembers( int cubeIdx, int mbrId1, int mbrId2 )
        {
            int mbrIdx1 = hierTrees[cubeIdx].idx( mbrId1 );
            int mbrIdx2 = hierTrees[cubeIdx].idx( mbrId2 );

            if ( mbrIdx1 == mbrIdx2 )
            {
                return 0;
            }
            else
            {
                int mbrPOIdx1 = hierTrees[cubeIdx].postOrder( mbrIdx1 );
                int mbrPOIdx2 = hierTrees[cubeIdx].postOrder( mbrIdx2 );
                return new Integer( mbrPOIdx1 ).compareTo( mbrPOIdx2 );
            }
        }
    }

    /**
     * Dispatches each request by subtype to the exchange-rate or price-rate group and rate
     * factories, each with its own missing-value marker; any other subtype throws
     * IllegalArgumentException.
     */
    public RateResponse[] getRates( RateRequest[] requests )
    {
        RateResponse[] rv = new RateResponse[ requests.length ];
        for (int i=0; i<requests.length; i++)
        {
            RateRequest r = requests[i];
            if ( r instanceof XRateRequest )
            {
                rv[i] = getRates( r, VCubeXRateGroupFactory.getInstance(), QuickXRateFactory.getInstance(), NaNConstants.MISSING_EXCHANGE_RATE_NAN );
            }
            else if ( r instanceof PRateRequest )
            {
                rv[i] = getRates( r, VCubePRateGroupFactory.getInstance(), QuickPRateFactory.getInstance(), NaNConstants.MISSING_PRATE_NAN );
            }
            else
            {
                throw new IllegalArgumentException( "unknown request type: " + r.getClass().getName() );
            }
        }
        return rv;
    }

    /**
     * Looks up one rate per crossing. The cube's rate groups are keyed by analysis member, so each
     * crossing's analysis member picks the group whose rates are searched with the full crossing;
     * a crossing whose analysis member has no group gets missingValue.
     */
    private RateResponse getRates( RateRequest r, VCubeRateGroupFactory vrgf, AffinityRateFactory arf, double missingValue )
    {
        HashMap<MemberID,VCubeRateGroup> vrgs = new HashMap<MemberID, VCubeRateGroup>();
        CollectionUtil.toMap( vrgs, vrgf.find( new VCubeID( r.getVcubeId() ) ), VCubeRateGroup.analysisMbrIdTransform );

        int[] dtIds = r.getDimTypeIds();
        // The dimension types must include the analysis type or a RuntimeException is thrown; if
        // it is listed twice, the last position is used.
        int analysisIdx = -1;
        for (int i=0; i<dtIds.length; i++)
        {
            if ( dtIds[i] == AnalysisUtil.getDimTypeId().intValue() )
            {
                analysisIdx = i;
            }
        }

        if ( analysisIdx == -1 ) throw new RuntimeException();

        Crossing[] xings = r.getCrossings();
        double[] rates = new double[ xings.length ];
        // Both ids are reused as lookup keys for every crossing.
        MemberID analMbrId = new MemberID();
        MutableId groupId = new MutableId();

        for (int i=0; i< xings.length; i++)
        {
            int[] xing = xings[i].getMbrIds();
            analMbrId.setId( xing[analysisIdx] );
            VCubeRateGroup vrg = vrgs.get(analMbrId);
            if ( vrg != null )
            {
                groupId.setId( vrg.getRateGroupId()) ;
                AffinityRate ar = arf.get( groupId );
                rates[i] = ar.uulookup( dtIds, xing );
            }
            else
            {
                rates[i] = missingValue;
            }
        }

        RateResponse rv = new RateResponse();
        rv.setRates( rates );
        return rv;
    }

    /**
     * Compressed counterpart of getRates with the same dispatch by subtype and the same
     * missing-value markers.
     */
    public RateResponse[] getRatesCompressed( CompressedRateRequest[] requests )
    {
        RateResponse[] rv = new RateResponse[ requests.length ];
        for (int i=0; i<requests.length; i++)
        {
            CompressedRateRequest r = requests[i];
            if ( r instanceof CompressedXRateRequest )
            {
                rv[i] = getRates( r, VCubeXRateGroupFactory.getInstance(), QuickXRateFactory.getInstance(), NaNConstants.MISSING_EXCHANGE_RATE_NAN );
            }
            else if ( r instanceof CompressedPRateRequest )
            {
                rv[i] = getRates( r, VCubePRateGroupFactory.getInstance(), QuickPRateFactory.getInstance(), NaNConstants.MISSING_PRATE_NAN );
            }
            else
            {
                throw new IllegalArgumentException( "unknown request type: " + r.getClass().getName() );
            }
        }
        return rv;
    }

    /**
     * Takes one template crossing in which 0 marks a varying dimension, and fills the varying
     * positions from varyingMemberIds for each rate in turn. Example: template [5, 0, 7, 0] with
     * varying [1, 2, 3, 4] gives crossings [5, 1, 7, 2] and [5, 3, 7, 4]. The request's template
     * array is overwritten in place.
     */
    private RateResponse getRates( CompressedRateRequest r, VCubeRateGroupFactory vrgf, AffinityRateFactory arf, double missingValue )
    {
        HashMap<MemberID,VCubeRateGroup> vrgs = new HashMap<MemberID, VCubeRateGroup>();
        CollectionUtil.toMap( vrgs, vrgf.find( new VCubeID( r.getVcubeId() ) ), VCubeRateGroup.analysisMbrIdTransform );

        int[] dtIds = r.getDimTypeIds();
        int analysisIdx = -1;
        for (int i=0; i<dtIds.length; i++)
        {
            if ( dtIds[i] == AnalysisUtil.getDimTypeId().intValue() )
            {
                analysisIdx = i;
            }
        }

        if ( analysisIdx == -1 ) throw new RuntimeException();

        int[] memberIds = r.getMemberIds();
        List<Integer> varMbrIdxList = new LinkedList<Integer>();
        for (int i = 0; i < memberIds.length; i++)
        {
            if (memberIds[i] == 0)   // 0 in this case means there is a varying member in that dimension
                varMbrIdxList.add(new Integer(i));
        }

        // Copies the varying positions into an int array, using the iterator's index as the target
        // slot.
        int[] varMbrIdxs = new int[ varMbrIdxList.size() ];
        ListIterator<Integer> varMbrIdxIter = varMbrIdxList.listIterator();
        while (varMbrIdxIter.hasNext())
        {
            int idx = varMbrIdxIter.nextIndex();
            varMbrIdxs[idx] = varMbrIdxIter.next().intValue();
        }

        int[] varyingMemberIds = r.getVaryingMemberIds();
        // With no varying dimension one rate is computed from the template; otherwise the count is
        // the integer quotient, so trailing varying ids short of a full crossing are not used.
        int rateCount = 1;
        if (varMbrIdxs.length != 0)
            rateCount = varyingMemberIds.length / varMbrIdxs.length;

        double[] rates = new double[ rateCount ];
        MemberID analMbrId = new MemberID();
        MutableId groupId = new MutableId();

        for (int i=0; i < rateCount; i++)
        {
            // fill in the varying member in the member list
            for (int j = 0; j < varMbrIdxs.length; j++)
                memberIds[ varMbrIdxs[j] ] = varyingMemberIds[ (i * varMbrIdxs.length) + j];

            analMbrId.setId( memberIds[analysisIdx] );
            VCubeRateGroup vrg = vrgs.get(analMbrId);
            if ( vrg != null )
            {
                groupId.setId( vrg.getRateGroupId());
                AffinityRate ar = arf.get( groupId );
                rates[i] = ar.uulookup( dtIds, memberIds );
            }
            else
            {
                rates[i] = missingValue;
            }
        }

        RateResponse rv = new RateResponse();
        rv.setRates( rates );
        return rv;
    }

    /**
     * Builds a Java Locale from the three parts and returns the ids of the data locales that apply
     * to it, as ints.
     */
    public int[] getLocaleIds( String language, String country, String variant )
    {
        Locale locale = new Locale( language, country, variant );
        Locales locales = DataLocaleFactory.getInstance().getLocales();
        LocaleID[] localeIds = locales.getApplicableLocaleIds( locale );
        int[] rv = new int[ localeIds.length ];
        for (int i=0; i<rv.length; i++)
        {
            rv[i] = localeIds[i].intValue();
        }
        return rv;
    }

    /**
     * A null id array becomes an empty LocaleID array.
     */
    private LocaleID[] getLocaleIds( int[] ids )
    {
        if (ids == null)
            return LocaleID.EMPTY_ARRAY;
        return LocaleID.toLocaleIds( ids );
    }

    /**
     * Answers three independent batches, names, descriptions and property values, into parallel
     * arrays; each request array must be present.
     */
    public MemberInfoResponse getMemberInfo(MemberInfoRequest rqst, int[] localeIds)
    {
        LocaleID[] ids = getLocaleIds( localeIds );
        MemberInfoResponse rv = new MemberInfoResponse();

        MemberNameRequest[] nameRqsts = rqst.getNameRequests();
        MemberNameResponse[] nameResponses = new MemberNameResponse[nameRqsts.length];
        rv.setNameResponses(nameResponses);
        for (int i=0; i<nameRqsts.length; i++)
            nameResponses[i] = getMemberNames(nameRqsts[i], ids );

        MemberDescRequest[] descRqsts = rqst.getDescRequests();
        MemberDescResponse[] descResponses = new MemberDescResponse[descRqsts.length];
        rv.setDescResponses(descResponses);
        for (int i=0; i<descRqsts.length; i++)
            descResponses[i] = getMemberDescs(descRqsts[i], ids );

        MemberPropertyRequest[] propRqsts = rqst.getPropRequests();
        MemberPropertyResponse[] propResponses = new MemberPropertyResponse[propRqsts.length];
        rv.setPropResponses(propResponses);
        for (int i=0; i<propRqsts.length; i++)
            propResponses[i] = getMemberProps(propRqsts[i], ids );
        return rv;
    }

    /**
     * Returns a name for each member id in a dimension at its as-of time. An unknown dimension
     * gives nulls of the request's length; an unknown member falls back to an empty code, so with
     * no NLS entry its name is "". The NLS entries must line up with mbrIds.
     */
    @SuppressWarnings({"unchecked"})
    private MemberNameResponse getMemberNames( MemberNameRequest r, LocaleID[] localeIds )
    {
        Timestamp asof = getTimestamp( r.getAsof() );
        DimensionFactory df = DimensionFactory.getInstance();
        Dimension dim = df.find( new DimensionID( r.getDimId() ), asof );
        String[] rv = new String[ r.getMbrIds().length ];

        if ( dim != null )
        {
            Integer intDimId = new Integer( dim.getIntDimId() );
            MemberID[] mbrIds = MemberID.toMemberIdArray( r.getMbrIds() );
            MemberNLS[] nlss = MemberNLSFactory.getInstance().find( intDimId, Arrays.asList( mbrIds ), localeIds, asof );
            // Loads all members of the dimension to find codes for the fallback.
            MemberFactory.Members mbrs = MemberFactory.getInstance().find( intDimId, asof );
            for (int i=0; i<mbrIds.length; i++)
            {
                Member mbr = mbrs.find(mbrIds[i]);
                String code = mbr == null ? "" : mbr.getCode();
                rv[i] = getDisplayName(code, nlss[i]);
            }
        }

        return new MemberNameResponse( rv );
    }

    /**
     * Same as getMemberNames but with the description fallback of getDisplayDesc.
     */
    @SuppressWarnings({"unchecked"})
    private MemberDescResponse getMemberDescs( MemberDescRequest r, LocaleID[] localeIds )
    {
        Timestamp asof = getTimestamp( r.getAsof() );
        DimensionFactory df = DimensionFactory.getInstance();
        Dimension dim = df.find( new DimensionID( r.getDimId() ), asof );
        String[] rv = new String[ r.getMbrIds().length ];

        if ( dim != null )
        {
            Integer intDimId = new Integer( dim.getIntDimId() );
            MemberID[] mbrIds = MemberID.toMemberIdArray( r.getMbrIds() );
            MemberNLS[] nlss = MemberNLSFactory.getInstance().find( intDimId, Arrays.asList( mbrIds ), localeIds, asof );
            MemberFactory.Members mbrs = MemberFactory.getInstance().find( intDimId, asof );
            for (int i=0; i<mbrIds.length; i++)
            {
                Member mbr = mbrs.find(mbrIds[i]);
                String code = mbr == null ? "" : mbr.getCode();
                rv[i] = getDisplayDesc(code, nlss[i]);
            }
        }

        return new MemberDescResponse( rv );
    }

    /**
     * Property id -1 returns, for each member, the text of the formula that targets it; any other
     * id returns the property's value cast to String, after dimension and property read checks.
     * Members with nothing to report, or an unknown dimension, leave nulls.
     */
    @SuppressWarnings({"unchecked"})
    private MemberPropertyResponse getMemberProps( MemberPropertyRequest r, LocaleID[] localeIds )
    {
        Timestamp asof = getTimestamp( r.getAsof() );
        DimensionFactory df = DimensionFactory.getInstance();
        Dimension dim = df.find( new DimensionID( r.getDimId() ), asof );
        String[] rv = new String[ r.getMbrIds().length ];

        if ( dim != null )
        {
            // -1 = formula pseudo-property
            if ( r.getPropId() == -1 )
            {
                int[] mbrIds = r.getMbrIds();
                Integer intDimId = new Integer( dim.getIntDimId() );
                // Finds formula targets for the listed members in the dimension at as-of.
                List tgtList = formulaTargetFactory.find( intDimId, mbrIds, asof );

                if (tgtList.size() > 0)
                {
                    List formulaIds = CollectionUtil.toList( tgtList, FormulaTarget.formulaIdTransform );
                    // Definitions are kept in a naturally ordered map and found by id through
                    // FormulaDefinitionFinder.
                    TreeMap defs = (TreeMap) CollectionUtil.toMap( new TreeMap(), formulaDefinitionFactory.get( formulaIds ) );
                    // Targets are keyed by member id through the comparator, so each member finds
                    // its target with one map lookup.
                    TreeMap map = (TreeMap) CollectionUtil.toMap( new TreeMap(FormulaTargetMemberIdComparator.singleton), tgtList );
                    FormulaTargetFinder tgtFinder = new FormulaTargetFinder();
                    FormulaDefinitionFinder defFinder = new FormulaDefinitionFinder();

                    for (int i=0; i<mbrIds.length; i++)
                    {
                        tgtFinder.mbrId = mbrIds[i];
                        FormulaTarget tgt = ( FormulaTarget ) map.get( tgtFinder );

                        if ( tgt != null )
                        {
                            defFinder.formulaId = tgt.getFormulaId();
                            FormulaDefinition def = (FormulaDefinition) defs.get( defFinder );

                            if ( def != null )
                            {
                                rv[i] = def.getText();
                            }
                        }
                    }
                }
            }
            else
            {
                SecurityChecker.checkAccessibleDimensions( new DimensionID[] { new DimensionID( r.getDimId() ) }, SecurityChecker.READ_PERMISSION, null );
                SecurityChecker.checkPropertyAccessible( new PropertyID( r.getPropId() ), SecurityChecker.READ_PERMISSION );
                MemberID[] mbrIds = MemberID.toMemberIdArray( r.getMbrIds() );
                MemberPropertyValueFactory.MPVs mpvs = MemberPropertyValueFactory.getInstance().find( new Integer( dim.getIntDimId() ), asof );
                for (int i=0; i<mbrIds.length; i++)
                {
                    // Values are read from the dimension's property values loaded once for all
                    // members.
                    MemberPropertyValue m = mpvs.find( mbrIds[i], r.getPropId(), localeIds );
                    if ( m != null ) rv[i] = (String) m.getValue();
                }
            }
        }

        return new MemberPropertyResponse( rv );
    }

    /**
     * Looks up each code by binary search in the property list sorted by code; a code that is not
     * found leaves a null entry.
     */
    public PropertyDetails[] getPropertyDetails(String[] codes)
    {
        PropertyDetails[] rv = new PropertyDetails[ codes.length ];
        List list = PropertyFactory.getInstance().findSortedByCode( codes );
        HasCodeComparator comparator = new HasCodeComparator();

        for (int i=0; i<rv.length; i++)
        {
            // The comparator compares a property by code against the code string, which only works
            // because the list is sorted by code.
            int x = Collections.binarySearch( list, codes[i], comparator );

            if ( x >= 0 )
            {
                Property prop = (Property) list.get(x);
                PropertyDetails propDetails = new PropertyDetails();
                propDetails.setId(prop.getId());
                propDetails.setCode(prop.getCode());
                propDetails.setType(prop.getType());
                rv[i] = propDetails;
            }
        }

        return rv;
    }

    /**
     * Returns a property id for each code in request order, after a read check on every property
     * found; codes not found go through grandfather.
     */
    public int[] getPropertyIds( String[] codes )
    {
        int[] rv = new int[ codes.length ];
        List list = PropertyFactory.getInstance().findSortedByCode( codes );
        PropertyID[] propIds = new PropertyID[list.size()];
        int j = 0;
        Iterator<Property> itr = list.iterator();

        while (itr.hasNext())
        {
            propIds[j] = new PropertyID(itr.next().getId());
            j++;
        }

        SecurityChecker.checkAccessibleProperties( propIds, SecurityChecker.READ_PERMISSION );
        HasCodeComparator comparator = new HasCodeComparator();

        for (int i=0; i<rv.length; i++)
        {
            int x = Collections.binarySearch( list, codes[i], comparator );

            if ( x < 0 )
            {
                rv[i] = grandfather( codes[i] );
            }
            else
            {
                rv[i] = ((Property) list.get(x)).getId();
            }
        }

        return rv;
    }

    /**
     * "Formula" maps to -1, the id getMemberProps treats as the formula property; any other
     * unknown code maps to 0.
     */
    private int grandfather( String code )
    {
        if ( "Formula".equals( code ) )
            return -1;
        return 0;
    }

    /**
     * Resolves each dimension code to dimension and dimension type ids and, if member codes are
     * given, member codes to ids. Dimension read access is checked once after the loop over the
     * dimensions found; unfound ones leave null slots.
     */
    public DimensionMemberIdResponse[] getDimensionMemberIds(DimensionMemberIdRequest[] requests)
    {
        DimensionFactory df = DimensionFactory.getInstance();
        DimensionTypeFactory dtf = DimensionTypeFactory.getInstance();
        MemberFactory mf = MemberFactory.getInstance();
        DimensionMemberIdResponse[] rv = new DimensionMemberIdResponse[requests.length];
        DimensionID[] dimIds = new DimensionID[requests.length];

        for ( int i = 0; i < requests.length; i++ )
        {
            Timestamp asof = getTimestamp( requests[i].getAsofDateTime() );
            List dims = df.find( new String[] {requests[i].getDimensionCode()}, asof );
            // Only the first result of the code lookup is used; a null first entry leaves the
            // response with no ids.
            Dimension dim = (Dimension) dims.get( 0 );
            rv[i] = new DimensionMemberIdResponse();

            if ( dim != null )
            {
                rv[i].setDimId( dim.getId() );
                rv[i].setDimTypeId( dim.getDimTypeId() );
                dimIds[i] = new DimensionID( dim.getId() );

                String[] mbrCodes = requests[i].getMemberCodes();

                if ( mbrCodes != null && mbrCodes.length > 0 )
                {
                    int intDimTypeId = dtf.getIntId( new DimensionTypeID( dim.getDimTypeId() ), asof );
                    // Member codes are looked up by the internal dimension type id, not the
                    // dimension id.
                    int[] mbrIds = mf.findIds( new Integer(intDimTypeId), requests[i].getMemberCodes() );
                    rv[i].setMbrIds( mbrIds );
                }
            }
        }
        SecurityChecker.checkAccessibleDimensions( dimIds, SecurityChecker.READ_PERMISSION, null );

        return rv;
    }

    /**
     * @param vcubeId the id of the cube
     * @param dimTypeIds the ids of the intersection dimension types
     * @param memberIds the ids of the cordinates for those dimensions
     * @return the Formula details at the crossing (missing texts and codes are returned empty)
     */
    public FormulaDetails getFormulaDetails( int vcubeId, int[] dimTypeIds, int[] memberIds, int[] localeIds )
    {
        ObjectUtil.touch( localeIds );
        // A runtime is built with mask 5 to read both the query cube and its formula info.
        int mask = 5;
        QueryCubeWrapper queryCubeWrapper = QueryCubeFactory.getInstance().find( new VCubeID( vcubeId ) );
        QueryRuntime queryRuntime = queryCubeWrapper.newQueryRuntime( mask );
        QueryCube queryCube = queryRuntime.getQueryCube();
        CubeFormulasInfo formulasInfo = queryRuntime.getFormulasInfo();
        // Starts from each cube dimension's default member index and overrides only the given
        // dimensions, so unlisted dimensions are taken at their defaults.
        int[] lookup = new int[queryCube.getMaxMbrIdxsLength()];
        for (int j = 0; j < lookup.length; j++)
        {
            lookup[j] = queryCube.getDefaultMemberIndex( j );
        }

        int[] dimTypeIdxs = new int[dimTypeIds.length];
        for (int j = 0; j < dimTypeIds.length; j++)
        {
            dimTypeIdxs[j] = queryCube.getDimTypeIdx( dimTypeIds[j] );
            // A dimension type not in the cube throws ODCSRuntimeException before any lookup.
            if ( dimTypeIdxs[j] == -1 )
                throw new ODCSRuntimeException("Invalid DimTypeID " + dimTypeIds[j] + " for vcube " + vcubeId);
        }
        assert (memberIds.length == dimTypeIdxs.length);
        for (int k = 0; k < memberIds.length; k++ )
        {
            int dimTypeIdx=dimTypeIdxs[k];
            // Member ids are turned into member indexes within each dimension's tree.
            lookup[dimTypeIdx] = queryCube.getMemberIdx(dimTypeIdx,memberIds[k]);
        }
        VCubeFormula formula = formulasInfo.getFormulaAtCrossing(lookup);
        // With no formula at the crossing, each non-leaf member is replaced by its vc node and the
        // search is tried again; a second miss throws ODCSRuntimeException.
        if ( formula == null )
        {// try vc[mbrs]
            for (int i=0; i<dimTypeIds.length; i++)
            {
                int idx = dimTypeIdxs[i];
                CompressedIndexTree cit = queryCube.getHierarchyTrees()[idx];
                if ( ! cit.isLeaf( lookup[idx] ) ) lookup[idx] = cit.vc( lookup[idx] );
            }
            formula = formulasInfo.getFormulaAtCrossing(lookup);
            if ( formula == null )
                throw new ODCSRuntimeException("Invalid to fetch formulaDetails at roll-up node.");
        }
        FormulaDetails details = new FormulaDetails();
        details.setFormulaId(formula.getFormulaId());
        details.setTargetDescription(formula.getTargetDescription());
        details.setDimTypeId(queryCube.getDimTypeIds()[formula.getTargetDimTypeIdx()]);
        // A read redirect lists, per dimension type code, the right-hand side member codes of the
        // formula.
        FormulaScopeParser readRedirParser = formula.getReadRedirParser();
        if (null!=readRedirParser)
        {
            Map redirMap = readRedirParser.getDimTypeToMembersMap();
            String[] rhsDimTypeCodes = new String[redirMap.size()];
            String[] rhsMemberCodes = new String[redirMap.size()];
            Iterator iter = redirMap.entrySet().iterator();
            for ( int i = 0; i < rhsDimTypeCodes.length; i++ )
            {
                Map.Entry readEntry = (Map.Entry)iter.next();
                rhsDimTypeCodes[i] = (String)readEntry.getKey();
                String[] membCodes = (String[])readEntry.getValue();
                // An empty member list means the redirect uses that dimension type's default
                // member, whose code is read from its tree; otherwise exactly one member code is
                // expected.
                if (membCodes.length == 0)
                {
                    // dimension scoped to its default member
                    int rhsDimTypeIdx = queryCube.getDimTypeIdx(rhsDimTypeCodes[i]);
                    int defaultMemberIdx = queryCube.getDefaultMemberIndex(rhsDimTypeIdx);
                    rhsMemberCodes[i] = queryCube.getHierarchyTrees()[rhsDimTypeIdx].code(defaultMemberIdx);
                }
                else
                {
                    assert (membCodes.length == 1);
                    rhsMemberCodes[i] = membCodes[0];
                }
            }
            details.setRhsDimTypeCodes(rhsDimTypeCodes);
            details.setRhsMemberCodes(rhsMemberCodes);
            if (logger.isDebugEnabled())
            {
                logger.debug("FormulaDetails: Found rhsDimTypeCodes: " + Utils.toString(rhsDimTypeCodes)
                             + ", rhsMemberCodes: " + Utils.toString(rhsMemberCodes));
            }
        }

        // The formula text is read from its stored definition by formula id.
        details.setFormulaText(FormulaDefinitionFactory.getInstance().get(new FormulaId(details.getFormulaId())).getText());
        // Nulls are replaced by empty arrays and strings, so the client never gets missing fields.
        if ( details.getRhsDimTypeCodes() == null )
        {
            details.setRhsDimTypeCodes(StringUtil.EMPTY_ARRAY);
        }
        if ( details.getRhsMemberCodes() == null )
        {
            details.setRhsMemberCodes(StringUtil.EMPTY_ARRAY);
        }
        if ( details.getFormulaText() == null )
        {
            details.setFormulaText("");
        }
        if ( details.getTargetDescription() == null )
        {
            details.setTargetDescription("");
        }
        return details;
    }

    /**
     * Returns one string per request, with one type character per crossing from the formula info.
     * The lookup is set to default members once per request, not per crossing; listed dimensions
     * are overwritten by each crossing in turn, and the rest stay at their defaults.
     */
    public String[] getCellTypes( CellTypeRequest[] requests )
    {
        int mask = 5;
        String types[] = new String[requests.length];
        for (int i = 0; i < requests.length; i++)
        {
            CellTypeRequest request = requests[i];

            // Each request gets its own cube runtime, built with mask 5 like getFormulaDetails.
            QueryCubeWrapper queryCubeWrapper = QueryCubeFactory.getInstance().find( new VCubeID( request.getVcubeId() ) );
            QueryRuntime queryRuntime = queryCubeWrapper.newQueryRuntime( mask );
            QueryCube queryCube = queryRuntime.getQueryCube();
            CubeFormulasInfo formulasInfo = queryRuntime.getFormulasInfo();
            int[] lookup = new int[queryCube.getMaxMbrIdxsLength()];

            for (int j = 0; j < lookup.length; j++)
            {
                lookup[j] = queryCube.getDefaultMemberIndex( j );
            }

            int[] dimTypeIds = request.getDimTypeIds();
            int[] dimTypeIdxs = new int[dimTypeIds.length];

            for (int j = 0; j < dimTypeIds.length; j++)
            {
                dimTypeIdxs[j] = queryCube.getDimTypeIdx( dimTypeIds[j] );

                // A dimension type not in the cube throws ODCSRuntimeException for the whole
                // batch.
                if ( dimTypeIdxs[j] == -1 )
                    throw new ODCSRuntimeException("Invalid DimTypeID " + dimTypeIds[j] + " for vcube " + request.getVcubeId());
            }

            Crossing[] crossings = request.getCrossings();
            char[] cellTypes = new char[crossings.length];

            for (int j = 0; j < crossings.length; j++)
            {
                Crossing crossing = crossings[j];
                assert (crossing.getMbrIds().length == dimTypeIdxs.length);

                for (int k = 0; k < crossing.getMbrIds().length; k++)
                {
                    int dimTypeIdx = dimTypeIdxs[k];
                    lookup[dimTypeIdx] = queryCube.getMemberIdx( dimTypeIdx, crossing.getMbrIds()[k] );
                }
                cellTypes[j] = formulasInfo.getCellType( lookup );
            }
            types[i] = new String(cellTypes);
        }
        return types;
    }

    /**
     * Form set and form ids of 0 or below become null before the rule manager is called.
     */
    public CellProtectionRuleDTO[] getCellProtectionRules(VCubeID vcubeId, int formSetId, int formId, int ruleMask)
    {
        Integer formSetId1 = null;
        Integer formId1 = null;

        if (formSetId > 0)
            formSetId1 = formSetId;
        if (formId > 0)
            formId1 = formId;

        return cellProtectionRuleManager.getCellProtectionRules(vcubeId, formSetId1, formId1, ruleMask);
    }
    
    /**
     * Same id handling as getCellProtectionRules, with true passed as the extra argument to the
     * rule manager.
     */
    public CellProtectionRuleDTO[] getAllCellProtectionRules(VCubeID vcubeId, int formSetId, int formId, int ruleMask)
    {
        Integer formSetId1 = null;
        Integer formId1 = null;

        if (formSetId > 0)
            formSetId1 = formSetId;
        if (formId > 0)
            formId1 = formId;
        
        return cellProtectionRuleManager.getCellProtectionRules(vcubeId, formSetId1, formId1, true, ruleMask);
    }

    /**
     * Hands the call to the map manager and logs the elapsed time at debug level.
     */
    public CellMetadataResponse getAllCellMetadata(int queryOptions, DataProtectionQuery query
            , DimTypeMemberSelectorDTO[] cubeScope)
    {
        long time = System.currentTimeMillis();
        CellMetadataResponse res = cellProtectionMapManager.getCellMetadata(queryOptions, query, cubeScope);
        if (logger.isDebugEnabled())
            logger.debug("Time used for ExcelServiceBean::getCellMetadata() is: " + ( System.currentTimeMillis() - time ));

        return res;
    }

    /**
     * Slice-based form of getAllCellMetadata, timed the same way.
     */
    public CellMetadataResponse getCellMetadata(int queryOptions, DataProtectionQuery query
            , SliceDescriptor sliceDescriptor)
    {
        long time = System.currentTimeMillis();
        CellMetadataResponse res = cellProtectionMapManager.getCellMetadata(queryOptions, query, sliceDescriptor);
        if (logger.isDebugEnabled())
            logger.debug("Time used for ExcelServiceBean::getCellMetadata() is: " + ( System.currentTimeMillis() - time ));

        return res;
    }

    /**
     * Handed straight to the cell protection map manager.
     */
    public SliceResponse getValidSlice(DataProtectionQuery dpq, SliceDescriptor currentSlice
            , SingleDimAxis[] navigableSlicerMembers)
    {
        return cellProtectionMapManager.getValidSlice(dpq, currentSlice, navigableSlicerMembers);
    }

    /**
     * Handed straight to the cell protection map manager.
     */
    public String[] getRuleParticipatingDimensionTypeIds(int vcubeId, int formSetId, int bitMask, String filterMemberCombinations)
    {
        return cellProtectionMapManager.getRuleParticipatingDimensionTypeIds(vcubeId, formSetId, bitMask, filterMemberCombinations);
    }

    /**
     * When the query's bit mask has any visibility bit, unpacks each dimension's member ids into
     * self-only selectors, asks the map manager for the members left after the rules, and packs
     * them again. Otherwise returns empty selectors. The query's bit mask is changed in place, so
     * the caller sees the cleared bit.
     */
    public DimTypeMemberSelectors getMembersFilteredByVisibilityRules(DataProtectionQuery query
            , DimTypeMemberSelectors selectors)
    {
        DimTypeMemberSelectorDTO dtos[] = null;
        // 0x38 = any of the visibility rule bits
        if ((query.getBitMask() & 0x38) != 0)
        {
            int numOfSelectors = selectors.getDimTypeIds().length;
            dtos = new DimTypeMemberSelectorDTO[numOfSelectors];

            for (int i = 0; i < numOfSelectors; i++)
            {
                dtos[i] = new DimTypeMemberSelectorDTO();
                dtos[i].setDimensionTypeId(new DimensionTypeID(selectors.getDimTypeIds()[i]));

                int[] memIds = CompressionUtil.uncompressStringToIntArray(
                        selectors.getCompressedMemberIds()[i]);
                MemberID[] memberIds = new MemberID[memIds.length];
                for (int j = 0; j < memIds.length; j++)
                    memberIds[j] = new MemberID(memIds[j]);

                dtos[i].setMemberIds(memberIds);

                byte[] selRules = new byte[memIds.length];
                // Every member selects only itself, so no descendants are pulled in.
                Arrays.fill(selRules, DimTypeMemberSelectorDTO.SELF_ONLY);
                dtos[i].setMemberSelectionRule(selRules);
            }

            // we don't need to calculate the valid mappings for members
            query.setBitMask(query.getBitMask() & ~0x40);

            // fetch the filtered members
            dtos = cellProtectionMapManager.getRequiredMembersWithReducedScope(query, dtos);
        }
        else
            dtos = new DimTypeMemberSelectorDTO[0];

        // The response is built afresh from the manager's result; the input selectors are not
        // reused.
        selectors = new DimTypeMemberSelectors();
        int[] dimTypeIds = new int[dtos.length];
        selectors.setDimTypeIds(dimTypeIds);

        String[] compressedMemberIds = new String[dtos.length];
        selectors.setCompressedMemberIds(compressedMemberIds);

        for (int i = 0; i < dtos.length; i++)
        {
            dimTypeIds[i] = dtos[i].getDimensionTypeId().intValue();

            MemberID[] memberIds = dtos[i].getMemberIds();
            int[] memIds = new int[memberIds.length];
            for (int j = 0; j < memIds.length; j++)
                memIds[j] = memberIds[j].intValue();

            // Each dimension's remaining member ids are packed back into one string, in the order
            // the manager gave them.
            compressedMemberIds[i] = CompressionUtil.compressIntArrayToString(memIds);
        }

        return selectors;
    }

    /**
     * references the request and response types; has no effect
     */
    public void bogus( XRateRequest xRateRequest
                     , PRateRequest pRateRequest
                     , CompressedXRateRequest compressedXRateRequest
                     , CompressedPRateRequest compressedPRateRequest
                     , MemberDescRequest memberDescRequest
                     , MemberDescResponse memberDescResponse
                     , MemberNameRequest memberNameRequest
                     , MemberNameResponse memberNameResponse
                     , MemberPropertyRequest memberPropertyRequest
                     , MemberPropertyResponse memberPropertyResponse
                     , MemberSelectionHierarchyRule memberSelectionRule
                     , MemberPropertyFilterRule memberPropertyFilterRule )
    {
        ObjectUtil.touch( xRateRequest );
        ObjectUtil.touch( pRateRequest );
        ObjectUtil.touch( compressedXRateRequest );
        ObjectUtil.touch( compressedPRateRequest );
        ObjectUtil.touch( memberDescRequest );
        ObjectUtil.touch( memberDescResponse );
        ObjectUtil.touch( memberNameRequest );
        ObjectUtil.touch( memberNameResponse );
        ObjectUtil.touch( memberPropertyRequest );
        ObjectUtil.touch( memberPropertyResponse );
        ObjectUtil.touch( memberSelectionRule );
        ObjectUtil.touch( memberPropertyFilterRule );
    }
}
