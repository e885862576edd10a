/*
 * Stores how one column is shown for one element: format type and format, width and decimal width,
 * alignment, text style, text colour and background colour. The element id and column id together
 * tell which column of which element these settings belong to. The setters store values as given,
 * with no checks, and copy moves a clone of the settings to another element.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;

/**
 * Allow users to setup how the columns are displayed for a single element.
 */
public class ElementColumnDisplay extends PersistentObject {

  private String _elementId;

  private String _columnId;

  private String _formatType;

  private String _format;

  /**
   * Being an int, the width is 0 until setWidth is called, and any int, negative included, is
   * stored as given.
   */
  private int _width;

  /**
   * Like the width, this is 0 until set and has no range check here.
   */
  private int _decimalWidth;

  private String _alignment;

  private String _textStyle;

  private String _textColor;

  private String _bgColor;

  public String getAlignment() {
    return _alignment;
  }

  public void setAlignment(String value) {
    _alignment = value;
  }

  public String getBgColor() {
    return _bgColor;
  }

  public void setBgColor(String value) {
    _bgColor = value;
  }

  public String getColumnId() {
    return _columnId;
  }

  public void setColumnId(String value) {
    _columnId = value;
  }

  public int getDecimalWidth() {
    return _decimalWidth;
  }

  public void setDecimalWidth(int value) {
    _decimalWidth = value;
  }

  public String getElementId() {
    return _elementId;
  }

  public void setElementId(String value) {
    _elementId = value;
  }

  public String getFormat() {
    return _format;
  }

  public void setFormat(String value) {
    _format = value;
  }

  public String getFormatType() {
    return _formatType;
  }

  public void setFormatType(String value) {
    _formatType = value;
  }

  public String getTextColor() {
    return _textColor;
  }

  public void setTextColor(String value) {
    _textColor = value;
  }

  public String getTextStyle() {
    return _textStyle;
  }

  public void setTextStyle(String value) {
    _textStyle = value;
  }

  public int getWidth() {
    return _width;
  }

  public void setWidth(int value) {
    _width = value;
  }

  /**
   * A null element fails at getId with a NullPointerException, and any exception from deepClone
   * passes to the caller unchanged.
   */
  public ElementColumnDisplay copy(Element element) throws Exception {
    // Only the element id is replaced, so the copy keeps the column and the format of this one.
    ElementColumnDisplay copy = (ElementColumnDisplay) deepClone();
    copy.setElementId(element.getId());
    return copy;
  }
}
