package com.ralnoro.solutions.odcs.test;

import com.ralnoro.solutions.j2ee.transaction.TransactionUtil;
import com.ralnoro.solutions.odcs.client.CacheManagerDelegate;
import com.ralnoro.solutions.odcs.client.CacheStatsDTO;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.QueryDelegate;
import com.ralnoro.solutions.odcs.client.VCubeDelegate;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.test.MetadataFixture;
import com.ralnoro.solutions.odcs.fixtures.test.TestUtil;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.NaNConstants;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.transaction.TransactionManager;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Runs tests on queries and caches using existing data in an
 * OLAP Data Store.
 */
public final class TestQueryWithExistingData extends MetadataFixture
{
  /**
   * Deepest hierarchy level processSubQuery still descends into; members at level 3 or deeper are
   * not split into their children.
   */
  private static final int MAX_DEPTH = 3;

  /**
   * Set by processVCube and testExcludedMembers to the hierarchy index whose dimension type has role 5, or -1 if none;
   * query() then never asks for a virtual child on that index.
   */
  private int currencyIdx;
  /**
   * Set by processVCube and testExcludedMembers to the hierarchy index whose dimension type has role 11, or -1 if none;
   * handled like currencyIdx.
   */
  private int timeIdx;

    private QueryDelegate queryDelegate;
    private CacheManagerDelegate cacheDelegate;

    private VCubeDelegate vCubeDelegate;

    /** The maximum difference between two doubles used to determine equality 
     * when compared with <code>assertEquals(double, double)</code>. */
    private static final double MAX_DIFF = 0.0001;

    /** It may be necessary to scale the max difference depending on the size
     * of the doubles being compared. This is the percent of the difference 
     * between actual and expected that should be used to scale the max difference */
    private static final double MAX_SCALED_DIFF = 0.00001;

    /** security */
    private SecurityDTO sec;

    /**
     * Reset in setUp and counted by both query variants, so the total printed in tearDown covers a
     * single test method.
     */
    private int queryCount;
    private long passStart;
    /**
     * Slowest single query seen, in milliseconds; it is never reset, so it spans every test run in
     * this instance.
     */
    private long passLong = 0;

    public TestQueryWithExistingData(String method)
    {
        super(method);
    }

    public static void main(String[] args)
    {
        TestRunner.run(suite(args));
    }

    public static Test suite(String[] args)
    {
        if ( args.length == 0 )
        {
            // With no arguments every test method runs, and the Class object is looked up once and
            // kept in testClass.
            return new TestSuite(testClass == null ? 
                (testClass = 
            classForName("com.ralnoro.solutions.odcs.test.TestQueryWithExistingData")) : testClass);
        }
        else
        {
            TestSuite sut = new TestSuite();
            // One argument names a single test method to run.
            sut.addTest(new TestQueryWithExistingData(args[0]));
            return sut;
        }
    }

    protected void setUp() throws Exception
    {
       super.setUp();
       queryCount = 0; 
       // Each delegate below is built from this logon, so it must come first; tearDown logs out
       // only when it is non-null.
       sec = TestUtil.logon();

        queryDelegate = new QueryDelegate(sec);

        cacheDelegate  = new CacheManagerDelegate(sec);
        vCubeDelegate  = new VCubeDelegate(locator, sec);
    }

    protected void tearDown() throws Exception
    {
	System.out.println(queryCount + " queries executed");
        if ( sec != null )
          TestUtil.logout(sec);

        super.tearDown();
    }

    private VCubeDTO getVCube()
        throws Exception
    {
      VCubeDTO vcs[] = vCubeDelegate.getVCubes();
      // Every test needs stored data and uses the first vcube returned.
      Assert.assertTrue("there are no existing vcubes", vcs.length > 0);
      return vcs[0];
    }

