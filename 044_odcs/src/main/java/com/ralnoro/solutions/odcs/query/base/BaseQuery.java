package com.ralnoro.solutions.odcs.query.base;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.beans.StaticFact;
import com.ralnoro.solutions.odcs.formula.FormulaFactTrapper;
import com.ralnoro.solutions.odcs.formula.ODCSFormulaFact;
import com.ralnoro.solutions.odcs.formula.ODCSFormulaRunTime;
import com.ralnoro.solutions.odcs.query.fms.FMSQuery;
import com.ralnoro.solutions.odcs.util.ODCSLogger;
import com.ralnoro.solutions.odcs.util.Permuter;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>Description: Base class for all queries</p>
 *
 */
public class BaseQuery
{
  public static final int SET_FACT      = 0;
  public static final int ADD_FACT      = 1;
  public static final int SUBTRACT_FACT = 2;
  public static final int MULTIPLY_FACT = 3;
  public static final int DIVIDE_FACT   = 4;

  protected static ODCSLogger logger = new ODCSLogger(BaseQuery.class.getName());

  //query info
  protected SecurityDTO                  security;
  protected BaseVCube                    vcube;
  protected SingleDimAxis[]               selectors;
  protected SingleDimAxis[]               defaultSelectors;
  protected Axis[]                       queryAxes; //converted selectors
  protected int[]                        selectedIndices;
  protected QueryStats                   queryStats;
  protected MDVector                     querySolution;
  protected boolean                      queryTerminated = false; //set it true to tell calling method to bail on the query
  protected String                       queryTerminatedReason;
  protected List                         queryFacts; /** central place where to add a Fact for the Query */

  //log stuff
  protected String                       logID;

  protected Object                       userSolution; // this is the data structure to pack the query solution (e.g. Set, ArrayList)

  protected boolean                      queryFactsAdded = false;
  protected boolean                      rollupsExecuted = false;
  protected MDVector                     tempSolution = null;
  protected boolean[]                    tempSolutionHits = null;

  //fact handlers
  protected FactHandlerFactoryInterface factHandlerFactory;
  protected FastIntMap                   factHandlers; //key = normalized vector index

  //formula run time
  protected boolean hasFormula = false;
  protected ODCSFormulaRunTime odcsFormulaRunTime = null;
  protected SingleDimAxis[] formulaOperandsAxis = null;
  protected BaseQuery   formulaQuery = null;
  protected ODCSFormulaFact formulaFact = null;
  protected boolean inIterateFacts = false;
  protected boolean beforePostProcessExecution = true;
  protected boolean isFormulaOverLimit = false;
  protected VCubeQueryInfo vcubeQueryInfo;

  // maps the vcube's fact index order to this query's member index ordering.
  // this array is instantiated in the constructor; a query may represent a
  // subset of a cube's fact members, hence the need for this mapping array.
  protected int[] factIndexToQueryIndex;

  protected final FormulaFactTrapper formulaFactTrapper;
  protected final boolean isDebugEnabled;
  private Object resultCacheKey;

  /**
   * Constructs a base query
   *
   * @param security SecurityDTO with the id of the user executing the query
   * @param vcube BaseVCube for the query
   * @param selectors array of SingleDimAxis objects that spcify the selection
   */
  public BaseQuery(
      final SecurityDTO security,
      final BaseVCube vcube,
      final SingleDimAxis[] selectors )
  {
    this.security  = security;
    this.vcube     = vcube;
    this.selectors = selectors;

    this.formulaFactTrapper = vcube.getFormulaFactTrapper();
    this.isDebugEnabled = logger.isDebugEnabled();

    final VCubeInfo vcubeInfo = vcube.vcubeInfo;
    for ( int i = 0; i < selectors.length; i++ )
    {
      final SingleDimAxis axis = selectors[i];
      // Excluded member IDs are sorted in place on the caller's selector. Sorting them allows
      // ordered lookups, and the caller sees the change.
      Arrays.sort( axis.getExcludedMemberIDs() );
      axis.setCanonicalIndex( vcubeInfo.getFactIndexForDim( axis.getDimensionID().intValue() ) );
    }

    // Built from explicit plus default selectors in that order. The map needs getSelectors(true)
    // to match the axis order that createAxes uses later.
    createFactToQueryIndexMap( getSelectors( true ) );
  }

