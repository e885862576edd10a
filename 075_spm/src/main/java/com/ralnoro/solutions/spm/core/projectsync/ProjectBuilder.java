package com.ralnoro.solutions.spm.core.projectsync;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;
import com.ralnoro.solutions.spm.core.dimension.Dimension;
import com.ralnoro.solutions.spm.core.dimension.DimensionBroker;
import com.ralnoro.solutions.spm.core.dimension.DimensionNotFound;
import com.ralnoro.solutions.spm.core.dimension.Hierarchy;
import com.ralnoro.solutions.spm.core.dimension.HierarchyWalker;
import com.ralnoro.solutions.spm.core.dimension.Member;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.operations.DuplicateNameException;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.ScorecardOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.TemplateOperationLite;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Builds the scorecard hierarchy of a project from the members of its
 * dimension hierarchy.
 * <p>
 * buildScorecardHierarchy takes the project's synchronization lock itself and
 * releases it when done. If the lock cannot be obtained, it throws
 * {@link UpdateInProgress}.
 */
public class ProjectBuilder {

    public static final String logContext = "com.ralnoro.solutions.spm.webapp.projectsync";

    private static final Logger logger = Logger.getLogger(logContext);

    /**
     * How many times a caller may try for the synchronization lock. {@value} .
     */
    public static final int LOCK_RETRY_MAX = 3;

    private ProjectOperationLite _pol;
    private ScorecardOperationLite _sol;
    private String _projectId;
    private String _defaultCultureId;
    private Map _memberToScorecardMap;
    private Map _nameToScorecardMap;
    private Map _memberCodeParentNameMap;
    private Map _leftoverMap;
    private final String _sessionEntityKey;
    private boolean _debug = false;

    public ProjectBuilder(SessionContextInterface sci) {
        try {
            _debug = logger.isDebugEnabled();
            _sessionEntityKey = sci.getEntityKey();
            _pol = new ProjectOperationLite(_sessionEntityKey);
            _sol = new ScorecardOperationLite(_sessionEntityKey);
        } catch (RemoteException e) {
            throw new ExceptionCoreBaseUnchecked(e);
        }
    }

    public ProjectBuilder(String sessionEntityKey) {
        _sessionEntityKey = sessionEntityKey;
        _pol = new ProjectOperationLite(_sessionEntityKey);
        _sol = new ScorecardOperationLite(_sessionEntityKey);
    }

