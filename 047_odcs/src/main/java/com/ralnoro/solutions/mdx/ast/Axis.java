package com.ralnoro.solutions.mdx.ast;

/**
 * set ON COLUMNS, ROWS, PAGES, CHAPTERS or SECTIONS (or the axis number 0 to 4).
 */
public class Axis {
    /** The axes by name, each with its ordinal. */
    public enum AxisName {
        COLUMNS, ROWS, PAGES, CHAPTERS, SECTIONS;

        public int getIndex() {
            return ordinal();
        }
    }

    private final Expression expression;
    private final AxisName axisName;

    public Axis(Expression expression, AxisName axisName) {
        this.expression = expression;
        this.axisName = axisName;
    }

    public Expression getExpression() {
        return expression;
    }

    public AxisName getAxisName() {
        return axisName;
    }

    @Override
    public String toString() {
        return expression + " ON " + axisName;
    }
}
