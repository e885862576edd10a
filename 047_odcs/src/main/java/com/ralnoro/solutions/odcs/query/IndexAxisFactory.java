/*
 * Translates queries between the client MDX form, which names members by id, and the internal
 * IndexAxis form, which names them by per-dimension index in a QueryCube. getMDXQuery and getAxes
 * are the two directions of that mapping, and both rely on getMemberIdx and on carrying a virtual
 * child as its negated member id. toChunks turns index axes into Chunks, each holding member-index
 * sets for the engine to evaluate. mapToClientResult and mapToClientFormulaType walk every tuple
 * combination of the axes to copy values from a ResultMap into a client MDVector, optionally
 * adding per-cell type letters and formula-type codes. Only the last axis is ever checked for
 * being a slicer.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.client.MDShortVector;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeRole;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.query.CellTypeOverride;
import com.ralnoro.solutions.odcs.client.query.MDXAxis;
import com.ralnoro.solutions.odcs.client.query.MDXCube;
import com.ralnoro.solutions.odcs.client.query.MDXMember;
import com.ralnoro.solutions.odcs.client.query.MDXQuery;
import com.ralnoro.solutions.odcs.client.query.MDXSlicer;
import com.ralnoro.solutions.odcs.client.query.MDXTuple;
import com.ralnoro.solutions.odcs.client.util.SimplePermuter;
import com.ralnoro.solutions.odcs.collections.BitSetIndexSet;
import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ImmutableIndexSetFactory;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.collections.ResultMap;
import com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.StringUtils;
import com.ralnoro.solutions.util.NaNConstants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.log4j.Logger;

/**
 * Stateless: every member is static and the logger is the only shared field.
 */
public final class IndexAxisFactory {

    private static final Logger logger = Logger.getLogger(IndexAxisFactory.class);

    /**
     * Builds the client query from the cube's typed id, one MDXAxis per index axis in the same
     * order, and an exclude list. Dimension type ids are wrapped once up front so each axis can
     * look them up by cube dimension index.
     */
    public static MDXQuery getMDXQuery(IndexAxis[] axes, QueryCube cube) {
        MDXQuery query = new MDXQuery();
        query.setCube(new MDXCube(cube.getTypedVCubeId()));

        int[] cubeDimTypeIds = cube.getDimTypeIds();

        DimensionTypeID[] dimTypeIds = new DimensionTypeID[cubeDimTypeIds.length];
        for (int i = 0; i < cubeDimTypeIds.length; i++) {
            dimTypeIds[i] = new DimensionTypeID(cubeDimTypeIds[i]);
        }

        List<MDXAxis> mdxAxes = new ArrayList<MDXAxis>(axes.length);
        for (IndexAxis axis : axes) {
            mdxAxes.add(getMDXAxis(axis, dimTypeIds, cube));
        }

        query.setAxes(mdxAxes.toArray(new MDXAxis[mdxAxes.size()]));

        // Each exclude group holds the single-member tuples of one dimension of one axis. getAxes
        // reads the dimension back from the first tuple of each group, so members of different
        // dimensions must never share a group. Axes with no exclusion array, and dimensions with
        // an empty exclusion set, add no group.
        List<MDXTuple[]> excludedTuples = new ArrayList<MDXTuple[]>(cubeDimTypeIds.length);
        for (IndexAxis axis : axes) {
            IndexSet[] excludedMbrIdxs = axis.getExcludedMemberIdxs();
            int[] dimIdxs = axis.getCubeDimIdxs();
            if (excludedMbrIdxs == null) {
                continue;
            }
            for (int i = 0; i < excludedMbrIdxs.length; i++) {
                IndexIterator idxIter = excludedMbrIdxs[i].iterator();
                int nextIdx = 0;
                List<MDXTuple> tuples = new ArrayList<MDXTuple>(excludedMbrIdxs[i].size());
                // The iterator signals its end with a negative index.
                while ((nextIdx = idxIter.next()) >= 0) {
                    int mbrId = cube.getMemberId(dimIdxs[i], nextIdx);
                    // A virtual child is sent as its negated member id; getMemberIdx accepts that
                    // form back when the positive id names a leaf.
                    if (cube.isVirtualChild(dimIdxs[i], nextIdx)) {
                        mbrId = -mbrId;
                    }
                    MDXTuple tuple = new MDXTuple(new MDXMember[] { new MDXMember(dimTypeIds[dimIdxs[i]], new MemberID(mbrId)) });
                    tuples.add(tuple);
                }
                if (!tuples.isEmpty()) {
                    excludedTuples.add(tuples.toArray(new MDXTuple[tuples.size()]));
                }
            }
        }
        // The exclude list is set only when at least one group exists, so a query with no
        // exclusions leaves it unset.
        if (!excludedTuples.isEmpty()) {
            MDXTuple[][] exclTuples = new MDXTuple[excludedTuples.size()][];
            for (int i = 0; i < exclTuples.length; i++) {
                exclTuples[i] = excludedTuples.get(i);
            }
            query.setExclude(exclTuples);
        }
        return query;
    }

