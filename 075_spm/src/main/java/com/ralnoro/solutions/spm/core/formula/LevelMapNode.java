package com.ralnoro.solutions.spm.core.formula;

import com.ralnoro.solutions.spm.core.data.DataUtil;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;

/**
 * Represents node in level map. This is a wrapper to facilitate the evaluation
 * of formula.
 * <p>
 */
public final class LevelMapNode
{
	// Properties.
	private String m_ElementId;
	private String m_ColumnId;
	private String m_PeriodId;
	private String m_FormulaId;
	private String m_RangeId;
	private String m_ThresholdIntervalId;
	/**
	 * May be null when a caller passes null; nothing here checks it.
	 */
	private EnumResultType m_FormulaResultType;
	private boolean m_IsUserOverrideValue;
	private boolean m_DoNotEval;

	// Supporting documentation URL
	private String m_SuppDocUrl;
	private String m_Directive;
	private String m_DirectiveParams;

	private int m_ThresholdOperator;

	/**
	 * Null means no stored value, which differs from 0.0.
	 */
	private Double m_Value;

	/**
	 * Constructor.
	 * 
	 * @param a_ElementId
	 *            String.
	 * @param a_ColumnId
	 *            String.
	 * @param a_PeriodId
	 *            String.
	 * @param a_FormulaId
	 *            String, may be null.
	 * @param a_RangeId
	 *            String, may be null.
	 * @param a_ThresholdIntervalId
	 *            String, may be null.
	 * @param a_IsUserOverrideValue
	 *            boolean - flag is override value.
	 * @param a_DoNotEval
	 *            boolean - flag for do not evaluate.
	 * @param a_SuppDocUrl
	 *            String - URL for supporting documentation
	 * @param a_Directive
	 *            String.
	 * @param a_DirectiveParams
	 *            String.
	 * @param a_ThresholdOperator
	 *            int.
	 * @param a_Value
	 *            Double - value, may be null.
	 * @param a_FormulaResultType
	 *            EnumResultType.
	 */
	public LevelMapNode(String a_ElementId, String a_ColumnId,
			String a_PeriodId, String a_FormulaId, String a_RangeId,
			String a_ThresholdIntervalId, boolean a_IsUserOverrideValue,
			boolean a_DoNotEval, String a_SuppDocUrl, String a_Directive,
			String a_DirectiveParams, int a_ThresholdOperator,
			Double a_Value, EnumResultType a_FormulaResultType)
	{
		m_ElementId = a_ElementId;
		m_ColumnId = a_ColumnId;
		m_PeriodId = a_PeriodId;
		m_FormulaId = a_FormulaId;
		m_RangeId = a_RangeId;
		m_ThresholdIntervalId = a_ThresholdIntervalId;
		m_ThresholdOperator = a_ThresholdOperator;
		m_IsUserOverrideValue = a_IsUserOverrideValue;
		m_DoNotEval = a_DoNotEval;
		m_FormulaResultType = a_FormulaResultType;
		m_SuppDocUrl = a_SuppDocUrl;
		m_Directive = a_Directive;
		m_DirectiveParams = a_DirectiveParams;
		m_Value = a_Value;
	}

	/**
	 * Constructor. Create node from an element column.
	 * 
	 * @param a_ElementColumn
	 *            ElementColumn
	 * @param a_FormulaResultType
	 *            EnumResultType
	 */
	public LevelMapNode(ElementColumn a_ElementColumn,
			EnumResultType a_FormulaResultType)
	{
		// The element column must be non-null; each field is read from it directly.
		this.m_ElementId = a_ElementColumn.getElementId();
		this.m_ColumnId = a_ElementColumn.getColumnId();
		this.m_PeriodId = a_ElementColumn.getPeriodId();
		this.m_FormulaId = a_ElementColumn.getFormula();
		this.m_RangeId = a_ElementColumn.getRangeId();
		this.m_ThresholdIntervalId = a_ElementColumn.getThresholdIntervalId();
		this.m_ThresholdOperator = a_ElementColumn.getThresholdOperator();
		this.m_IsUserOverrideValue = a_ElementColumn.isUserOverrideValue();
		// The value is the column's stored Double and may be null, as in the other constructor.
		this.m_Value = a_ElementColumn.getDoubleValue();
		// Nodes built from a stored column always start evaluable. Use setDoNotEval to turn that
		// off later.
		this.m_DoNotEval = false;
		this.m_FormulaResultType = a_FormulaResultType;
		// The supporting URL and the directive fields become empty strings, not null, so callers
		// can use them without a null check.
		this.m_SuppDocUrl = "";
		this.m_Directive = "";
		this.m_DirectiveParams = "";
	}

	/**
	 * Accessor.
	 * 
	 * @return String.
	 */
	public String getElementId()
	{
		return m_ElementId;
	}

	/**
	 * Accessor.
	 * 
	 * @return String.
	 */
	public String getColumnId()
	{
		return m_ColumnId;
	}

	/**
	 * Accessor.
	 * 
	 * @return String.
	 */
	public String getPeriodId()
	{
		return m_PeriodId;
	}

	/**
	 * Accessor.
	 * 
	 * @return String, may be null.
	 */
	public String getFormulaId()
	{
		return m_FormulaId;
	}

	/**
	 * Accessor.
	 * 
	 * @return String, may be null.
	 */
	public String getRangeId()
	{
		return m_RangeId;
	}

	/**
	 * Accessor.
	 * 
	 * @return String, may be null.
	 */
	public String getThresholdIntervalId()
	{
		return m_ThresholdIntervalId;
	}

	/**
	 * Accessor.
	 * 
	 * @return int.
	 */
	public int getThresholdOperator()
	{
		return m_ThresholdOperator;
	}

	/**
	 * Accessor.
	 * 
	 * @return Double, may be null.
	 */
	public Double getValue()
	{
		return m_Value;
	}

	/**
	 * Accessor.
	 * 
	 * @return EnumResultType.
	 */
	public EnumResultType getFormulaResultType()
	{
		return m_FormulaResultType;
	}

	/**
	 * Accessor.
	 * 
	 * @return boolean - flag indicating that the node represents a user override
	 *         value for the element column.
	 */
	public boolean getIsUserOverrideValue()
	{
		return m_IsUserOverrideValue;
	}

	/**
	 * Accessor.
	 * 
	 * @return String
	 */
	public String getSupportingDocUrl()
	{
		return m_SuppDocUrl;
	}

	/**
	 * Accessor.
	 * 
	 * @return String
	 */
	public String getDirective()
	{
		return m_Directive;
	}

	/**
	 * Accessor.
	 * 
	 * @return String
	 */
	public String getDirectiveParams()
	{
		return m_DirectiveParams;
	}

	/**
	 * Accessor.
	 * 
	 * @return boolean
	 */
	public boolean getDoNotEval()
	{
		return this.m_DoNotEval;
	}

	/**
	 * Accessor.
	 * 
	 * @param a_DoNotEval
	 *            boolean
	 */
	public void setDoNotEval(boolean a_DoNotEval)
	{
		// This is the only mutable field after construction; every other property is fixed by the
		// constructor.
		m_DoNotEval = a_DoNotEval;
	}

	/**
	 * Overrides.
	 * 
	 * @return String
	 */
	public String toString()
	{
		// The string form is the formula token for element, column and period, so it identifies
		// the cell and not its value.
		return DataUtil.toFormulaToken(m_ElementId, m_ColumnId, m_PeriodId);
	}
}
