/*
 * Logs on once, lists every vcube, and for up to queryCount of them (25 by default, or the first
 * command-line argument) builds one Selector per vcube hierarchy and runs a query through the
 * query delegate. How members are chosen depends on the hierarchy's role. Roles 1, 11 and 12 take
 * the top-level children of the hierarchy tree. Role 7 takes the children of ALL without EXT,
 * falling back to the default member, and any other role uses the default member. The static
 * delegates, security object and options are set in main before the loop, so query only works
 * after main has set them. Elapsed query times are summed at the end, and a warning is printed if
 * no result had a nonzero value.
 */
package com.ralnoro.solutions.odcs.test;

import com.ralnoro.solutions.odcs.client.DimensionDelegate;
import com.ralnoro.solutions.odcs.client.FMQueryDelegate;
import com.ralnoro.solutions.odcs.client.HierarchyDelegate;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.MemberDelegate;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.VCubeDelegate;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.fixtures.test.TestUtil;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Test program that queries the top-level members of each vcube's hierarchies.
 */
public final class QueryTopLevelAccounts {

	/**
	 * Security object from the logon, passed to the delegate calls that take one.
	 */
	private static SecurityDTO sec;

	private static FMQueryDelegate queryDelegate;

	/**
	 * Shared by every query; main turns stats on before the first query runs.
	 */
	private static QueryOptions queryOptions = new QueryOptions();
	
	private static VCubeDelegate vcubeDelegate;
	
	private static HierarchyDelegate hierDelegate;
	
	private static DimensionDelegate dimDelegate;
	
	private static MemberDelegate memberDelegate;

