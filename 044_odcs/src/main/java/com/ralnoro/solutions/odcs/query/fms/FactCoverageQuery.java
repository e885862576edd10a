package com.ralnoro.solutions.odcs.query.fms;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.beans.StaticFact;
import com.ralnoro.solutions.odcs.metadata.DimensionHelper;
import com.ralnoro.solutions.odcs.metadata.DimensionTypeHelper;
import com.ralnoro.solutions.odcs.metadata.HierarchyHelper;
import com.ralnoro.solutions.odcs.metadata.MemberHelper;
import com.ralnoro.solutions.odcs.query.base.Axis;
import com.ralnoro.solutions.odcs.query.base.BaseQuery;
import com.ralnoro.solutions.odcs.query.base.BaseVCube;
import com.ralnoro.solutions.odcs.query.base.VCubeQueryInfo;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeMap;

/**
 * Object that implements the Fact Coverage query.  This
 * special case collects the organization and trader members
 * that have non-zero data for the other selected dimensions.
 */
public class FactCoverageQuery extends BaseQuery
{
  // accumulators for members with facts
  HashSet orgMembers;
  HashSet traderMembers;

  // selected members on the organization and trader axes
  MemberID[] allOrgMembers;
  MemberID[] allTraderMembers;

  // dimension and hierarchy contexts of the organization and trader axes
  DimensionID orgDim;
  DimensionID traderDim;
  HierarchyID orgHier;
  HierarchyID traderHier;

  // fact record indexes of relevant dimensions
  int factOrgIndex; 
  int factTraderIndex;

  
  /* ************ Constructors ****************** */

  /**
   * Constructor
   */
  public FactCoverageQuery (SecurityDTO userSD, BaseVCube vCube, 
			    SingleDimAxis[] selectors) {
 
    super(userSD, vCube, selectors);

  } // constructor
  
  /**
   * Execute the query.
   */
  public MDVector execute() throws NotFoundException, ODCSException,
                                   QueryBeanException, SQLException {
    // The base execution drives processRelevantFactRecord for each fact, which fills orgMembers
    // and traderMembers; they must be full before the axes below are built.
    super.execute();

    // Index 0 carries the organization axis and index 1 the trader axis; an entry stays null when
    // no fact with a non-zero measure touched that axis.
    SingleDimAxis[] s = new SingleDimAxis[2];

    if (orgMembers.size() > 0)
      s[0] = new SingleDimAxis(orgDim, orgHier, (MemberID[]) orgMembers.toArray(
          new MemberID[orgMembers.size()]));

    if (traderMembers.size() > 0)
      s[1] = new SingleDimAxis(traderDim, traderHier, (MemberID[]) traderMembers.toArray(
          new MemberID[traderMembers.size()]));

    // The solution is reduced to the two member lists; no measure values are returned to the
    // caller.
    this.setUserSolution(s);
    return getSolution();
  }


  /**
   * Return the query parameters as a Map for persisting to client
   * 
   * @return empty map since there are no parameters
   */
  public Map getQueryParameters() {
    return new TreeMap();
  }
  

  /* ******************* Protected Methods ******************** */
  /**
   * Called when processing relevant facts.  Records the organization
   * and trader members of every fact with a non-zero measure.
   *
   *@param fact      the fact record to process
   *@param solIndex  indexes into the solution
   *@param indexPos  the index position
   *@param solution  the solution cube
   *@param axes      the query axes
   *
   *@return the measure value of the fact record
   */
  protected double processRelevantFactRecord (StaticFact fact, int[] solIndex, 
					      int indexPos, MDVector solution,
					      Axis[] axes)
	          throws QueryBeanException {
						 
    // Facts with a zero measure still return their value but do not mark their members as covered.
    if (fact.getMeasure() != 0)
    {
      int[] members = fact.getMembers();

      // Duplicates collapse in the sets, so each member appears at most once however many facts
      // reference it.
      orgMembers.add(MemberHelper.getMemberID(members[factOrgIndex]));
      traderMembers.add(MemberHelper.getMemberID(members[factTraderIndex]));
    }
    return fact.getMeasure();

  }
  
  /**
   * Initialization of a query occurs here.
   * <ul>
   *  <li> query axes are created
   *  <li> vcube query information is calculated from the selectors
   *  <li> fact handlers are created
   *  <li> member accumulators and fact indexes for organization and trader are initialized
   * </ul>
   */
  protected void setup() throws NotFoundException, ODCSException,
                                QueryBeanException, SQLException {
    
    // set user selections
    defaultSelectors = null;
    // get all members defaulting excluded dims
    defaultSelectors = getDefaultSelectors();
    // getSelectors sees the defaults built with defaultSelectors null, so organization and trader
    // default to the locator's hierarchy members and version is dropped.
    SingleDimAxis[] selectors = getSelectors(true);
    // Cleared again so a later getDefaultSelectors call rebuilds the defaults rather than reusing
    // this query's copy.
    defaultSelectors = null;

    // createAxes also records the organization and trader dimension, hierarchy and member arrays
    // that the sizing below depends on.
    this.queryAxes = createAxes();
    
    this.vcubeQueryInfo = new VCubeQueryInfo(vcube.getVCubeInfo(), this.convertAxes(selectors));
    
    this.selectedIndices = new int[queryAxes.length];
	  
    createFactHandlers ();
    
    // postInit runs before the fact indexes are read; the accumulators must exist before any fact
    // is processed in execute.
    postInit();
 
    // role 7: organization
    factOrgIndex = vcube.getVCubeInfo().getFactIndexForRole(7);

    // Sized so the selected members fit under the default load factor of 0.75, e.g. 73 members
    // gives capacity 100. This needs allOrgMembers set, i.e. an organization axis among the
    // selectors.
    orgMembers = new HashSet((int)(allOrgMembers.length / .73));

    // role 12: trader
    factTraderIndex = vcube.getVCubeInfo().getFactIndexForRole(12);

    traderMembers = new HashSet((int)(allTraderMembers.length / .73));
	
  } // setup method
  
  
  /* ******************* Private Methods ******************** */

