/*
 * Serves lightweight project lookups and synchronization locking: decode passes loaded objects to
 * decodeLite, and the template queries filter projects by hierarchy basis or by their scorecards.
 * The lock, unlock and hierarchy-change methods each run inside their own thread-based transaction
 * and check UPDATE security on the loaded project. On any failure they roll back and rethrow as an
 * Error.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.entities.GUID;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.sqlmap.SqlClient;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ProjectOperationLite extends UtilProjectOperation
{
	public ProjectOperationLite(String sciEntityKey) {
		super(sciEntityKey);
	}

	/**
	 * Mandatory hook.
	 */
	protected PersistentObject decode(PersistentObject po) throws Exception {
		return decodeLite(po);
	}


// -- Query methods

	/**
	 * Search for all projects.
	 *
	 * @return
	 * @throws Exception
	 */
	public List getListOfProjects() throws Exception{
		return queryForList("getListOfProjects");
	}

	/**
	 * @return List of projects that are NOT based on a hierarchy.
	 * @throws Exception
	 */
	public List getNonHierachyProjectsForTemplateId(String templateId) throws Exception{

		// Keeps the template's query order while dropping hierarchy-based projects.
		List ans = new Vector ();

		Iterator c = getProjectsForTemplateId(templateId).iterator();

	    while (c.hasNext()){
	    	Project p = (Project)c.next();

			if ( !p.isBasedOnHierarchy() )
				ans.add(p);
		}

		return ans;
	}

	/**
	 * @return projects of the template that have scorecards; with containsNonLeaf,
	 * only those where a scorecard has child scorecards
	 * @throws Exception
	 */
	public List getProjectsContainingChildScorecardsForTemplateId(String templateId, boolean containsNonLeaf) throws Exception
	{
		List ans = new Vector();
		List projects = getProjectsForTemplateId(templateId);

		ScorecardOperationLite sol = new ScorecardOperationLite(get_sciEntityKey());

		Iterator i = projects.iterator();
		while (i.hasNext() ) {
			Project project = (Project)i.next();
			List scorecards = sol.getScorecardsForProjectId(project.getId(),false);

			// Projects without scorecards are never returned. Without containsNonLeaf, one
			// scorecard is enough to qualify.
			if ( scorecards.size() > 0) {
				if ( containsNonLeaf ) {
					Iterator ii = scorecards.iterator();
					while ( ii.hasNext() ) {
						Scorecard sc = (Scorecard)ii.next();
						// With containsNonLeaf, only immediate children are queried. The first
						// scorecard that has any adds the project, and the break stops it from
						// being added twice.
						List children = sol.getImmediateChildScorecardsForScorecardId(sc.getId());
						if ( children.size() > 0 ) {
							ans.add(project);
							break;
						}
					}

				} else {
					ans.add(project);
				}
			}
		}

		return ans;
	}

	/**
	 * @return true if the project was locked for synchronization.
	 */
	public boolean lockProjectForSynchronization(String projectId)
	{
		try {
			SpmThreadBasedTransaction.begin();

			// A fresh GUID per call lets this call tell afterwards whether its own lock update
			// won. It does this by comparing against the synch status read back in the same
			// transaction.
			String lockId =  GUID.newGUID();
			Map params = new HashMap(); // Transactional
			params.put("projectId",projectId);
			params.put("lockId",lockId);
			SqlClient.update("lockProjectForSynchronization",params); // Transactional

			Project project = getProjectForId(projectId);
			// Security is checked after the lock update, but if the check throws, the catch rolls
			// that update back.
			checkSecurity(project, "UPDATE");
			// Only a synch status equal to this call's lockId counts as acquired. Any other value
			// rolls back the lock update and returns false.
			if ( lockId.equals(project.getSynchStatus()) ) {
				SqlClient.update("setProjectSynchUpdateInProgress",projectId); // Transactional
				SpmThreadBasedTransaction.commit();
				return true;
			}

			SpmThreadBasedTransaction.rollback();
			return false;

		} catch ( Throwable ex ) {
			SpmThreadBasedTransaction.rollback();
			// Checked and unchecked failures alike reach callers as an Error, after rollback.
			throw new Error (ex);
		}
	}

	/**
	 * @param projectId to unlock
	 */
	public void unlockProjectAfterSynchronization(String projectId)
	{
		try {
			SpmThreadBasedTransaction.begin();

			Project project = getProjectForId(projectId);
		    checkSecurity(project, "UPDATE");
			SqlClient.update("unlockProjectAfterSynchronization",projectId); // Transactional

			SpmThreadBasedTransaction.commit();

		} catch ( Throwable ex ) {
			SpmThreadBasedTransaction.rollback();
			throw new Error (ex);
		}
	}

	/**
	 * Mark that the hierarchy of a project has changed.
	 */
	public void signalProjectHierachyChanged(String projectId)
	{
		try {
			SpmThreadBasedTransaction.begin();

			Project project = getProjectForId(projectId);
		    checkSecurity(project, "UPDATE");

			// Both statements share one transaction, so a failure in either rolls back both.
			SqlClient.update("signalProjectHierachyChanged1",projectId); // Transactional
			SqlClient.update("signalProjectHierachyChanged2",projectId); // Transactional

			SpmThreadBasedTransaction.commit();

		} catch ( Throwable ex ) {
			SpmThreadBasedTransaction.rollback();
			throw new Error (ex);
		}
	}

}