    /**
     * Converts each tuple of the axis from per-dimension member indexes to member ids, one
     * position at a time. Member j of every tuple belongs to the axis's j-th cube dimension. The
     * axis ordinal is copied onto the result.
     */
    private static MDXAxis getMDXAxis(IndexAxis axis, DimensionTypeID[] dimTypeIds, QueryCube cube) {
        int[] dimIdxs = axis.getCubeDimIdxs();
        MDXTuple[] tuples = new MDXTuple[axis.getLength()];

        for (int tupleIdx = 0; tupleIdx < tuples.length; tupleIdx++) {
            MDXMember[] mbrs = new MDXMember[dimIdxs.length];
            int[] tupleMbrIdxs = axis.getTupleMemberIdxs(tupleIdx);

            for (int dimIdx = 0; dimIdx < dimIdxs.length; dimIdx++) {
                int mbrId = cube.getMemberId(dimIdxs[dimIdx], tupleMbrIdxs[dimIdx]);
                if (cube.isVirtualChild(dimIdxs[dimIdx], tupleMbrIdxs[dimIdx])) {
                    mbrId = -mbrId;
                }
                mbrs[dimIdx] = new MDXMember(dimTypeIds[dimIdxs[dimIdx]], new MemberID(mbrId));
            }
            tuples[tupleIdx] = new MDXTuple(mbrs);
        }

        MDXAxis mdxAxis = new MDXAxis();
        mdxAxis.setTuples(tuples);
        mdxAxis.setOrdinal(axis.getMDXAxisOrdinal());
        return mdxAxis;
    }

    /**
     * Inverse of getMDXQuery. Exclude groups are first indexed by the dimension type of their
     * first member; if two groups name the same dimension, the later one replaces the earlier. The
     * map is then shared by every axis, so an exclusion reaches whichever axis carries that
     * dimension.
     */
    public static IndexAxis[] getAxes(MDXQuery query, QueryCube cube) {
        MDXAxis[] mdxAxes = query.getAxes(true);
        IndexAxis[] idxAxes = new IndexAxis[mdxAxes.length];
        MDXTuple[][] excluded = query.getExclude();
        Map<DimensionTypeID, MDXTuple[]> excludedMap = new HashMap<DimensionTypeID, MDXTuple[]>();

        if (excluded != null) {
            for (int i = 0; i < excluded.length; i++) {
                // Groups are assumed to be non-empty and made of single-member tuples; with
                // assertions disabled, an empty group fails on the index below instead.
                assert (excluded[i] != null && excluded[i].length > 0);
                MDXTuple firstTuple = excluded[i][0];
                assert (firstTuple.getMembers().length == 1);
                excludedMap.put(firstTuple.getMembers()[0].getDimensionTypeId(), excluded[i]);
            }

        }

        for (int i = 0; i < mdxAxes.length; i++) {
            idxAxes[i] = getAxis(mdxAxes[i], cube, excludedMap);
        }
        return idxAxes;
    }

    /**
     * Uses the first tuple to fix the axis's dimensions: its members give the cube dimension index
     * and the exclusion set for each position, and every later tuple is read position by position
     * against them. Member indexes are stored dimension-major, as mbrIdxs[dimension][tuple].
     */
    private static IndexAxis getAxis(MDXAxis axis, QueryCube cube, Map<DimensionTypeID, MDXTuple[]> excludedMap) {
        MDXTuple[] tuples = axis.getTuples();
        assert tuples.length > 0;
        MDXTuple firstTuple = tuples[0];

        int[] cubeIdxs = new int[firstTuple.size()];
        int[][] mbrIdxs = new int[firstTuple.size()][];
        IndexSet[] excludedMbrIdxs = new IndexSet[firstTuple.size()];

        for (int i = 0; i < tuples.length; i++) {
            MDXTuple tuple = tuples[i];
            for (int j = 0; j < firstTuple.size(); j++) {
                MDXMember member = tuple.getMembers()[j];
                // Per-dimension setup happens only on the first tuple, which is why the
                // member-index rows are allocated here rather than before the loop.
                if (i == 0) {
                    cubeIdxs[j] = getCubeDimTypeIdx(member, cube);
                    MDXTuple[] excluded = excludedMap.get(member.getDimensionTypeId());
                    excludedMbrIdxs[j] = getExcludedMbrIdxs(cubeIdxs[j], excluded, cube);
                    mbrIdxs[j] = new int[tuples.length];
                }
                // An ignore member is stored as index -1, the marker that toChunks and the result
                // mapping test for.
                mbrIdxs[j][i] = member.isIgnoreMember() ? -1 : getMemberIdx(cubeIdxs[j], member.getMemberId().intValue(), cube);
            }
        }

        IndexAxis indexAxis = new IndexAxis(axis.getOrdinal(), cubeIdxs, mbrIdxs, excludedMbrIdxs);
        // The slicer flag comes from the runtime type of the axis. mapToClientResultPrivate reads
        // it on the last axis to drop that axis from the client result's shape.
        indexAxis.setSlicer(axis instanceof MDXSlicer);
        return indexAxis;
    }

    private static int getCubeDimTypeIdx(MDXMember mbr, QueryCube cube) {
        return cube.getDimTypeIdx(mbr.getDimensionTypeId().intValue());
    }