    /**
     * Tests that the cache can be cleared.
     */
    public void testCacheClear() throws Exception
    {
      // clear stats, run a query and then flush to validate that the
      // caches report a reset
      cacheDelegate.clearStats();

      // run query and get cache stats
      VCubeDTO vc = getVCube();
      
      // determine the structure of the VCube - looping here
      // demonstrates how the individual hierarchies and their locators
      // can easily be discovered from the vcube
      VCubeHierarchyDTO vhs[] = vc.getHierarchies();
      DimensionID dim[] = new DimensionID[vhs.length];
      HierarchyID  hier[] = new HierarchyID[vhs.length];
      HierarchyTree tree[] = new HierarchyTree[vhs.length];
      MemberID root[] = new MemberID[vhs.length];
      Locator locr[] = new Locator[vhs.length];
      // Each array is indexed by hierarchy position, so dim[i], hier[i], root[i] and tree[i] all
      // describe vhs[i].
      for ( int i = 0; i < vhs.length; i++ )
      {
        VCubeHierarchyDTO vh = vhs[i];
        dim[i]  = vh.getDimensionID();
        hier[i] = vh.getHierarchyID();

        // pick the default member in this hierarchy
        locr[i] = new Locator(null, vh.getAsOfDate());
        root[i] = hierDelegate.getDefaultMember(
           dim[i], hier[i], locr[i]);

        tree[i] = this.getHierarchyTree(hier[i]);
      }

      // run the query once
      query(vc, dim, hier, root, 0, root[0], false);
      // Snapshot taken before the flush, so tables used by the query show loads or hits here.
      CacheStatsDTO ts1[] = cacheDelegate.getStats();

      // flush caches - should then see reset counts show up
      cacheDelegate.flushCaches();
      CacheStatsDTO ts2[] = cacheDelegate.getStats();

      // check for proper outcomes
      if ( ts1.length != ts2.length )
        Assert.fail("Mis-matched table access statistics");

      for ( int i = 0; i < ts1.length; i++ )
      {
        // Only tables the query touched have to report a flush; untouched tables are not checked.
        if ( ( ts1[i].getLoads() > 0 || ts1[i].getHits() > 0 ) 
          && ts2[i].getFlushes() == 0 )
            Assert.fail(ts2[i].getName() + " did not indicate a cache reset");
      }
    }

    /**
     * Tests the behavior of the transaction cache within a 
     * transaction boundary involving multiple queries.
     */
    public void testNestedTransaction() throws Exception
    {
      TransactionManager txMgr = TransactionUtil.getTransactionManager();

      // use a long transaction timeout
      txMgr.setTransactionTimeout(3600);

      // Stays false if anything throws, so the finally block rolls back rather than commits.
      boolean success = false;
      txMgr.begin();
      try
      {
        // clear everything
        cacheDelegate.flushCaches();
        cacheDelegate.clearStats();

        // run query and get cache stats
        VCubeDTO vc = getVCube();
        
        // determine the structure of the VCube - looping here
        // demonstrates how the individual hierarchies and their locators
        // can easily be discovered from the vcube
        VCubeHierarchyDTO vhs[] = vc.getHierarchies();
        DimensionID dim[] = new DimensionID[vhs.length];
        HierarchyID  hier[] = new HierarchyID[vhs.length];
        HierarchyTree tree[] = new HierarchyTree[vhs.length];
        MemberID root[] = new MemberID[vhs.length];
        Locator locr[] = new Locator[vhs.length];
        for ( int i = 0; i < vhs.length; i++ )
        {
          VCubeHierarchyDTO vh = vhs[i];
          dim[i]  = vh.getDimensionID();
          hier[i] = vh.getHierarchyID();

          // pick the default member in this hierarchy
          locr[i] = new Locator(null, vh.getAsOfDate());
          root[i] = hierDelegate.getDefaultMember(
               dim[i], hier[i], locr[i]);

          tree[i] = this.getHierarchyTree(hier[i]);
        }

        query(vc, dim, hier, root, 0, root[0], false);

        // flush the caches inside the transaction
        cacheDelegate.flushCaches();

        // run the same query twice - should demonstrate a hit
        query(vc, dim, hier, root, 0, root[0], false);
        query(vc, dim, hier, root, 0, root[0], false);


        success = true;
      }
      finally
      {
        if ( success )
          txMgr.commit();
        else
          txMgr.rollback();
      }

      // check stats for transaction level cache
      CacheStatsDTO[] cacheStats = cacheDelegate.getStats();
      boolean found = false;
      for ( int i = 0; i < cacheStats.length; i++ )
      {
        // Only the CompressedFact table is checked; a bypass count above zero shows that the
        // transaction cache served reads.
        if ( cacheStats[i].getName().equals("CompressedFact") )
        {
          if ( cacheStats[i].getBypasses() > 0 )
          {
            found = true;
            break;
          }
        }
      }
      if ( !found )
        Assert.fail("The transaction cache was not read");
      
    }