  protected Axis[] createAxes() throws NotFoundException, ODCSException,
                                       QueryBeanException, SQLException {
    int dimTypeIndex;

    // Explicit selectors override the defaulted member arrays when an organization or trader axis
    // is present.
    dimTypeIndex = getDimTypeIndex(selectors, 7);
    if (dimTypeIndex >= 0) {
      orgDim = selectors[dimTypeIndex].getDimensionID();
      orgHier = selectors[dimTypeIndex].getHierarchyID();
      allOrgMembers = selectors[dimTypeIndex].getMemberIDs();
    }

    dimTypeIndex = getDimTypeIndex(selectors, 12);
    if (dimTypeIndex >= 0) {
      traderDim = selectors[dimTypeIndex].getDimensionID();
      traderHier = selectors[dimTypeIndex].getHierarchyID();
      allTraderMembers = selectors[dimTypeIndex].getMemberIDs();
    }

    return convertAxes(getSelectors(true));

  } // createAxes method

    
  /**
   * The generic defaulting finds all the members on the hierarchy.
   * This query instead defaults the organization and trader axes to the
   * members of their hierarchies for the vcube's locator and drops the
   * version axis.
   */
  public SingleDimAxis[] getDefaultSelectors() {

    // The null check makes the defaults build once; setup clears the field to force a rebuild.
    if (defaultSelectors == null)
    {
      // The base call fills defaultSelectors, which the steps below then adjust in place.
      super.getDefaultSelectors();

      try {
        int dimTypeIndex;
 
        dimTypeIndex = getDimTypeIndex(defaultSelectors, 7);
        if (dimTypeIndex >= 0) {
          orgDim = defaultSelectors[dimTypeIndex].getDimensionID();
          orgHier = defaultSelectors[dimTypeIndex].getHierarchyID();
          Locator locator = vcube.getVCubeInfo().getLocatorForRole(7);
          allOrgMembers = HierarchyHelper.getMemberIds(orgHier.intValue(), locator); 
          defaultSelectors[dimTypeIndex].setMemberIDs(allOrgMembers);
        }
  
        dimTypeIndex = getDimTypeIndex(defaultSelectors, 12);
        if (dimTypeIndex >= 0) {
          traderDim = defaultSelectors[dimTypeIndex].getDimensionID();
          traderHier = defaultSelectors[dimTypeIndex].getHierarchyID();
          Locator locator = vcube.getVCubeInfo().getLocatorForRole(12);
          allTraderMembers = HierarchyHelper.getMemberIds(traderHier.intValue(), locator);
          defaultSelectors[dimTypeIndex].setMemberIDs(allTraderMembers);
        }

        // filter out version
        dimTypeIndex = getDimTypeIndex(defaultSelectors, 5);
        if (dimTypeIndex >= 0) {
          // Copies every axis except the version one, keeping order, e.g. length 5 with version at
          // 2 copies 0..1 then 3..4 into a length-4 array.
          SingleDimAxis[] tempAxes = new SingleDimAxis[defaultSelectors.length-1];
          System.arraycopy(defaultSelectors, 0, tempAxes, 0, dimTypeIndex);  
          System.arraycopy(defaultSelectors, dimTypeIndex+1, tempAxes, dimTypeIndex,
                           defaultSelectors.length-1-dimTypeIndex);
          defaultSelectors = tempAxes;
        }

      } catch (SQLException e) {
        // Wrapped unchecked because this override declares no checked exceptions.
        throw new RuntimeException("Error defaulting org/trader.", e);
      }
    }
    return defaultSelectors;

  } // getDefaultSelectors method


  /**
   * Marks the rollups as executed without rolling up anything.
   */
  protected void rollupSolution() throws NotFoundException, ODCSException, 
                                         SQLException {
    // do nothing.  no regular rollups on coverage query
    this.rollupsExecuted = true;
     
  } // rollupSolution method


  /**
   * Need in case they check the solution as it is being built.
   */
  protected MDVector createCube () {
    // No solution cube is built; any caller of this must accept null.
    return null;
   
  } // createCube method

  
  /**
   * No pruning used with the fact coverage query
   */
  protected void prune(MDVector solutionCube, Axis[] queryAxes) {
     
  } // prune method


  /**
   * Returns the first axis whose dimension type has the given role, or -1 if none has it. Each
   * axis costs a metadata lookup.
   */
  private int getDimTypeIndex(SingleDimAxis[] axes, int role) throws SQLException {
    for (int i=0; i<axes.length; i++) {
      if (DimensionTypeHelper.getDimensionType(DimensionHelper.getDimension(axes[i].getDimensionID(), null)
              .getDimensionTypeRecordKey(), Locator.DEFAULT_SERVER_LOCALE_CURRENT_TIME_NO_NLS).getRole() == role) return i;
    }
    return -1;

  } // getDimTypeIndex method


} // class
