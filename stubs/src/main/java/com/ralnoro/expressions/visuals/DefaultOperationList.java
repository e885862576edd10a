// Stand-in for the platform's expression builder operations: the arithmetic, comparison, logical and format operators, in a list callers may change.
package com.ralnoro.expressions.visuals;

import java.util.ArrayList;
import java.util.List;

public class DefaultOperationList {
    private static final String[][] OPERATIONS = {
        { "Operation.Arithmetic.Add", "+", " + " }, { "Operation.Arithmetic.Subtract", "-", " - " },
        { "Operation.Arithmetic.Multiply", "*", " * " }, { "Operation.Arithmetic.Divide", "/", " / " },
        { "Operation.Arithmetic.Power", "**", " ** " }, { "Operation.Grouping.Parentheses", "( )", "()" },
        { "Operation.Comparison.Equal", "=", " = " }, { "Operation.Comparison.NotEqual", "^=", " ^= " },
        { "Operation.Comparison.Less", "<", " < " }, { "Operation.Comparison.Greater", ">", " > " },
        { "Operation.Comparison.LessEqual", "<=", " <= " }, { "Operation.Comparison.GreaterEqual", ">=", " >= " },
        { "Operation.Logical.And", "AND", " AND " }, { "Operation.Logical.Or", "OR", " OR " },
        { "Operation.Logical.Not", "NOT", " NOT " }, { "Operation.Format.SND", "'d", "'01JAN2000'd" },
    };
    private final List m_operations = new ArrayList();

    public DefaultOperationList() {
        for (final String[] op : OPERATIONS) {
            m_operations.add(new OperationInterface() {
                public String getName() { return op[0]; }
                public String getLabel() { return op[1]; }
                public String getInsertText() { return op[2]; }
            });
        }
    }

    /** The operations (OperationInterface), in button order. */
    public List getOperations() { return m_operations; }
}