    /**
     * Tests that a cached query will return the proper values.
     */
    public void testCachedQueries() throws Exception
    {
      cacheDelegate.flushCaches();
      
      // run query and get cache stats
      VCubeDTO vc = getVCube();
      String tableName = "CompressedFact";
        VCubeHierarchyDTO vhs[] = vc.getHierarchies();
        DimensionID dim[] = new DimensionID[vhs.length];
        HierarchyID  hier[] = new HierarchyID[vhs.length];
        HierarchyTree tree[] = new HierarchyTree[vhs.length];
        MemberID root[] = new MemberID[vhs.length];
        Locator locr[] = new Locator[vhs.length];
        for ( int i = 0; i < vhs.length; i++ )
        {
          VCubeHierarchyDTO vh = vhs[i];
          dim[i]  = vh.getDimensionID();
          hier[i] = vh.getHierarchyID();

          // pick the default member in this hierarchy
          locr[i] = new Locator(null, vh.getAsOfDate());
          root[i] = hierDelegate.getDefaultMember(
               dim[i], hier[i], locr[i]);

          tree[i] = this.getHierarchyTree(hier[i]);
        }

        query(vc, dim, hier, root, 0, root[0], false);
        
        // Loads plus hits after the first query; -1 means no statistics exist for the table.
        int ld = this.getHits(tableName);
        if ( ld == -1 )
        {
          Assert.fail("Table access statistics for " + tableName + " not found");
        }
        
        query(vc, dim, hier, root, 0, root[0], false);

        // the repeated query should not touch the table statistics again
        if ( ld != this.getHits(tableName) )
        {
          Assert.fail("Query not being reused from cache");
        }
    }

    /**
     * Returns loads plus hits for the named table from the first stats entry with that name, or -1
     * if none matches.
     */
    protected int getHits(String name) throws Exception
    {
      int retval = -1;

      CacheStatsDTO[] cacheStats = cacheDelegate.getStats();
      for ( int i = 0; i < cacheStats.length; i++ )
      {
        if ( name.equals(cacheStats[i].getName()) )
        {
          retval = cacheStats[i].getLoads() + cacheStats[i].getHits();
          break;
        }

      }
      
      return retval;
    }

