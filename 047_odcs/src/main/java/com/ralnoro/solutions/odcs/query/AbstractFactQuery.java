/*
 * Runs a fact query over a cube. The constructor works out, for each indexable cube column, the
 * set of requested member ids. execute() then streams facts from the runtime's compressed fact
 * lists, drops those hit by excluded members or outside an axis's indirection vector, and hands
 * the rest to the subclass's processFactRecord. Subclasses keep facts through addFact in the
 * shared facts list, which postProcess wraps in a FactQueryResponse. lookUpExcludedAxes must run
 * before iteration, and execute keeps that order.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.fact.CompressedFactList;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.ArrayUtils;
import org.apache.log4j.Logger;

/**
 * Represents a base fact query in the system.
 * 
 */
public abstract class AbstractFactQuery {

    private static final Logger logger = org.apache.log4j.Logger.getLogger(AbstractFactQuery.class);

    /**
     * Read once at construction and kept in a final field.
     */
    protected final boolean isDebugEnabled;

    // static query info
    protected final String queryId;
    protected final QueryCube queryCube;
    protected final Axis[] axes;
    protected final QueryStats queryStats;
    protected final CubeFactInfo factInfo;
    protected final CompressedFactList[] factLists;
    protected final boolean useFactTrapper;
    private FactMap factMap;
    protected final QueryRuntime queryRuntime;
    protected final QueryOptions options;

    // excluded members info
    protected boolean hasExcludedMembers;
    /**
     * Parallel arrays filled by lookUpExcludedAxes: entry i holds an axis with excluded members
     * and its cube axis index, used to pick that axis's member out of a fact.
     */
    protected Axis[] axesWithExcludedMembs;
    protected int[] excludedMembAxisIdxs;
    /**
     * Defaults to false, so a fact is excluded only when every axis with exclusions excludes its
     * member; when true, one excluding axis is enough.
     */
    protected boolean unionExcludedMembers;

    // dynamically calculated fields
    protected final List<QueryFact> facts;
    /**
     * One set per indexable column, in the order of queryFactIdxMappings; after init each set
     * holds tree ids, not tree indexes.
     */
    protected Set<Integer>[] members = null;
    /**
     * Maps a set position to its cube column index, e.g. {0, 2} when only columns 0 and 2 have
     * indexable roles.
     */
    protected int[] queryFactIdxMappings;

    protected final int maxFacts;
    /**
     * Per-axis indirection indexes of the fact being checked, rewritten by isFactRelevant for each
     * fact and read during processFactRecord.
     */
    protected int[] selectedIndices;

    // response object
    protected Object results;

    // flags
    protected boolean completed;

    public AbstractFactQuery(QueryRuntime queryRuntime, Axis[] axes,
            FactQueryOptions options, QueryParameters parameters) {
        assert queryRuntime.validateVersions();

        this.isDebugEnabled = logger.isDebugEnabled();
        this.queryId = parameters.getQueryId();
        // createQueryStats reads queryId, so queryId must be assigned first; an override in a
        // subclass runs before that subclass's own fields are set.
        this.queryStats = createQueryStats();
        this.queryStats.start("Setup");
        this.options = options;

        // initialize fields from queryRuntime
        this.queryCube = queryRuntime.getQueryCube();
        this.factInfo = queryRuntime.getFactInfo();
        this.factLists = queryRuntime.getFactLists();
        this.useFactTrapper = parameters.isUseFactTrapper();

        // handle request
        this.queryRuntime = queryRuntime;
        this.axes = axes; // set axes from request
        // Sized by the axes, so a fact's memberIdxs must not be longer than the axes array.
        this.selectedIndices = new int[this.axes.length];
        maxFacts = options.getMaxFacts();

        facts = new ArrayList<QueryFact>();
        // init reads queryCube and axes, so it must follow their assignment.
        init();
        this.queryStats.end("Setup");
        // Set here and passed into the response by postProcess; nothing in this class clears it.
        this.completed = true;
    }

