/*
 * Builds the cube's formulas and per-member tables from a QueryCubeInit. For each dimension,
 * initDimType turns each target whose member is in the cube into a VCubeFormula, keeps it if its
 * left scope is valid and non-empty, and records which members are leaves. The formulas are
 * gathered in a precedence-ordered TreeSet, then become an array that feeds a
 * FormulaDependencyGraph, which is null when there are no formulas. initFormulaAncestors then
 * flags targets and their ancestors. The dimension precedence table is loaded lazily and dropped
 * when construction ends.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.client.FormulaScopeParser;
import com.ralnoro.solutions.odcs.client.model.FormulaType;
import com.ralnoro.solutions.odcs.data.FormulaTarget;
import com.ralnoro.solutions.odcs.data.LocaleFactory;
import com.ralnoro.solutions.odcs.data.VCubePropertyValue;
import com.ralnoro.solutions.odcs.data.VCubePropertyValueFactory;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryCubeInit;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.PropertyUtil;
import com.ralnoro.solutions.odcs.util.SimpleDualMap;
import com.ralnoro.solutions.util.StringUtil;

import java.util.Collection;
import java.util.TreeSet;

/**
 * CubeFormulasInfo contains an ODCS cube's formulas and related information needed by the formula
 * engine to calculate formula results.
 *
 * The cube's formula targets are converted into VCubeFormulas and stored here.
 */
public final class CubeFormulasInfo {
    private final VCubeFormula[] vcubeFormulas;
    private final FormulaDependencyGraph formulaGraph;

    /**
     * Exists only during construction. It is filled on the first target whose class is -1 and
     * nulled at the end.
     */
    private transient int[] precedence;

    private final boolean[][] memberIdxIsLeaf;
    /**
     * Handed to ContextIterator as formAncests to decide whether a formula-less context should
     * keep descending.
     */
    private final boolean[][] memberIdxFormulaAncest;

    private static final boolean REPORTING_FORMULAS_ENABLED = false;

    /**
     * A null scope gives a null parser rather than parsing nothing.
     */
    private static FormulaScopeParser getParser(String source) {
        return source == null ? null : new FormulaScopeParser(source);
    }


    public CubeFormulasInfo(QueryCubeInit qcInit) {
        QueryCube qcube = qcInit.qcube;

        //Init our instance variables
        short dimCount = qcube.getDimTypeCount();

        memberIdxIsLeaf = new boolean[dimCount][];
        //collect the VCubeFormulas of all dimensions, sorted by precedence
        TreeSet formulaSet = new TreeSet(VCubeFormula.precedenceComparator);

        for (short dimLp = 0; dimLp < dimCount; dimLp++) {
            initDimType(dimLp, qcInit, formulaSet);
        }

        vcubeFormulas = new VCubeFormula[formulaSet.size()];
        formulaSet.toArray(vcubeFormulas);
        // When formulaGraph is null, getFactTrapper returns null as well.
        formulaGraph = formulaSet.size() == 0 ? null : new FormulaDependencyGraph(vcubeFormulas, qcube);

        memberIdxFormulaAncest = initFormulaAncestors(qcInit);
        precedence = null;  // Free some memory.
    }


    private boolean[][] initFormulaAncestors(QueryCubeInit qcInit) {
        QueryCube qcube = qcInit.qcube;
        boolean[][] formulaAncestors = new boolean[qcube.getDimTypeCount()][];
        for (short dimTypeIdx=0; dimTypeIdx<formulaAncestors.length; dimTypeIdx++)
        {
            formulaAncestors[dimTypeIdx] = new boolean[qcube.getMemberIds(dimTypeIdx).length + 1];
            FormulaTarget[] targets = qcInit.getFormulaTargets(dimTypeIdx);
            // Mark up the set of ancestors to traverse when checking whether a formula
            // hangs from any ancestors of the executing context.
            CompressedIndexTree tree = qcube.getHierarchyTrees()[dimTypeIdx];
            for (int ti=0; ti<targets.length; ti++) {
                FormulaTarget target = targets[ti];
                short memberIdx = qcube.getMemberIdx(dimTypeIdx, target.getTargetMemberId());
                // Targets whose member is not in the cube return a negative index and are skipped.
                if (memberIdx >= 0) {
                    formulaAncestors[dimTypeIdx][memberIdx] = true;
                    // Flagging every ancestor lets a context high in the hierarchy know that a
                    // formula hangs somewhere below it.
                    short[] ancestors = tree.ancestors(memberIdx);
                    for (int i=0; i<ancestors.length; i++) {
                        formulaAncestors[dimTypeIdx][ancestors[i]] = true;
                    }
                }
            }
        }
        return formulaAncestors;
    }