    /**
     * Tests that a sub-query with excluded members can be evaluated.
     */
    public void testExcludedMembers() throws Exception 
    {
      VCubeDTO vc = getVCube();
      VCubeHierarchyDTO vhs[] = vc.getHierarchies();
      currencyIdx = -1;
      timeIdx = -1;
      DimensionID dim[] = new DimensionID[vhs.length];
      HierarchyID  hier[] = new HierarchyID[vhs.length];
      HierarchyTree tree[] = new HierarchyTree[vhs.length];
      MemberID root[] = new MemberID[vhs.length];
      Locator locr[] = new Locator[vhs.length];
      for ( int i = 0; i < vhs.length; i++ )
      {
        VCubeHierarchyDTO vh = vhs[i];
        dim[i]  = vh.getDimensionID();
        hier[i] = vh.getHierarchyID();

        // pick the default member in this hierarchy
        locr[i] = new Locator(null, vh.getAsOfDate());
        root[i] = hierDelegate.getDefaultMember(
             dim[i], hier[i], locr[i]);

        tree[i] = this.getHierarchyTree(hier[i]);
        // role 5 is currency, role 11 is time
        DimensionTypeDTO dimType = dtDlgt.getDimensionType(vh.getDimensionType());
        if ( dimType.getRole() == 5 )
          currencyIdx = i;
        else if ( dimType.getRole() == 11 )
          timeIdx = i;
      }

      // find a member with a child with a value
      int dimIdx = -1;
      MemberID pm = null;
      // Tries each hierarchy other than currency and time in turn until one has a descendant with a value; if none does,
      // Assert.fail ends the test.
      for (; pm == null; )
      {
        dimIdx++;
        if ( dimIdx >= dim.length )
          Assert.fail("Unable to find an existing member with a value for use in this test");

        if ( dimIdx != currencyIdx && dimIdx != timeIdx )
          pm = this.getFirstChildWithValue(vc, dim, hier, tree, root, dimIdx);
      }

      // get base and answer for parent
      double p   = this.query(vc, dim, hier, null, dimIdx, tree[dimIdx].getParent(pm), false).get(0);

      // get base and answer for child to exclude
      double c     = this.query(vc, dim, hier, null, dimIdx, pm, false).get(0);

      // get exclude value for the set
      double e  = this.query(vc, dim, hier, null, dimIdx, tree[dimIdx].getParent(pm), false, 
        new MemberID[] { pm }).get(0);

      // now compare to see that we reduced by child amount
      if ( !isEqual(p - c, e) ) 
      {
        Assert.fail("Excluded member total does not match"
          + " (vcube=" + vc.getID()
          + " dim=" + dim[dimIdx]
          + " hier=" + hier[dimIdx]
          + " parent=" + pm + ") "
          + (p - c) + " != " + e);
      }
    }

    /**
     * Starts the depth-first search at the children of the default member in hierarchy dimIdx.
     */
    protected MemberID getFirstChildWithValue(final VCubeDTO vc, 
      final DimensionID[] dim,
      final HierarchyID[] hier, 
      final HierarchyTree[] tree, 
      final MemberID[] root, 
      final int dimIdx) throws Exception
    {
      return getFirstChildWithValue(vc, dim, hier, tree, root, dimIdx, tree[dimIdx]
        .getChildren(root[dimIdx]));
    }

    /**
     * Depth-first search for the first member whose virtual child has a nonzero value. Returns
     * null if none is found, including for an empty list.
     */
    protected MemberID getFirstChildWithValue(
      final VCubeDTO vc, 
      final DimensionID[] dim,
      final HierarchyID[] hier, 
      final HierarchyTree[] tree, 
      final MemberID[] root, 
      final int dimIdx,
      final List children)
    throws Exception
    {
      MemberID retval = null;

      for ( int i = 0; i < children.size(); i++ )
      {
        MemberID child = (MemberID) children.get(i);

        // queryVC is true, so index 0 holds the member total and index 1 its virtual child, unless
        // dimIdx is the currency or time index; there the result has a single value and get(1) may
        // fail.
        MDVector sol = this.query(vc, dim, hier, null, dimIdx, child, true);
        // A member qualifies only when its own virtual-child value is nonzero.
        if ( this.isNonZero(sol.get(1)) )
        {
          retval = child;
          break;
        }
        else if ( this.isNonZero(sol.get(0)) )
        {
          // one of this members children have a value, so search
          // here to find one
          retval = this.getFirstChildWithValue(vc, dim, hier, tree, 
            root, dimIdx, tree[dimIdx].getChildren(child));
          if ( retval != null )
            break;
        }
      }

      return retval;
    }

