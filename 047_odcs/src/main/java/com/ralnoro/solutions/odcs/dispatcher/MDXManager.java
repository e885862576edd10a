/*
 * Executes MDX queries from a single shared instance. The instance holds an optional pluggable
 * MDXQueryService, which is instantiated from a configured class name when startup is called.
 * Every query overload ends in query(MDXQuery, QueryData, QueryOptions, boolean), except
 * query(String, ...) when a pluggable service is loaded. That method validates the shape of the
 * axes and slicer against the virtual cube, prepares query data, renders the MDX text if the query
 * has none, builds index axes and hands them to QueryManager. Static helpers render MDXQuery,
 * tuple and member objects back into MDX text using codes looked up in a QueryCube.
 */
package com.ralnoro.solutions.odcs.dispatcher;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.MDXAxis;
import com.ralnoro.solutions.odcs.client.query.MDXCube;
import com.ralnoro.solutions.odcs.client.query.MDXMember;
import com.ralnoro.solutions.odcs.client.query.MDXQuery;
import com.ralnoro.solutions.odcs.client.query.MDXSlicer;
import com.ralnoro.solutions.odcs.client.query.MDXTuple;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.ejb.MDXQueryService;
import com.ralnoro.solutions.odcs.ejb.interfaces.VCubeFinderInterface;
import com.ralnoro.solutions.odcs.processor.QueryData;
import com.ralnoro.solutions.odcs.query.IndexAxis;
import com.ralnoro.solutions.odcs.query.IndexAxisFactory;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.ODCSServiceLocator;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * This class manages the MDX query service state and handles query requests, using the MDXQueryService bean.
 */
public final class MDXManager {
    private final static Logger logger = Logger.getLogger(MDXManager.class);
    
    /**
     * Created eagerly when the class loads and returned by getInstance. The private constructor
     * prevents other instances.
     */
    private final static MDXManager singleton = new MDXManager();

    /**
     * Matches any code that contains at least one character other than an ASCII letter, digit,
     * underscore or comma. Such codes force bracketed MDX syntax in getCodeMDX.
     */
    private final static String strictRegex = ".*[^A-Z,a-z,_,0-9].*";
    
    /**
     * Stays null until startup loads a service class. While it is null, query(String, ...) parses
     * the MDX text locally instead of delegating.
     */
    private MDXQueryService mdxQueryService;
    /**
     * Overwritten on every call to getVCubeFinderBean, so it only holds the most recently fetched
     * finder.
     */
    private VCubeFinderInterface vcubeFinderBean;

    public static MDXManager getInstance() {
        return singleton;
    }

    private MDXManager() {
        
    }

    /**
     * Initializes the bean for MDX query service; reads the set class name from the config, instantiate it
     * and calls its startup method.
     */
    public void startup() {
        // If loading fails, the field is set to null and no startup call is made, so the local
        // parsing path is used.
        mdxQueryService = loadMDXQueryService();
        if (mdxQueryService != null) mdxQueryService.startup();
    }

    public void shutdown() {
        // Does nothing when no service was loaded by startup.
        MDXQueryService service = getMDXQueryService();
        if (service != null) {
            service.shutdown();
        }
    }
    
    public MDXQueryService getMDXQueryService() {

        return mdxQueryService;
    }