  /**
   * executes the query
   * @throws NotFoundException
   * @throws ODCSException
   * @throws QueryBeanException
   * @throws SQLException
   * @return MDVector query solution
   */
  public MDVector execute()
      throws NotFoundException, ODCSException, QueryBeanException, SQLException {
    // The steps after setup each check queryTerminated, so a termination skips the remaining
    // phases. prune and the stats logging still run on whatever solution exists.
    queryStats = createQueryStats();
    queryStats.start( "Total" );

    logID = QueryLog.log( vcube, this, selectors );

    queryStats.setQueryID( logID );

    queryStats.start( "Setup" );
    setup();
    queryStats.end( "Setup" );

    queryStats.start( "Formula Resolution" );
    if ( ODCSConfig.IS_FORMULA_ENABLED )
    {
      hasFormula = formulaResolution();
    }
    queryStats.end( "Formula Resolution" );

    queryStats.start( "Fact Processing" );
    if ( !queryTerminated )
    {
      inIterateFacts = true;
      iterateFacts();
      inIterateFacts = false;
    }
    queryStats.end( "Fact Processing" );

    queryStats.start( "Rollup" );
    if ( !queryTerminated )
    {
      rollupSolution();
    }
    queryStats.end( "Rollup" );

    queryStats.start( "Formula Operand Query" );
    // The operand query runs only when a formula was resolved and has operands. formulaFact must
    // be set by formulaResolution whenever it returns true.
    if ( ( ! queryTerminated ) && ( hasFormula ) && ( formulaFact.getFormulaOperandCount() > 0 ) )
    {
       // Get the Operand Formula Fact results belongings to the cube
       dumpSolution( formulaOperandsFact(), "after precon formulaOperandFact" );
    }

    queryStats.end( "Formula Operand Query" );

    queryStats.start( "Basic Formula Execution" );
    if ( ( ! queryTerminated ) && ( hasFormula ) )
    {
       // Pre Consolidated Formula Execution
       beforePostProcessExecution = true;
       formulaExecution( beforePostProcessExecution );

       if ( this instanceof FMSQuery )
       {
           dumpSolution( ( ( FMSQuery )this).getResultCube(), "after precon formulaExecution" );
       }
    }
    queryStats.end( "Basic Formula Execution" );

    queryStats.start( "Post Process" );
    // Post processing runs after the pre-consolidation formulas and before the report formulas.
    // The latter read the post-processed solution.
    if ( ! queryTerminated )
    {
      postProcess();

      //post process the axes
      axesPostProcess();
    }
    queryStats.end( "Post Process" );

    queryStats.start( "Report Formula Execution" );
    if ( ( ! queryTerminated ) && ( hasFormula ) && ( formulaFact.getTotalPostProcessFormulas() > 0 ) )
    {
      // PostConFormula Execution
       beforePostProcessExecution = false;
       formulaExecution( beforePostProcessExecution );

       if ( this instanceof FMSQuery )
       {
           dumpSolution( ( ( FMSQuery )this).getResultCube(), "after postcon formulaExecution" );
       }
    }

    queryStats.end( "Report Formula Execution" );

    //remove default selector dimensions and phantom members
    this.prune( querySolution, queryAxes );

    queryStats.end( "Total" );
    queryStats.logStats();

    return querySolution;
  }

  protected void dumpSolution( final MDVector solution, final String tag )
  {
    if( logger.isDebugEnabled() == false )
      return;

    logger.debug(tag + " begins");

    if( solution != null )
    {
      int[] card = solution.getDimCardinalities();
      int[] mult = solution.getDimMultipliers();
      for( int i = 0; i < card.length; i++ )
      {
        logger.debug("card"+i+"="+card[i] + " " + mult[i]);
      }
      int size = solution.size();
      for( int i = 0; i < size; i++ )
      {
        double value = solution.get(i);
        // Only non-zero, non-NaN cells are logged, to keep debug output limited to cells that hold
        // data.
        if (value != 0 && !Double.isNaN(value))
        {
          int[] indices = solution.denormalize(i);
          String index = "[";
          for (int j = 0; j < indices.length; j++)
          {
            if (j > 0)
              index += ",";
            index += indices[j];
          }
          index+="]";
          logger.debug(i+":"+value+"="+index);
        }
      }
    }
    logger.debug(tag + " ends");
  }

  /**
   * common setup method (done before fact processing).
   * @throws NotFoundException
   * @throws ODCSException
   * @throws QueryBeanException
   * @throws SQLException
   */
  protected void setup()
      throws NotFoundException, ODCSException, QueryBeanException, SQLException {
    queryAxes = createAxes();
    vcubeQueryInfo = new VCubeQueryInfo( vcube.getVCubeInfo(), queryAxes );
    selectedIndices = new int[queryAxes.length];
    querySolution = createCube();
    createFactHandlers();
    postInit();
  }

  protected MDVector createCube()
  {
    // Dimensions come from explicit plus default selectors, so the cube carries the default
    // dimensions until prune drops them.
    return new MDVector( ( ( BaseVCube )vcube ).vcubeID, getSelectors( true ) );
  }

  protected MDVector createCube( final Axis[] axes )
  {
    int[] dims = new int[axes.length];
    for( int i = 0; i < axes.length; i++ )
    {
      dims[i] = axes[i].length();
    }

    return new MDVector( ( ( BaseVCube )vcube ).vcubeID, dims );
  }

  /**
   * Creates Fact Handlers
   * @throws NotFoundException
   * @throws SQLException
   * @throws QueryBeanException
   */
  protected void createFactHandlers()
      throws NotFoundException, SQLException, QueryBeanException {
    factHandlerFactory = createFactHandlerFactory();
    if ( factHandlerFactory != null )
    {
      // Sized by the solution's cell count, since handler keys are normalized cell indices.
      factHandlers = FastIntMap.create( new HashMap(), querySolution.size() );
    }
  }

