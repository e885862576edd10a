/*
 * Serves cube queries and table-shaped queries over a virtual cube. executeCubeQuery validates
 * every selector, runs the query through QueryHelper with the base query factory, and wraps the
 * resulting MDVector. executeTableQuery builds on it: each row and column selector is deduplicated
 * into a MappedAxis, and one cube query runs over the unique members plus the slicers. The cube
 * values are then copied back into a two-dimensional rows-by-columns MDVector through each axis's
 * position map. The bean keeps no per-call state; the other methods are empty lifecycle callbacks
 * and test helpers.
 */
package com.ralnoro.solutions.odcs;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.OLAPResultSet;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.VCubesBeanException;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSEJBStatusInterface;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSQueryBeanInterface;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.query.QueryHelper;
import com.ralnoro.solutions.odcs.util.ODCSLogger;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateless session bean class that implements the query services
 * provided by ODCS.
 */
public class QueryBean implements SessionBean, ODCSQueryBeanInterface, ODCSEJBStatusInterface {
  /**
   * Resolved lazily by the logger initializer through loadClass, during static initialization of
   * the class.
   */
  static Class queryBeanClass;

  private static final ODCSLogger logger = new ODCSLogger((queryBeanClass == null 
                ? (queryBeanClass = loadClass("com.ralnoro.solutions.odcs.QueryBean")) 
                : queryBeanClass).getName());   
     
  /**
   * Returns simple hello message from this EJB method.
   */
  public String hello() {
    return "Hello from class " + getClassName();
  }

  /**
   * Returns the class name of this EJB.
   */
  private String getClassName() {
     return "com.ralnoro.solutions.odcs.QueryBean";
  }
  
  public void ejbCreate() {
  }

  public OLAPResultSet executeCubeQuery(SecurityDTO secdto, VCubeID vcube, SingleDimAxis[] selectors, Locator locator)
      throws VCubesBeanException, NotFoundException, QueryBeanException, ODCSException
  {
    // Delegates with QueryOptions.getDefaultOptions(), so both overloads share the same validation
    // and execution path.
    return executeCubeQuery(secdto, vcube, selectors, locator, QueryOptions.getDefaultOptions());
  }

  public OLAPResultSet executeCubeQuery(SecurityDTO secdto, VCubeID vcube, SingleDimAxis[] selectors, Locator locator,
      QueryOptions options)
      throws VCubesBeanException, NotFoundException, QueryBeanException, ODCSException
  {
  	
  	MDVector OLAPResult = null;
    if ( vcube == null ) {
      throw new IllegalArgumentException("\"vcube\" is null");
    }
    if ( selectors == null ) {
      throw new IllegalArgumentException("\"selectors\" is null");
    }
    // Each selector must carry at least one member, a dimension and a hierarchy. The first
    // violation stops the query before any database work.
    for (int i = 0; i < selectors.length; i++) {
      MemberID[] mems = selectors[i].getMemberIDs();
      if ( mems == null || mems.length == 0 ) {
        throw new IllegalArgumentException("No members in member list for query");
      }
      DimensionID dim = selectors[i].getDimensionID();
      if ( dim == null ) {
        throw new IllegalArgumentException("No dimension in query selector ");
      }
      HierarchyID hier = selectors[i].getHierarchyID();
      if ( hier == null ) {
        throw new IllegalArgumentException("No hierarchy in query selector");
      }
    }

    try {
      // SQL failures become an ODCSException built from the message text of the SQLException.
      OLAPResult = QueryHelper.execute(secdto, 
          vcube, selectors, QueryHelper.getBaseQueryFactory(), locator, options);
    } catch (SQLException e) {
      e.printStackTrace();
      throw new ODCSException(e.getMessage());
    }
    return new OLAPResultSet(OLAPResult);
  }