    /**
     * Builds out the hierarchy of Scorecards specified by the provided Project.
     * If a scorecard that is needed already exists for a member and/or parent
     * member, that scorecard is reused and positioned in the hierarchy.
     * 
     * @param project
     *            what to operate on
     * @param deleteLeftovers
     *            whether scorecards that could not be matched to a member of
     *            the hierarchy should be deleted
     */
    public void buildScorecardHierarchy(Project project, boolean deleteLeftovers) {
        debug("buildScorecardHierarchy: projectId=" + project.getId() + " deleteLeftovers=" + deleteLeftovers);
        // The lock is taken before the try block, so a failed attempt never reaches the finally
        // that releases it and cannot unlock another caller's sync.
        if (!getSynchStatusUpdateLock(project.getId())) {
            warn("buildScorecardHierarchy: aborting update of project " + project.getId() + " because it apparently"
                    + " is already being updated.");
            throw new UpdateInProgress("Project " + project.getId() + " is already being updated.");
        }
        try {
            preBuildInit(project);

            int dimensionId = project.getDimensionId();
            int hierarchyId = project.getHierarchyId();

            DimensionBroker db = new DimensionBroker(_sessionEntityKey, hierarchyId);
            try {
                Dimension structDim = db.getDimensionForId(dimensionId);
                Hierarchy structHier = db.getHierarchyForId(structDim, hierarchyId);
                Member parentMember = null;
                Member childMember = null;

                if (structHier == null) {
                    error("buildScorecardHierarchy: aborting update of project " + project.getId()
                            + " because the hierarchy information" + " could not be found for hierarchy " + hierarchyId);
                    throw new ExceptionProjectSync("Could not get hierarchy details for this project.");
                }
                HierarchyWalker hw;

                // First, record the name and code of each member's parent.
                hw = db.getHierarchyWalker(structDim, structHier);
                while (hw.hasNext()) {
                    hw.next();
                    parentMember = hw.getParent();
                    childMember = hw.getChild();
                    // Root rows have no parent, so they add nothing to the parent map; the second
                    // pass still handles them.
                    if ((childMember == null) || (parentMember == null))
                        continue;
                    // Stored as "name (code)", for example "East (E1)"; lookupScorecardByMember
                    // cuts this back to "East" at the first " (".
                    _memberCodeParentNameMap.put(childMember.getCode(), parentMember.getName() + " (" + parentMember.getCode()
                            + ")");
                }

                // Now fix the structure and stored naming of the scorecards.
                hw = db.getHierarchyWalker(structDim, structHier);
                while (hw.hasNext()) {
                    hw.next();
                    parentMember = hw.getParent();
                    childMember = hw.getChild();
                    fixScorecardParentAndLabel(parentMember, childMember);
                }

                // Must run after the whole walk, because each matched member is removed from
                // _leftoverMap during fixScorecardParentAndLabel.
                if (deleteLeftovers)
                    deleteLeftoverScorecards();

                // Now that all the scorecards are in place, set the security on
                // them.
                setScorecardSecurity(project);
            } catch (DimensionNotFound dne) {
                error("buildScorecardHierarchy: aborting update of project " + project.getId()
                        + " because the dimension information" + " could not be found for dimension " + dimensionId);
                throw new ExceptionProjectSync("Could not get dimension details for this project.");
            }

        } finally {
            try {
                // Always runs, even when the build throws, so the project is not left locked; a
                // failure here replaces any exception already in flight.
                releaseUpdateStatus(project.getId());
            } catch (Throwable t) {
                logger.error("Error while clearing SYNCHSTATUS", t);
                throw new ExceptionCoreBaseUnchecked(t);
            }
        }

        debug("buildScorecardHierarchy: projectId=" + project.getId() + " deleteLeftovers=" + deleteLeftovers
                + " complete.");
    }

    private Scorecard lookupScorecardByMember(Member member) {
        Scorecard retSC = null;

        if (member == null)
            return null;

        Integer memberId = new Integer(member.getId());
        retSC = (Scorecard) _memberToScorecardMap.get(memberId);
        if (retSC != null)
            return retSC;

        // OK, we haven't found the member id in the scorecard map, but it is
        // possible that it is a member of the hierarchy of interest but it
        // doesn't have an id that we know about yet, or that the scorecard for
        // it is here but has lost its id.

        // Now we have some work to do...
        String mbrCode = member.getCode();
        // Null when the member has no parent in the walk; in that case only the bare-name keys are
        // tried.
        String mbrParentName = (String) _memberCodeParentNameMap.get(mbrCode);
        String partName = null;
        if (mbrParentName != null)
            partName = mbrParentName.substring(0, mbrParentName.indexOf(" ("));
        String scName = member.getName() + " (" + mbrCode + ")";
        // The keys try the current naming before the old one: "name (code)", then "name
        // (code).parent (pcode)", then "name (code).parent"; after that the bare name, with or
        // without the parent.
        retSC = (Scorecard) _nameToScorecardMap.get(scName);
        if ((retSC == null) && (mbrParentName != null)) {
            // First try looking up the scorecard by the member's full label as
            // of
            // right now: "nnnn (cddd).pppp (qqqq)".
            retSC = (Scorecard) _nameToScorecardMap.get(scName + "." + mbrParentName);

            // IF we didn't find the scorecard,
            // THEN try looking up the scorecard by the parent's name alone.
            if (retSC == null) {
                retSC = (Scorecard) _nameToScorecardMap.get(scName + "." + partName);
            }
        }

        // IF we didn't find the scorecard (old naming scheme),
        // THEN try looking up the scorecard by the member's name.
        if (retSC == null) {
            scName = member.getName();
            if (mbrParentName != null) {
                retSC = (Scorecard) _nameToScorecardMap.get(scName + "." + mbrParentName);
                if (retSC == null)
                    retSC = (Scorecard) _nameToScorecardMap.get(scName + "." + partName);
            } else {
                retSC = (Scorecard) _nameToScorecardMap.get(scName);
            }
        }

        if (retSC == null)
            return null; // We really can't find it. Oh well.

        // We found it. Now connect it (back?) to the member.
        try {
            // Delete this scorecard from the leftover map so that we don't
            // arbitrarily delete it later.
            Integer oldMemberId = retSC.getMemberId();
            // Matching old keys are cleared first, so the scorecard is not deleted as a leftover
            // and two member ids never map to the same scorecard.
            _leftoverMap.remove(oldMemberId);

            // If this scorecard is also in the member-to-scorecard map, then
            // remove it because the last thing we want to do is have two
            // scorecards pointing at the same member.
            _memberToScorecardMap.remove(oldMemberId);

            // Now set and store the member id.
            retSC.setMemberId(memberId);
            // The new member id is stored at once, so the next lookup finds it by id.
            _sol.store(retSC);
            _memberToScorecardMap.put(memberId, retSC);

            return retSC;
        } catch (Exception e) {
            throw new ExceptionCoreBaseUnchecked(e);
        }
    }

