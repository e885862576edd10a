/*
 * Holds one stored formula: its id, namespace, target, text, type, result type and compiled byte
 * code, plus values that are derived lazily on first use. getFormulaClass turns the byte code into
 * a class through the shared ByteCodeClassLoader, using the id's class name. getOperands and
 * getAllDimensionTypesHashSet ask FormulaOperandFactory for the id's operands and keep the answer.
 * Each derived value is computed once per object and then reused, so id and byteCode must be set
 * before the first call.
 */
package com.ralnoro.solutions.formula.persistence;

import com.ralnoro.solutions.formula.FormulaOperand;

import java.util.HashSet;
import java.util.List;

public class FormulaDefinition {

    private FormulaId id;
    private FormulaNamespace namespace;
    private FormulaType formulaType;
    private FormulaResultType resultType;
    private String text;
    private String target;
    private byte[] byteCode;
    /**
     * Set on the first getFormulaClass call and never refreshed, so a later setByteCode does not
     * change it.
     */
    private Class clazz;
    private FormulaOperand[] operands;
    private HashSet dimensionTypesHashSet;

    public FormulaId getId() {
        return id;
    }

    public void setId(final FormulaId id) {
        this.id = id;
    }

    public FormulaNamespace getNamespace() {
        return namespace;
    }

    public void setNamespace(final FormulaNamespace namespace) {
        this.namespace = namespace;
    }

    public Class getFormulaClass() {
        if (clazz == null) {
            clazz = ByteCodeClassLoader.getInstance().defineClass(id.toClassName(), byteCode);
        }
        return clazz;
    }

    public byte[] getByteCode() {
        return byteCode;
    }

    public void setByteCode(final byte[] byteCode) {
        this.byteCode = byteCode;
    }

    public FormulaType getFormulaType() {
        return formulaType;
    }

    public void setFormulaType(final FormulaType formulaType) {
        this.formulaType = formulaType;
    }

    public FormulaResultType getResultType() {
        return resultType;
    }

    public void setResultType(final FormulaResultType resultType) {
        this.resultType = resultType;
    }

    public String getText() {
        return text;
    }

    public void setText(final String text) {
        this.text = text;
    }

    public FormulaOperand[] getOperands() {
        if (operands == null) {
            // Passes false, unlike the true passed when collecting dimension types. An array given
            // earlier to setOperands is returned as is, without this lookup.
            final List list = FormulaOperandFactory.getInstance().get(id, false);
            operands = (FormulaOperand[]) list.toArray(new FormulaOperand[list.size()]);
        }
        return operands;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(final String target) {
        this.target = target;
    }

    public void setOperands(final FormulaOperand[] operands) {
        this.operands = operands;
    }

    public HashSet getAllDimensionTypesHashSet() {
        if (dimensionTypesHashSet == null) {
            final List list = FormulaOperandFactory.getInstance().get(id, true);
            final FormulaOperand[] operandArray = (FormulaOperand[]) list.toArray(new FormulaOperand[list.size()]);

            // Dimension names from every operand are merged into one set, so a name used by
            // several operands appears once. An empty operand list gives an empty set.
            dimensionTypesHashSet = new HashSet();
            for (int i = 0; i < list.size(); i++) {
                final String[] dimNameArray = operandArray[i].getDimNameArray();
                for (int j = 0; j < dimNameArray.length; j++) {
                    dimensionTypesHashSet.add(dimNameArray[j]);
                }
            }
        }
        return dimensionTypesHashSet;
    }
}