    /**
     * Returns a shared empty set when the dimension has no exclusions. Otherwise it returns a set
     * sized by the dimension's largest member index, holding the index of each excluded member.
     * Only the first member of each tuple is read, matching the single-member groups getMDXQuery
     * writes.
     */
    private static IndexSet getExcludedMbrIdxs(int cubeDimIdx, MDXTuple[] tuples, QueryCube cube) {
        if (tuples == null || tuples.length == 0) {
            return ImmutableIndexSetFactory.getEmptyIndexSet();
        }

        IndexSet excluded = IndexSetFactory.getInstance(cube.getMaxMbrIdxs()[cubeDimIdx]);

        for (int i = 0; i < tuples.length; i++) {
            MDXMember member = tuples[i].getMembers()[0];
            excluded.add(getMemberIdx(cubeDimIdx, member.getMemberId().intValue(), cube));
        }

        return excluded;
    }

    /**
     * Looks the id up in the dimension's hierarchy tree. A miss on a negative id is retried with
     * the positive id and accepted only when that index is a leaf. For example, -42 with 42 stored
     * at leaf index 7 returns 7, while 42 stored at a non-leaf still throws. Any other miss throws
     * IllegalArgumentException naming the hierarchy code.
     */
    public static final int getMemberIdx(int i, int mbrId, QueryCube qcube) {
        CompressedIndexTree cit = qcube.getHierarchyTrees()[i];
        int x = cit.idx(mbrId);
        if (x >= 0) {
            return x;
        }
        if (mbrId < 0) {
            x = cit.idx(-mbrId);
            if (x >= 0 && cit.isLeaf(x)) {
                return x;
            }
        }
        throw new IllegalArgumentException("member id " + mbrId + " doesn't exist in hierarchy \"" + qcube.getHierarchyCodes()[i] + "\"");
    }