    /**
     * Picks the correct parent id, existing or new. If the child scorecard
     * doesn't exist, create it with the correct name and description. If it
     * already exists and its name doesn't match the member, give it the
     * correct name and description.
     * 
     * <p>
     * last case: parent scorecard exists AND child scorecard exists AND the
     * scorecards are connected correctly. Do nothing to the connection.
     * 
     * <table border=1>
     * <th>
     * <td>parent scorecard exists?</td>
     * <td>child scorecard exists?</td>
     * </th>
     * <tr>
     * <td colspan=3>parentMember is null (top-level scorecard)</td>
     * </tr>
     * <tr>
     * <td></td>
     * <td>NO</td>
     * <td>NO</td>
     * <td>create new child</td>
     * </tr>
     * <tr>
     * <td></td>
     * <td>NO</td>
     * <td>yes, but has parent id</td>
     * <td>fix parent id</td>
     * </tr>
     * <tr>
     * <td></td>
     * <td>NO</td>
     * <td>yes, and has no parent id</td>
     * <td>do nothing to connection</td>
     * </tr>
     * <tr>
     * <td></td>
     * <td>yes</td>
     * <td>NO</td>
     * <td>create new child</td>
     * </tr>
     * <tr>
     * <td></td>
     * <td>yes, but not right parent</td>
     * <td>yes</td>
     * <td>fix parent id</td>
     * </tr>
     * <tr>
     * <td></td>
     * <td>yes, and correct parent</td>
     * <td>yes</td>
     * <td>do nothing to connection</td>
     * </tr>
     * <tr>
     * <td colspan=3>parent member is NOT null</td>
     * </tr>
     * <tr>
     * <td></td>
     * <td>NO</td>
     * <td>NO</td>
     * <td>create two new scorecards</td>
     * </tr>
     * <tr>
     * <td></td>
     * <td>NO</td>
     * <td>yes, but has parent id</td>
     * <td>create new parent and fix parent id</td>
     * </tr>
     * <tr>
     * <td></td>
     * <td>NO</td>
     * <td>yes, and has no parent id</td>
     * <td>create new parent and fix parent id</td>
     * </tr>
     * <tr>
     * <td></td>
     * <td>yes</td>
     * <td>NO</td>
     * <td>create new child</td>
     * </tr>
     * <tr>
     * <td></td>
     * <td>yes, but not right parent</td>
     * <td>yes</td>
     * <td>fix parent id</td>
     * </tr>
     * <tr>
     * <td></td>
     * <td>yes, and correct parent</td>
     * <td>yes</td>
     * <td>do nothing to connection</td>
     * </tr>
     * </table>
     * 
     * @param parentMember
     *            parent of the member for which there should be a scorecard
     * @param childMember
     *            member for whom there should be scorecard
     */
    private void fixScorecardParentAndLabel(Member parentMember, Member childMember) {

        Integer parentMemberId = null;
        if (parentMember != null)
            parentMemberId = new Integer(parentMember.getId());
        Integer childMemberId = null;
        // A null child would fail on the next line anyway.
        assert (childMember != null);
        childMemberId = new Integer(childMember.getId());

        // Both lookups can create links and write to the store, so the parent is looked up before
        // the child.
        Scorecard parentScorecard = lookupScorecardByMember(parentMember);
        Scorecard childScorecard = lookupScorecardByMember(childMember);

        boolean didNothing = false; // whether the parent-child link was
                                    // invariant

        if ((parentMember == null) && (parentScorecard == null) && (childScorecard == null)) {
            // do this:
            // create a new child. its parent id is ""
            childScorecard = createScorecardForMember(null, childMember);
        } else if ((parentMember == null) && (parentScorecard == null) && (childScorecard != null)
                && (hasParent(childScorecard))) {
            // do this:
            // change parent id to ""
            changeScorecardParent(childScorecard, childMember, null);
        } else if ((parentMember == null) && (parentScorecard == null) && (childScorecard != null)
                && (!hasParent(childScorecard))) {
            // do this:
            // nothing
            didNothing = true;
        } else if ((parentMember == null) && (parentScorecard != null) && (childScorecard == null)) {
            // do this:
            // create a new child with the parent's id
            childScorecard = createScorecardForMember(parentScorecard, childMember);
        } else if ((parentMember == null) && (parentScorecard != null) && (childScorecard != null)
                && (!strEqual(childScorecard.getParentScorecardId(), parentScorecard.getId()))) {
            // do this:
            // change child's parent id to the parent's id
            changeScorecardParent(childScorecard, childMember, parentScorecard.getId());
        } else if ((parentMember == null) && (parentScorecard != null) && (childScorecard != null)
                && (strEqual(childScorecard.getParentScorecardId(), parentScorecard.getId()))) {
            // do this:
            // nothing
            didNothing = true;
        } else if ((parentMember != null) && (parentScorecard == null) && (childScorecard == null)) {
            // do this:
            // create a new parent,
            // then create a new child with the parent's id
            parentScorecard = createScorecardForMember(null, parentMember);
            // The parent must be stored first, since the child needs the parent's id.
            childScorecard = createScorecardForMember(parentScorecard, childMember);
        } else if ((parentMember != null) && (parentScorecard == null) && (childScorecard != null)
                && (hasParent(childScorecard))) {
            // do this:
            // create a new parent,
            // then change the child's parent id to the new parent's id
            parentScorecard = createScorecardForMember(null, parentMember);
            changeScorecardParent(childScorecard, childMember, parentScorecard.getId());
        } else if ((parentMember != null) && (parentScorecard == null) && (childScorecard != null)
                && (!hasParent(childScorecard))) {
            // do this:
            // create a new parent,
            // then change the child's parent id to the new parent's id
            parentScorecard = createScorecardForMember(null, parentMember);
            changeScorecardParent(childScorecard, childMember, parentScorecard.getId());
        } else if ((parentMember != null) && (parentScorecard != null) && (childScorecard == null)) {
            // do this:
            // create a new child with the parent's id
            childScorecard = createScorecardForMember(parentScorecard, childMember);
        } else if ((parentMember != null) && (parentScorecard != null) && (childScorecard != null)
                && (!strEqual(childScorecard.getParentScorecardId(), parentScorecard.getId()))) {
            // do this:
            // change the child's parent id to the parent's id
            changeScorecardParent(childScorecard, childMember, parentScorecard.getId());
        } else {
            // do this:
            // nothing
            assert (parentMember != null && parentScorecard != null && childScorecard != null
                    && strEqual(childScorecard.getParentScorecardId(), parentScorecard.getId()));
            didNothing = true;
        }

        if (didNothing && _debug)
            debug("No change to scorecard " + childScorecard);

        // Fix the name and description of the child scorecard.
        // Do this last so that all referenced scorecards exist already.
        // If we already fixed the name and description of childScorecard,
        // then all we're doing here is wasting time.
        NameDescriptionPair ndp = new NameDescriptionPair(childMember);
        // A name of the form "name (suffix)" counts as matching, so names made unique by
        // storeScorecardAndFixName are not renamed on every sync.
        String name = childScorecard.getName(_defaultCultureId);
        if ((name == null) || (!name.equals(ndp.name) && !name.startsWith(ndp.name + " ("))) {
            changeScorecardLabelAndDescription(childScorecard, childMember);
        }

        // Remove this from our leftover map, but only after we've done
        // everything else.
        _leftoverMap.remove(childMemberId);
    }