    /**
     * Returns null without throwing in every failure case: no class name configured, class not
     * found, not instantiable or accessible through its no-argument constructor, or not an
     * MDXQueryService. Each failure is logged as a warning.
     */
    private MDXQueryService loadMDXQueryService() {
        MDXQueryService qService = null;
        String className = ODCSConfig.MDX_QUERY_SERVICE;
        if (className != null) {
            try {
                Class<?> queryClass = Class.forName(className);
                Object newInstance = queryClass.newInstance();
                if (newInstance instanceof MDXQueryService) {
                    qService = (MDXQueryService) newInstance;
                } else {
                    logger.warn("odcs.mdx.query.service.class=("
                            + className
                            + ") does not implement com.ralnoro.solutions.ejb.MDXQueryService interface.");
                }
            } catch (ClassNotFoundException e) {
                logger.warn("odcs.mdx.query.service.class=(" + className + ") not found.", e);
            } catch (InstantiationException e) {
                logger.warn("odcs.mdx.query.service.class=(" + className
                        + ") could not be instantiated. ", e);
            } catch (IllegalAccessException e) {
                logger.warn("odcs.mdx.query.service.class=(" + className
                        + ") could not be accessed. ", e);
            }
        }
        // A null result is reported as "default" because callers fall back to the built-in parser
        // in that case.
        if (qService == null)
            logger.info("Use default MDXQueryService");
        else
            logger.info("MDXQueryService using class: " + className
                    + ", set with odcs.mdx.query.service.class parameter");
        return qService;
    }

    /**
     * Builds "SELECT {t1, t2} ON <axis0>, {t3} ON <axis1> FROM <cube>" and adds " WHERE <tuple>"
     * only when a slicer exists. It adds " EXCLUDE {e1, e2}, {e3}" only when the exclude array is
     * non-null, with one brace group per exclude row. The axes array must be non-null because its
     * length is read directly.
     */
    public static String getMDXString(MDXQuery query, QueryCube queryCube) {

        MDXAxis[] axes = query.getAxes();
        MDXSlicer slicer = query.getSlicer();
        MDXTuple[][] exclude = query.getExclude();
        
        StringBuffer sb = new StringBuffer();
        
        sb.append("SELECT ");
        
        for(int i=0; i<axes.length; i++) {
            
            if(i!=0) sb.append(", ");
            
            MDXTuple[] tuples = axes[i].getTuples();
            
            sb.append("{");
            
            for(int j=0; j<tuples.length; j++) {
                
                if(j!=0) sb.append(", ");
                
                sb.append(toMDX(tuples[j], queryCube));
            }
            
            sb.append("} ON ").append(axes[i].getOrdinalMDX());
        }
        
        // The cube code goes through getCodeMDX, so it is bracketed only when it contains
        // characters outside the plain set.
        sb.append(" FROM ").append(getCodeMDX(queryCube.getVCubeCode()));
        
        if(slicer!=null) {
            sb.append(" WHERE ").append(toMDX(slicer.getTuple(), queryCube));
        }
        
        if(exclude!=null) {
            sb.append(" EXCLUDE ");

            for(int i = 0; i < exclude.length; i++) {
                if(i!=0) sb.append(", ");
                sb.append("{");
                for (int j = 0; j < exclude[i].length; j++)
                {
                    if (j != 0) sb.append(", ");
                    sb.append(toMDX(exclude[i][j], queryCube));
                }
                sb.append("}");
            }
        }
        
        return sb.toString();
    }

    /**
     * A single-member tuple is written bare, for example "TIME.Q1". A tuple with several members
     * is wrapped as "(TIME.Q1, GEO.EU)". A tuple with no members yields an empty string.
     */
    public static String toMDX(MDXTuple tuple, QueryCube queryCube) {
        
        StringBuffer sb = new StringBuffer();
        
        MDXMember[] members = tuple.getMembers();
        
        if(members.length>1) sb.append("(");
        
        for(int i = 0; i < members.length; i++) {
            
            if(i!=0) sb.append(", ");
            
            sb.append(toMDX(members[i], queryCube));
        }
        
        if(members.length>1) sb.append(")");

        return sb.toString();
    }