  /**
   * post init method where optional initialization can be performed by subclasses
   * @throws QueryBeanException
   * @throws NotFoundException
   * @throws SQLException
   */
  protected void postInit() throws QueryBeanException, NotFoundException, SQLException   {}

  /**
   * creates a query stats object
   * @return QueryStats object
   */
  protected QueryStats createQueryStats()
  {
    return new QueryStats();
  }

  /**
   * terminates a query
   */
  protected void terminateQuery()
  {
    terminateQuery( null );
  }

  /**
   * terminates a query with a reason
   * @param String reason
   */
  protected void terminateQuery( final String reason )
  {
    queryTerminated       = true;
    queryTerminatedReason = reason;
    queryStats.terminateQuery( reason );
  }

  /**
   * Returns whether or not the query was terminated
   * @return boolean true if query was terminated
   */
  public boolean wasQueryTerminated()
  {
    return queryTerminated;
  }

  /**
   * gets the query termiantion reason
   * @return String reason
   */
  public String getTerminationReason()
  {
    return queryTerminatedReason;
  }

  /**
   * Returns the converted query axis
   * @return Axis[]
   */
  public Axis[] getAxes()
  {
    return queryAxes;
  }

  /**
   * returns the vcube
   * @return BaseVCube
   */
  public BaseVCube getVCube()
  {
    return vcube;
  }

  /**
   * sets the query solution
   * @param MDVector
   */
  public void setSolution( final MDVector solution )
  {
    querySolution = solution;
  }

  /**
   * gets the query solution
   * @return MDVector
   */
  public MDVector getSolution()
  {
    return querySolution;
  }

  /**
   * returns the security DTO
   * @return SecurityDTO
   */
  public SecurityDTO getSecurityDTO()
  {
    return security;
  }

  /**
   * sets the user solution which is anything that the user need it while processing the multidim object
   * @param solution Object
   */
  public void setUserSolution( final Object solution )
  {
    this.userSolution = solution;
  }

  /**
   * gets the user solution
   * @return Object
   */
  public Object getUserSolution()
  {
    return userSolution;
  }

  /**
   * returns the query parameters
   * this method should be overridden by subclasses that support parameterized queries.
   * note: may return null
   * @return Map of parameter name(String) and value (Object)
   */
  public Map getQueryParameters()
  {
    return null;
  }

  /**
   * returns the selectedIndices set during processing.
   * @return int[] of selected indices
   */
  public int[] getSelectedIndices()
  {
    return selectedIndices;
  }

  /**
   * returns the default selectors.
   * @return SingleDimAxis[] of default selectors
   */
  public SingleDimAxis[] getDefaultSelectors()
  {
    // Computed once and cached. Later changes to selectors or to the cube defaults are not
    // reflected.
    if ( defaultSelectors == null )
    {
      List defaults = new ArrayList();

      // make a set out of the explicit selectors
      Set set = new HashSet();
      for ( int i = 0; i < selectors.length; i++ )
      {
        set.add( selectors[i].getDimensionID() );
      }

      // run the vcube's default selectors and lookup each dim id
      SingleDimAxis[] vcubeDefaultSelectors = vcube.getDefaultSelectors();
      for ( int i = 0; i < vcubeDefaultSelectors.length; i++ )
      {
        // if the dimension id is NOT found in the explicit selector set, then it's GOOD
        if ( set.contains( vcubeDefaultSelectors[i].getDimensionID() ) == false )
        {
          defaults.add( vcubeDefaultSelectors[i] );
        }
      }

      defaultSelectors = ( SingleDimAxis[] )defaults.toArray( new SingleDimAxis[defaults.size()] );
    }

    return defaultSelectors;
  }

  /**
   * returns an array of selectors optionally including defaults
   * @param bool true if the default selectors should be included in the returned array as well.
   * @return SingleDimAxis[] of selectors
   */
  public SingleDimAxis[] getSelectors( final boolean includeDefaults )
  {
    SingleDimAxis[] defaults = null;

    // figure out the size
    int i = selectors.length;
    if ( includeDefaults )
    {
      defaults = getDefaultSelectors();
      i += defaults.length;
    }

    SingleDimAxis[] result = new SingleDimAxis[i];
    System.arraycopy( selectors, 0, result, 0, selectors.length );

    if ( includeDefaults ) {
            System.arraycopy( defaults, 0, result, selectors.length, defaults.length );
        }

    return result;
  }

  /**
   * get the queries "canonical" members (members in the query ordered by canonical dimension).
   * @return the members that the query selector contains ordered by the "canonical" order
   */
  public MemberID[][] getCanonicalMembers()
  {
    SingleDimAxis[] selectors = getSelectors( true );
    MemberID[][] memberIDs = new MemberID[selectors.length][];
    for ( int i = 0; i < memberIDs.length; i++ )
    {
      MemberID[] currentMemberIDs = selectors[i].getMemberIDs();
      // Members are placed by canonical index, not by selector order. The canonical indices of all
      // selectors must therefore be a permutation of 0..n-1, or slots are overwritten or left
      // null.
      memberIDs[selectors[i].getCanonicalIndex()] = currentMemberIDs;
    }

    return memberIDs;
  }