    private void init() {
        // Both stay -1 unless a column has the organization role; the ICE step below indexes the
        // hierarchy trees with intOrgIdx, so it needs such a column.
        int intOrgIdx = -1;
        int intOrgSetNumber = -1;
        int[] roles = queryCube.getDimTypeRoles();
        ArrayList<Integer> columns = new ArrayList<Integer>();
        for (int i=0; i<roles.length;i++) {
            // organization role
            if(roles[i] == 7){
                intOrgIdx = i;
                // Counts the indexable columns before this one, which is the org column's slot in
                // members when it is itself indexable; e.g. indexable columns 0 and 2 with role 7
                // at column 2 give 1.
                intOrgSetNumber = columns.size();
            }
            if (IndexedCubeFactIterator.isIndexableRole(roles[i])) {
                columns.add(i);
            }
        }
        queryFactIdxMappings = ArrayUtils.toPrimitive(columns.toArray(new Integer[] {}));
        @SuppressWarnings("unchecked")
        Set<Integer>[] temp = (Set<Integer>[])new HashSet[queryFactIdxMappings.length];
        members = temp;
        for (int i=0; i<members.length; i++) {
            members[i] = new HashSet<Integer>();
        }
        Set<Integer> vcIdxs = new HashSet<Integer>();
        for (int i=0; i<queryFactIdxMappings.length; i++) {
            int columnIdx = queryFactIdxMappings[i];
            CompressedIndexTree tree = this.queryCube.getHierarchyTrees()[columnIdx];
            // Axes are indexed by cube column, while members is indexed by set position i.
            int mIdxs[] = this.axes[columnIdx].memberIdxs;
            for (int j=0; j<mIdxs.length; j++) {
                int mIdx = mIdxs[j];
                // Each returned descendant is added, so a requested parent brings its whole
                // subtree into the set.
                int[] descendants = tree.descendants(mIdx,true);
                if (descendants != null) {
                    for (int k = 0; k < descendants.length; k++) {
                        int idx = descendants[k];
                        members[i].add(idx);
                        // Only organization members that tree.isVC accepts are remembered for the
                        // ICE step.
                        if( columnIdx == intOrgIdx && tree.isVC(idx))
                            vcIdxs.add(idx);
                    }
                }
            }
        }
        boolean doICE = ODCSConfig.ICE_ENABLED && queryCube.supportsICE();
        if (doICE) {
            CompressedIndexTree tree = this.queryCube.getHierarchyTrees()[intOrgIdx];
            Set<Integer> addSet = new HashSet<Integer>();
            // For each remembered org member, every descendant of its parent is added, which pulls
            // in its siblings and their subtrees; a member whose parent is -1 adds nothing.
            for (int orgIdx : vcIdxs) {
                int parentIdx = tree.parent(orgIdx);
                if (parentIdx != -1) {
                    int[] descendantIdxs = tree.descendants(parentIdx);
                    if (descendantIdxs!=null && descendantIdxs.length > 0) {
                        for(int i=0; i<descendantIdxs.length;i++) {
                            addSet.add(descendantIdxs[i]);
                        }
                    }
                }
            }
            members[intOrgSetNumber].addAll(addSet);
        }
        // Converts each set from tree indexes to tree ids, the form handed to the fact iterator;
        // indexes that map to the same id collapse into one entry.
        for (int i=0; i<members.length; i++) {
            int columnIdx = queryFactIdxMappings[i];
            CompressedIndexTree tree = this.queryCube.getHierarchyTrees()[columnIdx];
            Set<Integer> temp2  = new HashSet<Integer>();
            Iterator<Integer> iterator = members[i].iterator();
            while (iterator.hasNext()) {
                Integer idx = iterator.next();
                int id = tree.id(idx);
                temp2.add(id);
            }
            members[i] = temp2;
        }
    }


    public Set<Integer>[] getRequestedMembers(){
        return this.members;
    }
    /**
     * Responsible for executing the fact query.
     */
    public void execute() {
        // determine the axes with excluded members
        lookUpExcludedAxes();

        // iterate fact lists and collect the relevant facts
        queryStats.start("Fact Processing");
        // Reads hasExcludedMembers and the excluded-axis arrays, so lookUpExcludedAxes must have
        // run first.
        iterateFacts();
        queryStats.end("Fact Processing");

        queryStats.start("Post Process");
        postProcess();
        queryStats.end("Post Process");

        queryStats.end("Total");
        queryStats.logStats();
    }