    /**
     * Splits the query into chunks, each giving one IndexSet per cube dimension so that the cross
     * product of the sets is a block of cells to evaluate. Axes with one dimension or one tuple
     * are already a plain product, so their members go straight into the shared idxs array. The
     * other axes are complex and are partitioned below. Dimensions that no axis mentions get their
     * default member.
     */
    public static Collection<Chunk> toChunks(IndexAxis[] axes, QueryRuntime runtime) {

        // start stays 0 when info logging is off, which later suppresses the timing message.
        long start = logger.isInfoEnabled() ? System.currentTimeMillis() : 0;
        QueryCube queryCube = runtime.getQueryCube();
        int[] maxVals = queryCube.getMaxMbrIdxs();
        IndexSet[] idxs = new IndexSet[queryCube.getMaxMbrIdxsLength()];

        ArrayList<IndexAxis> complexList = new ArrayList<IndexAxis>();

        // Create the simple Chunk based members first
        for (int i = 0; i < axes.length; i++) {
            IndexAxis axis = axes[i];
            boolean complex = false;
            // An axis with a single dimension, or with a single tuple, is exactly the product of
            // its per-dimension member sets, so it needs no splitting.
            if (!(axis.getDimensionality() == 1 || axis.getLength() == 1)) {
                complexList.add(axis);
                complex = true;
            }
            for (int j = 0; j < axis.getDimensionality(); j++) {
                int cubeDimIdx = axis.getCubeIdx(j);

                // Cube indexes at or past maxVals.length get no set here.
                if (cubeDimIdx < maxVals.length) {
                    // Complex axes get only an empty placeholder here. It is replaced by chunk
                    // sets in the permutation loop, but it stops addDefaultMembers from filling
                    // these dimensions.
                    idxs[cubeDimIdx] = IndexSetFactory.getInstance(queryCube.getMaxMbrIdxs()[cubeDimIdx]);

                    if (!complex) {
                        for (int k = 0; k < axis.getLength(); k++) {
                            int memberIdx = axis.getMemberIdx(j, k);

                            // Ignore members (-1) are left out of the set.
                            if (memberIdx != -1) {
                                idxs[cubeDimIdx].add(memberIdx);
                            }
                        }
                    }
                }
            }
        }

        addDefaultMembers(idxs, queryCube);

        // If all of the axes combined could be represented as a single chunk,
        // then we can simply return it
        if (complexList.size() == 0) {

            Collection<Chunk> chunks = Collections.singleton(new Chunk(idxs));
            // We're done here...

            return chunks;
        }

        // Find the complex chunks
        IndexAxis[] complexIndexAxes = complexList.toArray(new IndexAxis[complexList.size()]);
        // Our Result set looks like: an array by axes of an array by chunk index
        // of an array by dimension index
        IndexSet[][][] sets = new IndexSet[complexIndexAxes.length][][];

        // For each complex axis, the loop counts unique members per dimension and takes the
        // dimension with the most uniques as the child and the next as the parent. It groups child
        // members by parent and emits one chunk per parent, with the other dimensions held at all
        // their uniques. Example: tuples (a1,b1),(a1,b2),(a2,b1),(a2,b2),(a3,b1) give A three
        // uniques and B two, so A is the child. b1 groups {a1,a2,a3} and b2 groups {a1,a2},
        // yielding chunks {b1,b2}×{a1,a2} and {b1}×{a3}, which cover all five tuples.
        for (int i = 0; i < complexIndexAxes.length; i++) {
            IndexAxis axis = complexIndexAxes[i];
            if (logger.isDebugEnabled()) logger.debug("Finding optimal chunks for axis: " + axis);
            BitSetIndexSet[] unique = new BitSetIndexSet[axis.getDimensionality()];

            //Find the uniques
            for (int j = 0; j < unique.length; j++) {
                unique[j] = (BitSetIndexSet) IndexSetFactory.getInstance(maxVals[axis.getCubeIdx(j)], 3);
            }
            for (int j = 0; j < axis.getLength(); j++) {
                for (int k = 0; k < axis.getDimensionality(); k++) {
                    int memberIdx = axis.getMemberIdx(k, j);
                    // A -1 member stops this tuple's later dimensions from being counted; its
                    // earlier dimensions are already recorded.
                    if (memberIdx == -1) {
                        break;
                    }
                    unique[k].add(memberIdx);
                }
            }

            // Order the axis dimensions by their number of unique members
            TreeSet<IdxSize> sortedIdxs = new TreeSet<IdxSize>();

            for (int j = 0; j < axis.getDimensionality(); j++) {
                // IdxSize orders by size and then by index, so the order is ascending with ties
                // resolved deterministically; the last entry has the most unique members.
                sortedIdxs.add(new IdxSize(j, unique[j].size()));
            }

            int[] idxsBySize = new int[axis.getDimensionality()];

            int x = 0;
            for (Iterator<IdxSize> iter = sortedIdxs.iterator(); iter.hasNext();) {
                IdxSize idxSize = iter.next();
                int idx = idxSize.idx;

                if (logger.isDebugEnabled()) logger.debug("\tOrdered Dim: " + idx + ": " + unique[idx]);
                idxsBySize[x++] = idx;
            }

            TreeMap<Integer, IndexSet> joiner = new TreeMap<Integer, IndexSet>();
            // The two positions with the most unique members become child and parent, so the axis
            // needs at least two dimensions here.
            int childIdx = idxsBySize[idxsBySize.length - 1];
            int parentIdx = idxsBySize[idxsBySize.length - 2];

            // Group the members of the child dimension by the member of the parent dimension
            // they appear with in each tuple
            for (int j = 0; j < axis.getLength(); j++) {
                // Ignored tuples add to no chunk.
                if (axis.isIgnoreTuple(j)) {
                    continue;
                }

                Integer parent = new Integer(axis.getMemberIdx(parentIdx, j));
                IndexSet children = joiner.get(parent);
                if (children == null) {
                    // joiner is a TreeMap, so its parent groups are iterated in member-index order
                    // when their sizes are collected below.
                    children = IndexSetFactory.getInstance(maxVals[axis.getCubeIdx(childIdx)], 3);
                    joiner.put(parent, children);
                }

                children.add(axis.getMemberIdx(childIdx, j));
            }

            // The TreeSet is reused, now holding parents ordered by how many children each has,
            // smallest first.
            sortedIdxs.clear();

            // Order the children by index size
            for (Iterator<Map.Entry<Integer, IndexSet>> iter = joiner.entrySet().iterator(); iter.hasNext();) {
                Map.Entry<Integer, IndexSet> entry = iter.next();
                int parent = entry.getKey().intValue();
                BitSetIndexSet children = (BitSetIndexSet) entry.getValue();
                // Here idx holds a parent member index, not a dimension position.
                sortedIdxs.add(new IdxSize(parent, children.size()));
            }

            ArrayList<BitSetIndexSet[]> axisChunks = new ArrayList<BitSetIndexSet[]>();

            // Chunks whose children equal or contain the first chunk's children
            // are merged into the first chunk
            BitSetIndexSet[] firstChunk = null;

            // Because parents come smallest child set first, the first chunk has the smallest
            // child set, which makes it the one later sets are most likely to equal or contain.
            for (Iterator<IdxSize> iter = sortedIdxs.iterator(); iter.hasNext();) {
                IdxSize idxSize = iter.next();
                int parent = idxSize.idx;
                BitSetIndexSet children = (BitSetIndexSet) joiner.get(new Integer(parent));
                BitSetIndexSet[] chunk = new BitSetIndexSet[axis.getDimensionality()];
                // Each position is filled with the child set from the group, a new single-member
                // set for the parent, or the axis-wide unique set for every other dimension. All
                // chunks of this axis share those unique sets.
                for (int j = chunk.length - 1; j >= 0; j--) {
                    int axisIdx = idxsBySize[j];
                    if (axisIdx == childIdx) {
                        chunk[axisIdx] = children;
                    } else if (axisIdx == parentIdx) {
                        chunk[axisIdx] = (BitSetIndexSet) IndexSetFactory.getInstance(maxVals[axis.getCubeIdx(axisIdx)], 3);
                        chunk[axisIdx].add(parent);
                    } else {
                        chunk[axisIdx] = unique[axisIdx];
                    }
                }

                boolean added = false;
                if (firstChunk == null) {
                    firstChunk = chunk;
                } else {
                    if (chunk[childIdx].equals(firstChunk[childIdx])) {
                        // Both have the same children, so the parent is merged into the first chunk
                        // instead of becoming an additional chunk
                        firstChunk[parentIdx].add(parent);
                        added = true;
                    } else if (chunk[childIdx].contains(firstChunk[childIdx])) {
                        // This chunk contains the children of the first chunk. We add it to the first chunk as a parent and drop them
                        // from this chunk
                        firstChunk[parentIdx].add(parent);
                        // Removing mutates the group's own set held in joiner. The first chunk
                        // already covers those children for this parent through its parent set, so
                        // only the remainder stays in this chunk.
                        chunk[childIdx].remove(firstChunk[childIdx]);
                    }
                }
                if (!added) {  // if it wasn't merged then we add it
                    axisChunks.add(chunk);
                }
            }

            // sets[i] keeps the chunks of complex axis i in the order they were emitted.
            sets[i] = new BitSetIndexSet[axisChunks.size()][axis.getDimensionality()];
            for (int j = 0; j < axisChunks.size(); j++) {
                sets[i][j] = axisChunks.get(j);
            }
        }

        // The chunk count is the product of the chunk counts of the complex axes; two axes with 2
        // and 3 chunks give 6.
        int[] permutations = new int[sets.length];
        int size = 1;
        for (int i = 0; i < sets.length; i++) {
            permutations[i] = sets[i].length;
            size *= permutations[i];
        }

        Collection<Chunk> chunks = new ArrayList<Chunk>(size);

        // SimplePermuter walks every combination of one chunk per complex axis. Each combination
        // writes its sets into idxs over the previous ones, so the dimensions of simple axes and
        // the defaults keep their values from above while the complex dimensions change for each
        // Chunk.
        SimplePermuter permuter = new SimplePermuter(permutations);

        while (permuter.next()) {
            for (int i = 0; i < permuter.permutation.length; i++) {
                IndexSet[] axisSets = sets[i][permuter.permutation[i]];
                IndexAxis axis = complexIndexAxes[i];
                for (int j = 0; j < axisSets.length; j++) {
                    idxs[axis.getCubeIdx(j)] = axisSets[j];
                }

            }
            if (logger.isDebugEnabled()) logger.debug("Creating chunk from idxs: " + StringUtils.toString(idxs));
            chunks.add(new Chunk(idxs));
        }

        // Logs at most the first ten chunks, then the number left.
        if (logger.isDebugEnabled()) {
            logger.debug("Created " + chunks.size() + " chunks: ");
            int i = 0;
            for (Iterator<Chunk> iter = chunks.iterator(); iter.hasNext();) {
                if (i++ == 10) {
                    logger.debug("..." + (chunks.size() - 10) + " more..");
                    break;
                }
                Chunk chunk = iter.next();
                logger.debug("\t" + chunk.toString());
            }
        }

        if (start != 0) {
            long total = System.currentTimeMillis() - start;
            logger.info("Created query chunks in " + total + "ms");
        }

        return chunks;

    }

