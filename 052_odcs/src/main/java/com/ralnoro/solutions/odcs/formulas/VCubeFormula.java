/*
 * Builds and holds the compiled state of one formula against a query cube, including where it
 * writes, what it reads, and how it may be distributed. The constructor runs three stages in a
 * fixed order: processWriteScope resolves the write scope, getFormula loads and instantiates the
 * compiled formula, and processReadScope applies read redirections, sets up the formula and
 * derives operand information. Each later stage runs only if the earlier ones succeeded, and the
 * lhsValid and rhsValid flags record how far it got. The getters and the rate-set builders then
 * read the scopes and maps filled in by these stages.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.collections.VarShortArray;
import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.persistence.FormulaDefinition;
import com.ralnoro.solutions.formula.persistence.FormulaId;
import com.ralnoro.solutions.formula.persistence.FormulaNotFoundException;
import com.ralnoro.solutions.odcs.client.FormulaScopeParser;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.FormulaType;
import com.ralnoro.solutions.odcs.client.util.Permuter;
import com.ralnoro.solutions.odcs.data.Rate;
import com.ralnoro.solutions.odcs.formulas.compiler.ODCSBaseFormula;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddressRange;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.rates.QuickRateSet;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public final class VCubeFormula {
    protected static final Logger logger = Logger.getLogger(VCubeFormula.class);

    /**
     * Orders formulas by ascending precedence, then by target member index, then by target dim
     * type index; for example precedence 2 sorts before 3 whatever the targets are. The assert
     * expects two formulas never to share all three keys.
     */
    public static final Comparator precedenceComparator = new Comparator() {
        public int compare(Object o, Object o1) {
            final VCubeFormula vcf0 = (VCubeFormula) o;
            final VCubeFormula vcf1 = (VCubeFormula) o1;

            final int prec = vcf0.getPrecedence() - vcf1.getPrecedence();
            if (prec != 0) return prec;

            final int memberIdx = vcf0.getTargetMemberIdx() - vcf1.getTargetMemberIdx();
            if (memberIdx != 0) return memberIdx;

            final int dimTypeIdx = vcf0.getTargetDimTypeIdx() - vcf1.getTargetDimTypeIdx();
            assert dimTypeIdx != 0;

            return dimTypeIdx;
        }
    };

    /**
     * The key used to load the formula definition; getScopeAsRateSet() also packs its bits into
     * each rate's weight.
     */
    private final int formulaId;
    private final int precedence;
    private final FormulaType formulaType;
    private final short targetDimTypeIdx;
    private final short targetMemberIdx;

    /**
     * Only reported by isReportingFormula and toString; no stage in this class branches on it.
     */
    private final boolean isReportingFormula;
    private final FormulaScopeParser lhsScopeParser;
    private final FormulaScopeParser readRedirParser;

    private final QueryCube queryCube;
    private Class formulaClass;     //The class for the formula
    private FormulaDefinition definition;
    private ODCSBaseFormula bytecode;      //The instance of the formula
    private boolean lhsValid;           //LHS is valid
    private CubeAddressRange writeScope;           //Formula LHS scope
    /**
     * Keys are Integer dim type indexes and values are short[] member indexes. Only dim types
     * named in the LHS scope and the target dim type appear here; dim types filled with all
     * members do not.
     */
    private Map explicitScopeMembers;   //Members in the LHS scope
    /**
     * Set when any dim type in the explicit LHS scope yields no formula target, and never cleared
     * by the constructor; setLHSScopeEmpty can override it.
     */
    private boolean lhsScopeEmpty;      //LHS is empty
    private com.ralnoro.solutions.formula.persistence.FormulaType transitiveRefType;
    /**
     * One bit per dim type index; all 64 bits are set for a fully distributive formula, and the
     * value stays 0 when no distributive type applies.
     */
    private long distDimBits = 0;
    private boolean rhsValid;           //RHS could be parsed across all dimtypes
    /**
     * Per dim type index, the member set that processWriteScope derives from the write scope; it
     * stays null if processWriteScope returns before that step.
     */
    private ShortSet[] scopeSurface;      //Formula LHS scope minus subsumed tuples
    private boolean[] relativeRefs;     //Flag to indicate if a dimension has relative references
    private boolean hasConstantElement;
    private boolean dependsOnConstantElement;

    private CubeAddressRange rhs;      //Tuples on RHS
    private CubeAddressRange lhs;      //Tuples on LHS, should be subset of rhs
    private short[][] readRedir;  // {{dimIdx,memberIdx},{...},...}

    private CubeAddressRange dependencyInvolvedMembers;
    /**
     * Filled from the compiled formula in extractOperandInfo and read again by initDistributivity,
     * so it must be set before that method runs.
     */
    private int[] referencesByDimType;  // -1:none, 0:constant abs, 1:relative


    public VCubeFormula(
        final int formulaId,
        final int precedence,
        final FormulaType formulaType,
        final short targetDimTypeIdx,
        final short targetMemberIdx,
        final boolean isReportingFormula,
        final FormulaScopeParser lhsScopeParser,
        FormulaScopeParser readRedirParser,
        final QueryCube queryCube)
    {

        this.formulaId = formulaId;
        this.precedence = precedence;
        this.formulaType = formulaType;
        this.isReportingFormula = isReportingFormula;
        this.targetDimTypeIdx = targetDimTypeIdx;
        this.targetMemberIdx = targetMemberIdx;
        this.lhsScopeParser = lhsScopeParser;
        this.readRedirParser = readRedirParser;
        this.queryCube = queryCube;

        // Placeholder ranges sized to the cube's dim types; extractOperandInfo replaces both once
        // the formula has been set up.
        dependencyInvolvedMembers = new CubeAddressRange(queryCube.getDimTypeCount());
        relativeRefs = new boolean[queryCube.getDimTypeCount()];
        scopeSurface = null;
        readRedir = new short[0][];

        // Short-circuiting keeps the order safe: the formula class is loaded only for a leaf
        // target with a usable scope, and processReadScope needs the bytecode that getFormula
        // creates. An ODCSEJBException from either scope stage leaves the constructor uncaught.
        lhsValid = processWriteScope() && getFormula();
        rhsValid = lhsValid && processReadScope();
    }


    /**
     * Returns false, which marks the LHS invalid, when the target member is not a leaf or the
     * scope parser is invalid. Otherwise it builds writeScope, explicitScopeMembers and
     * scopeSurface.
     */
    private boolean processWriteScope() {
        //check the formula vs its dim context
        if (!queryCube.getHierarchyTrees()[targetDimTypeIdx].isLeaf(targetMemberIdx)) {
            logger.error("FormulaId " + formulaId + " will be ignored because it is on a non-leaf member");
            return false;
        }

        // Holds dim type ids, not indexes, so ids are removed from it below and converted back to
        // indexes afterwards.
        final Set requiredDimTypes = FormulaUtil.getRequiredDimTypes(queryCube);
        writeScope = new CubeAddressRange(queryCube.getDimTypeCount());
        explicitScopeMembers = new HashMap();

        if (lhsScopeParser != null) {

            //check the parser
            if (!lhsScopeParser.isValid()) {
                logger.error("lhs scope parser was marked invalid for formulaId " + formulaId + " parser " + lhsScopeParser);
                return false;
            }

            final Map dimTypeToMembersMap = lhsScopeParser.getDimTypeToMembersMap();
            for (Iterator dimTypeCodes = dimTypeToMembersMap.keySet().iterator(); dimTypeCodes.hasNext();) {
                final String dimTypeCode = (String) dimTypeCodes.next();
                final short dimTypeIdx = queryCube.getDimTypeIdx(dimTypeCode);
                // Dim types and member codes unknown to this cube are logged and skipped rather
                // than failing the formula.
                if (dimTypeIdx < 0) {
                    logger.warn("dimType " + dimTypeCode + " from LHS scope of formulaId " + formulaId
                          + " not found in vcube " + queryCube.getVCubeId());
                    continue;
                }

                final String[] memberCodes = (String[]) dimTypeToMembersMap.get(dimTypeCode);
                if (memberCodes == null) {
                    logger.warn("no member codes found in LHS scope of formulaId " + formulaId
                          + " for dimType " + dimTypeCode);
                    continue;
                }

                final CompressedIndexTree cit = queryCube.getHierarchyTrees()[dimTypeIdx];
                final VarShortArray memberIdxArray = new VarShortArray(memberCodes.length);
                for (int memberPos = 0; memberPos < memberCodes.length; memberPos++) {
                    final short memberIdx = cit.idx(memberCodes[memberPos]);
                    if (memberIdx < 0) {
                        logger.warn("member code " + memberCodes[memberPos] + " of LHS scope of formulaId "
                              + formulaId + " not found in vcube hierarchy for dimType " + dimTypeCode);
                        continue;
                    }

                    // Adds the formula-type targets of each named member to memberIdxArray, so one
                    // code can add several indexes to the scope.
                    FormulaUtil.getFormulaTypeTargets(memberIdx, formulaType,
                        cit, memberIdxArray);
                }

                //LHS scope is empty if no member of the explicit scope yielded a formula target
                if (memberIdxArray.size() == 0) lhsScopeEmpty = true;

                final short[] memberIdxs = memberIdxArray.toArray();
                // The target dim type is left out here because its write scope is the single
                // target member added after this loop. For the same reason, the target's entry in
                // explicitScopeMembers is overwritten below.
                if (dimTypeIdx != targetDimTypeIdx) writeScope.add(dimTypeIdx, memberIdxs);
                // Marks this dim type as explicitly covered, so the fill-with-all-members step
                // below skips it.
                requiredDimTypes.remove(new Integer(queryCube.getDimTypeIds()[dimTypeIdx]));
                explicitScopeMembers.put(new Integer(dimTypeIdx), memberIdxArray.toArray());
            }
        }

        //the target dimtype is covered explicitly
        writeScope.add(targetDimTypeIdx, targetMemberIdx);
        requiredDimTypes.remove(new Integer(queryCube.getDimTypeIds()[targetDimTypeIdx]));
        explicitScopeMembers.put(new Integer(targetDimTypeIdx), new short[] {targetMemberIdx});

        //the ones remaining are covered with all#'s
        for (Iterator dtIdxIter = requiredDimTypes.iterator(); dtIdxIter.hasNext();) {
            final short dtIdx = queryCube.getDimTypeIdx(((Integer) dtIdxIter.next()).intValue());

            // Required dim types not named in any scope cover every member. A cardinality of 4,
            // for example, yields members {0,1,2,3}.
            final short[] memberIdxs = new short[queryCube.getCardinalities()[dtIdx]];
            for (short i = 0; i < memberIdxs.length; i++) {
                //WARNING: this causes the assumption that memberIdxs are sequentially ordered
                memberIdxs[i] = i;
            }

            writeScope.add(dtIdx, memberIdxs);
        }

        // A LEAF formula's surface keeps leaf members as they are and swaps each non-leaf member
        // for its leaf descendants. Every other type asks FormulaUtil for the range surface.
        if (formulaType == FormulaType.LEAF) {
            scopeSurface = new ShortSet[queryCube.getDimTypeCount()];
            short[][] memberIdxs = writeScope.toArray();
            for (int i = 0; i < scopeSurface.length; i++) {
                scopeSurface[i] = new ShortSet();
                for (int j = 0; j < memberIdxs[i].length; j++) {
                    if (queryCube.getHierarchyTrees()[i].isLeaf(memberIdxs[i][j])) {
                        scopeSurface[i].add(memberIdxs[i][j]);
                    } else {
                        scopeSurface[i].add(queryCube.getHierarchyTrees()[i].leafDescendants(memberIdxs[i][j]));
                    }
                }
            }

        } else {
            scopeSurface = FormulaUtil.getRangeSurface(writeScope, queryCube.getHierarchyTrees());
            // Unlike the other checks in this method, a null surface throws instead of returning
            // false, so the constructor fails instead of building an invalid formula.
            if (scopeSurface == null) {
                throw new ODCSEJBException("Invalid scope for ALL formula: " + formulaId);
            }
        }

        return true;
    }

    /**
     * Runs only after getFormula succeeded. It turns the read redirections into {dimIdx,
     * memberIdx} rows, limits each operand's read scope to them, sets up the formula, and then
     * derives the operand and distributivity data.
     */
    private boolean processReadScope() {
        if (readRedirParser != null) {
            final Map dimTypeToMembersMap = readRedirParser.getDimTypeToMembersMap();

            // One row per dim type in the redirection map; the entry iterator is advanced once per
            // row, matching size().
            readRedir = new short[dimTypeToMembersMap.size()][2];
            Iterator iter = dimTypeToMembersMap.entrySet().iterator();
            for (int i = 0; i < readRedir.length; i++) {
                Map.Entry entry = (Map.Entry) iter.next();
                String dimType = (String) entry.getKey();
                String[] memberCode = (String[]) entry.getValue();
                // A redirection may name at most one member for each dim type; more than one makes
                // the whole formula fail with an exception.
                if (memberCode.length > 1) {
                    throw new ODCSEJBException("Invalid read redirection: " + formulaId);
                }

                final short sDimType = queryCube.getDimTypeIdx(dimType);
                short sMember = (short) -1;
                // An unknown dim type leaves both entries negative (the index lookup result and
                // -1), and the row is later skipped when the operands are limited.
                if (sDimType >= 0) {
                    // An empty member list means the dim type's hierarchy default member, found by
                    // its id and then turned into an index.
                    if (memberCode.length == 0) {
                        final int[] defaultIdx = queryCube.getHierarchyDefaultMemberIds();
                        sMember = queryCube.getMemberIdx(sDimType, defaultIdx[sDimType]);
                    } else {
                        sMember = queryCube.getMemberIdxByCode(sDimType, memberCode[0]);
                    }
                }

                readRedir[i][0] = sDimType;
                readRedir[i][1] = sMember;
            }
        } else {
            readRedir =  new short[0][0];
        }

        //limit the function's RHS scope
        final Object[] functions = bytecode.getFunctions();
        for (int funIdx = 0; funIdx < functions.length; funIdx++) {
            if (functions[funIdx] instanceof OperandInterface) {
                final OperandInterface oi = (OperandInterface) functions[funIdx];
                for (int i = 0; i < readRedir.length; i++) {
                    short dimIdx = readRedir[i][0];
                    short memberIdx = readRedir[i][1];
                    if (dimIdx < 0 || memberIdx < 0) {
                        continue;
                    }
                    oi.limitReadScope(queryCube.getDimTypeCodes()[readRedir[i][0]],
                        queryCube.getMemberCode(readRedir[i][0], readRedir[i][1]));
                }
            }
        }

        final FormulaSetupEnv formulaSetupEnv = new FormulaSetupEnv(queryCube);
        // A failed setup leaves rhsValid false, and no operand or distributivity data is derived.
        if (!bytecode.setup(formulaSetupEnv)) {
            return false;
        }

        extractOperandInfo();

        // Must follow extractOperandInfo, because it reads referencesByDimType.
        initDistributivity();

        return true;
    }

    private void initDistributivity() {
        //If this is a distributive formula then it is fully distributable
        if (transitiveRefType == com.ralnoro.solutions.formula.persistence.FormulaType.DISTRIBUTIVE) {
            // distDimBits starts at 0, so the complement sets all 64 bits (the value -1L), which
            // marks every dim type as distributable.
            distDimBits = ~distDimBits;
        }
        //If this is a semidistributive or semirelativedistributive formula then the bits are set
        //for the dim types which the formula references
        else if (transitiveRefType == com.ralnoro.solutions.formula.persistence.FormulaType.SEMIDISTRIBUTIVE
                  || transitiveRefType == com.ralnoro.solutions.formula.persistence.FormulaType.SEMIRELATIVEDISTRIBUTIVE) {
            // For the semi-distributive types, each dim type the formula references (reference
            // code not -1) gets its bit set through Utils.setBit. Any other formula type leaves
            // distDimBits at 0.
            for (int i = 0; i < referencesByDimType.length; i++) {
                if (referencesByDimType[i] != -1) {
                    distDimBits = Utils.setBit(distDimBits, i);
                }
            }
        }
    }

    /**
     * Loads the stored definition for formulaId and creates the formula instance by reflection,
     * which needs a no-argument constructor. A missing definition or a failed instantiation is
     * logged and makes the LHS invalid.
     */
    private boolean getFormula() {
        try {
            definition = Formula.getFormulaDefinition(new FormulaId(formulaId));
            formulaClass = definition.getFormulaClass();
            bytecode = (ODCSBaseFormula) formulaClass.newInstance();

            transitiveRefType = definition.getFormulaType();
            // Any of the three constant formula types counts as having a constant element.
            hasConstantElement = transitiveRefType == com.ralnoro.solutions.formula.persistence.FormulaType.CONSTANT ||
                      transitiveRefType == com.ralnoro.solutions.formula.persistence.FormulaType.CONSTANTABSOLUTE ||
                      transitiveRefType == com.ralnoro.solutions.formula.persistence.FormulaType.CONSTANTRELATIVE;
            dependsOnConstantElement = hasConstantElement;


        } catch (FormulaNotFoundException e) {
            logger.error("formula definition not found for formulaId " + formulaId);
            return false;
        } catch (InstantiationException e) {
            logger.error("error instantiating formulaId " + formulaId);
            return false;
        } catch (IllegalAccessException e) {
            logger.error("error instantiating formulaId " + formulaId);
            return false;
        }
        return true;
    }

    public short[][] getReadRedir() {
        return readRedir;
    }

    /**
     * Builds one rate for every combination of explicitly scoped members across the dim types in
     * explicitScopeMembers. With two members in one dim type and three in another, the Permuter
     * yields 2 × 3 = 6 rates.
     */
    public QuickRateSet getScopeAsRateSet() {
        // The weight is not a numeric amount: it carries formulaId's bit pattern, which
        // Double.doubleToRawLongBits turns back into the id.
        final double weight = Double.longBitsToDouble(formulaId);

        //Reconstruct target dimension ID's and their associated member ID's
        //from the explicit member list
        int[] dimIds = new int[explicitScopeMembers.size()];
        int[][] memberIds = new int[explicitScopeMembers.size()][];

        int dimPos = 0;
        // dimIds and memberIds are filled in the same HashMap iteration, so position dimPos in
        // each permutation belongs to dimIds[dimPos], whatever order the map gives.
        for (Iterator entries = explicitScopeMembers.entrySet().iterator(); entries.hasNext(); dimPos++) {
            final Map.Entry entry = (Map.Entry) entries.next();
            final Integer dimTypeIdx = (Integer) entry.getKey();
            final short[] members = (short[]) entry.getValue();

            dimIds[dimPos] = dimTypeIdx.intValue();
            memberIds[dimPos] = new int[members.length];

            for (int i = 0; i < memberIds[dimPos].length; i++) {
                // Member indexes are converted to the cube's member ids, because rates are
                // addressed by ids rather than indexes.
                memberIds[dimPos][i] = queryCube.getMemberId((short) dimIds[dimPos], members[i]);
            }
        }

        //Permute every possible combination of that address to form a rate
        Permuter p = new Permuter(memberIds);
        final Collection rates = new ArrayList();
        while (p.next()) {
            // Each rate gets its own copy of the permutation array, separate from the array the
            // Permuter exposes.
            final int[] newArr = (int[]) p.permutation.clone();
            rates.add(new Rate(newArr, weight));
        }

        return new QuickRateSet(dimIds, rates);
    }


    /**
     * Same construction as getScopeAsRateSet(), but limited to the explicitly scoped dim types
     * whose index appears among the values of address, and with dimSet's bits carried as the
     * weight.
     */
    public QuickRateSet getScopeAsRateSet(short[] address, long dimSet) {
        final double weight = Double.longBitsToDouble(dimSet);

        //Reconstruct target dimension ID's and their associated member ID's
        //from the explicit member list
        final Map explicitMembers = new HashMap();
        // Each element of address is used as a dim type index when filtering; values with no
        // explicit scope entry are dropped.
        for (int i = 0; i < address.length; i++) {
            Integer dimTypeIdx = new Integer((int) address[i]);
            if (explicitScopeMembers.get(dimTypeIdx) != null) {
                explicitMembers.put(dimTypeIdx, explicitScopeMembers.get(dimTypeIdx));
            }
        }

        int[] dimIds = new int[explicitMembers.size()];
        int[][] memberIds = new int[explicitMembers.size()][];

        int dimPos = 0;
        for (Iterator entries = explicitMembers.entrySet().iterator(); entries.hasNext(); dimPos++) {
            final Map.Entry entry = (Map.Entry) entries.next();
            final Integer dimTypeIdx = (Integer) entry.getKey();
            final short[] members = (short[]) entry.getValue();

            dimIds[dimPos] = dimTypeIdx.intValue();
            memberIds[dimPos] = new int[members.length];

            for (int i = 0; i < memberIds[dimPos].length; i++) {
                memberIds[dimPos][i] = queryCube.getMemberId((short) dimIds[dimPos], members[i]);
            }
        }

        //Permute every possible combination of that address to form a rate
        Permuter p = new Permuter(memberIds);
        final Collection rates = new ArrayList();
        while (p.next()) {
            final int[] newArr = (int[]) p.permutation.clone();
            rates.add(new Rate(newArr, weight));
        }

        return new QuickRateSet(dimIds, rates);
    }

    /**
     * @return Returns the hasConstantElement.
     */
    public boolean hasConstantElement() {
        return hasConstantElement;
    }

    /**
     * Returns the dimtypes which are involved in the formula's behavior
     *  - Explicitly referenced
     *  - Dimensions with relative references
     */
    public ShortSet[] getDependencyInvolvedMembers() {
        // Takes the member sets from a clone of the range rather than from the field itself.
        return ((CubeAddressRange) dependencyInvolvedMembers.clone()).getMemberIdxSets();
    }

    /**
     * Returns all the dimension members referenced explicitly (including originating scope) in this formula.
     *
     * @return An array whose length is the query cube's dimension count.  Each element in the array is a
     * set of all members for that dimension that was explicitly referenced in this formula.
     */
    public ShortSet[] getExplicitlyScopedMembers() {
        // Dim types without an explicit entry, such as those filled with all members, stay null in
        // the result.
        ShortSet[] rval = new ShortSet[queryCube.getDimTypeCount()];
        for (Iterator entries = explicitScopeMembers.entrySet().iterator(); entries.hasNext();) {
            final Map.Entry entry = (Map.Entry) entries.next();
            final Integer dimTypeIdx = (Integer) entry.getKey();
            final short[] members = (short[]) entry.getValue();
            rval[dimTypeIdx.intValue()] = new ShortSet(members);
        }
        return rval;
    }

    /**
     * Derives the read scope from the write scope, then adds the write-scope members of each dim
     * type the formula references to both the dependency range and lhs. lhs therefore covers only
     * referenced dim types, and rhs is left as computed.
     */
    private void extractOperandInfo() {
        rhs = bytecode.getReadScopeUnion(writeScope, false);
        dependencyInvolvedMembers = new CubeAddressRange(rhs);

        lhs = new CubeAddressRange(rhs.getDimTypeCount());
        // Each entry is -1 for no reference, 0 for a constant absolute reference and 1 for a
        // relative reference; the array length sets the size of relativeRefs.
        referencesByDimType = bytecode.getReferencesByDimType();

        relativeRefs = new boolean[referencesByDimType.length];
        for (short dimTypeIdx = 0; dimTypeIdx < relativeRefs.length; dimTypeIdx++) {
            final int refType = referencesByDimType[dimTypeIdx];
            if (refType != -1) {
                // Any reference, whether absolute or relative, makes the dim type's whole
                // write-scope member set part of the dependency.
                dependencyInvolvedMembers.add(dimTypeIdx, writeScope.toArray()[dimTypeIdx]);
                lhs.add(dimTypeIdx, writeScope.toArray()[dimTypeIdx]);
            }
            if (refType == 1) {
                relativeRefs[dimTypeIdx] = true;
            }
        }
    }

    /**
     * address holds one member index per dim type index. The check fails at the first dim type
     * whose write-scope set lacks that member, so every coordinate must match.
     */
    public boolean contextIsInScope(short[] address) {
        final ShortSet[] scopeSet = getWriteScope().getMemberIdxSets();
        for (int i = 0; i < scopeSet.length; i++) {
            if (!scopeSet[i].contains(address[i])) {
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

    public boolean isRHSValid() {
        return rhsValid;
    }

    public boolean  isLHSValid() {
        return lhsValid;
    }
    public FormulaScopeParser getParser() {
        return lhsScopeParser;
    }

    public FormulaType getFormulaType() {
        return formulaType;
    }

    public short getTargetDimTypeIdx() {
        return targetDimTypeIdx;
    }

    public short getTargetMemberIdx() {
        return targetMemberIdx;
    }

    /**
     * Defers entirely to the write scope's own size.
     */
    public long size() {
        return writeScope.size();
    }

    public boolean isReportingFormula() {
        return isReportingFormula;
    }

    public ShortSet[] getScopeSurface() {
        return scopeSurface;
    }

    public CubeAddressRange getRHS() {
        return rhs;
    }

    public CubeAddressRange getLHS() {
        return lhs;
    }

    public boolean[] getRelativeRefDims() {
        return relativeRefs;
    }

    public ODCSBaseFormula getExecutableFormula() {
        return bytecode;
    }

    public String toString() {
        final StringBuffer sb = new StringBuffer();

        sb.append("VCubeFormula: ").append(formulaId);
        // Either validity flag may be false here, so these lines let a partly built formula still
        // be printed.
        if (! isLHSValid()) sb.append(" LHS NotValid! ").append("\n");
        if (! isRHSValid()) sb.append(" RHS NotValid! ").append("\n");
        sb.append(" type: ").append(formulaType);
        sb.append(isReportingFormula ? " Reporting " : " Basic ");
        sb.append(" target dtIdx/mIdx: ").append(targetDimTypeIdx);
        sb.append("/").append(targetMemberIdx);
        sb.append("target dim:").append(queryCube.getDimTypeCodes()[targetDimTypeIdx]);
        sb.append("target memb:").append(queryCube.getMemberCode(targetDimTypeIdx, targetMemberIdx));
        // definition stays null when getFormula did not run or did not succeed, hence the null
        // check before getText.
        sb.append(" text: ").append(definition == null ? null : definition.getText()).append("\n");
        sb.append(" writeScopeParser: ").append(lhsScopeParser).append("\n");
        sb.append(" readScopeParser: ").append(readRedirParser).append("\n");

        return sb.toString();
    }

    public long getDistDimBits() {
        return distDimBits;
    }

    public boolean isLHSScopeEmpty() {
        return lhsScopeEmpty;
    }

    /**
     * Overrides the flag that processWriteScope computed; nothing else in this class resets it.
     */
    public void setLHSScopeEmpty(boolean empty) {
        this.lhsScopeEmpty = empty;
    }

    public boolean getHasConstantElement() {
		return hasConstantElement;
	}

	public int getPrecedence() {
        return precedence;
    }


}