    /**
     * Null-safe equality; two nulls are equal, but null and "" are not.
     */
    private boolean strEqual(String a, String b) {
        if ((a == null) && (b == null))
            return true;
        if ((a != null) && (b != null))
            return a.equals(b);
        return false;
    }

    private Scorecard createScorecardForMember(Scorecard parentScorecard, Member childMember) {
        Scorecard childScorecard = new Scorecard();
        childScorecard.setProjectId(_projectId);

        // Fix name here.
        NameDescriptionPair ndp = new NameDescriptionPair(childMember);
        childScorecard.setName(ndp.name, _defaultCultureId);
        childScorecard.setDescription(ndp.description, _defaultCultureId);
        childScorecard.setMemberId(new Integer(childMember.getId()));

        if (parentScorecard == null) {
            // Top-level scorecards use "" rather than null for the parent id, which matches what
            // hasParent treats as no parent.
            childScorecard.setParentScorecardId("");
        } else {
            childScorecard.setParentScorecardId(parentScorecard.getId());
        }

        storeScorecardAndFixName(childScorecard, childMember);

        // Add this to our maps, but only after we've stored it.
        Integer childMemberId = new Integer(childMember.getId());
        // Put in the map only after storing, so the map never holds an unstored scorecard.
        _memberToScorecardMap.put(childMemberId, childScorecard);

        return childScorecard;
    }