    /**
     * Runs the mapping with needFormulaTypes set, so the result map is never read and every
     * non-ignored value is 0; only the formula-type vector is returned. cellVector is written into
     * and returned when it has cardinalities; otherwise a new vector shaped like all the axes is
     * used. Formula codes are produced only when the options request cell types.
     */
    public static MDShortVector mapToClientFormulaType(ResultMap result, IndexAxis[] indexAxes, QueryRuntime runtime, QueryOptions options, boolean returnFormulaType, MDShortVector cellVector) {
        return mapToClientResultPrivate(result, indexAxes, runtime, options, true, returnFormulaType, cellVector).getFormulaTypes();
    }

    /**
     * Maps values only. Formula types still go into a fresh vector that is not returned, and cell
     * types are attached to the result when the options request them.
     */
    public static MDVector mapToClientResult(ResultMap result, IndexAxis[] indexAxes, QueryRuntime runtime, QueryOptions options) {
        return mapToClientResultPrivate(result, indexAxes, runtime, options, false, true, null).getMDVectorResult();
    }

    /**
     * Walks every combination of one tuple per axis. For each combination it builds cubeCrossing,
     * one member index per cube dimension, reads the value there and stores it at the
     * combination's position in the client vector. When cell types are requested, it also keeps a
     * crossing with overrides applied and a leaf crossing whose rolled-up members are swapped for
     * their vc index, and it derives one type letter per cell.
     */
    private static ResultWithFormula mapToClientResultPrivate(ResultMap result, IndexAxis[] indexAxes, QueryRuntime runtime,
            QueryOptions options, boolean needFormulaTypes, boolean returnFormulaType, MDShortVector cellVector) {
        long start = logger.isInfoEnabled() ? System.currentTimeMillis() : 0;

        QueryCube queryCube = runtime.getQueryCube();

        // Dimensions on any axis are marked -1 and every other dimension is preset to its default
        // member. Marked entries are overwritten for each combination, while preset ones stay
        // fixed.
        int[] cards = new int[indexAxes.length];
        int[] cubeCrossing = new int[queryCube.getMaxMbrIdxsLength()];

        for (int i = 0; i < cards.length; i++) {
            cards[i] = indexAxes[i].getLength();
            int axisDimCount = indexAxes[i].getDimensionality();
            for (int j = 0; j < axisDimCount; j++) {
                int cubeDimIdx = indexAxes[i].getCubeIdx(j);
                if (cubeDimIdx < cubeCrossing.length) {
                    cubeCrossing[cubeDimIdx] = -1;
                }
            }
        }

        for (int i = 0; i < cubeCrossing.length; i++) {
            if (cubeCrossing[i] != -1) {
                cubeCrossing[i] = queryCube.getDefaultMemberIndex(i);
            }
        }

        // Only the last axis is checked for a slicer. When it is one, the client vector leaves
        // that axis out of its shape, while the permuter still iterates over it.
        boolean hasSlicer = indexAxes[indexAxes.length - 1].isSlicer();
        int[] clientCards;
        if (!hasSlicer) {
            clientCards = cards;
        } else {
            clientCards = new int[indexAxes.length - 1];
            System.arraycopy(cards, 0, clientCards, 0, clientCards.length);
        }

        MDVector clientResult = new MDVector(clientCards);
        MDShortVector formulaTypes = cellVector;
        // A caller-supplied vector is used only when it has at least one cardinality; otherwise a
        // new one is shaped by all axes, slicer included.
        if (formulaTypes == null || formulaTypes.getDimCardinalities() == null || formulaTypes.getDimCardinalities().length == 0) {
            formulaTypes = new MDShortVector(cards);
        }

        SimplePermuter permuter = new SimplePermuter(cards);
        int[] clientMemberIds = new int[clientCards.length];
        CubeFormulasInfo formulaInfo = runtime.getFormulasInfo();
        IndexSet[] formulasDimsSet = formulaInfo.getFormulasFromDimsSet();

        boolean isDataEnteredToParent = options.isDataEnteredToParent();
        boolean isTimeDataEnteredToParent = options.isTimeDataEnteredToParent();
        int cubeCrossingLength = queryCube.getMaxMbrIdxsLength();
        // noVCDims marks dimensions whose members never set a rollup or formula flag in the walk
        // and whose leaf-crossing entry is never swapped there.
        boolean[] noVCDims = new boolean[queryCube.getDimTypeRoles().length];

        // dimensions with these roles are left out of rollup calculations
        noVCDims[queryCube.getDimTypeIdxForRole(DimensionTypeRole.FREQUENCY)] = true;

        // the time dimension only takes part when time data is entered to parents
        int timeDimTypeIdx = queryCube.getDimTypeIdxForRole(DimensionTypeRole.TIME);
        if (!isTimeDataEnteredToParent) {
            noVCDims[timeDimTypeIdx] = true;
        }
        noVCDims[queryCube.getDimTypeIdxForRole(DimensionTypeRole.ANALYSIS)] = true;
        noVCDims[queryCube.getDimTypeIdxForRole(DimensionTypeRole.SOURCE)] = true;

        // initialize cell type calculation structures
        char[] cellTypes = null;
        int[] cellTypeCrossing = null;
        CellTypeOverride[] overrides = null;
        int[] overrideCubeIdxs = null;
        int[] overrideOldMemberIdxs = null;
        int[] overrideNewMemberIdxs = null;

        if (options.isReturnCellTypes()) {
            // One type letter per client cell; the letters are later joined into the string set on
            // the result.
            cellTypes = new char[clientResult.size()];
            // The cell-type crossing starts as a copy, so overrides can change member indexes
            // without altering the crossing used to read values.
            cellTypeCrossing = cubeCrossing.clone();
            overrides = options.getCellTypeOverrides();
            if (overrides != null) {
                overrideCubeIdxs = new int[overrides.length];
                overrideOldMemberIdxs = new int[overrides.length];
                overrideNewMemberIdxs = new int[overrides.length];
                // Each override is resolved once to a cube dimension index and old and new member
                // indexes, so the per-cell loop compares integers only.
                for (int i = 0; i < overrides.length; i++) {
                    overrideCubeIdxs[i] = queryCube.getDimTypeIdx(overrides[i].getDimensionTypeId());
                    overrideOldMemberIdxs[i] = queryCube.getMemberIdx(overrideCubeIdxs[i], overrides[i].getOldMemberId());
                    overrideNewMemberIdxs[i] = queryCube.getMemberIdx(overrideCubeIdxs[i], overrides[i].getNewMemberId());
                }
            }
        }

        CompressedIndexTree[] hierTrees = queryCube.getHierarchyTrees();
        double val = 0.0;
        char cellType = 0;

        int[] ctLeafCrossing = new int[queryCube.getMaxMbrIdxsLength()];
        while (permuter.next()) {
            boolean ignoreMember = false;
            boolean ctHasFormulaCrossing = false;
            boolean ctHasRollupCrossing = false;
            boolean ctHasTimeRollupCrossing = false;

            // The leaf crossing is cleared for each combination; entries for dimensions on no axis
            // stay 0.
            for (int i = 0; i < ctLeafCrossing.length; i++) {
                ctLeafCrossing[i] = 0;
            }

            // Without cell types, the walk stops at the first ignore member because the value is
            // already fixed. With cell types it continues, so the crossings and flags are filled
            // for every dimension.
            boolean continueArrayWalks = true;
            for (int i = 0; continueArrayWalks && i < permuter.permutation.length; i++) {
                IndexAxis axis = indexAxes[i];

                for (int j = 0; continueArrayWalks && j < axis.getDimensionality(); j++) {
                    int memberIdx = axis.getMemberIdx(j, permuter.permutation[i]);

                    if (memberIdx == -1) {
                        ignoreMember = true;
                        if (cellTypes == null) {
                            continueArrayWalks = false;
                        }
                    } else {
                        int cubeDimTypeIdx = axis.getCubeIdx(j);
                        if (cubeDimTypeIdx < cubeCrossing.length) {
                            cubeCrossing[cubeDimTypeIdx] = memberIdx;

                            // Perform cell type calculations if requested
                            if (cellTypeCrossing != null) {
                                cellTypeCrossing[cubeDimTypeIdx] = memberIdx;
                                ctLeafCrossing[cubeDimTypeIdx] = memberIdx;

                                if (!noVCDims[cubeDimTypeIdx] && cubeDimTypeIdx < cubeCrossingLength) {
                                    CompressedIndexTree cit = hierTrees[cubeDimTypeIdx];
                                    // A non-leaf member is a rollup. The flags accumulate across
                                    // the dimensions of one combination, so once any rollup has
                                    // been seen, later non-leaf members are also swapped for their
                                    // vc index in the leaf crossing.
                                    if (!cit.isLeaf(memberIdx)) {
                                        if (isDataEnteredToParent && cubeDimTypeIdx != timeDimTypeIdx) {
                                            ctHasRollupCrossing = true;
                                        }
                                        if (isTimeDataEnteredToParent && cubeDimTypeIdx == timeDimTypeIdx) {
                                            ctHasTimeRollupCrossing = true;
                                        }
                                        if (ctHasRollupCrossing || ctHasTimeRollupCrossing || needFormulaTypes) {
                                            ctLeafCrossing[cubeDimTypeIdx] = cit.vc(memberIdx);
                                        }
                                    }
                                    // The formula flag becomes true once any dimension's member is
                                    // in that dimension's formula set, and it is not rechecked
                                    // after that.
                                    if (!ctHasFormulaCrossing && formulasDimsSet[cubeDimTypeIdx].size() > 0) {
                                        ctHasFormulaCrossing = formulasDimsSet[cubeDimTypeIdx].contains(memberIdx);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // retrieve data for the result array
            if (ignoreMember) {
                // Ignored combinations get 0 or the ignored-tuple NaN, depending on the options,
                // and the type letter 'I'.
                val = options.isZeroForIgnoredEnabled() ? 0.0 : NaNConstants.IGNORED_TUPLE_NAN;
                //set the cell type for corresponding tuple to ignored if cell type calculation is requested
                if (cellTypes != null) {
                    cellType = 'I';
                }

            } else {
                // When only formula types are wanted, the result map is not read at all.
                if (!needFormulaTypes) {
                    val = result.get(cubeCrossing);
                    if (Double.isInfinite(val)) {
                        // map infinity to the division-by-zero NaN
                        val = NaNConstants.FORMULA_DIV_ZERO_ERROR_NAN;
                    }
                } else {
                    val = 0;
                }

                // Perform cell type calculations if requested
                if (cellTypeCrossing != null) {
                    // calculate the original cell type
                    cellType = formulaInfo.getCellType(cubeCrossing);

                    // if needed, override cell type and recalculate original cell type
                    if (overrideCubeIdxs != null) {
                        for (int i = 0; i < overrideCubeIdxs.length; i++) {
                            int cubeDimTypeIdx = overrideCubeIdxs[i];
                            // Compares against the cell-type crossing. The walk resets that
                            // crossing to the axis member for each dimension on an axis, but a
                            // dimension on no axis keeps the new member once it has been replaced.
                            if (cellTypeCrossing[cubeDimTypeIdx] == overrideOldMemberIdxs[i]) {
                                int memberIdx = overrideNewMemberIdxs[i];
                                cellTypeCrossing[cubeDimTypeIdx] = memberIdx;
                                ctLeafCrossing[cubeDimTypeIdx] = memberIdx;
                                
                                // Repeats the walk's rollup test for the substituted member, but
                                // only this member's own flag, not the accumulated ones, decides
                                // whether its leaf-crossing entry is swapped.
                                boolean honorEnterToRollup = false;
                                CompressedIndexTree cit = hierTrees[cubeDimTypeIdx];
                                if (!cit.isLeaf(memberIdx)) {
                                    if (isDataEnteredToParent && cubeDimTypeIdx != timeDimTypeIdx) {
                                        ctHasRollupCrossing = true;
                                        honorEnterToRollup = true;
                                    }
                                    if (isTimeDataEnteredToParent && cubeDimTypeIdx == timeDimTypeIdx) {
                                        ctHasTimeRollupCrossing = true;
                                        honorEnterToRollup = true;
                                    }
                                    if (honorEnterToRollup || needFormulaTypes) {
                                        ctLeafCrossing[cubeDimTypeIdx] = cit.vc(memberIdx);
                                    }
                                }
                            }
                        }
                    }
                    // Only an unresolved 'U' is recomputed from the overridden crossing; any other
                    // letter from the real crossing is kept.
                    if (cellType == 'U') {
                        cellType = formulaInfo.getCellType(cellTypeCrossing);
                    }
                }
            }

            // Without cell types, zero cells are skipped and never written to the client vector.
            if (val == 0.0 && cellTypes == null) {
                continue; //ignore 0s
            }

            // The client index is computed from the permutation without range checks.
            int arrayIdx = clientResult.fastNormalizeNoRangeChecking(permuter.permutation);
            clientResult.set(arrayIdx, val);

            if (cellTypes != null) {
                boolean needVCRollup = ctHasRollupCrossing || ctHasTimeRollupCrossing || needFormulaTypes;
                // setDataEnteredToParent may replace the letter when the cell combines a rollup
                // with a formula member.
                cellTypes[arrayIdx] = setDataEnteredToParent(cellType, ctHasFormulaCrossing, needVCRollup, ctLeafCrossing, formulaInfo);
                // Any letter other than 'U' and 'I' counts as a formula.
                if (isFormula(cellTypes[arrayIdx])) {
                    if (returnFormulaType) {
                        // Character.getNumericValue gives a digit's own value and 10 to 35 for
                        // letters, so 'X' is stored as 33.
                        formulaTypes.put(arrayIdx, (short)Character.getNumericValue(cellTypes[arrayIdx]));
                    } else {
                        short oldValue = formulaTypes.get(arrayIdx);
                        // Otherwise bit 0x800 is ORed into the existing code, keeping the bits
                        // already stored.
                        formulaTypes.put(arrayIdx, (short)(oldValue | 0x800));
                    }
                }
            }
        }

        if (cellTypes != null) {
            clientResult.setCellTypes(new String(cellTypes));
            if (logger.isDebugEnabled()) {
                logger.debug("CellTypes: "+ clientResult.getCellTypes());
            }
        }

        if (start != 0) {
            long total = System.currentTimeMillis() - start;
            logger.info("mapped result to client request of size " + clientResult.size() + " in " + total + "ms");
        }
        ResultWithFormula resultWithFormulas = new ResultWithFormula(clientResult, formulaTypes);
        return resultWithFormulas;
    }

    /**
     * Only when a rollup is involved and a formula member is on the crossing does the type at the
     * leaf crossing decide: 'M' becomes 'Y', 'D' becomes 'X', and 'R' becomes 'Z' unless the
     * original was already 'R'. Every other case returns the original letter.
     */
    private static char setDataEnteredToParent(char originalCellType, boolean hasFormulaCrossing, boolean needVCRollup,
            int[] leafCrossingArray, CubeFormulasInfo formulaInfo) {
        char cellType = originalCellType;
        if (needVCRollup && hasFormulaCrossing) {
            char newCellType = formulaInfo.getCellType(leafCrossingArray);
            if (newCellType == 'M') {
                cellType = 'Y';
            } else if (newCellType == 'D') {
                cellType = 'X';
            } else if (newCellType == 'R') {
                // an original 'R' cell type is kept as it is
                if (originalCellType != 'R') {
                    cellType = 'Z';
                }
            }
        }
        return cellType;
    }

    /**
     * 'U' and 'I' are the only letters not treated as formulas.
     */
    private static boolean isFormula(char cellType) {
      if (cellType != 'U' && cellType != 'I') {
          return true;
      } else {
          return false;
      }
    }

    /**
     * Fills every dimension that no axis set with a single-member set holding its default member
     * index.
     */
    private static final void addDefaultMembers(IndexSet[] idxs, QueryCube qcube) {
        for (int i = 0; i < idxs.length; i++) {
            if (idxs[i] == null) {
                idxs[i] = ImmutableIndexSetFactory.getInstance(qcube.getDefaultMemberIndex(i));
            }
        }
    }

    /**
     * Pairs an index with a count for sorting in a TreeSet. Because ties on size fall back to idx,
     * distinct indexes are never treated as duplicates.
     */
    private static class IdxSize implements Comparable {
        final int idx;
        final int size;

        IdxSize(int idx, int size) {
            this.idx = idx;
            this.size = size;
        }

        public int compareTo(Object o2) {
            return size < ((IdxSize) o2).size ? -1 : size > ((IdxSize) o2).size ? 1 : idx - ((IdxSize) o2).idx;
        }
    }

    /**
     * Carries both outputs of the shared mapping, so each public entry point can return the one it
     * needs.
     */
    private static class ResultWithFormula {
        final MDVector mdVector;
        final MDShortVector formulaTypes;
        
        ResultWithFormula(MDVector mdVector, MDShortVector formulaTypes) {
            this.mdVector = mdVector;
            this.formulaTypes = formulaTypes;
        }
        
        public MDVector getMDVectorResult() {
            return mdVector;
        }
        
        public MDShortVector getFormulaTypes() {
            return formulaTypes;
        }
    }
}
