/*
 * Binds one compiled formula to a single target member of a query cube and works out which cells
 * it writes and which it reads. Construction settles the write scope from the optional LHS scope
 * parser and the formula type, then builds the LHS chunk from it. Next it loads or compiles the
 * formula class and checks its definition type, fixes RHS members from the read-redirection
 * parser, and runs setup with the metadata context set. Last it classifies operands and computes a
 * distributivity bit mask. Most failures clear valid and record an ignored-formula entry rather
 * than throwing. Callers then use the LHS chunk, the RHS and read chunk sets, cell handlers, and
 * serialization that carries the generated bytecode.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.collections.IntSet;
import com.ralnoro.solutions.collections.VarIntArray;
import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.compiler.CompilerException;
import com.ralnoro.solutions.formula.functions.v11.Tablec;
import com.ralnoro.solutions.formula.functions.v11.Tablen;
import com.ralnoro.solutions.formula.persistence.ByteCodeClassLoader;
import com.ralnoro.solutions.formula.persistence.FormulaDefinition;
import com.ralnoro.solutions.formula.persistence.FormulaId;
import com.ralnoro.solutions.formula.persistence.FormulaNotFoundException;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.FormulaScopeParser;
import com.ralnoro.solutions.odcs.client.IgnoredFormula;
import com.ralnoro.solutions.odcs.client.QueryStatValues;
import com.ralnoro.solutions.odcs.client.model.FormulaType;
import com.ralnoro.solutions.odcs.client.util.Permuter;
import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ChunkSet;
import com.ralnoro.solutions.odcs.collections.ChunkVisit;
import com.ralnoro.solutions.odcs.collections.ImmutableIndexSetFactory;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.collections.VisitMap;
import com.ralnoro.solutions.odcs.data.FormulaTarget;
import com.ralnoro.solutions.odcs.data.Rate;
import com.ralnoro.solutions.odcs.formulas.compiler.ODCSBaseFormula;
import com.ralnoro.solutions.odcs.formulas.compiler.ODCSFormula;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddress;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddressRange;
import com.ralnoro.solutions.odcs.formulas.operands.OperandInterface;
import com.ralnoro.solutions.odcs.formulas.scope.ODCSMemberSet;
import com.ralnoro.solutions.odcs.formulas.scope.ServerScopeParser;
import com.ralnoro.solutions.odcs.query.Query;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.rates.QuickRateSet;
import com.ralnoro.solutions.odcs.util.CellIterator;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public final class VCubeFormula implements Serializable {
    private static final long serialVersionUID = 1L;

    private static final Logger logger = Logger.getLogger(VCubeFormula.class);

    /**
     * Orders formulas for execution by lower precedence first, then target member index, target
     * dimension type index and ordinal; for example precedences 2 and 5 give -3, so the first
     * formula sorts earlier.
     */
    public static final Comparator<VCubeFormula> precedenceComparator = new Comparator<VCubeFormula>() {
        public int compare(VCubeFormula f1, VCubeFormula f2) {
            int x = f1.getPrecedence() - f2.getPrecedence();
            if (x != 0) {
                return x;
            }
            // break ties using lhs scope
            x = f1.getTargetMemberIdx() - f2.getTargetMemberIdx();
            if (x != 0) {
                return x;
            }
            // Reached only when precedence and target member index tie, so equal member indexes in
            // different dimension types are separated here.
            x = f1.getTargetDimTypeIdx() - f2.getTargetDimTypeIdx();
            if (x != 0) {
                return x;
            }
            // break ties using ordinal
            // ordinal works as a random tie breaker for this case, because it
            // doesn't matter in what order are executed two formulas with
            // the same target, same precedence in the same cube
            x = f1.getTargetOrdinal() - f2.getTargetOrdinal();
            // With assertions enabled, two distinct formulas may not compare equal, which requires
            // distinct ordinals for formulas that share precedence and target.
            assert (x != 0 || f1 == f2);
            return x;
        }
    };

    /**
     * Transient and never restored by readObject, so after deserialization getParser and
     * getLHSScope give null.
     */
    private transient ServerScopeParser lhsScopeParser;
    private FormulaScopeParser readRedirParser;
    private Chunk lhsChunk;
    private QueryCube queryCube;
    private int targetDimTypeIdx;
    private int targetMemberIdx;
    private String targetDescription;
    private int ordinal;
    private int precedence;
    private FormulaType formulaType;
    private String name;
    /**
     * Transient and not restored on deserialization, so getText returns null on a deserialized
     * copy; writeObject reads the bytecode from it.
     */
    private transient FormulaDefinition definition;
    /**
     * Also transient, but readObject rebuilds it by hand from the class name, bytecode and
     * instance that writeObject stores.
     */
    private transient ODCSBaseFormula formula;
    /**
     * Bit i is set for dimension type index i when the formula qualifies there; zero means not
     * distributive, which is what isDistributive tests.
     */
    private long distributivity;
    private CubeFormulaMetadata meta;
    /**
     * One entry per dimension type index holding the member index fixed by the RHS scope, or -1
     * when the scope leaves it free; null when the formula turned invalid before RHS setup.
     */
    private int[] rhsScope;
    /**
     * Filled lazily by getRHSChunks and then reused for every later call.
     */
    private Collection<Chunk> rhsChunks;
    private boolean valid;
    // The formulas either at Leaf or Reporting level have operands outside
    // their defined dimension.
    private boolean limitedOperandFormula;
    // The formulas either at Leaf or Reporting level uses at least one
    // operand outside their defined dimension and rollup relative to it
    // getOperandExplicitDimensionSet()
    private boolean hasCrossedDimensionsOperands;
    /**
     * True when the formula's function list holds no OperandInterface; temporary and reporting
     * formulas are forced to true.
     */
    private boolean isConstant;
    private VCubeFormulasIgnored vCubeFormulasIgnored;
    /**
     * Per dimension type index, the member indexes this formula may write; filled by
     * processWriteScope and read by buildLHSChunk and contextIsInScope.
     */
    private CubeAddressRange writeScope;
    /**
     * Non-null only for the target dimension and for dimensions named by a usable LHS scope;
     * required dimensions filled in by default stay null here.
     */
    private IntSet[] explicitScopeMembers;

    /**
     * Created empty with one slot per dimension type and handed out through
     * getDependencyInvolvedMembers.
     */
    private CubeAddressRange dependencyInvolvedMembers;

    /**
     * -1 for temporary formulas, which have no persisted definition; otherwise the id used to look
     * up the definition.
     */
    private int formulaId;
    private boolean provisional;
    private boolean temporary;
    private boolean balanceAndScopeInTime;
    /**
     * Only stored and returned through setTemporaryMappings and getTemporaryMappings.
     */
    private Map<Integer, Map<Integer, Integer>> temporaryMappingsAllDimensions;

    /**
     * Builds a temporary formula by compiling formulaText on the spot; it follows the same steps
     * as the persisted constructor but skips the retail balance check and operand classification.
     */
    public VCubeFormula(String formulaText,
                        int precedence,
                        int targetDimTypeIdx,
                        int targetMemberIdx,
                        ServerScopeParser lhsScopeParser,
                        FormulaScopeParser readRedirParser,
                        QueryCube qcube,
                        FormulaSetupEnv env) throws FormulaSetupException {

        // -1 marks the absence of a stored definition; it appears in error messages and toString.
        formulaId = -1;
        provisional = false;
        temporary = true;
        targetDescription = formulaText;
        valid = true;
        // Every temporary formula gets ordinal 0, the last tie breaker in precedenceComparator.
        this.ordinal = 0;
        this.precedence = precedence;
        this.formulaType = FormulaType.TEMPORARY;
        this.targetDimTypeIdx = targetDimTypeIdx;
        this.targetMemberIdx = targetMemberIdx;
        this.lhsScopeParser = lhsScopeParser;
        this.readRedirParser = readRedirParser;
        queryCube = qcube;
        dependencyInvolvedMembers = new CubeAddressRange(qcube.getDimTypeCount());
        this.meta = new CubeFormulaMetadata(qcube.getMaxMbrIdxsLength());
        this.vCubeFormulasIgnored = env.getVCubeFormulasIgnored();
        this.name = qcube.getFormulaName(formulaText, targetDimTypeIdx, targetMemberIdx);
        this.balanceAndScopeInTime = false;
        // processWriteScope must run first because buildLHSChunk reads writeScope; an empty LHS
        // member set makes it throw FormulaSetupException out of this constructor.
        processWriteScope();
        lhsChunk = buildLHSChunk();
        // Compilation failures clear valid and record an ignored entry instead of throwing.
        initFormula(formulaText);
        // A definition whose type is null or FATALERROR counts as invalid even though a class was
        // produced.
        if (valid) {
            com.ralnoro.solutions.formula.persistence.FormulaType ft = definition.getFormulaType();
            if ((ft == null) || ft.equals(com.ralnoro.solutions.formula.persistence.FormulaType.FATALERROR)) {
                valid = false;
            }
        }
        // Invalid formulas stop here, so metadata type, setup and distributivity are skipped and
        // distributivity stays 0.
        if (! valid){
            rhsScope = null;
            return;
        }
        meta.setType(definition.getFormulaType());
        // Must follow initFormula because it narrows operands found in formula.getFunctions(); an
        // RHS scope with several members, no default member or an unknown member throws out of the
        // constructor.
        rhsScope = initRHSScope(readRedirParser, qcube);
        try {
            // The metadata context is cleared in finally, so even a setup that throws does not
            // leave env pointing at this formula's metadata.
            env.setMetadataContext(meta);
            formula.setup(env);
        } catch (FormulaSetupException x) {
            valid = false;
            logger.error("formula " + this.name +
                         " failed initialization in cube \"" +
                         queryCube.getVCubeCode() + "\": " + x.getMessage());
            addIgnoredFormula(x);
        } finally {
            env.setMetadataContext(null);
        }
        // Temporary formulas skip operand classification and take the same flag values that
        // reporting formulas get in hasLimitedFormulaOperandsAndNotPureConstant.
        limitedOperandFormula = true;
        hasCrossedDimensionsOperands = true;
        isConstant = true;
        // TEMPORARY is not leaf-only, so initDistributivity always returns 0 here.
        distributivity = initDistributivity(qcube);
    }

    /**
     * Builds a formula from a stored FormulaTarget, loading its definition by formula id and
     * applying the extra retail and operand checks that temporary formulas skip.
     */
    public VCubeFormula(FormulaTarget tgt, int ordinal,
                        int precedence,
                        FormulaType formulaType,
                        int targetDimTypeIdx,
                        int targetMemberIdx,
                        ServerScopeParser lhsScopeParser,
                        FormulaScopeParser readRedirParser,
                        QueryCube qcube,
                        FormulaSetupEnv env) throws FormulaSetupException {
        formulaId = tgt.getFormulaId();
        provisional = tgt.isProvisional();
        temporary = tgt.isTemporary();
        targetDescription = tgt.getDescription();
        valid = true;
        this.ordinal = ordinal;
        this.precedence = precedence;
        this.formulaType = formulaType;
        this.targetDimTypeIdx = targetDimTypeIdx;
        this.targetMemberIdx = targetMemberIdx;
        this.lhsScopeParser = lhsScopeParser;
        this.readRedirParser = readRedirParser;
        queryCube = qcube;
        dependencyInvolvedMembers = new CubeAddressRange(qcube.getDimTypeCount());
        this.meta = new CubeFormulaMetadata(qcube.getMaxMbrIdxsLength());
        this.vCubeFormulasIgnored = env.getVCubeFormulasIgnored();
        this.name = qcube.getFormulaName(targetDescription, targetDimTypeIdx, targetMemberIdx);
        this.balanceAndScopeInTime = false;
        processWriteScope();
        lhsChunk = buildLHSChunk();
        // Loads the stored definition by formulaId; any failure clears valid and records why.
        initFormula();
        if (valid) {
            com.ralnoro.solutions.formula.persistence.FormulaType ft = definition.getFormulaType();
            if (ft == null) {
                valid = false;
            } else if (ft.equals(com.ralnoro.solutions.formula.persistence.FormulaType.FATALERROR)) {
                valid = false;
            }
        }
        // Outside retail mode, a leaf formula that writes balance or complex accounts over less
        // than all time leaves is rejected; this needs lhsChunk, which is already built.
        if (valid) {
            if (!ODCSConfig.FORMULA_IN_RETAIL) {
                if (isBalanceAndScopeInTime()) {
                    valid = false;
                }
            }
        }
        // Invalid formulas return here, leaving rhsScope and operandExplicitDimensionSets null and
        // distributivity 0.
        if (! valid){
            rhsScope = null;
            return;
        }
        meta.setType(definition.getFormulaType());
        rhsScope = initRHSScope(readRedirParser, qcube);
        try {
            env.setMetadataContext(meta);
            formula.setup(env);
        } catch (FormulaSetupException x) {
            valid = false;
            logger.error("formula " + this.name +
                         " failed initialization in cube \"" +
                         queryCube.getVCubeCode() + "\": " + x.getMessage());
            addIgnoredFormula(x);
        } finally {
            env.setMetadataContext(null);
        }
        // A fresh set per construction, filled by the operand checks called just below.
        this.operandExplicitDimensionSets = new HashSet<Integer>();
        // Rejects formulas whose operand checks fail or constant leaf formulas that are not
        // honored; they are then both ignored and invalid.
        if (valid && hasLimitedFormulaOperandsAndNotPureConstant
            (tgt, env, this.operandExplicitDimensionSets)) {
            setFormulaIgnored(true);
            valid = false;
        }
        // Computed only after valid is final, so a formula rejected above gets 0.
        distributivity = initDistributivity(qcube);
        // Only logs and records ignored entries; it never changes valid.
        hasReportingDRateRollup();
    }

    int[] getRHSScope() {
        return rhsScope;
    }

    /**
     * True as soon as any dimension bit is set in the mask.
     */
    boolean isDistributive() {
        return distributivity != 0;
    }

    public int getTargetOrdinal() {
        return ordinal;
    }

    public boolean isProvisional() {
        return provisional;
    }

    public boolean isTemporary() {
        return temporary;
    }

    public boolean isLimitedOperandFormula() {
        return limitedOperandFormula;
    }

    public boolean hasCrossedDimensionsOperands() {
        return hasCrossedDimensionsOperands;
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isConstantFormula() {
        return isConstant;
    }

    /**
     * Set only by the persisted constructor when hasLimitedFormulaOperandsAndNotPureConstant
     * rejects the formula.
     */
    private boolean formulaIgnored;

    public boolean isIgnoredFormula() {
        return formulaIgnored;
    }

    private void setFormulaIgnored(boolean flag) {
        formulaIgnored = flag;
    }

    /**
     * Builds one IndexSet per chunk dimension, sized by the cube's max member indexes, from the
     * write scope, and narrows leaf-only formulas to leaf members.
     */
    private Chunk buildLHSChunk() {
        int[] maxVals = queryCube.getMaxMbrIdxs();
        IndexSet[] idxs = new IndexSet[maxVals.length];

        // Without a write scope the target dimension holds only the target member and every other
        // dimension is full.
        if (this.writeScope == null) {
            // assume default null write scope:
            for (int i = 0; i < idxs.length; i++) {
                idxs[i] = (i == this.targetDimTypeIdx)? ImmutableIndexSetFactory.getInstance(this.targetMemberIdx):
                ImmutableIndexSetFactory.getFullIndexSet(maxVals[i]);
            }
        } else {
            // An empty member set means no restriction in that dimension and becomes the full set;
            // dimensions past the write scope's count are also full.
            IntSet[] sets = writeScope.getMemberIdxSets();
            for (int i = 0; i < sets.length; i++) {
                idxs[i] = (sets[i].size() == 0)? ImmutableIndexSetFactory.getFullIndexSet(maxVals[i]):
                ImmutableIndexSetFactory.getInstance(sets[i], maxVals[i]);
            }
            for (int i = sets.length; i < idxs.length; i++) {
                idxs[i] = ImmutableIndexSetFactory.getFullIndexSet(maxVals[i]);
            }
        }

        // leaf formula LHS must be all leafs
        if ( runsOnlyAtLeafCells() ) {
            // For leaf-only formulas the frequency dimension is always replaced by the cube's PTD
            // index set, whatever the scope said.
            int freqIdx = queryCube.getFrequencyIdx();
            for (int i = 0; i < idxs.length; i++) {
                if (i == freqIdx){
                    idxs[i] = queryCube.getFrequencyPTDIndexSet();
                } else {
                    CompressedIndexTree cit = queryCube.getHierarchyTrees()[i];
                    // Flat hierarchies (max level 0) keep their set unchanged, since there is no
                    // separate leaf level to narrow to.
                    if (cit.maxLevel() != 0) {
                        // retain runs on a set made by IndexSetFactory, not on the set already in
                        // idxs, and the narrowed result is then wrapped by
                        // ImmutableIndexSetFactory.
                        IndexSet set = IndexSetFactory.getInstance(idxs[i]);
                        set.retain(cit.getLeafIdxs());
                        if (set.size() == 0) {
                            // this can only happen if formula is invalid for the cube
                            // or if there is no leaf map for this hierarchy
                            // if the formula is valid, we must fix things up before
                            // passing in the result, so just use all the leafs
                            // to eliminate the risk of an npe or error during iterator
                            // construction
                            assert(!valid);
                            assert(i != this.targetDimTypeIdx);
                            idxs[i] = cit.getLeafIdxs();
                        } else {
                            idxs[i] = ImmutableIndexSetFactory.getInstance(set);
                        }
                    }
                }
            }
        }
        return new Chunk(idxs);
    }

    /**
     * This method is only available for use by the constructor
     */
    private void processWriteScope() throws FormulaSetupException {
        // Precondition: the target member must be a leaf of its own hierarchy.
        assert(queryCube.getHierarchyTrees()[targetDimTypeIdx].isLeaf(targetMemberIdx));
        // Holds dimension type ids, not indexes; each dimension scoped below is removed, and any
        // left over is given every member at the end.
        Set<Integer> requiredDimTypes = FormulaUtil.getRequiredDimTypes(queryCube);
        writeScope = new CubeAddressRange(this.queryCube.getChunkDimTypeCount());
        explicitScopeMembers = new IntSet[this.queryCube.getChunkDimTypeCount()];
        // The LHS scope is evaluated only when a parser exists and retail mode is off; otherwise
        // only the target and required dimensions are filled.
        if ((lhsScopeParser != null) && !ODCSConfig.FORMULA_IN_RETAIL) {
            ODCSMemberSet[] mbrSets = lhsScopeParser.evaluateScope(this,
                                                                   this.targetDimTypeIdx,
                                                                   this.targetMemberIdx);
            for (int i = 0; i < mbrSets.length; i++) {
                ODCSMemberSet memberSet = mbrSets[i];
                // A null member set is logged and skipped, leaving that dimension unscoped unless
                // it is required.
                if (memberSet == null) {
                    logger.warn("Invalid LHS scope has been ignored at " +
                                queryCube.getDimTypeCodes()[this.targetDimTypeIdx] +
                                "." +
                                this.queryCube.getHierarchyTrees()[this.targetDimTypeIdx].
                                code(targetMemberIdx));
                } else {
                    int dimTypeIdx = memberSet.getDimTypeIdx();
                    // An empty member set aborts the whole construction with error code 11 after
                    // its ignored entry is recorded.
                    if (memberSet.size() == 0) {
                        addIgnoredFormula(IgnoredFormula.FORMULA_EMPTY_LHS,
                                          this.queryCube.getDimTypeCodes()[dimTypeIdx]);
                        throw new FormulaSetupException("empty LHS scope member set in dimension type \"" +
                                                        this.queryCube.getDimTypeCodes()[dimTypeIdx] +
                                                        "\"",
                                                        11,
                                                        new String[] {this.queryCube.getDimTypeCodes()[dimTypeIdx]});
                    }
                    if (dimTypeIdx == this.targetDimTypeIdx) {
                        // a sub scope on the target dimension type is ignored
                        logger.warn("Invalid LHS scope has been ignored at " +
                                    queryCube.getDimTypeCodes()[this.targetDimTypeIdx] +
                                    "." +
                                    this.queryCube.getHierarchyTrees()[this.targetDimTypeIdx].
                                    code(targetMemberIdx) + " due to LHS scope was defined at the same dimension which formula was defined");
                        // The entry is recorded but construction continues, and the target
                        // dimension still receives only the target member below.
                        addIgnoredFormula(IgnoredFormula.FORMULA_LHS_DEFINED_AT_ORIGINAL_DIMENSIONS,
                                         this.queryCube.getDimTypeCodes()[this.targetDimTypeIdx]);
                    } else {
                        // Each scoped member is expanded by formula type; for example a LEAF
                        // formula scoped to a parent member writes that parent's descendants
                        // instead.
                        CompressedIndexTree tree =  queryCube.getHierarchyTrees()[dimTypeIdx];
                        VarIntArray targets = new VarIntArray(memberSet.size());
                        IndexIterator iter = memberSet.getIndexSet().iterator();
                        // The iterator signals the end with a negative index, which ends the loop.
                        int mbrIdx = iter.next();
                        while (mbrIdx >= 0) {
                            getFormulaTypeTargets(mbrIdx, tree, targets);
                            mbrIdx = iter.next();
                        }
                        assert (targets.size() > 0);
                        int[] memberIdxs = targets.toArray();

                        writeScope.add(dimTypeIdx, memberIdxs);
                        // requiredDimTypes holds boxed ids, so removal needs an Integer of the id
                        // rather than the index.
                        requiredDimTypes.remove(new Integer(queryCube.getDimTypeIds()[dimTypeIdx]));
                        explicitScopeMembers[dimTypeIdx] = new IntSet(targets.toArray());
                    }
                }
            }
        }

        // Added after the scope loop, so the target dimension always holds the target member
        // whatever the LHS scope said.
        writeScope.add(this.targetDimTypeIdx, this.targetMemberIdx);
        requiredDimTypes.remove(new Integer(queryCube.getDimTypeIds()[this.targetDimTypeIdx]));

        assert(explicitScopeMembers[this.targetDimTypeIdx] == null);
        // The target dimension's explicit entry is the target member alone.
        explicitScopeMembers[this.targetDimTypeIdx] = new IntSet(this.targetMemberIdx);
        explicitScopeMembers[this.targetDimTypeIdx].add(this.targetMemberIdx);

        // dimensions which are not scoped are completely scoped
        for (Integer dimTypeId : requiredDimTypes) {
            int dtIdx = queryCube.getDimTypeIdx(dimTypeId.intValue());
            int dimSize = this.queryCube.getCardinalities()[dtIdx];
            int[] memberIdxs = new int[dimSize];
            for (int i = 0; i < memberIdxs.length; i++) {
                memberIdxs[i] = i;
            }

            writeScope.add(dtIdx, memberIdxs);
        }
    }

    /**
     * ALL, TEMPORARY and PROVISIONAL add the member itself; LEAF adds it if it is a leaf and its
     * descendants otherwise; ROLLUP adds descendants(idx, true); any other type adds nothing.
     */
    private void getFormulaTypeTargets( int targetMbrIdx,
                                        CompressedIndexTree tree,
                                        VarIntArray targets) {
        if (this.formulaType == FormulaType.ALL ||
            this.formulaType == FormulaType.TEMPORARY) {
            targets.add(targetMbrIdx);
        } else if (this.formulaType == FormulaType.LEAF) {
            if (tree.isLeaf(targetMbrIdx)) {
                targets.add(targetMbrIdx);
            } else {
                targets.add(tree.descendants(targetMbrIdx));
            }
        } else if (this.formulaType == FormulaType.ROLLUP) {
            targets.add(tree.descendants(targetMbrIdx, true));
        } else if (this.formulaType == FormulaType.PROVISIONAL) {
            targets.add(targetMbrIdx);
        }
    }

    /**
     * Returns one slot per dimension type, -1 unless the read-redirection scope fixes a member
     * there, and narrows every operand's read scope to that member.
     */
    private int[] initRHSScope(FormulaScopeParser parser,
                               QueryCube qcube) throws FormulaSetupException {
        int[] rhs = new int[qcube.getDimTypeCount()];
        Arrays.fill(rhs, -1);
        if (parser == null) {
            return rhs;
        }
        Object[] ops = formula.getFunctions();
        HashMap<String, String[]> map = parser.getDimTypeToMembersMap();
        for ( Map.Entry<String, String[]> entry : map.entrySet()) {
            String dt = entry.getKey();
            int dtIdx = qcube.getDimTypeIdx(dt);
            // An unknown dimension type code is only warned about and recorded; its slot stays -1.
            if (dtIdx < 0) {
                logger.warn(
                    "dimension type \"" + dt + "\" used in RHS scope " +
                     "for formula " + this.name + " is being ignored, it " +
                     "doesn't exist in cube \"" + qcube.getVCubeCode() + "\"");
                addIgnoredFormula(IgnoredFormula.FORMULA_RHS_INVALID_DIMTYPE,
                                  dt);
                continue;
            }
            String [] mbrs = entry.getValue();
            // At most one member per dimension type is allowed; more aborts the constructor.
            if (mbrs.length > 1) {
                addIgnoredFormula(IgnoredFormula.FORMULA_RHS_MULTIPLE_MEMBERS,
                                  dt);
                throw new FormulaSetupException
                    ("multiple members in the RHS scope for dimension type \"" + dt + "\"");
            }
            String mbr;
            int mbrIdx;
            // An empty member list means the hierarchy's default member, and it fails if none
            // exists.
            if (mbrs.length == 0) {
                mbrIdx = qcube.getDefaultMemberIndex(dtIdx);
                if (mbrIdx < 0) {
                    addIgnoredFormula(IgnoredFormula.FORMULA_RHS_NO_DEFAULT_MEMBER,
                                      dt);
                    throw new FormulaSetupException("there is no default member in the " +
                                                    "hierarchy for dimension type \"" + dt + "\"");
                }
                mbr = qcube.getMemberCode(dtIdx, mbrIdx);
            } else {
                mbr = mbrs[0];
                mbrIdx = qcube.getMemberIdxByCode(dtIdx, mbr);
                if (mbrIdx < 0) {
                    addIgnoredFormula(IgnoredFormula.FORMULA_RHS_MEMBER_NOT_IN_HIERARCHY,
                                      mbr,
                                      dt);
                    throw new FormulaSetupException("member \"" + mbr +
                        "\", used in the RHS scope," +
                        " is not in the hierarchy for dimension type \"" + dt + "\"");
                }
            }
            rhs[dtIdx] = mbrIdx;
            // Every OperandInterface function is limited to the chosen member code, so later reads
            // of that dimension redirect there.
            for (int i = ops.length - 1; i >= 0; i--) {
                if (ops[i] instanceof OperandInterface) {
                    ((OperandInterface) ops[i]).limitReadScope(dt, mbr);
                }
            }
        }

        return rhs;
    }

    public long getDistributivity() {
        return distributivity;
    }

    /**
     * Returns 0 unless the formula is valid, runs only at leaf cells, is not provisional, has
     * distributive metadata, retail mode is off, the optimization is enabled, and its LHS accounts
     * miss the stat accounts.
     */
    private long initDistributivity(QueryCube qcube) {
        if (!valid || ODCSConfig.FORMULA_IN_RETAIL)
            return 0;
        if (!ODCSConfig.USE_FORMULA_DISTRIBUTIVITY_OPTIMIZATIONS)
            return 0;
        if (!runsOnlyAtLeafCells())
            return 0;
        if (provisional)
            return 0;
        if (!meta.isDistributive())
            return 0;
        int acctIdx = qcube.getAccountIdx();
        IndexSet accts = lhsChunk.getIndexSet(acctIdx);
        if (qcube.getStatAccounts().intersects(accts))
            return 0;
        long topDown = (long) 0;
        long bottomUp = (long) 0;
        int timeIdx = qcube.getTimeIdx();
        int orgIdx = qcube.getOrgIdx();
        CompressedIndexTree[] trees = qcube.getHierarchyTrees();
        // Time, dimensions with an RHS-fixed member, flat hierarchies and dimensions the metadata
        // references get no bit; a shift of 1l << i needs fewer than 64 dimension types.
        for (int i = qcube.getDimTypeCount() - 1; i >= 0; i--) {
            if (i == timeIdx) {
                continue;
            }
            if ((rhsScope[i] >= 0) || (trees[i].maxLevel() == 0) ||
                (meta.hasReference(i))) {
                continue;
            }

            IndexSet lhs = lhsChunk.getIndexSet(i);
            // Org and non-full dimensions go to bottomUp, other full-leaf dimensions to topDown;
            // the two are ORed, so for example bits 2 and 3 give 12 and the result does not show
            // which kind each bit was.
            if (lhs.equals(trees[i].getLeafIdxs())) {
                if (i == orgIdx) {
                    bottomUp |= 1l << i;
                }  else {
                    topDown |= 1l << i;
                }
            } else {
                bottomUp |= 1l << i;
            }
        }
        return topDown | bottomUp;
    }

    /**
     * Compiles the text as a temporary definition for this cube and instantiates its class; each
     * failure clears valid and records an ignored entry.
     */
    private void initFormula(String formulaText) {
        Class formulaClass;
        try {
            definition = ODCSFormula.getInstance().createTemporary(formulaText,getQueryCube());
            formulaClass = definition.getFormulaClass();
            formula = (ODCSBaseFormula) formulaClass.newInstance();
        } catch (CompilerException e) {
            valid = false;
            logger.error("compile failed for temporary formula: " + formulaText);
            addIgnoredFormula(IgnoredFormula.FORMULA_INSTANTIATION_ERROR);
        } catch (InstantiationException e) {
            valid = false;
            logger.error("formula instantiation (id=" + formulaId +
                         ") for formula target " + this.name + " failed: " + e.getMessage());
            addIgnoredFormula(IgnoredFormula.FORMULA_INSTANTIATION_ERROR);
        } catch (IllegalAccessException e) {
            valid = false;
            logger.error("formula instantiation (id=" + formulaId +
                         ") for formula target " + this.name + " failed: " + e.getMessage());
            addIgnoredFormula(IgnoredFormula.FORMULA_ILLEGAL_ACCESS);
        }
    }

    /**
     * Loads the definition stored under formulaId and instantiates it; any other exception is also
     * recorded with the illegal access key.
     */
    private void initFormula() {
        Class formulaClass;
        try {
            definition = Formula.getFormulaDefinition(new FormulaId(formulaId));
            formulaClass = definition.getFormulaClass();
            formula = (ODCSBaseFormula) formulaClass.newInstance();
        } catch (FormulaNotFoundException e) {
            valid = false;
            logger.error("formula definition (id=" + formulaId +
                         ") for formula target " + this.name + " not found");
            addIgnoredFormula(IgnoredFormula.FORMULA_NOT_FOUND);
        } catch (InstantiationException e) {
            valid = false;
            logger.error("formula instantiation (id=" + formulaId +
                         ") for formula target " + this.name + " failed: " + e.getMessage());
            addIgnoredFormula(IgnoredFormula.FORMULA_INSTANTIATION_ERROR);
        } catch (IllegalAccessException e) {
            valid = false;
            logger.error("formula instantiation (id=" + formulaId +
                         ") for formula target " + this.name + " failed: " + e.getMessage());
            addIgnoredFormula(IgnoredFormula.FORMULA_ILLEGAL_ACCESS);
        } catch (Exception e) {
            valid = false;
            logger.error("formula instantiation (id=" + formulaId +
                         ") for formula target " + this.name + " failed: " + e.getMessage());
            addIgnoredFormula(IgnoredFormula.FORMULA_ILLEGAL_ACCESS);
        }
    }

    /**
     * An error code of -1 carries no specific reason and is recorded as an instantiation error.
     */
    private void addIgnoredFormula(FormulaSetupException x) {
        int key = x.getErrorCode();
        if (key == -1) {
            key = IgnoredFormula.FORMULA_INSTANTIATION_ERROR;
        }
        addIgnoredFormula(key, x.getNonLocalizedParameters());
    }

    /**
     * Does nothing without an ignored-formula registry; otherwise the entry is keyed by the
     * target's dimension id, member id, ordinal and as-of value.
     */
    private void addIgnoredFormula(int errorKey, Object... nonLocalizedParameters) {
        if ( this.vCubeFormulasIgnored != null ) {
            this.vCubeFormulasIgnored.
                insertFormulaTargetMemberIntoArrayList(errorKey,
                                                       this.queryCube.getDimensionIds()[this.targetDimTypeIdx],
                                                       this.queryCube.
                                                       getMemberId(this.targetDimTypeIdx,
                                                                   this.targetMemberIdx),
                                                       getTargetOrdinal(),
                                                       this.queryCube.getAsOf(this.targetDimTypeIdx),
                                                       nonLocalizedParameters);
        }
    }

    /**
     * Turns the explicit scope of the requested dimension type indexes into rates: member indexes
     * become member ids, and one Rate holding formulaIdAsDouble is made for each permutation
     * Permuter yields.
     */
    public QuickRateSet getScopeAsRateSet(int[] dtIdxes, double formulaIdAsDouble) {
        HashMap<Integer, int[]> reducedMap = new HashMap<Integer, int[]>();
        for (int i = 0; i < dtIdxes.length; i++) {
            IntSet ss = explicitScopeMembers[dtIdxes[i]];
            // Requested dimensions without explicit members are left out, so the result can cover
            // fewer dimensions than dtIdxes.
            if ((ss != null)) {
                reducedMap.put(new Integer(dtIdxes[i]), ss.toArray());
            }
        }
        int[] dimTypeArr = new int[reducedMap.size()];
        int[][] memberIds = new int[reducedMap.size()][];
        int i = 0;
        // Dimension order follows HashMap iteration, not the order of dtIdxes; dimTypeArr records
        // that order for QuickRateSet.
        for ( Map.Entry<Integer, int[]> entry : reducedMap.entrySet()) { 
            int[] members = entry.getValue();
            dimTypeArr[i] = entry.getKey();
            memberIds[i] = new int[members.length];
            for (int j = 0; j < memberIds[i].length; j++) {
                memberIds[i][j] = queryCube.getMemberId(dimTypeArr[i], members[j]);
            }
            i++;
        }
        Permuter permuter = new Permuter(memberIds);
        Collection<Rate> rateList = new ArrayList<Rate>();
        while (permuter.next()) {
            // Copied so that each Rate keeps its own array while the permuter moves on.
            int[] membList = permuter.permutation.clone();
            rateList.add(new Rate(membList, formulaIdAsDouble));
        }
        return new QuickRateSet(dimTypeArr, rateList);
    }

    /**
     * Gets the set of members that this formula is involved with.
     *
     * @return IntSet array indexed by dimension type idx and containing the
     *             member idx ranges of the involved members
     */
    public IntSet[] getDependencyInvolvedMembers() {
        return dependencyInvolvedMembers.getMemberIdxSets();
    }

    /**
     * The reads of the whole LHS chunk are gathered once and cached, so later changes to the
     * formula's read scope are not reflected.
     */
    public Collection<Chunk> getRHSChunks() {
        if (rhsChunks == null) {
            int[] maxVals = queryCube.getMaxMbrIdxs();
            ChunkSet operands = new ChunkSet(maxVals, queryCube.getIndexMapper());
            getRHS(getLHS(), operands);
            rhsChunks = operands.getChunks(null);
        }
        return rhsChunks;
    }

    /**
     * With operand collection enabled and no addresses inside conditions, the reads are found by a
     * dry run and narrowed before merging; otherwise every chunk the formula could read is added.
     */
    public void addReadSetToChunkSet(Chunk chunk, Query query, ChunkSet readSet) {
        if ( ODCSConfig.USE_OPERAND_COLLECTION &&
             ! formula.hasAddressInConditions() ) {
            // add chunks based on the LHS scope cut with operand scopes
            int[] maxVals = queryCube.getMaxMbrIdxs();
            ChunkSet myReadSet = new ChunkSet(maxVals, queryCube.getIndexMapper());
            formula.addReadScopeChunks(chunk, myReadSet);
            getReadSetByOperandCollection(chunk, myReadSet, query);
            readSet.add(myReadSet);
        } else {
            // add all chunks that are potential reads
            formula.addReadScopeChunks(chunk, readSet);
        }
    }

    /**
     * Leaf-only types get the leaf handler; ALL and TEMPORARY get the reporting handler.
     */
    public FormulaCellHandler newCellHandler() {
        if (runsOnlyAtLeafCells()) {
            return new LeafFormulaCellHandler(this, queryCube);
        }
        return new ReportingFormulaCellHandler(this, queryCube);
    }

    /**
     * Runs the formula over every cell of lhs with an environment whose getValue records the
     * address and returns 0, so only the addresses read matter, not the results.
     */
    public void getReadSetByOperandCollection(Chunk lhs, ChunkSet set, Query query) {
        long time = System.currentTimeMillis();
        Collection<Chunk> chunks = set.getChunks(null);
        final VisitMap results  = new VisitMap(set.getMaxVals(), chunks,
                                               queryCube.getIndexMapper());
        // Because every read yields 0, branches that test cell values would see only zeros, which
        // is why addReadSetToChunkSet takes this path only without addresses in conditions.
        ChunkFormulaExecutionEnv env = new ChunkFormulaExecutionEnv(query, this) {
            private static final long serialVersionUID = 1L;
            public double getValue(CubeAddress address) {
                results.set(address.get());
                return (double) 0;
            }
        };
        QueryFormula qf = new QueryFormula(this, env);
        // One address object is reused; the cell iterator writes each next cell into it before
        // execute.
        CubeAddress addr = new CubeAddress(set.getMaxVals().length);
        CellIterator citr = CellIterator.getInstance(lhs, addr);
        while (citr.next()) {
            qf.execute(addr);
        }
        // Each candidate chunk's visit record then fixes up the set using the addresses actually
        // touched.
        for ( Chunk chunk : chunks) {
            ChunkVisit visit = results.get(chunk);
            visit.fixup(chunk, set);
        }
        // Elapsed time goes to leaf or reporting statistics according to the formula kind.
        time = System.currentTimeMillis() - time;
        QueryStatValues stats = query.getQueryStats().getValues();
        if (runsOnlyAtLeafCells()) {
            stats.leafFormulaTotalOperandCollectionMillis += time;
        } else {
            stats.reportingFormulaTotalOperandCollectionMillis += time;
        }
    }

    /**
     * Null when the definition failed to load or the object was deserialized.
     */
    public String getText() {
        return (definition == null)? null: definition.getText();
    }

    /**
     * Returns the internal array itself, not a copy.
     */
    public IntSet[] getExplicitlyScopedMembers() {
        return this.explicitScopeMembers;
    }

    /**
     * context is indexed by dimension type index and must be at least as long as the write scope's
     * set array; every dimension must contain the context member.
     */
    public boolean contextIsInScope(short[] context) {
        CubeAddressRange lhsScope = getWriteScope();
        IntSet[] lhsRanges = lhsScope.getMemberIdxSets();
        for (int i = 0; i < lhsRanges.length; i++) {
            if (! lhsRanges[i].contains(context[i])) {
                return false;
            }
        }
        return true;
    }

    public int getFormulaId() {
        return formulaId;
    }

    public CubeAddressRange getWriteScope() {
        return writeScope;
    }

    public Chunk getLHS(){
        return lhsChunk;
    }

    public ServerScopeParser getParser() {
        return lhsScopeParser;
    }

    public FormulaType getFormulaType(){
        return formulaType;
    }

    public int getTargetDimTypeIdx() {
        return targetDimTypeIdx;
    }

    public int getTargetMemberIdx() {
        return targetMemberIdx;
    }

    /**
     * Leaf-only covers every type except ALL and TEMPORARY, so LEAF, ROLLUP and PROVISIONAL all
     * count.
     */
    public boolean runsOnlyAtLeafCells() {
        return this.formulaType != FormulaType.ALL && this.formulaType != FormulaType.TEMPORARY;
    }

    public IntSet[] getScopeSurface() {
        return null;
    }


    /**
     * Adds to set every chunk the executable formula may read when writing chunk.
     */
    public void getRHS(Chunk chunk, ChunkSet set) {
        formula.addReadScopeChunks(chunk,set);
    }

    public CubeFormulaMetadata getMetadata(){
        return this.meta;
    }

    public ODCSBaseFormula getExecutableFormula() {
        return formula;
    }

    public String getName() {
        return this.name;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("VCubeFormula: ").append(this.formulaId);
        sb.append(" valid=").append(valid);
        sb.append(" type: ").append(this.formulaType);
        sb.append(" Basic ");
        sb.append(" target dtIdx/mIdx: ").append(targetDimTypeIdx);
        sb.append("/").append(this.targetMemberIdx);
        sb.append(" writeScopeParser: ").append(lhsScopeParser).append("\n");
        sb.append(" readScopeParser: ").append(this.readRedirParser).append("\n");
        return sb.toString();
    }

    /**
     * Formulas that use the Tablen or Tablec functions must run in process.
     */
    public boolean requiresInProcessExecution() {
        Object[] functions = formula.getFunctions();
        for (int j = 0; j < functions.length; j++) {
            if ((functions[j] instanceof Tablen) ||
                (functions[j] instanceof Tablec)) {
                return true;
            }
        }
        return false;
    }

    public int getPrecedence(){
        return this.precedence;
    }

    public String getTargetDescription(){
        return this.targetDescription;
    }

    public FormulaScopeParser getReadRedirParser() {
        return this.readRedirParser;
    }

    /**
     * Must read in the same order writeObject writes: default fields, class name, bytecode, then
     * the instance; the class is defined from the bytecode before the instance is read.
     */
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        ois.defaultReadObject();
        String className = (String) ois.readObject();
        byte[] bytecode = (byte[])ois.readObject();
        ByteCodeClassLoader.getInstance().defineClass(className,bytecode);
        formula = (ODCSBaseFormula)ois.readObject();
    }

    /**
     * Requires definition for the bytecode, and definition is transient and not restored by
     * readObject.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.defaultWriteObject();
        oos.writeObject(formula.getClass().getName());
        oos.writeObject(definition.getByteCode());
        oos.writeObject(formula);
    }

    /**
     * Dimension sets reported by provisional operands during the operand check; null when the
     * constructor returned early.
     */
    private HashSet<Integer> operandExplicitDimensionSets;

    // returns true if the formula has to be ignored: its operands failed
    // setup or it is a constant leaf level formula that is not honored
    private boolean hasLimitedFormulaOperandsAndNotPureConstant
        (FormulaTarget tgt, FormulaSetupEnv env, HashSet<Integer> dimensionSets) {
        // Stays true only while every provisional operand check returns true; difference holds the
        // result of the most recent check.
        boolean oneDimensionFormula = true;
        boolean difference = true;

        // formulas that run only at leaf cells
        if ( this.formulaType != FormulaType.ALL &&
             this.formulaType != FormulaType.TEMPORARY &&
             !ODCSConfig.FORMULA_IN_RETAIL) {

            // rollup's operands are under the same dimension which the
            // formula is defined on
            // Cross dimension operands rollup is meant that rollup's operand
            // has members from a different dimension than the dimension for
            // the member which formula defines on
            int realOperandCount = 0;

            // Only leaf-only formulas outside retail mode get here; every OperandInterface is
            // counted, but only provisional formulas query its dimensions.
            Object[] ops = formula.getFunctions();
            for (int i = 0; i < ops.length; i++) {
                if (ops[i] instanceof OperandInterface) {
                    realOperandCount++;
                    try {
                        if (isProvisional()) {
                            difference = ((OperandInterface) ops[i]).
                                hasCrossedDimensionsOperands(this.targetDimTypeIdx,queryCube,env,dimensionSets);

                            oneDimensionFormula &= difference;
                        }
                    } catch (FormulaSetupException x) {
                        logger.error("formula " + this.name +
                                     " failed initialization in cube \"" +
                                     queryCube.getVCubeCode() + "\": " + x.getMessage());
                        if (env.getVCubeFormulasIgnored() != null) {
                            env.getVCubeFormulasIgnored().
                                insertFormulaTargetMemberIntoArrayList(IgnoredFormula.FORMULA_INSTANTIATION_ERROR,
                                                                       this.queryCube.
                                                                       getDimensionIds()
                                                                       [this.getTargetDimTypeIdx()],
                                                                       this.queryCube.
                                                                       getMemberId(this.
                                                                                   getTargetDimTypeIdx(),
                                                                                   this.
                                                                                   getTargetMemberIdx()),
                                                                       tgt.getOrdinal(),
                                                                       this.queryCube.
                                                                       getAsOf(this.getTargetDimTypeIdx()),
                                                                       null);
                        }
                        this.limitedOperandFormula = false;
                        this.hasCrossedDimensionsOperands = false;
                        this.isConstant = false;
                        return true;
                    }
                }
            }

            // For example zero operands makes the formula constant, and a constant formula also
            // counts as having crossed-dimension operands.
            this.isConstant = (realOperandCount == 0);
            this.hasCrossedDimensionsOperands = ( ! oneDimensionFormula ) || this.isConstant;
            // do not honor constant Leaf level formulas
            if( queryCube.getFormulaProfile() != FormulaType.PROVISIONAL_FORMULA_PROFILE )  {
                if (ODCSConfig.HONOR_CONSTANT_LEAF_FORMULA) {
                    this.limitedOperandFormula = true;
                } else {
                    // With the honor flag off, a constant leaf formula is rejected and recorded as
                    // CONSTANT_FORMULA_IGNORED.
                    this.limitedOperandFormula = (!this.isConstant);
                    if( !this.limitedOperandFormula ) {
                        logger.warn("Leaf formula defined on member " +
                                    queryCube.getMemberCode(this.getTargetDimTypeIdx(),
                                                            this.getTargetMemberIdx()) +
                                    " under dimension " +
                                    queryCube.getDimensionCodes()[this.getTargetDimTypeIdx()] +
                                    " will be ignored by cube " + queryCube.getVCubeCode() +
                                    " because formula cannot be a constant formula.");
                        if ( env.getVCubeFormulasIgnored() != null ) {
                            env.getVCubeFormulasIgnored().
                                insertFormulaTargetMemberIntoArrayList(IgnoredFormula.CONSTANT_FORMULA_IGNORED,
                                                                       this.queryCube.
                                                                       getDimensionIds()
                                                                       [this.getTargetDimTypeIdx()],
                                                                       this.queryCube.
                                                                       getMemberId(this.
                                                                                   getTargetDimTypeIdx(),
                                                                                   this.getTargetMemberIdx()),
                                                                       tgt.getOrdinal(),
                                                                       this.queryCube.
                                                                       getAsOf(this.getTargetDimTypeIdx()),
                                                                       null);
                        }
                        return true;
                    }
                }
            }
            return false;
        } else {
            // assume that ALL or TEMPORARY formula is not rollup formula
            this.limitedOperandFormula = true;
            // Gives reporting and temporary formulas the same flag values the temporary
            // constructor sets.
            this.hasCrossedDimensionsOperands = true;
            this.isConstant = true;
            return false;
        }
    }

    public boolean hasIf() {
        return formula.hasIf();
    }

    public boolean hasTimeType() {
        return formula.hasTimeType();
    }

    /**
     * Balance and complex accounts should not be scoped in time
     */
    private boolean isBalanceAndScopeInTime() {
        // A leaf-only formula counts when its LHS accounts meet the balance and complex accounts
        // and its LHS time set is not exactly all time leaves.
        if ( this.runsOnlyAtLeafCells() &&
             queryCube.getBalanceAndComplexAccounts().
             intersects(lhsChunk.getIndexSet(this.queryCube.getAccountIdx())) ) {

            if ( !this.queryCube.getTimeLeafs().
                 equals(lhsChunk.getIndexSet(this.queryCube.getTimeIdx())) ) {

                // Besides returning true it records an ignored entry and sets the flag read by
                // hasBalanceAndScopeInTime, so it is meant to be called once, from the
                // constructor.
                if ( vCubeFormulasIgnored != null ) {
                    vCubeFormulasIgnored.
                        insertFormulaTargetMemberIntoArrayList(IgnoredFormula.LEAF_BALANCE_ACCOUNT_SCOPE_TIME,
                                                               this.queryCube.getDimensionIds()[this.targetDimTypeIdx],
                                                               this.queryCube.
                                                               getMemberId(this.targetDimTypeIdx,
                                                                           this.targetMemberIdx),
                                                               getTargetOrdinal(),
                                                               this.queryCube.
                                                               getAsOf(this.targetDimTypeIdx),
                                                               null);
                }
                setBalanceAndScopeInTime(true);
                return true;
            }
        }
        return false;
    }

    private void setBalanceAndScopeInTime(boolean flag) {
        this.balanceAndScopeInTime = flag;
    }

    public boolean hasBalanceAndScopeInTime() {
        return this.balanceAndScopeInTime;
    }

    public String getFormulaMDXText() {
        return definition.getMDXText();
    }

    /**
     * Null when there is no LHS scope parser, including after deserialization.
     */
    public String getLHSScope() {
        return this.lhsScopeParser!=null? this.lhsScopeParser.getScope():null;
    }

    /**
     * Exact complement of runsOnlyAtLeafCells.
     */
    public boolean isReportingFormula() {
        return this.getFormulaType().equals(FormulaType.ALL) ||
            this.getFormulaType().equals(FormulaType.TEMPORARY);
    }

    public QueryCube getQueryCube() {
        return this.queryCube;
    }

    public VCubeFormulasIgnored getVCubeFormulasIgnored() {
        return this.vCubeFormulasIgnored;
    }

    public void setTemporaryMappings
        (Map<Integer, Map<Integer, Integer>> temporaryMappingsAllDimensions) {
        this.temporaryMappingsAllDimensions = temporaryMappingsAllDimensions;
    }
    
    public Map<Integer, Map<Integer, Integer>> getTemporaryMappings() {
        return this.temporaryMappingsAllDimensions;
    }

    public HashSet<Integer> getOperandExplicitDimensionSets() {
        return this.operandExplicitDimensionSets;
    }

    /**
     * For ALL formulas only, warns about and records each explicitly scoped non-leaf time member
     * when the metadata shows a DRate function; it never changes validity.
     */
    public void hasReportingDRateRollup() {
        if (!this.getFormulaType().equals(FormulaType.ALL)) {
            return;
        }
        int timeTypeIndex = this.queryCube.getTimeIdx();

        IntSet[] explicitMembers = this.getExplicitlyScopedMembers();
        CubeFormulaMetadata meta = this.getMetadata();
        for (int dimTypeIdx = 0; dimTypeIdx < this.queryCube.getChunkDimTypeCount(); dimTypeIdx++) {
            if(dimTypeIdx==timeTypeIndex) {

                // Time has explicit members only when it is the target dimension or a usable LHS
                // scope named it; otherwise nothing is checked.
                IntSet ss = explicitMembers[dimTypeIdx];
                if ((ss == null) || (ss.size() == 0)) {
                    continue;
                }
                int[] mbrIdxArray = ss.toArray();
                for (int i = 0; i < mbrIdxArray.length; i++) {
                    int mbrIdx = mbrIdxArray[i];
                    boolean isLeaf = this.queryCube.getHierarchyTrees()[timeTypeIndex].isLeaf(mbrIdx);
                    boolean isDRate = meta.isItDRate();
                    // Leaf time members are always allowed; each non-leaf member gets its own
                    // entry, so three rollup months give three entries.
                    if (!isLeaf) {
                        if(isDRate) {
                            logger.warn("Invalid LHS scope has been ignored at "
                                + this.queryCube.getDimTypeCodes()[this.targetDimTypeIdx] + "."
                                + this.queryCube.getHierarchyTrees()[this.targetDimTypeIdx]
                                    .code(this.targetMemberIdx)
                                + " due to the reporting formula contains a DRate function "
                                + "which will not execute at non-leaf members ({0}) in the TIME "
                                + "hierarchy.");
                            addIgnoredFormula(IgnoredFormula.FORMULA_LHS_AT_ROLLUP_WITH_REPORTING_DRATE,
                                this.queryCube.getHierarchyTrees()[dimTypeIdx].code(mbrIdx));
                        }
                    }
                }
            }
        }
    }
}
