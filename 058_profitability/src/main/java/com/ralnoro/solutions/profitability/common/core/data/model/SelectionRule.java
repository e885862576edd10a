/*
 * Models one filter condition: a transaction column, an operator code, a value, and the join
 * operator that links it to the rules next to it. getText turns the condition into an expression
 * string. It first calls isOperatorValid, so an operator that does not fit the column's type or
 * dimension gives an empty string. Numeric operators also need a value that BigDecimal can parse.
 * setDefaultOperator picks an operator from the column: ChildOf for a dimension column, text
 * equals for type 0, otherwise numeric equals.
 */
package com.ralnoro.solutions.profitability.common.core.data.model;

import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Column;

import java.math.BigDecimal;

/*
 * The <code>SelectionRule</code> class represents a selection rule within a Model file filter.
 *
 */
public class SelectionRule {

	/**
	 *
	 * @see java.lang.Object#toString()
	 */
	public String toString()
    {
		return getText();
	}

	// Constants

	public static final int Operator_None =					0;
	/**
	 * New rules start with JoinAnd as their join operator.
	 */
	public static final int Operator_JoinAnd =				1;
	public static final int Operator_JoinOr =				2;

	/**
	 * Codes are grouped by hundreds: 1xx text, 2xx numeric, 3xx dimension, 4xx column match.
	 * getText's numeric check depends on 201 to 206 being one unbroken range.
	 */
	public static final int Operator_TextEq =				101;
	public static final int Operator_TextNotEq =			102;

	public static final int Operator_NumericEq =			201;
	public static final int Operator_NumericNotEq =			202;
	public static final int Operator_NumericLt =			203;
	public static final int Operator_NumericLtEq =			204;
	public static final int Operator_NumericGt =			205;
	public static final int Operator_NumericGtEq =			206;

	public static final int Operator_DimensionChildOf =		301;

	public static final int Operator_GeneralMatchColumn =	401;

    public Long getId()
    {
		return id;
	}

	public int getJoinOperator()
	{
		return joinOperator;
	}

	public void setJoinOperator( int op )
	{
		joinOperator = op;
	}

	public TransactionTableColumn getColumn()
	{
		return column;
	}

	public void setColumn( TransactionTableColumn col )
	{
		column = col;
	}

	public Column getMatchColumn()
	{
		return matchColumn;
	}

	public void setMatchColumn( Column col )
	{
		matchColumn = col;
	}

    public int getOperator()
    {
		return operator;
	}

	public void setOperator( int op )
	{
		operator = op;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue( String val )
	{
		value = val;
	}

    /**
     * Return the text version of this rule.
     */
    public String getText()
    {
        // A rule with no column, or with an operator that does not fit its column, renders as ""
        // instead of a partial expression.
        if ((column == null) || (!isOperatorValid()))
            return "";

        // The value is parsed once here so every numeric case can reuse it; for example " 12.50 "
        // becomes "12.50", and "abc" gives null, so a numeric rule renders as "".
        String number = toNumericLiteral(value);
        if ((operator >= Operator_NumericEq) && (operator <= Operator_NumericGtEq) && (number == null))
            return "";

        StringBuffer txt = new StringBuffer();

        // The ChildOf form places the column name inside its own function call, so the leading
        // name is skipped for it.
        if (operator != Operator_DimensionChildOf)
            txt.append(column.getSasColumnName());

        switch (operator)
        {
            case Operator_TextEq:
                // Example: column REGION with value North renders as REGION = 'North', with quote
                // characters in the value escaped first.
                txt.append( " = '" );
                txt.append( ModelUtil.escapeQuoteCharacter(value) );
                txt.append( "'" );
                break;
            case Operator_TextNotEq:
                txt.append( " NE '" );
                txt.append( ModelUtil.escapeQuoteCharacter(value) );
                txt.append( "'" );
                break;
            case Operator_NumericEq:
                txt.append( " = " );
                txt.append( number );
                break;
            case Operator_NumericNotEq:
                txt.append( " NE " );
                txt.append( number );
                break;
            case Operator_NumericLt:
                txt.append( " < " );
                txt.append( number );
                break;
            case Operator_NumericLtEq:
                txt.append( " <= " );
                txt.append( number );
                break;
            case Operator_NumericGt:
                txt.append( " > " );
                txt.append( number );
                break;
            case Operator_NumericGtEq:
                txt.append( " >= " );
                txt.append( number );
                break;
            case Operator_DimensionChildOf:
                // Example: column PRODUCT in dimension table PRODDIM with value Bikes renders as
                // IsChildOf(PRODUCT, '[PRODDIM].Bikes').
                txt.append("IsChildOf(" + column.getSasColumnName() + ", '[");
                txt.append(column.getDimensionTable().getSasTableName());
                txt.append("].");
                txt.append( ModelUtil.escapeQuoteCharacter(value) );
                txt.append("')");
                break;
        }

        return txt.toString();
    }

    /**
     * Check if the chosen operator is valid for the column associated with this
     * rule instance.
     */
    public boolean isOperatorValid()
    {
        // Without a column only Operator_None counts as valid, yet getText still returns ""
        // because the column is null.
        if (column == null)
            return (operator == Operator_None);

        switch (operator)
        {
            // Numeric comparisons are allowed only on numeric columns that do not belong to a
            // dimension table.
            case Operator_NumericEq:
            case Operator_NumericNotEq:
            case Operator_NumericLt:
            case Operator_NumericLtEq:
            case Operator_NumericGt:
            case Operator_NumericGtEq:
                // type 1 is numeric
                return (column.getDimensionTable() == null) && (column.getType() == 1);

            case Operator_TextEq:
            case Operator_TextNotEq:
                // type 0 is text
                return (column.getType() == 0);

            case Operator_DimensionChildOf:
                return (column.getDimensionTable() != null);

            case Operator_GeneralMatchColumn:
            	return true;
    	}

        // Any other code, including Operator_None and the join codes, is rejected once a column is
        // set.
        return false;
    }

    /**
     * Set the default operator for the current column.
     */
    public void setDefaultOperator()
    {
        // Dimension membership is checked before type, so a text column in a dimension table gets
        // ChildOf, not TextEq.
        if (column == null)
            operator = Operator_None;
        else if (column.getDimensionTable() != null)
            operator = Operator_DimensionChildOf;
        else if (column.getType() == 0)
            operator = Operator_TextEq;
        else
            operator = Operator_NumericEq;
    }

    /**
     * Return the trimmed value if it is a decimal number, otherwise null.
     */
    private static String toNumericLiteral( String val )
    {
        // A null value is treated like an unparsable one.
        if (val == null)
            return null;
        String trimmed = val.trim();
        try
        {
            // The BigDecimal only checks the format; the trimmed string is returned, so the
            // literal keeps the form it was entered in.
            new BigDecimal(trimmed);
            return trimmed;
        }
        catch (NumberFormatException ex)
        {
            return null;
        }
    }

    // Mutator

	protected void setId( Long id )
	{
		this.id = id;
	}

    // Data members

	private Long id = null;
	private int joinOperator = Operator_JoinAnd;
	private TransactionTableColumn column = null;
	private Column matchColumn = null;
	private int operator = Operator_None;
	/**
	 * Value starts as "" rather than null.
	 */
	private String value = "";

}