    public void testBaseQuery() throws Exception
    {
      VCubeDTO vc = getVCube();

      VCubeDTO vcArr[] = new VCubeDTO[] { vc };

      if ( vcArr != null )
      {
        for (int i = 0; i < vcArr.length; i++ )
        {
          passStart = System.currentTimeMillis();
          processVCube(vcArr[i]);
	  // Milliseconds are divided by 1000. to give seconds as a double, so fractions are kept.
	  double speed = (System.currentTimeMillis() - passStart) / 1000.;
	  System.out.println("query ran in " + getNumberFormat().format(speed)+" seconds");
        }
      }
    }

    protected void processVCube(VCubeDTO vc) throws Exception
    {
      System.out.println("Testing VCUBE " + vc.getID() + " using " + "BaseQuery");

      VCubeHierarchyDTO vhs[] = vc.getHierarchies();
      DimensionID dim[] = new DimensionID[vhs.length];
      HierarchyID  hier[] = new HierarchyID[vhs.length];
      HierarchyTree tree[] = new HierarchyTree[vhs.length];
      MemberID root[] = new MemberID[vhs.length];
      Locator locr[] = new Locator[vhs.length];
      currencyIdx = -1;
      timeIdx = -1;
      for ( int i = 0; i < vhs.length; i++ )				    
      {
	VCubeHierarchyDTO vh = vhs[i];
	dim[i]  = vh.getDimensionID();
	hier[i] = vh.getHierarchyID();

	// pick the default member in this hierarchy
	locr[i] = new Locator(null, vh.getAsOfDate());
	root[i] = hierDelegate.getDefaultMember(dim[i], hier[i], locr[i]);

	tree[i] = this.getHierarchyTree(hier[i]);
	// Finds which hierarchies are currency and time, so query() never asks for virtual children on
	// them.
	DimensionTypeDTO dimType = dtDlgt.getDimensionType(vh.getDimensionType());
	// role 5 is currency, role 11 is time
	if ( dimType.getRole() == 5 )
	{
	  currencyIdx = i;
	}
	else if ( dimType.getRole() == 11 )
	{
	  timeIdx = i;
	}
      }

      // execute queries
      for ( int dimIdx = 0; dimIdx < tree.length; dimIdx++ )
      {
        Iterator children = tree[dimIdx].getChildren().iterator();
        while ( children.hasNext() )
        {
          MemberID child = (MemberID) children.next();
          // Only non-leaf members are asked for their virtual child.
          boolean includeVirtual = !tree[dimIdx].isLeaf(child);
          if ( dimIdx == currencyIdx || dimIdx == timeIdx )
          {
            // virtual children are not queried for currency or time
            includeVirtual = false;
          }
          MDVector sol1 = this
              .query(vc, dim, hier, root, dimIdx, child, includeVirtual);
          // With one value, meaning no virtual child was queried, NaN is passed
          // as vc1. In processSubQuery this skips the check against the parent.
          double parent = sol1.size() == 1 ? Double.NaN : sol1.get(1);
          this.processSubQuery(vc, dim, hier, tree, root, dimIdx, child, sol1.get(0), parent);
        }
      }

    }