    private void changeScorecardParent(Scorecard scorecard, Member member, String newParentId) {
        // Null and empty both become "", the top-level parent id.
        if ((newParentId == null) || (newParentId.length() == 0)) {
            scorecard.setParentScorecardId("");
        } else {
            scorecard.setParentScorecardId(newParentId);
        }

        storeScorecardAndFixName(scorecard, member);
    }

    private void changeScorecardLabelAndDescription(Scorecard scorecard, Member member) {
        NameDescriptionPair ndp = new NameDescriptionPair(member);

        scorecard.setName(ndp.name, _defaultCultureId);
        scorecard.setDescription(ndp.description, _defaultCultureId);

        storeScorecardAndFixName(scorecard, member);
    }

    private boolean scorecardExists(Scorecard scorecard) {
        String id = scorecard.getId();
        return ((id != null) && (id.length() > 0));
    }

    /**
     * Stores the scorecard. On a name clash it retries as "name (code)", then "name (2)" through
     * "name (100)"; if all of these clash, it throws DuplicateNameException.
     */
    private void storeScorecardAndFixName(Scorecard scorecard, Member member) {
        String name = scorecard.getName(_defaultCultureId);
        if ((name == null) || (name.length() == 0)) {
            name = member.getName();
            scorecard.setName(name, _defaultCultureId);
        }

        // Read before storing, because a failed store may still give a new scorecard an id.
        boolean scorecardExistedPreviously = scorecardExists(scorecard);
        try {
            _sol.store(scorecard);
            return;
        } catch (DuplicateNameException d) {
            // A new scorecard that got an id on the failed store is deleted before the retry, so
            // no copy is left under the clashing name.
            if (!scorecardExistedPreviously && scorecardExists(scorecard)) {
                // we need to delete ourselves and try again under another name.
                _sol.delete(scorecard);
            }
            // append the member's code and try again.
            scorecard.setName(name + " (" + member.getCode() + ")", _defaultCultureId);
            try {
                _sol.store(scorecard);
                return;
            } catch (DuplicateNameException d1) {
                if (!scorecardExistedPreviously && scorecardExists(scorecard)) {
                    // we need to delete ourselves and try again under another
                    // name.
                    _sol.delete(scorecard);
                }
                // The counter starts at 2, so the first numbered name is, for example, "Sales
                // (2)".
                int i, MAX_RENAME_RETRIES = 100;
                for (i = 2; i <= MAX_RENAME_RETRIES; i++) {
                    scorecard.setName(name + " (" + i + ")", _defaultCultureId);
                    try {
                        _sol.store(scorecard);
                        return;
                    } catch (DuplicateNameException d2) {
                        if (!scorecardExistedPreviously && scorecardExists(scorecard)) {
                            // we need to delete ourselves and try again under
                            // another name.
                            _sol.delete(scorecard);
                        }
                    } catch (Exception e) {
                        throw new ExceptionCoreBaseUnchecked(e);
                    }
                }
                throw new ExceptionCoreBaseUnchecked(new DuplicateNameException(name));
            } catch (Exception e) {
                throw new ExceptionCoreBaseUnchecked(e);
            }
        } catch (Exception e) {
            throw new ExceptionCoreBaseUnchecked(e);
        }
    }