  public void convertToQueryOrder( int[] src, int[] dest )
  {
    for ( int i = 0; i < src.length; i++ )
    {
      // src must be in vcube fact-index order, and dest must be at least as long as the query
      // axes.
      dest[factIndexToQueryIndex[i]] = src[i];
    }
  }

  /**
   * goes through all the facts and rolls them up into the solution
   * @throws NotFoundException
   * @throws ODCSException
   * @throws QueryBeanException
   * @throws SQLException
   */
  protected void iterateFacts() throws NotFoundException, ODCSException, QueryBeanException, SQLException {
    // clone the vcube facts so adding the query facts leaves the vcube's collection untouched
    final Collection facts = ( Collection )vcube.getFacts().clone();
    facts.addAll( queryFacts );
    queryFactsAdded = true;
    iterateFacts( facts, querySolution, queryAxes );
  }

  /**
   * goes through a list of facts and rolls them up into a solution
   * @param facts Collection of StaticFacts
   * @param solution MDVector to roll up into
   * @param axes Axis to rollup to
   * @throws NotFoundException
   * @throws ODCSException
   * @throws QueryBeanException
   * @throws SQLException
   */
  protected void iterateFacts( final Collection facts, final MDVector solution, final Axis[] axes )
      throws NotFoundException, ODCSException, QueryBeanException, SQLException {
    List excludedAxesList = new ArrayList();
    for( int i = 0 ; i < axes.length; i++ )
    {
      Axis axis = axes[i];
      if( axis.hasExcludedMembers() )
      {
        excludedAxesList.add( axis );
      }
    }

    Axis[] excludedAxes = new Axis[excludedAxesList.size()];
    int[] excludedDims = new int[excludedAxesList.size()];
    for( int i = 0; i < excludedAxesList.size(); i++ )
    {
      Axis axis = (Axis)excludedAxesList.get(i);
      excludedAxes[i] = axis;
      excludedDims[i] = axis.getFactDimIndex();
    }

    // The exclusion test runs only when some axis has excluded members, so the exclusion cost is
    // paid only then.
    boolean checkExcluded = excludedAxes.length > 0;

    // loop through the facts
    Iterator itr = facts.iterator();
    // The loop checks for termination before each fact, so terminateQuery stops the iteration part
    // way through.
    while ( itr.hasNext() && !queryTerminated )
    {
      queryStats.getValues().totalFacts++;

      StaticFact staticFact = ( StaticFact )itr.next();

      // see if it is excluded from the query
      boolean excluded = false;
      if ( checkExcluded )
        excluded = isFactRecordExcluded( staticFact, excludedAxes, excludedDims );
      if( !excluded )
      {
        processFactRecord( staticFact, ADD_FACT, solution, axes );
      }
    }
  }

  /**
   * rolls up nested hierarchies
   * @throws NotFoundException
   * @throws ODCSException
   * @throws SQLException
   */
  protected void rollupSolution()
      throws NotFoundException, ODCSException, SQLException {
    // When no fact was relevant, the fact handlers and rollups are skipped, but rollupsExecuted is
    // still set.
    if ( queryStats.getValues().relevantFacts > 0 )
    {
      processFactHandlers();
      rollupSolution( querySolution, queryAxes );
    }
    rollupsExecuted = true;
  }

  /**
   * rolls up a solution
   * @param solution MDVector to rollup
   * @param axes Axes of solution
   * @throws NotFoundException
   * @throws ODCSException
   * @throws SQLException
   */
  protected void rollupSolution( final MDVector solution, final Axis[] axes )
      throws NotFoundException, ODCSException, SQLException {
    axesPreRollup( axes );
    rollup( solution, axes );
    axesPostRollup( axes );
  }

  /**
   * rolls up a solution using the nested roll ups in an axis
   * @param solution MDVector to rollup
   * @param axes Axis to rollup to
   */
  protected void rollup( final MDVector solution, final Axis[] axes )
  {
    final int[] card = solution.getDimCardinalities();
    final int[] mult = solution.getDimMultipliers();
    final int size   = solution.size();

    for ( int i = 0; i < axes.length; i++ )
    {
      int[][] rollups = ( axes[i] != null ) ? axes[i].getRollups() : null;
      if ( rollups != null && rollups.length > 0 )
      {
        // step is the span of one full run of dimension i, cardinality times multiplier. Each
        // outer plane starts at a multiple of step. Example: card 4, mult 3 gives step 12, and
        // child member 1 sits at offsets 3..5 inside each plane.
        int step = card[i] * mult[i];
        // Rollup pairs are applied in array order, and each adds the current child value into the
        // parent. A parent that is also a child in a later pair carries its earlier total upward,
        // so the order the axis returns decides the nesting result.
        for ( int jRollup = 0; jRollup < rollups.length; jRollup++ )
        {
          final int child  = rollups[jRollup][0] * mult[i];
          final int parent = rollups[jRollup][1] * mult[i];
          // for each plane defined by the size of the subset of dimensions afer the dimension we are currently rolling up,
          // add the members that belong to the child group to the parent group
          for ( int jPlane = 0; jPlane < size; jPlane += step )
          {
            // loop through the the members in the child group, adding the ones with non-zero value to the parent group
            for ( int l = 0; l < mult[i]; l++ )
            {
              final double value = solution.get( jPlane + child + l );
              // Zero cells are skipped so that only real additions count toward the rollups
              // statistic. The sum itself would not change.
              if ( value != 0.0 )
              {
                final int index = jPlane + parent + l;
                solution.set( index, solution.get( index ) + value );
                queryStats.getValues().rollups++;
              }
            }
          }
        }
      }
    }
  }