	/**
	 * Runs one query per vcube, on at most queryCount vcubes.
	 */
	public static void main(String[] args) throws Exception {

		// Default cap on vcubes queried. For example, args {"5"} gives 5, and a non-numeric
		// argument makes parseInt throw before logon happens.
		int queryCount = 25;
		if ((args != null) && (args.length > 0)) {
			queryCount = Integer.parseInt(args[0]);
		}

		sec = TestUtil.logon();
		
		vcubeDelegate = new VCubeDelegate();
		
		queryDelegate = new FMQueryDelegate(sec);
		
		hierDelegate = new HierarchyDelegate();
		
		dimDelegate = new DimensionDelegate();
		
		memberDelegate = new MemberDelegate();
		
		// return stats always.
		queryOptions.setStatsIncluded(true);

        // Only the list is read here; each vcube is fetched again with getVCube inside the loop to
        // get its hierarchies.
        VCubeDTO[] vcubes = vcubeDelegate.getVCubes(Locator.DEFAULT_CLIENT_LOCALE_CURRENT_TIME, sec);

        System.out.println("found " + vcubes.length + " vcubes.");
		if (queryCount < vcubes.length) {
				System.out.println(" applying limit of "+queryCount+" queries");
		}
		// For example, 40 vcubes with the default cap gives n = 25, and 10 vcubes gives n = 10.
		int n = Math.min(queryCount, vcubes.length);

		// One Long of elapsed milliseconds per vcube whose query finished; a vcube that throws
		// adds nothing, so the size counts successful queries.
		ArrayList theResults = new ArrayList(n);

		// Becomes true at the first result with a nonzero count and never goes back to false.
		boolean resultTotalNonZero = false;
		
		// run a number of queries.
		for (int i=0; i<n; i++) {
			// Any exception for this vcube, including during member lookup, is printed and the
			// loop goes on to the next vcube.
			try {
				// ask odcs for vcube information for this cube
				
				VCubeID id = vcubes[i].getID();
				
				VCubeDTO vcube = vcubeDelegate.getVCube(id);
				
				VCubeHierarchyDTO[] vcubehiers = vcube.getHierarchies();

				// Indexed like vcubehiers, one selector per hierarchy.
				Selector[] selectors = new Selector[vcubehiers.length];
				
				for (int j = 0; j < vcubehiers.length; j++) {
					DimensionID dimId = vcubehiers[j].getDimensionID();
					HierarchyID hierId = vcubehiers[j].getHierarchyID();
					// Each hierarchy is read as of its own date rather than the current time.
					Locator theLocator = new Locator(vcubehiers[j].getAsOfDate(), null);
					int role = vcubehiers[j].getRole();
					MemberID[] mids;
					
					// With no argument, getChildren gives the top-level members of the tree; roles
					// 1, 11 and 12 all select them this way.
					if (role == 1) {
						HierarchyTree ht = hierDelegate.getTree(hierId, theLocator, sec);
						List children = ht.getChildren();

						// The typed array means every child must be a MemberID, or toArray throws
						// ArrayStoreException.
						mids = (MemberID[]) children.toArray(new MemberID[children.size()]);
					}
					
					else if (role == 11) {
						HierarchyTree ht = hierDelegate.getTree(hierId, theLocator, sec);
						List children = ht.getChildren();
						
						mids = (MemberID[]) children.toArray(new MemberID[children.size()]);
					}
					else if (role == 7) {
						HierarchyTree ht = hierDelegate.getTree(hierId, theLocator, sec);
						List children = null;

						try {
							// use the children of ALL, leaving out EXT.
							
							MemberDTO allmbr = memberDelegate.getMember(dimId, "ALL", theLocator, sec);
							// Both lookups happen before any children are read, so a missing ALL
							// or EXT goes straight to the fallback below.
							MemberDTO extmbr = memberDelegate.getMember(dimId, "EXT", theLocator, sec);
							children = ht.getChildren(allmbr.getID());
							// If EXT is not among ALL's children, remove finds nothing and the
							// list is left as it was.
							children.remove(extmbr.getID());
							mids = (MemberID[]) children.toArray(new MemberID[children.size()]);
						}
						catch (ODCSRuntimeException oe) {
							// ALL must not exist let's get the TLEM
							// get the tlem and return that.
							MemberID mid = hierDelegate.getDefaultMember(dimId, hierId, theLocator);
							// Only ODCSRuntimeException triggers this fallback; any other
							// exception reaches the outer catch and skips the whole vcube.
							mids = new MemberID[] { mid };
						}
					}
					else if (role == 12) {
						// return all children of the root of the calendar.
						HierarchyTree ht = hierDelegate.getTree(hierId, theLocator, sec);
						List children = ht.getChildren();
						mids = (MemberID[]) children.toArray(new MemberID[children.size()]);
					}
					else {
						// fall back to the default member.
						MemberID mid = hierDelegate.getDefaultMember(dimId, hierId, theLocator);
						mids = new MemberID[] { mid };
					}

					DimensionDTO dim = dimDelegate.getDimension(dimId, theLocator, sec);
					HierarchyDTO hier = hierDelegate.getHierarchy(hierId, theLocator, sec);
					// The printing loop reads mbrs[k] and mids[k] together, so mbrs must be no
					// longer than mids.
					MemberDTO[] mbrs = memberDelegate.getMembers(dimId, mids, theLocator, sec);

					StringBuffer buf = new StringBuffer();
					buf.append("    Dim: ").append(dimId).append("/").append(dim.getCode());
					buf.append(" Hier: ").append(hierId).append("/").append(hier.getCode());
					buf.append(" Mems: ");
					for (int k = 0; k < mbrs.length; k++) {
						if (k > 0) {
							buf.append(" , ");
						}
						buf.append(mids[k]).append("/").append(mbrs[k].getCode());
					}
					System.out.println(buf);
					
					selectors[j] = new Selector(dimId, hierId, mids);
				}
				System.out.println("Running query on Vcube id: "+vcubes[i].getID()
						+" "+vcubes[i].getCode()+"/"+vcubes[i].getName());

				// Timing covers the query call and the nonzero check, not the metadata lookups
				// above.
				long start = System.currentTimeMillis();
                MDVector result = query(id, selectors);
                // set flag on nonzero big bang
                if ((!resultTotalNonZero) && (result.getNonZeroCount() > 0)) {
                	resultTotalNonZero = true;
                }
				long elapsed = System.currentTimeMillis() - start;
				theResults.add(new Long(elapsed));

				System.out.println(result);
			}
			catch (Exception e) {
				// report the exception - but don't allow it to stop us dead.
				e.printStackTrace();
			}
        }
		// For example, times of 120 and 80 ms print "Queried 2 vcubes in total of 200 ms".
		System.out.println("Queried " + theResults.size() + " vcubes in total of " + sum(theResults) + " ms");
		if (!resultTotalNonZero) {
			System.out.println("*** Warning! There were no non-zero result values in this run.");
		}
    }

	/**
	 * Adds up the elements by casting each to Long, so the list must hold only Longs; an empty
	 * list gives 0.
	 */
	private static final long sum(ArrayList list) {
		Iterator iter = list.iterator();
		long total = 0;
		while (iter.hasNext()) {
			total = total + ((Long) iter.next()).longValue();
		}
		return total;
	}

	/*
	 * Perform a query using a specified vcubeId and Selectors[] array.
	 */
	private static final MDVector query(VCubeID vcubeId, Selector[] sel) {
		// Uses the shared queryOptions, so stats are requested, and keeps only the solution vector
		// from the result.
		return queryDelegate.query(vcubeId, sel, queryOptions).getSolution();
	}

}