  public OLAPResultSet executeTableQuery(SecurityDTO secdto, VCubeID vcube, SingleDimAxis[] rowSelectors,
      SingleDimAxis[] columnSelectors, SingleDimAxis[] slicerSelectors, Locator locator)
      throws ODCSException {
  
    // rowSize and columnSize come from the first selector of each group. Both groups therefore
    // need at least one selector, and every row or column selector needs at least that many
    // members, or the map lookups below go out of bounds.
    int rowDims = rowSelectors.length;
    int rowSize = rowSelectors[0].getMemberIDs().length;
    int columnDims = columnSelectors.length;
    int columnSize = columnSelectors[0].getMemberIDs().length;
    int slicerDims = slicerSelectors.length;
    MappedAxis[] mappedRowAxes = new MappedAxis[rowDims];
    for (int dim=0; dim<rowDims; dim++) {
      mappedRowAxes[dim] = new MappedAxis(rowSelectors[dim]);
    }
    MappedAxis[] mappedColumnAxes = new MappedAxis[columnDims];
    for (int dim=0; dim<columnDims; dim++) {
      mappedColumnAxes[dim] = new MappedAxis(columnSelectors[dim]);
    }
    // Axis order for the cube query is row axes first, then column axes, then slicers;
    // deDupedIndex below follows the same order.
    SingleDimAxis[] deDupedAxes = new SingleDimAxis[rowDims+columnDims+slicerDims];
    for (int dim=0; dim<rowDims; dim++) {
      deDupedAxes[dim] = mappedRowAxes[dim].uniqAxis;
    }
    for (int dim=0; dim<columnDims; dim++) {
      deDupedAxes[dim+rowDims] = mappedColumnAxes[dim].uniqAxis;
    }
    for (int dim=0; dim<slicerDims; dim++) {
      deDupedAxes[dim+rowDims+columnDims] = slicerSelectors[dim];
    }
    
    // Calls the four-argument form, so default query options apply and the selector validation
    // runs on the deduplicated axes.
    OLAPResultSet results = executeCubeQuery(secdto, vcube, deDupedAxes, locator);
    MDVector mdResultset = results.getMdvector();
    int[] sizeArray = {rowSize,columnSize};
    MDVector mdrows = new MDVector(mdResultset.getVCubeID(), sizeArray);
    // Slicer positions in deDupedIndex are never assigned, so they stay 0 from array
    // initialization and every cell reads the first member of each slicer.
    int[] deDupedIndex = new int[deDupedAxes.length];
    int[] tableIndex = new int[2];
    // Example: a row axis [A, B, A] becomes unique [A, B] with map [0, 1, 0], and a column axis
    // [X, X] becomes [X] with map [0, 0]. The cube is then 2 by 1 and the table 3 by 2, and table
    // cell (2, 1) reads cube index [0, 0], the value for A and X.
    for (int row=0; row<rowSize; row++) {
      tableIndex[0] = row;
      for (int dim=0; dim<rowDims; dim++) {
        // Row positions are filled once per row and reused for every column; only the column
        // positions change in the inner loop.
        deDupedIndex[dim] = mappedRowAxes[dim].map[row];
      }
      for (int col=0; col<columnSize; col++) {
        tableIndex[1] = col;
        for (int dim=0; dim<columnDims; dim++) {
          deDupedIndex[dim+rowDims] = mappedColumnAxes[dim].map[col];
        }
        double value = mdResultset.get(deDupedIndex);
        mdrows.set(tableIndex, value);
      }
    }

    return new OLAPResultSet(mdrows);
  }


  /**
   * Throws a test exception naming this class.
   */
  public void throwException() throws QueryBeanException
  {
    throw new QueryBeanException("Test exception thrown by " + getClassName());
  }
  
  public void ejbActivate() {
  }

  public void ejbPassivate() throws EJBException {
  }

  public void ejbRemove() throws EJBException {
  }

  public void setSessionContext(SessionContext ejbCtx) throws EJBException {
  }

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError so the method can be called from a
   * static field initializer, which cannot throw checked exceptions.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * Axis with duplicate members removed; map gives, for each original
   * member position, the index of that member in the unique axis.
   */
  class MappedAxis {
    SingleDimAxis origAxis;
    SingleDimAxis uniqAxis;
    MemberID[] origMem;
    MemberID[] uniqMem;
    int[] map;
    
    MappedAxis(SingleDimAxis axis) {
      origAxis = axis;
      origMem = axis.getMemberIDs();
      map = new int[origMem.length];
      // Duplicates are found by HashMap lookup, so two MemberIDs count as one member exactly when
      // their equals and hashCode agree.
      HashMap uniqMemMap = new HashMap(origMem.length);
      ArrayList nonDupMemList = new ArrayList();
      for (int i=0; i<origMem.length; i++) {
        MemberID memid = origMem[i];
        Integer newindex = (Integer)uniqMemMap.get(memid);
        if (newindex == null) {
          // The map's size before insertion is the next dense index, so unique members are
          // numbered 0, 1, 2 in order of first appearance, matching their order in nonDupMemList.
          newindex = new Integer(uniqMemMap.size());
          uniqMemMap.put(memid, newindex);
          nonDupMemList.add(memid);
        }
        map[i] = newindex.intValue();
      }
      uniqMem = (MemberID[])nonDupMemList.toArray(new MemberID[uniqMemMap.size()]);
      DimensionID dim = origAxis.getDimensionID();
      HierarchyID hierarchy = origAxis.getHierarchyID();
      // The unique axis keeps the original dimension and hierarchy, so it passes the same selector
      // checks in executeCubeQuery as the caller's axis.
      uniqAxis = new SingleDimAxis(dim, hierarchy, uniqMem);
    }
  }

}