  protected void incrementalRollup( final MDVector solution, final Axis[] axes,
                                    final int[] selIndices, final double measure,
                                    final BitSet exclude, final boolean rollup )
  {
       // Each dimension contributes the list of member indices the measure flows into. A null axis
       // pins the dimension to its selected index. The Permuter walks every combination across
       // dimensions.
       int[][] permutedMembers = new int[axes.length][];
       for ( int i = 0; i < axes.length; i++ )
       {
           if ( axes[i] == null )
           {
               permutedMembers[i] = new int[] { selIndices[i] };
           }
           else
           {
               permutedMembers[i] = axes[i].getIncrementalRollups()[selIndices[i]];
           }
       }

       // When rollup is false, the selected cell is cleared before the permutation loop adds the
       // measure. Where that cell is one of the permutations, it ends up holding just this
       // measure.
       if ( !rollup )
           solution.set( selIndices, 0d );

       Permuter permuter = new Permuter( permutedMembers );
       while ( permuter.next() )
       {
           int addIndex = solution.normalize( permuter.permutation );
           // Cells set in exclude never receive the measure.
           if ( !exclude.get( addIndex ) )
           {
               solution.set( addIndex, measure + solution.get( addIndex ) );
           }
       }
  }

  /**
   * see if any phantom members were created by the rollups in the axes
   * @param solution to remove extra members from
   * @param axes to examine
   */
  protected void prune( final MDVector solution, final Axis[] axes )
  {
    // drop the trailing default selector dimensions
    if ( defaultSelectors != null && defaultSelectors.length > 0 )
    {
      int[] dims = new int[axes.length - defaultSelectors.length];
      for ( int i = 0; i < dims.length; i++ )
      {
        dims[i] = solution.getDimCardinalities()[i];
      }

      solution.setDimCardinalities( dims );
    }

    // The loop runs over every query axis, including the default-selector axes whose cardinalities
    // were just dropped. It also dereferences each axis, so a null axis here throws.
    int[] phantomCounts = new int[axes.length];
    for ( int i = 0; i < axes.length; i++ )
    {
      phantomCounts[i] = axes[i].getPhantomMemberCount();
    }

    prunePhantomMembers( solution, phantomCounts );
  }

  /**
   * prune phantom members in all dimensions
   * @param solution to remove extra members from
   * @param phantomCounts number of phantom columns for each dimension
   */
  protected void prunePhantomMembers( final MDVector solution, final int[] phantomCounts )
  {
    final int[] dims = solution.getDimCardinalities();
    final int[] prunedDims = new int[dims.length];
    boolean pruningRequired = false;

    for ( int i = 0; i < dims.length; i++ )
    {
      // A dimension is marked for pruning only when it has phantoms and at least one real member
      // would remain. If every member is a phantom, prunedDims stays 0 for it.
      if (phantomCounts[i] > 0 && phantomCounts[i] < dims[i] )
      {
        prunedDims[i] = dims[i] - phantomCounts[i];
        pruningRequired = true;
      }
    }

    if ( ! pruningRequired ) {
            return;
        }

    // decrement i because we have to start from the lowest dimension
    for ( int i = dims.length - 1; i >= 0; i-- )
    {
      // This test also matches a dimension whose phantom count is equal to or larger than its
      // cardinality. In that case prunedDims is 0, so the cardinality is set to 0.
      if (phantomCounts[i] > 0)
      {
        prunePhantomMembers( solution, dims[i], phantomCounts[i], solution.getDimMultipliers()[i] );

        dims[i] = prunedDims[i];
        solution.setDimCardinalities( dims );
      }
    }
  }

  /**
   * prune phantom members in a dimension
   * @param solution to remove extra members from
   * @param length cardinality of the dimension
   * @param count number of phantom columns for the dimension
   * @param step multiplier of the dimension
   */
  private void prunePhantomMembers( final MDVector solution, final int length, final int count, final int step )
  {
    int offset = 0;
    // step2 is the span of kept members in one block of this dimension; delta is the span of
    // trailing phantom members that follow it. Phantom members are always taken to be the last
    // count members of the dimension.
    int step2  = step * ( length - count );
    int delta  = step * count;
    int size   = solution.size();

    // Each pass copies one run of step2 kept cells down to offset, then skips the delta phantom
    // cells after it. Example: step 2, length 5, count 2 gives step2 6 and delta 4, so cells 0-5
    // are kept and 6-9 dropped in every block of 10.
    for ( int i = 0; i < size; i += step2, i += delta )
    {
      for ( int j = 0; j < step2; j++ )
      {
        solution.set( offset + j, solution.get( i + j ) );
      }

      offset += step2;
    }
  }