    /**
     * Maps a member to "dimTypeCode.memberCode" by resolving the dimension type index in the
     * QueryCube, then the member index, then the member code. An ignore member short-circuits to
     * the literal "Ignore", and VC members get ".VC" appended.
     */
    public static String toMDX(MDXMember member, QueryCube queryCube) {
        
        if(member.isIgnoreMember()) {
            return "Ignore";
        }
        
        StringBuffer sb = new StringBuffer();
        
        int dimTypeIdx = queryCube.getDimTypeIdx(member.getDimensionTypeId().intValue());
        
        // Dimension type code
        String dimensionTypeCode = queryCube.getDimTypeCodes()[dimTypeIdx];
        
        // Member code
        int memberId = Math.abs(member.getMemberId().intValue());
        
        int memberIdx = IndexAxisFactory.getMemberIdx(dimTypeIdx, memberId, queryCube);
        
        String memberCode = queryCube.getMemberCode(dimTypeIdx, memberIdx);

        // Both codes are passed together so that bracketing is applied to both or to neither.
        sb.append(getCodeMDX(new String[] { dimensionTypeCode, memberCode }));
        
        if(member.isVC()) sb.append(".VC");
        
        return sb.toString();
    }    
    
    public static String getCodeMDX(String code) {
        return getCodeMDX(new String[] { code });
    }

    /**
     * Bracketing is all or nothing: if any code matches strictRegex, every part is bracketed. For
     * example, {"Measures","Sales"} gives "Measures.Sales", while {"Measures","Net Sales"} gives
     * "[Measures].[Net Sales]". A null element causes a NullPointerException from matches.
     */
    public static String getCodeMDX(String[] codes) {
        StringBuffer sb = new StringBuffer();
        
        // Now determine if we need strict MDX syntax
        boolean useStrictMDX = false;
        for(int i=0; i<codes.length; i++) {
            if(codes[i].matches(strictRegex)) {
                useStrictMDX = true;
                break;
            }
        }
        
        for(int i=0; i<codes.length; i++) {
            if(i>0) sb.append(".");
            if(useStrictMDX) {
                sb.append("[").append(codes[i]).append("]");
            } else {
                sb.append(codes[i]);
            }
        }
        
        return sb.toString();
    }
    