    /**
     * Checks that one query over all children equals the sum of the separate child queries, and
     * that the children add up to the parent minus its virtual child. It recurses until MAX_DEPTH.
     * vals is the parent total and vc1 its virtual-child value.
     */
    protected void processSubQuery(final VCubeDTO vc, final DimensionID[] dim, final HierarchyID[] hier,
        final HierarchyTree[] tree, final MemberID[] root, final int dimIdx, final MemberID parent, final double vals,
        final double vc1) throws Exception
    {

      int level = tree[dimIdx].getLevel(parent);

      // A parent that is NaN because the member is invalid has nothing to compare, so its subtree
      // is skipped.
      if ( NaNConstants.isNaNDueToInvalidMember(vals)) {
          return;
      }
      
      List children = tree[dimIdx].getChildren(parent);

      if ( children.size() > 0 && level < MAX_DEPTH )
      {
        // query sub-tree for list of members
        double querySum = query(vc, dim, hier, root, dimIdx, children);

        // iterate on each of the members of the sub-tree and make sure
        // the queries all resolve to the same value
        double detailSum = 0;
        for ( int i = 0; i < children.size(); i++ )
        {
          MemberID mbr = (MemberID)children.get(i);
          
          MDVector mv = query(vc, dim, hier, root, 
            dimIdx, mbr, !tree[dimIdx].isLeaf(mbr));
          double v = mv.get(0);
          double v1 = mv.size() == 1 ? Double.NaN : mv.get(1);
          
          // Invalid-member children are skipped both in the sum and in the recursion; this matches
          // the multi-member query(), which also drops them.
          if (!NaNConstants.isNaNDueToInvalidMember(v)) {
            processSubQuery(vc, dim, hier, tree, root, dimIdx, mbr, v, v1);
            detailSum += v;
          }
        }

        // compare query sum to detail sum
        if ( !isEqual(querySum, detailSum) )
        {
          Assert.fail("Total of child sub-query with all members does not match"
            + " separate queries"
            + " (vcube=" + vc.getID()
            + " dim=" + dim[dimIdx]
            + " hier=" + hier[dimIdx]
            + " parent=" + parent + ") " 
            + getValueAsString(querySum) + " != " + getValueAsString(detailSum));
        }

        // only validate off of summary for non-virtual
        if ( !Double.isNaN(vc1) )
        {
          // compare query sum to parent
          if ( !isEqual(vals - vc1, detailSum) )
          {
            Assert.fail("Total of child sub-queries do not match parent query"
              + " (vcube=" + vc.getID()
              + " dim=" + dim[dimIdx]
              + " hier=" + hier[dimIdx]
              + " parent=" + parent + ") " 
              + (vals - vc1) + " != " + getValueAsString(detailSum)
              + " (parent=" + getValueAsString(vals) 
              + ", parent.VC=" + getValueAsString(vc1)
              + ")");
          }
        }
      }
    }
    
    /**
     * NaN values are printed with NaNConstants so the reason for the NaN appears in failure
     * messages.
     */
    protected String getValueAsString(double d)
    {
      String retval = Double.toString(d);
      if ( Double.isNaN(d) )
      {
        retval = NaNConstants.nanToString(d);
      }

      return retval;
    }

    protected MDVector query(final VCubeDTO vc, final DimensionID[] dim, final HierarchyID[] hier,
        final MemberID[] pivot, final int dimIdx, final MemberID mbr, final boolean queryVC)
        throws Exception
    {
      return query(vc, dim, hier, pivot, dimIdx, mbr, queryVC, null);
    }

    /**
     * Builds one selector for the member on hierarchy dimIdx, plus a virtual copy when queryVC
     * holds. With a pivot, the other hierarchies are fixed to pivot[j]; with null, they get no
     * selector. The solution lists the member first, then its virtual child.
     */
    protected MDVector query(final VCubeDTO vc, final DimensionID[] dim, final HierarchyID[] hier,
        final MemberID[] pivot, final int dimIdx, final MemberID mbr, boolean queryVC, final MemberID[] excluded)
        throws Exception 
    {
      // queryVC is a non-final parameter, so this override applies only to this call.
      if ( dimIdx == currencyIdx || dimIdx == timeIdx )
      {
        // cannot query virtual for time or currency
        queryVC = false;
      }
      MemberID[] child = new MemberID[queryVC ? 2 : 1];
      child[0] = mbr;

      if ( queryVC )
      {
        // The virtual child is a separate MemberID with the same id, marked as virtual.
        child[1] = new MemberID(mbr.getId());
        child[1].setIsVirtualChild(true);
      }

      List selectors = new ArrayList();
      Selector sel = new Selector(dim[dimIdx], hier[dimIdx], child);
      sel.setExcludedMemberIDs(excluded);
      selectors.add(sel);

      if ( pivot != null )
      {
        for ( int j = 0; j < dim.length; j++ )
        {
          if ( j == dimIdx )
          {
            continue;
          }

          selectors.add(new Selector(dim[j], hier[j], new MemberID[] { pivot[j] }));
        }
      }

      Selector[] selArr = (Selector[]) selectors.toArray(new Selector[selectors.size()]);

      long start = System.currentTimeMillis();
      QueryResult result = this.queryDelegate.query(vc.getID(), selArr, null);
      long speed = System.currentTimeMillis() - start;

      if ( speed > passLong )
      {
        passLong = speed;
      }

      queryCount++;

      return result.getSolution();
    }