  /**
   * process the fact handlers and store the resulting values in the solution -- note: this is after wee have been through the
   * facts and before executing rollups
   */
  protected void processFactHandlers()
  {
    // factHandlers exists only when a factory was created in createFactHandlers. A handler's value
    // overwrites its cell, so this has to run before rollup to feed parents.
    if ( factHandlerFactory != null )
    {
      int[] keys = factHandlers.getKeys();
      for ( int j = 0; j < keys.length; j++ )
      {
        int k = keys[j];
        FactHandlerInterface factHandler = ( FactHandlerInterface )factHandlers.get( k );
        if ( factHandler != null )
        {
          double value = factHandler.getValue();
          querySolution.set( k, value );
        }
      }
    }
  }

  /**
   * empty implementation -- used by subclasses to do post processing of the solution
   * @throws ODCSException
   * @throws QueryBeanException
   * @throws SQLException
   */
  protected void postProcess() throws ODCSException, QueryBeanException, SQLException   {}

  /**
   * calls the preRollup method on the axes
   * @param axes Axis to process
   * @throws ODCSException
   */
  protected void axesPreRollup( final Axis[] axes ) throws ODCSException  {
    for ( int i = 0; i < axes.length; i++ )
    {
      if ( axes[i] != null )
      {
        axes[i].preRollup();
      }
    }
  }

  /**
   * calls the postRollup method on the axes
   * @param axes Axis to process
   * @throws ODCSException
   * @throws NotFoundException
   * @throws SQLException
   */
  protected void axesPostRollup( final Axis[] axes ) throws ODCSException, NotFoundException, SQLException  {
    for ( int i = 0; i < axes.length; i++ )
    {
      if ( axes[i] != null )
      {
        axes[i].postRollup();
      }
    }
  }

  /**
   * calls the postProcess method on the axes
   * @throws ODCSException
   */
  protected void axesPostProcess() throws ODCSException {
    axesPostProcess( queryAxes );
  }

  /**
   * calls the postProcess method on the axes
   * @param axes Axis to process
   * @throws ODCSException
   */
  protected void axesPostProcess( final Axis[] axes ) throws ODCSException  {
    for ( int i = 0; i < axes.length; i++ )
    {
      if ( axes[i] != null )
      {
        axes[i].postProcess();
      }
    }
  }

  /**
   * called to convert SingleDimAxis array of selectors to Axis.
   * @param selectors SingleDimAxis selectors to convert
   * @return Axis the converted selectors
   * @throws QueryBeanException
   * @throws NotFoundException
   * @throws SQLException
   */
  protected
      Axis[] convertAxes( final SingleDimAxis[] selectors )
      throws QueryBeanException, NotFoundException, SQLException {
    BaseAxis[] axes = new BaseAxis[selectors.length];

    for ( int i = 0; i < selectors.length; i++ )  {
      axes[i] = new BaseAxis( vcube, this, selectors[i], i );
    }

    return axes;
  }

  protected void createFactToQueryIndexMap( SingleDimAxis[] selectors )
  {
    List axisDims = new ArrayList( selectors.length );
    for ( int i = 0; i < selectors.length; i++ )
    {
      axisDims.add( selectors[i].getDimensionID().toInteger() );
    }

    // create an index array to map the query axes look up to the vcube lookup
    factIndexToQueryIndex = new int[selectors.length];

    //This will tell the selected index order in which the members are in the rollup.
    for ( int i = 0; i < selectors.length; i++ )
    {
      // Position i is a vcube fact index, and the value is the query position holding that
      // dimension. indexOf returns -1 when the cube dimension has no selector, and
      // convertToQueryOrder would then fail on that index.
      factIndexToQueryIndex[i] = axisDims.indexOf( new Integer( vcube.getVCubeInfo().getDimForFactIndex( i ) ) );
    }
  }

  /**
   * create the axes for the query.
   * @return Axis[]
   * @throws NotFoundException
   * @throws ODCSException
   * @throws QueryBeanException
   * @throws SQLException
   */
  protected Axis[] createAxes()
      throws NotFoundException, ODCSException, QueryBeanException, SQLException  {
    return convertAxes( getSelectors( true ) );
  }

  /**
   * used by descendant classes to select and return a Fact handler.
   * @return FactHandlerFactory Descendant classes should override this method if using Fact handlers.
   */
  public FactHandlerFactoryInterface createFactHandlerFactory()   {
    return null;
  }