    private void deleteLeftoverScorecards() {
        Iterator it = _leftoverMap.values().iterator();
        while (it.hasNext()) {
            Scorecard scorecard = (Scorecard) it.next();
            _sol.delete(scorecard);
        }
    }

    private static boolean hasParent(Scorecard scorecard) {
        String parentId;
        parentId = scorecard.getParentScorecardId();
        if ((parentId == null) || (parentId.length() == 0))
            return false;
        return true;
    }

    private void preBuildInit(Project project) {
        TemplateOperationLite tol = new TemplateOperationLite(_sessionEntityKey);

        _projectId = project.getId();
        List scorecards = null;
        try {
            _defaultCultureId = tol.getDefaultCultureForProject(project);
            scorecards = _sol.getScorecardsForProjectId(_projectId, true);
        } catch (Exception e) {
            throw new ExceptionCoreBaseUnchecked(e);
        }

        // The maps are rebuilt on every build, so no state is carried over from a run on another
        // project.
        _memberToScorecardMap = new HashMap(scorecards.size() + 1);
        _nameToScorecardMap = new HashMap(scorecards.size() + 1);
        _memberCodeParentNameMap = new HashMap(scorecards.size() + 1);

        Iterator it = scorecards.iterator();
        while (it.hasNext()) {
            Scorecard scorecard = (Scorecard) it.next();

            // Scorecards with no member id are left out of every map, so they are never matched or
            // deleted as leftovers.
            if (scorecard.getMemberId() == null)
                continue;

            _memberToScorecardMap.put(scorecard.getMemberId(), scorecard);

            // Key by name, qualified with the parent's name when the parent
            // can be found.
            String scName = scorecard.getName(_defaultCultureId);
            String parentName = "";
            scorecard.getParentScorecardId();
            Scorecard parent = null;
            try {
                // A failed parent lookup is treated as no parent, and the key becomes the bare
                // name.
                parent = _sol.getScorecardForId(scorecard.getParentScorecardId());
            } catch (Exception e) {
                // no parent found; key by name alone
            }

            if (null != parent) {
                parentName = parent.getName(_defaultCultureId);
                // The key is "child.parent", and a later scorecard with the same key replaces the
                // earlier one.
                _nameToScorecardMap.put(scName + "." + parentName, scorecard);
            } else {
                _nameToScorecardMap.put(scName, scorecard);
            }

        }
        _leftoverMap = new HashMap(scorecards.size() + 1);
        // At first every mapped scorecard is a leftover; each matched member removes its entry.
        _leftoverMap.putAll(_memberToScorecardMap);
    }