    /**
     * Reads the cube's formula precedence property for the default locales. When present, its
     * string is parsed into an order of dimension ids; otherwise the cube's dimension ids are used
     * in their own order. The table is taken from SimpleDualMap.getWhere over the dimension ids
     * and that order, and getPrecedence indexes it by dimension.
     */
    private void initPrecedence(QueryCube qcube) {
        int[] idNonPrecClassArr;

        LocaleFactory lf = LocaleFactory.getInstance();
        int[] locales = lf.getDefaultLocaleIds();
        VCubePropertyValue[] vals = VCubePropertyValueFactory.getInstance().find(qcube.getTypedVCubeId(), locales);
        if (vals.length > 0)
        {
            assert(vals.length == 1);
            assert(vals[0].getPropId()==PropertyUtil.getFormulaPrecedenceId().intValue());
            idNonPrecClassArr = StringUtil.stringToIntArray((String) vals[0].getValue());
        }
        else
        {
            idNonPrecClassArr = qcube.getDimensionIds();
        }

        SimpleDualMap precedenceMapper = new SimpleDualMap(qcube.getDimensionIds(), idNonPrecClassArr);
        this.precedence = precedenceMapper.getWhere();
    }

    /**
     * Uses the target's own precedence class unless it is -1, in which case the dimension's
     * default from the lazily loaded table applies. With assertions on, an explicit class met
     * after the table has loaded fails the assertion.
     */
    private int getPrecedence(FormulaTarget formulaTarget, QueryCube qcube, int dimTypeIdx)
    {
        int value = formulaTarget.getPrecedenceClass();
        if (value == -1)
        {
            if (this.precedence == null) initPrecedence(qcube);
            value = this.precedence[dimTypeIdx];
        }
        else
        {
            assert(this.precedence == null);
        }
        return value;
    }

    private void initDimType(short dimTypeIdx, QueryCubeInit qcInit, Collection formulaSet) {
        //add the VCubeFormulas of this dimension
        QueryCube qcube = qcInit.qcube;

        FormulaTarget[] privDimFormulaList = qcInit.getFormulaTargets(dimTypeIdx);

        //traverse all the formula targets - adding a formula for each target member found in the cube
        VCubeFormula x, y;
        FormulaScopeParser leftside, rightside;
        FormulaType formulaType;
        short targetIdx;
        int precedenceClass;
        {
            x = y = null;
            leftside = rightside = null;
            formulaType = null;
            targetIdx = 0;
            precedenceClass = 0;
        }

        for (int ifid = 0; ifid < privDimFormulaList.length; ifid++) {
            FormulaTarget priv = privDimFormulaList[ifid];

            targetIdx = qcube.getMemberIdx(dimTypeIdx, priv.getTargetMemberId());
            if (targetIdx >= 0)
            {
                precedenceClass = getPrecedence(priv, qcube, dimTypeIdx);
                leftside = getParser(priv.getLHSScope());
                rightside = getParser(priv.getRHSScope());
                // The target's type code is looked up in FormulaType.VALUES.
                formulaType = (FormulaType) FormulaType.VALUES.get(priv.getFormulaType());
                x = new VCubeFormula(priv.getFormulaId(), precedenceClass, formulaType, dimTypeIdx, targetIdx, false, leftside, rightside, qcube);
                // Targets with an invalid or empty left-hand scope are dropped here and never
                // reach the dependency graph.
                if (x.isLHSValid() && !x.isLHSScopeEmpty())
                {
                    formulaSet.add(x);
                }
            }
        }

        CompressedIndexTree tree = qcube.getHierarchyTrees()[dimTypeIdx];
        short dimMembers = qcube.getCardinalities()[dimTypeIdx];
        // One flag per member of this dimension, taken from its hierarchy tree.
        this.memberIdxIsLeaf[dimTypeIdx] = new boolean[dimMembers];
        for (short i = 0; i<dimMembers; i++) {
            memberIdxIsLeaf[dimTypeIdx][i] = tree.isLeaf(i);
        }
    }

    public VCubeFormula[] getFormulas() {
        return this.vcubeFormulas;
    }

    public boolean[][] getFormulaAncestors() {
        return this.memberIdxFormulaAncest;
    }

    public short getFormulaCount() {
        return (short) vcubeFormulas.length;
    }

    public boolean[][] memberIdxIsLeaf() {
        return this.memberIdxIsLeaf;
    }

    public FormulaDependencyGraph getDependencyGraph() {
        return this.formulaGraph;
    }

    /**
     * Builds a new trapper on each call, and returns null when the cube has no formulas.
     */
    public FormulaFactTrapper getFactTrapper()
    {
        if (this.formulaGraph == null) return null;
        return new FormulaFactTrapper(this.formulaGraph);
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(" There are ").append(getFormulaCount()).append(" formulas.\n");
        for (int i = 0; i < vcubeFormulas.length; i++) {
            VCubeFormula formula = vcubeFormulas[i];
            sb.append(formula).append("\n");
        }
        return sb.toString();
    }

}