  /**
   * default implementation of the StaticFact record processing method.
   * determines if the fact provided is relevant by looking up the axis index(s) using canonical ordering. if it is
   * relevant, processRelevantFactRecord method is called otherwise, processIrrelevantFactRecord is called.
   * @param staticFact StaticFact to process
   * @param operation int the type of operation to be performed
   * @param axes Axis to process to
   * @throws QueryBeanException
   * @return boolean true if the fact is relevant
   */
  protected boolean
      processFactRecord( final StaticFact staticFact, final int operation, final MDVector solution, final Axis[] axes )
      throws QueryBeanException  {
    queryStats.getValues().filteredFacts++;

    // see if it is relevant to the query
    final boolean factRelevant = isFactRelevant( staticFact, axes );
    if ( factRelevant )
    {
      queryStats.getValues().relevantFacts++;

      // get an independent fact handler
      FactHandlerInterface factHandler = getFactHandler( staticFact, selectedIndices, solution );

      // result stays the raw measure when a fact handler processes the fact, because the handler's
      // own value only reaches the solution later, in processFactHandlers.
      double result = staticFact.getMeasure();
      if( factHandler == null )
      {
        result = processRelevantFactRecord( staticFact, selectedIndices, operation, solution, axes );
      }
      else
      {
        factHandler.processFact( staticFact, selectedIndices, operation, solution, axes );
      }

      postProcessRelevantFactRecord( staticFact, selectedIndices, result, operation, solution, axes );
    }
    else
    {
      processIrrelevantFactRecord( staticFact, selectedIndices, operation, solution, axes );
    }

    return factRelevant;
  }

  protected boolean isFactTrappedByFormula( final StaticFact staticFact )
  {
    if ( !formulaFactTrapper.isTrapped( staticFact.getMembers() ) )
    {
      return false;
    }
    queryStats.getValues().formulaTrappedFacts++;
    return true;
  }

  protected FactHandlerInterface getFactHandler( final StaticFact staticFact, int[] selIndices, final MDVector solution )
      throws QueryBeanException  {
    FactHandlerInterface factHandler = null;

    if ( factHandlerFactory != null )
    {
      // Handlers are keyed by the normalized cell index, so all facts landing in the same cell
      // share one handler. If the factory returns null, nothing is cached and the next fact for
      // that cell asks the factory again.
      int index = solution.normalize( selIndices );
      factHandler = ( FactHandlerInterface )factHandlers.get( index );
      if ( factHandler == null )
      {
        factHandler = factHandlerFactory.createFactHandler( staticFact.getMembers(), selIndices, staticFact.getMeasure(), solution );
        if ( factHandler != null )
        {
          factHandlers.put( index, factHandler );
        }
      }
    }

    return factHandler;
  }

  /**
   * determines if a fact is relevant to the query.
   * check using the canonical order and set selected indexes
   * @param staticFact StaticFact to process
   * @param axes Axis[ to process
   * @return boolean true if relevant
   */
  protected boolean isFactRelevant( final StaticFact staticFact, final Axis[] axes )
  {
    boolean factRelevant = true;
    final int[] members = staticFact.getMembers();

    // use the canonical member id array that was set at query setup -- no lookups to member coll
    for ( int i = 0, length = axes.length; i < length; i++ )
    {
      // selectedIndices is shared query state and is overwritten for each fact. On an early break,
      // entries after the failing axis keep values from the previous fact, so callers use it only
      // when the result is true.
      final int factDimIndex = axes[i].getFactDimIndex();
      selectedIndices[i] = axes[i].getMemberIndex( members[factDimIndex], members );
      if ( selectedIndices[i] < 0 )
      {
        factRelevant = false;
        break;
      }
    }

    return factRelevant;
  }

  /**
   * determines if a fact is relevant to the query. BaseVCube type specific.
   * @param staticFact StaticFact to process
   * @param axes Axis[ to process
   * @return boolean true if relevant
   */
  protected boolean isFactRelevantMD( final StaticFact staticFact, final Axis[] axes )
  {

    // Unlike isFactRelevant, this loop does not stop at the first miss and stores -1 for every
    // unmatched axis. It reads MemberID[] from the fact's user data, not its int members.
    int index;
    boolean factRelevant = true;
    MemberID[] memberIDs = ( MemberID[] )staticFact.getUserData();
    for ( int i = 0; i < axes.length; i++ )
    {
      MemberID currentMemberID = memberIDs[axes[i].getFactDimIndex()];
      index = -1;
      Integer indexInt = axes[i].getAxisIndex( currentMemberID );
      if ( indexInt == null )
      {
        factRelevant = false;
      }
      else
      {
        index = indexInt.intValue();
        if ( index < 0 )
        {
          factRelevant = false;
        }
      }
      selectedIndices[i] = index;
    }

    return factRelevant;
  }

  public boolean isFactRecordExcluded( StaticFact staticFact, final Axis[] axes, final int[] dims )
  {
    boolean excluded = false;
    int excludedDims = 0;

    final int[] members = staticFact.getMembers();
    for ( int i = 0; i < axes.length; i++ )
    {
      // dims[i] is the fact member position for axes[i]; the two arrays must be built in parallel,
      // as iterateFacts does.
      if ( axes[i].isMemberExcluded( members[dims[i]] ) )
      {
        excludedDims++;
      }
    }

    // A fact is excluded only when its member is excluded on every axis that has exclusions. A
    // fact excluded on just some of those axes is still processed.
    if ( excludedDims == axes.length )
    {
      excluded = true;
      queryStats.getValues().excludedFacts++;
    }

    return excluded;
  }