    /**
     * Queries all members in one selection and returns the sum of the values, leaving out NaNs
     * caused by invalid members. Other NaNs are added in and make the sum NaN.
     */
    protected double query(final VCubeDTO vc, 
      final DimensionID[] dim, 
      final HierarchyID[] hier,
      final MemberID[] pivot,
      final int dimIdx, 
      final List members)
    throws Exception
    {
      MemberID[] mbrs = (MemberID[]) members.toArray(new MemberID[members.size()]);

      List selectors = new ArrayList();
      selectors.add(new Selector(dim[dimIdx], hier[dimIdx], mbrs));

      if ( pivot != null )
      {
        for ( int j = 0; j < dim.length; j++ )
        {
          if ( j == dimIdx )
          {
            continue;
          }

          selectors.add(new Selector(dim[j], hier[j], new MemberID[] { pivot[j] }));
        }
      }

      long start = System.currentTimeMillis();
      Selector[] selArr = (Selector[]) selectors.toArray(new Selector[selectors.size()]);
      QueryResult result = this.queryDelegate.query(vc.getID(), selArr, null);
      long speed = System.currentTimeMillis() - start;

      if ( speed > passLong )
      {
        passLong = speed;
      }

      queryCount++;

      double retval = 0;
      for ( int i = 0; i < result.getSolution().size(); i++ )
      {
        double d = result.getSolution().get(i);
        if ( NaNConstants.isNaNDueToInvalidMember(d) )
        {
          continue;
        }
        retval += d;
      }

      return retval;
    }

    /**
     * Two NaNs count as equal. The tolerance is the larger of MAX_DIFF and |max *
     * MAX_SCALED_DIFF|. For example, at 1,000,000 it is 10, and at 5 it is 0.0001. If only value2
     * is NaN, the delta is NaN and the result is false.
     */
    boolean isEqual(double value1, double value2)
    {
      boolean retval;

      if ( Double.isNaN(value1) )
      {
        if ( Double.isNaN(value2) )
        {
          retval = true;
        }
        else
        {
          retval = false;
        }
      }
      else
      {
        double delta = value1 - value2;

        // choose the larger of MAX_DIFF and value * MAX_SCALED_DIFF
        double maxDiff = Math.abs(Math.max(value1, value2) * MAX_SCALED_DIFF);
        maxDiff = Math.max(MAX_DIFF, maxDiff);

        if ( Math.abs(delta) < maxDiff )
        {
          retval = true;
        }
        else
        {
          retval = false;
        }
      }

      return retval;
    }

    protected boolean isNonZero(double d)
    {
      // NaN counts as zero here, so a NaN result never starts a search.
      return !Double.isNaN(d) && d != 0;
    }

    protected NumberFormat getNumberFormat()
    {
      NumberFormat nf = NumberFormat.getInstance();
      nf.setMaximumFractionDigits(5);
      nf.setMinimumFractionDigits(0);

      return nf;
    }

    /** TestClass descriptor */
    static Class testClass;

    /**
     * Returns the Class for the named class.
     */
    static Class classForName(String className)
    {
        try 
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // Rethrown as an Error so the static suite() call needs no checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