    protected void iterateFacts() {
        QueryFactIterator iterator = getQueryFactIterator();

        final long t0 = System.currentTimeMillis();
        while (iterator.hasNext()) {
            QueryFact fact = iterator.nextFact();
            // Null facts from the iterator are skipped before any check.
            if (fact == null)
                continue;

            // The guard is required: with no excluded axes the all-axes branch of
            // isFactRecordExcluded returns true and would drop every fact.
            if (hasExcludedMembers && isFactRecordExcluded(fact)) {
                continue;
            }

            if (!isFactRelevant(fact)) {
                continue;
            }

            // processFactRecord may read selectedIndices, which isFactRelevant has just filled for
            // this fact.
            processFactRecord(fact);
        }
        final long t1 = System.currentTimeMillis();
        logger.debug("fact iteration time: " + (t1 - t0) + " msecs spanning "
                + iterator.getTotalFactSize() + " facts");
        fillQueryStats(iterator);
    }

    protected QueryFactIterator getQueryFactIterator() {
        // The fact trapper flag selects which excluded-fact sets and count the runtime supplies to
        // the iterator, alongside the member id sets and their column mapping.
        IndexSet[] excludedFacts = queryRuntime.getFactRuntime().getExcludedFacts(useFactTrapper);
        int excludedCount = queryRuntime.getFactRuntime().getExcludedCount(useFactTrapper);
        return new QueryFactRuntimeIterator(queryCube, queryFactIdxMappings, members, factInfo,
                factLists, excludedFacts, excludedCount);
    }

    protected void lookUpExcludedAxes() {
        ArrayList<Axis> axesWithExcludedList = new ArrayList<Axis>();
        // Goes through getFactAxes so subclasses can supply a different axis list.
        Axis[] factAxes = getFactAxes();
        for (int i = 0; i < factAxes.length; i++) {
            if (factAxes[i].hasExcludedMembers()) {
                axesWithExcludedList.add(factAxes[i]);
            }
        }
        axesWithExcludedMembs = new Axis[axesWithExcludedList.size()];
        excludedMembAxisIdxs = new int[axesWithExcludedList.size()];
        for (int i = 0; i < axesWithExcludedList.size(); i++) {
            Axis axis = axesWithExcludedList.get(i);
            axesWithExcludedMembs[i] = axis;
            excludedMembAxisIdxs[i] = axis.getCubeAxisIdx();
        }
        hasExcludedMembers = axesWithExcludedMembs.length > 0;
    }

    protected void fillQueryStats(QueryFactIterator iterator) {
        queryStats.getValues().totalFacts += iterator.getTotalFactSize();
    }

    private boolean isFactRecordExcluded(QueryFact fact) {
        // Example with two excluded axes where only the first excludes the fact's member: this
        // branch returns true, the other branch returns false.
        if (unionExcludedMembers) {
            for (int i = 0; i < axesWithExcludedMembs.length; i++) {
                int member = fact.memberIdxs[excludedMembAxisIdxs[i]];
                if (axesWithExcludedMembs[i].isMemberExcluded(member)) {
                    return true;
                }
            }
            return false;
        } else {
            for (int i = 0; i < axesWithExcludedMembs.length; i++) {
                int member = fact.memberIdxs[excludedMembAxisIdxs[i]];
                if (!axesWithExcludedMembs[i].isMemberExcluded(member)) {
                    return false;
                }
            }
            return true;
        }
    }

    private boolean isFactRelevant(QueryFact fact) {
        // fill selected members
        for (int i = 0; i < fact.memberIdxs.length; i++) {
            // A negative indirection index means the fact's member is not in the axis's flattened
            // member set.
            selectedIndices[i] = axes[i].getIndirectionIndex(fact.memberIdxs[i]);
            if (selectedIndices[i] < 0) {
                // Earlier entries of selectedIndices may already be overwritten when this returns
                // false.
                return false; // irrelevant fact read
            }
        }

        return true;
    }

    protected abstract void processFactRecord(QueryFact fact);

    protected void postProcess() {

        results = new FactQueryResponse(facts, completed);
        queryStats.getValues().relevantFacts = facts.size();
    }

    protected QueryStats createQueryStats() {
        return new QueryStats(queryId);
    }

    protected void addFact(QueryFact fact) {
        // Stores the result of clone rather than the passed instance, so the list does not hold
        // the caller's object.
        facts.add((QueryFact) fact.clone());
    }

    public String getQueryId() {
        // Read from the stats values, which were created with queryId.
        return queryStats.getValues().getQueryID();
    }

    public FactMap getFactMap() {
        return factMap;
    }

    public QueryStats getQueryStats() {
        return queryStats;
    }

    protected Axis[] getFactAxes() {
        return this.axes;
    }

    public QueryOptions getQueryOptions() {
        return this.options;
    }

    public Object getResults() {
        return results;
    }
}