  /**
   * performs operation on relevant fact coordinates in solution
   * @param staticFact StaticFact to process
   * @param int[] indices to fact
   * @param operation int
   * @param solution MDVector to process to
   * @param axes Axis to process to
   * @throws QueryBeanException
   * @return double value of operation
   */
  protected double
      processRelevantFactRecord( final StaticFact staticFact, final int[] indices, final int operation, final MDVector solution, final Axis[] axes )
      throws QueryBeanException  {
    switch ( operation )
    {
      case ( SET_FACT ):
        solution.set( indices, staticFact.getMeasure() );

        break;
      case ( ADD_FACT ):
        solution.add( indices, staticFact.getMeasure() );

        break;
      case ( SUBTRACT_FACT ):
        solution.subtract( indices, staticFact.getMeasure() );

        break;
      case ( MULTIPLY_FACT ):
        solution.multiply( indices, staticFact.getMeasure() );

        break;
      case ( DIVIDE_FACT ):
        solution.divide( indices, staticFact.getMeasure() );

        break;
      // Only the five *_FACT constants are accepted; any other operation code aborts processing of
      // this fact with an exception.
      default:
        throw new QueryBeanException( "Invalid fact operation " + operation );
    }
    // The measure is returned, not the cell value after the operation.
    return staticFact.getMeasure();
  }

  /**
   * used by descendant classes to perform operation on irrelevant fact.
   * this is done to facilitate queries that need to perform special processing on irrelevant facts
   *
   * @param staticFact StaticFact to process
   * @param int[] indices to fact
   * @param operation int
   * @param solution MDVector to process to
   * @param axes Axis to process to
   * @throws QueryBeanException
   */
  protected void processIrrelevantFactRecord( final StaticFact staticFact, final int[] indices, final int operation, final MDVector solution, final Axis[] axes )
      throws QueryBeanException  {
  }

  /**
   * used by descendant classes to perform post-process on relevant fact.
   *
   * @param axes Axis
   * @param result double value of processRelevantFactRecord() operation
   * @param operation int
   * @throws QueryBeanException
   */
  protected void postProcessRelevantFactRecord( final StaticFact staticFact, final int[] selectedIndices, final double result, final int operation, final MDVector solution, final Axis[] axes )
      throws QueryBeanException  {
  }

  //FormulaRelated Methods

  protected boolean formulaResolution() throws NotFoundException, QueryBeanException, SQLException
  {
    return false;
  }

  protected MDVector formulaOperandsFact()
  throws NotFoundException, QueryBeanException
  {
       MDVector mdVector = null;
       try
       {
           FormulaQueryFactory queryFactory = ( FormulaQueryFactory )FormulaQueryFactory.getInstance();
           BaseQuery query = queryFactory.execute( security, vcube, formulaOperandsAxis, null );
           setFormulaQuery( query );
           mdVector = query.getSolution();
       }
       catch ( Exception odcsFormulaException )
       {
         // The cause is not kept, so callers see only a bare QueryBeanException.
         throw new QueryBeanException();
       }
       return mdVector;
  }

  protected void formulaExecution( boolean isPreConsolidation ) throws NotFoundException, ODCSException, SQLException {
  }

  protected void formulaPostProcess() throws NotFoundException, ODCSException, SQLException
  {
  }

  public ODCSFormulaFact getODCSFormulaFact()
  {
    return formulaFact;
  }

  public void setUpODCSFormulaFact( ODCSFormulaFact formulaFacts )
  {
    formulaFact = formulaFacts;
  }

  public void setFormulaQuery( BaseQuery formulaQuery )
  {
    this.formulaQuery = formulaQuery;
  }

  public BaseQuery getFormulaQuery()
  {
     return formulaQuery;
  }

  public boolean isPostProcessExecution()
  {
     return ! beforePostProcessExecution;
  }

  public void setFormulaOperandAxis( SingleDimAxis[] formulaOperandsAxis )
  {
    this.formulaOperandsAxis = formulaOperandsAxis;
  }

  public void setODCSFormulaRunTime( ODCSFormulaRunTime odcsFormulaRunTime )
  {
    this.odcsFormulaRunTime = odcsFormulaRunTime;
  }

  public ODCSFormulaRunTime getODCSFormulaRunTime() throws QueryBeanException {
    // The runtime is created lazily on first request and then reused, unless it is replaced
    // through setODCSFormulaRunTime.
    if ( odcsFormulaRunTime == null ) {
        odcsFormulaRunTime = FormulaBehaviorHelper.setUpODCSFormulaRunTime( this, vcube,
                                                                            ( ( BaseVCube )vcube ).vcubeID );
    }
    return odcsFormulaRunTime;
  }

   public void setIsFormulaOverLimit( boolean isFormulaOverLimit )
   {
     this.isFormulaOverLimit = isFormulaOverLimit;
   }

   public boolean getIsFormulaOverLimit()
   {
    return isFormulaOverLimit;
  }

  public int[] getFactIndexToQueryIndex()
  {
      return factIndexToQueryIndex;
  }

  public QueryStats getBaseQueryStats()
  {
      return queryStats;
  }

  public void setQueryStats( QueryStats queryStats )
  {
      this.queryStats = queryStats;
  }

  public Object getResultCacheKey()
  {
    return resultCacheKey;
  }

  public void setResultCacheKey(Object resultCacheKey)
  {
    this.resultCacheKey = resultCacheKey;
  }

}
