/*
 * Gives ContextIterator its callbacks for visiting contexts, supplying a formula's operands and
 * ranges, and executing a formula. Each method here only touches its arguments and returns null,
 * or true for allowShortCircuit, so a subclass overrides what its pass needs.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.formulas.operands.Operand;
import com.ralnoro.solutions.odcs.formulas.operands.OperandCollector;
import com.ralnoro.solutions.odcs.formulas.operands.OperandReader;
import com.ralnoro.solutions.odcs.formulas.operands.Range;
import com.ralnoro.solutions.util.ObjectUtil;

/**
 * ContextIteratorPayload encapsulates operations to be performed during formula execution.
 *
 * Subclasses override only the methods needed for their operations.
 */
public class ContextIteratorPayload {
    protected final ContextIterator contextIter;
    public ContextIteratorPayload(ContextIterator contextIter) {
        this.contextIter = contextIter;
    }

    /**
     * Called on entry to each context and again once it completes. parentFormulaIdx is -1 unless
     * the context was reached through a formula's operand or range.
     */
    public void visit(short[] context, int parentFormulaIdx) {
        ObjectUtil.touch(context);
        ObjectUtil.touch(parentFormulaIdx);
    }

    /**
     * ContextIterator treats null as no operands when the formula has addresses in its conditions.
     * getRanges is read the same way.
     */
    public Operand[] getOperands(int formulaIdx) {
        ObjectUtil.touch(formulaIdx);
        return null;
    }

    public OperandCollector getOperands(int formulaIdx, short[] ctx) {
        ObjectUtil.touch(ctx);
        ObjectUtil.touch(formulaIdx);
        return null;
    }

    public Range[] getRanges(int formulaIdx) {
        ObjectUtil.touch(formulaIdx);
        return null;
    }

    /**
     * appliedToDimMask has bits cleared by each enclosing leaf formula's distribution dimensions.
     */
    public void operate(short[] resolverCtx, int formulaIdx, long appliedToDimMask) {
        ObjectUtil.touch(resolverCtx);
        ObjectUtil.touch(formulaIdx);
        ObjectUtil.touch(appliedToDimMask);
    }

    public OperandReader getOperandReader(int formulaIdx) {
        ObjectUtil.touch(formulaIdx);
        return null;
    }

    public boolean allowShortCircuit()
    {
        return true;
    }
}