    /**
     * Invokes query on MDXQueryService bean.  
     * @param mdxQueryString
     * @param options
     * @param secure
     * @return {@link QueryResult}
     */
    public QueryResult query(String mdxQueryString, QueryOptions options, boolean secure) {
        MDXQueryService service = getMDXQueryService();
        // Because this flag is always true, the branch depends only on whether a pluggable service
        // was loaded.
        boolean debugService = true;
        if (service != null && debugService) {
            return service.query(mdxQueryString, options);
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug("Parsing query: " + mdxQueryString);
            }

            // Zero marks timing as disabled, which is why the elapsed time is logged only when
            // start is non-zero.
            long start = logger.isInfoEnabled() ? System
                    .currentTimeMillis()
                    : 0;

            MDXQueryParser parser = new MDXQueryParser(options);
            MDXQuery mdxQuery = parser.parse(mdxQueryString);

            if (start != 0) {
                long total = System.currentTimeMillis() - start;
                logger.info("Parsed MDX query string of length "
                        + mdxQueryString.length() 
                        + " in " 
                        + total 
                        + "ms (includes query data load time)");
            }
            // The parser's query data is passed on, so the core query method skips
            // Canonicalizer.createQueryData.
            QueryData data = parser.getQueryData();
            return query(mdxQuery, data, options, secure);
        }
    }
    
    /**
     * Executes MDXQuery with the specified axes and slicer
     * @param axes
     * @param slicer
     * @param options
     * @return {@link QueryResult}
     */
    public QueryResult query(MDXCube cube, MDXAxis[] axes, MDXSlicer slicer, QueryOptions options, boolean secure) {
        // Builds a query with no exclude section.
        MDXQuery mdxQuery = new MDXQuery(cube, axes, slicer);
        return query(mdxQuery, options, secure);
    }
    
    /**
     * Executes MDXQuery with the specified axes, slicer and exclude
     * @param axes
     * @param slicer
     * @param exclude 
     * @param options
     * @return {@link QueryResult}
     */
    public QueryResult query(MDXCube cube, MDXAxis[] axes, MDXSlicer slicer, MDXTuple[][] exclude, QueryOptions options, boolean secure) {
        MDXQuery mdxQuery = new MDXQuery(cube, axes, slicer, exclude);
        return query(mdxQuery, options, secure);
    }

    /**
     * Creates MDXQuery with the specified selectors.  Only axes are supported, slicers are not supported.
     * @param vCubeId -- the virtual cube
     * @param origSelectors -- each selector indicates selections on one axis.  If a selector indicates subset of entire dimension
     *                     selected, then that subset of dimension is populated into one of the axes of the returned query.
     * @return {@link MDXQuery}
     */
    public MDXQuery createMDXQuery(VCubeID vCubeId, Selector[] origSelectors) {
        // Produces one axis per selector, with axis ordinal equal to the selector's position. Each
        // selected member becomes a single-member tuple typed by the dimension type of the
        // selector's hierarchy in the virtual cube.
        MDXAxis[] axes = new MDXAxis[origSelectors.length];
        VCubeFinderInterface vcubeBean = ODCSServiceLocator.getVcubeFinderService();
        VCubeDTO vCube = vcubeBean.getVCube(vCubeId, null);
        // The cube is resolved up front so that dimension types can be looked up for each
        // selector.
        if (vCube == null) throw new ODCSRuntimeException("Invalid vcube: " + vCubeId);
        ArrayList<MDXTuple[]> excludeList = new ArrayList<MDXTuple[]>();
        for (int i = 0; i < axes.length; ++i) {
            Selector selector = origSelectors[i];
            MemberID[] memberIds = selector.getMemberIDs();
            MDXTuple[] tuples = new MDXTuple[memberIds.length];
            VCubeHierarchyDTO hier = vCube.getVCubeHierarchyByDim(selector.getDimensionID());
            DimensionTypeID dimTypeId = hier.getDimensionType();
            for (int j = 0; j < memberIds.length; ++j) {
                tuples[j] = new MDXTuple(new MDXMember[] {new MDXMember(dimTypeId, memberIds[j])});
            }
            axes[i] = new MDXAxis(i, tuples);
            
            // Are there excluded members?
            MemberID[] exclMbrs = selector.getExcludedMemberIDs();
            // Only selectors that actually have exclusions add a row. With three selectors where
            // only the second excludes members, the exclude array has length 1, so exclude rows
            // are not aligned with axis ordinals.
            if (exclMbrs != null && exclMbrs.length > 0) {
                MDXTuple[] exclTuple = new MDXTuple[exclMbrs.length];
                for (int j = 0; j < exclMbrs.length; ++j) {
                    exclTuple[j] = new MDXTuple(new MDXMember[] {new MDXMember(dimTypeId, exclMbrs[j])});
                }
                excludeList.add(exclTuple);
            }
        }
        
        MDXTuple[][] exclude;
        // An empty list becomes null, which makes getMDXString omit the EXCLUDE clause.
        if (excludeList.size() == 0) {
            exclude = null;
        } else {
            exclude = new MDXTuple[excludeList.size()][];
            for (int i = 0; i < excludeList.size(); ++i) {
                exclude[i] = excludeList.get(i);
            }
        }
        MDXQuery query = new MDXQuery(new MDXCube(vCubeId),
                                      axes,
                                      null, // no slicer supported
                                      exclude);
        return query;
    }

    /**
     * Executes MDXQuery with the specified selectors.  Only axes are supported, slicers are not supported.
     * @param vCubeId -- the virtual cube
     * @param origSelectors -- each selector indicates selections on one axis.  If a selector indicates subset of entire dimension
     *                     selected, then that subset of dimension is populated into one of the axes of the returned query.
     * @param options
     * @param secure -- true if remote access and access to restricted is controlled, otherwise false
     * @return {@link QueryResult}
     */
    public QueryResult query(VCubeID vCubeId, Selector[] origSelectors, QueryOptions options, boolean secure) {
        MDXQuery query = createMDXQuery(vCubeId, origSelectors);
        return query(query, options, secure);
    }
    
    /**
     * Executes MDXQuery
     * @param mdxQuery
     */
    public QueryResult query(MDXQuery mdxQuery, QueryOptions options, boolean secure) {
        // A null QueryData makes the core method prepare the data itself.
        return query(mdxQuery, 
                     null, 
                     options,
                     secure);
    }

    /**
     * Executes MDXQuery
     * @param mdxQuery
     * @param data
     *            - if specified, this will be used as the cached query data, if not, query data will be
     *            realized / prepared
     * @param options
     * @param secure -- true if remote access and access to restricted is controlled, otherwise false
     * @return QueryResult
     */
    public QueryResult query(MDXQuery mdxQuery, QueryData data, QueryOptions options, boolean secure) {
        
        if (logger.isDebugEnabled()) logger.debug("Running MDX Query: " + mdxQuery.getQueryString());
        
        
        // Standardize cube reference to ID
        VCubeDTO vCube = getVCubeFinderBean().getVCube(mdxQuery.getCube().getId(), null);
        if (vCube == null) throw new ODCSRuntimeException("Invalid vcube: " + mdxQuery.getCube());
        // When the query's cube carried no id, the resolved cube's id is written back so that
        // later steps and the returned query see it.
        if (mdxQuery.getCube().getId() == null) mdxQuery.getCube().setId(vCube.getID());
        
        // Validate the query
        MDXSlicer slicer = mdxQuery.getSlicer();
        MDXAxis[] axes = mdxQuery.getAxes();
        
        // Used for validation of axes and slicer dimensionality
        List<DimensionID> dimensionIds = new ArrayList<DimensionID>();
        List<Set<MemberID>> memberIdSets = new ArrayList<Set<MemberID>>();
        
        if (axes == null || axes.length == 0) {
            throw new ODCSRuntimeException("No axes specified.");
        } else {
            int[] mdxQueryCardinality = new int[axes.length];
            
            int axisDimCount = 0;
            for (int i=0; i<axes.length; i++) {
                MDXAxis axis = axes[i];

                MDXTuple[] axisTuples = axis.getTuples();
                mdxQueryCardinality[i] = axisTuples.length;
                
                // Empty axes are rejected before any dimension checks take place.
                if (mdxQueryCardinality[i] == 0) {
                    throw new ODCSRuntimeException("No tuples specified for axes " + axis.getOrdinal());
                }
                
                int dimensionality = -1;
                for (int j=0; j<axisTuples.length; j++) {
                    MDXTuple tuple = axisTuples[j];
                    int axisDimensionality = tuple.size();
                    if (j == 0) {
                        dimensionality = axisDimensionality;
                    } else { // Compare dimensionality
                        // Every tuple on an axis must have the same member count as the first
                        // tuple on that axis.
                        if (dimensionality != axisDimensionality) {
                            throw new ODCSRuntimeException("Dimensionality does not match for axis " + axis.getOrdinal());
                        }
                    }

                    // The first tuple registers the axis's dimensions, and later tuples are
                    // checked position by position against them.
                    extractMemberInfo(tuple, j == 0, axisDimCount, dimensionIds, memberIdSets, vCube);
                }
                
                // Advances the offset into the flat lists by the number of dimensions this axis
                // occupies.
                axisDimCount += dimensionality;
            }

            if(slicer != null) {
                // The slicer is treated as a one-tuple axis placed after all axes, so its
                // dimensions must not repeat any axis dimension.
                extractMemberInfo(slicer.getTuple(), true, axisDimCount, dimensionIds, memberIdSets, vCube);
            }
        }

        options = options == null ? QueryOptions.getDefaultOptions() : options;
        // Data is prepared only after validation, so invalid queries fail before any data is
        // loaded.
        data = data == null ? Canonicalizer.createQueryData(vCube.getID(), options) : data;
        QueryCube queryCube = data.getRuntime().getQueryCube();
        
        QueryManager queryMgr = QueryManager.getInstance();

        // Text is generated from the objects only when none is already set. It needs the QueryCube
        // to turn ids into codes.
        if(mdxQuery.getQueryString()==null) {
            mdxQuery.setQueryString(getMDXString(mdxQuery, queryCube));
        }

        if (logger.isInfoEnabled()) {
            logger.info("Running query: " + mdxQuery.getQueryString());
        }

        QueryLog.log(mdxQuery, options);

        IndexAxis[] indexAxes = IndexAxisFactory.getAxes(mdxQuery, queryCube);

        // Execution and access control are delegated to QueryManager, using the index axes built
        // from the query and the prepared data.
        QueryResult result = queryMgr.query(indexAxes, data, options, secure);
        
        
        // Attaches the executed query to the result unless the result already carries one.
        if (result != null && result.getMdxQuery() == null) {
            result.setMdxQuery(mdxQuery);
        }
        return result;
    }

    /**
     * Extracts dimension and member id information into given lists.
     * @param tuple
     * @param firstTupleInAxis
     * @param dimensionIds
     * @param memberIdSets
     * @param vCube
     *            - for dimension id lookup by dimension type id
     */
    private static void extractMemberInfo(
        MDXTuple tuple,
        boolean firstTupleInAxis,
        int axisDimCount,
        List<DimensionID> dimensionIds,
        List<Set<MemberID>> memberIdSets,
        VCubeDTO vCube
    ) {
        // Members are matched to list entries by their position within the tuple plus
        // axisDimCount.
        MDXMember[] tupleMembers = tuple.getMembers();
        for(int i=0; i<tupleMembers.length; i++) {
            DimensionID dimId = getDimensionId(vCube, tupleMembers[i]);
            MemberID memId = tupleMembers[i].getMemberId();
            if(firstTupleInAxis) {
                // The check runs against every dimension registered so far, so a dimension may
                // appear only once across all axes and the slicer.
                if(dimensionIds.contains(dimId)) {
                    throw new ODCSRuntimeException("Duplicate dimension in axes: " + dimId);
                }
                dimensionIds.add(dimId);
                memberIdSets.add(new LinkedHashSet<MemberID>());
            } else {
                DimensionID expectedDimId = dimensionIds.get(i+axisDimCount);
                if(!dimId.equals(expectedDimId)) {
                    throw new ODCSRuntimeException("Dimension codes do not match in axis: " + dimId + " vs " + expectedDimId);
                }
            }
            
            // Members without an id are validated for their dimension but not recorded. The
            // LinkedHashSet drops repeated ids and keeps them in first-seen order.
            if(memId != null) {
                Set<MemberID> memberIds = memberIdSets.get(axisDimCount+i);
                memberIds.add(memId);
            }
        }
    }

    /**
     * Utility method for determining dimension id by the member's dimension type id
     * @param vCube
     * @param member
     * @return DimensionID
     */
    public static DimensionID getDimensionId(VCubeDTO vCube, MDXMember member) {
        // Throws when the virtual cube has no dimension of the member's dimension type, which
        // rejects members from foreign dimension types during validation.
        DimensionTypeID dimTypeId = member.getDimensionTypeId();
        DimensionID dimId = vCube.getDimensionIdByType(dimTypeId);
        if(dimId == null) {
            throw new ODCSRuntimeException("Invalid dimension type " + dimTypeId);
        }
        return dimId;
    }

    public VCubeFinderInterface getVCubeFinderBean() {
        // Fetches the finder service on every call rather than reusing the stored one.
        vcubeFinderBean = ODCSServiceLocator.getVcubeFinderService();
        return vcubeFinderBean;
    }

}
