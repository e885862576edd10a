package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor;

/**
 * Persistence representation of a column definition.
 */
public class ColumnDefinition extends LabeledEntity
{

	private String _alignment;
	private String _bgColor;
	private String _decimalWidth;
	private String _format;
	private String _formatType;
	private String _sizeColumn;
	/**
	 * Ties the definition to its owning template by id only; the template object is not held here.
	 */
	private String _templateId;
	private String _textColor;
	private String _textStyle;
	private String _width;
	
	/**
	 * Accessor.
	 * @return the alignment setting 
	 */
	public String getAlignment() {
		return _alignment;
	}
	/**
	 * Mutator.
	 * @param alignment the alignment to set
	 */
	public void setAlignment(String alignment) {
		_alignment = alignment;
	}
	/**
	 * Accessor
	 * @return the background color setting
	 */
	public String getBgColor() {
		return _bgColor;
	}
	/**
	 * Mutator
	 * @param bgColor the backgound color setting to set
	 */
	public void setBgColor(String bgColor) {
		_bgColor = bgColor;
	}
	/**
	 * Accessor
	 * @return the decimalWidth setting
	 */
	public String getDecimalWidth() {
		return _decimalWidth;
	}
	/**
	 * Mutator
	 * @param decimalWidth the decimalWidth setting to set
	 */
	public void setDecimalWidth(String decimalWidth) {
		_decimalWidth = decimalWidth;
	}
	/**
	 * Accessor
	 * @return the format setting
	 */
	public String getFormat() {
		return _format;
	}
	/**
	 * Mutator
	 * @param format the format setting to set
	 */
	public void setFormat(String format) {
		_format = format;
	}
	/**
	 * Accessor
	 * @return the formatType setting
	 */
	public String getFormatType() {
		return _formatType;
	}
	/**
	 * Mutator
	 * @param formatType the format type to set
	 */
	public void setFormatType(String formatType) {
		_formatType = formatType;
	}
	/**
	 * Accessor
	 * @return the sizeColumn setting
	 */
	public String getSizeColumn() {
		return _sizeColumn;
	}
	/**
	 * Mutator
	 * @param sizeColumn the sizeColumn setting to set
	 */
	public void setSizeColumn(String sizeColumn) {
		_sizeColumn = sizeColumn;
	}
	/**
	 * Accessor
	 * @return id of the template containing the defintion
	 */
	public String getTemplateId() {
		return _templateId;
	}
	/**
	 * Mutator
	 * @param templateId id of the template containing the defintion
	 */
	public void setTemplateId(String templateId) {
		_templateId = templateId;
	}
	/**
	 * Accessor
	 * @return the textColor setting
	 */
	public String getTextColor() {
		return _textColor;
	}
	/**
	 * Mutator
	 * @param textColor the textColor setting to set
	 */
	public void setTextColor(String textColor) {
		_textColor = textColor;
	}
	/**
	 * Accessor
	 * @return the textStyle setting
	 */
	public String getTextStyle() {
		return _textStyle;
	}
	/**
	 * Mutator
	 * @param textStyle the textStyle setting to set
	 */
	public void setTextStyle(String textStyle) {
		_textStyle = textStyle;
	}
	/**
	 * Accessor
	 * @return the width setting
	 */
	public String getWidth() {
		return _width;
	}
	/**
	 * Mutator
	 * @param width the width setting
	 */
	public void setWidth(String width) {
		this._width = width;
	}

	public void accept(XmlGenerationVisitor visitor) {
		visitor.visit(this);
	}
}