    /**
     * Tries to lock the project for synchronization.
     * 
     * @param projectId
     *            project to lock
     * @return true if the lock was obtained; false otherwise
     */
    public boolean getSynchStatusUpdateLock(String projectId) {
        debug("Attempting to get a SynchStatus update lock on project " + projectId);
        // Returns false rather than waiting when the lock is held; this method does not retry.
        return _pol.lockProjectForSynchronization(projectId);
    }

    private void releaseUpdateStatus(String projectId) {
        _pol.unlockProjectAfterSynchronization(projectId);
    }

    class NameDescriptionPair {
        public final String name;
        public final String description;

        /**
         * For code "E1" and description "East", the description is "(E1) East"; with no
         * description it is "(E1)".
         */
        public NameDescriptionPair(Member mem) {
            name = mem.getName();
            String d1 = "(" + mem.getCode() + ")";
            String d2 = mem.getDescription();
            if (d2 == null)
                d2 = "";
            if (d2.length() > 0)
                d1 += " ";
            description = d1 + d2;
        }
    }

    private void debug(String msg) {
        if (_debug)
            logger.debug(msg);
    }

    private static void warn(String msg) {
        logger.warn(msg);
    }

    /**
     * Writes to stderr and logs at debug level only.
     */
    private static void error(String string) {
        System.err.println(string);
        logger.debug(string);
    }

    private static void error(String string, Throwable t) {
        System.err.println(string);
        t.printStackTrace();
        logger.debug(string);
    }

    private boolean setScorecardSecurity(Project hierProj) {
        String projectId = hierProj.getId();

        ScorecardOperationLite scoreLite = new ScorecardOperationLite(_sessionEntityKey);
        List scoreList = null;
        try {
            // The list is read again here so it includes the scorecards created during this build.
            scoreList = scoreLite.getScorecardsForProjectId(projectId, false);
        } catch (Exception e) {
            error("setSecorecardSecurity failed for Project" + projectId, e);
            return false;
        }
        String hierarchyId = hierProj.getHierarchyId().toString();
        String initialPermissions = "Rr"; // set initial allowed Permissions

        String dimensionId = hierProj.getDimensionId().toString();

        boolean bRet;
        // create arrays of scorecard and corresponding member ids
        String[] scorecardIds = new String[scoreList.size()];
        String[] memberIds = new String[scoreList.size()];

        SessionContextInterface sci = SecurityMgr.getSessionContextFromEntityKey(_sessionEntityKey);
        if (sci == null) {
            error("setSecorecardSecurity failed for Project -- invalid sessionContext entityKey" + _sessionEntityKey);
            return false;
        }
        String userid = SecurityMgr.getUserid(sci);

        int mbrIx = 0;
        Iterator iter = scoreList.iterator();
        while (iter.hasNext()) {
            Scorecard hierScore = (Scorecard) iter.next();
            scorecardIds[mbrIx] = hierScore.getId();
            // Scorecards with no member are sent to the security call as member "0".
            if (hierScore.getMemberId() != null)
                memberIds[mbrIx] = hierScore.getMemberId().toString();
            else
                memberIds[mbrIx] = "0";
            mbrIx++;
        }

        boolean[] bRetArray;
        try {
            // The array is assumed to line up with scorecardIds by index.
            bRetArray = SecurityMgr.setInitialHierarchyScorecardPermissions(sci, projectId, dimensionId, hierarchyId,
                    scorecardIds, memberIds, initialPermissions);
            bRet = true;
        } catch (Exception e) {
            error("setScorecardSecurity failed for Project: " + projectId, e);
            return false;
        }

        for (mbrIx = 0; mbrIx < bRetArray.length; mbrIx++) {
            // One failed permission does not stop the loop; every failure is logged, and the
            // method then returns false.
            if (bRetArray[mbrIx] == true) {
                continue;
            } else {
                String msg = "setScorecardSecurity Permissions failed for ProjectId: " + projectId + " ScorecardId: "
                        + scorecardIds[mbrIx] + " memberId: " + memberIds[mbrIx] + " by Userid: " + userid;
                error(msg);
                bRet = false;
                continue;
            }
        }
        return bRet;
    }
}
