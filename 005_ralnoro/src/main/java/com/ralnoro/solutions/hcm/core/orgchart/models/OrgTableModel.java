package com.ralnoro.solutions.hcm.core.orgchart.models;

import com.ralnoro.solutions.hcm.core.util.AttributeModel;

/**
 * Model of a table: its name, description and attribute models.
 */
public class OrgTableModel {
  /**
   * Holds the attribute models of one table along with its name and description; the array is kept
   * as passed, not copied.
   */
  private AttributeModel[] _attributeModel;

  private String _tableName;

  private String _tableDescription;

  /**
   * Arguments are stored without checks, so any of them may be null.
   */
  public OrgTableModel(final AttributeModel[] model, final String name, final String description) {
    this._attributeModel = model;
    this._tableName = name;
    this._tableDescription = description;
  }

  /**
   * @return attributeModel
   */
  public AttributeModel[] getattributeModel() {
    return this._attributeModel;
  }

  /**
   * @param model The model to set.
   */
  public void setattributeModel(final AttributeModel[] model) {
    this._attributeModel = model;
  }

  /**
   * @return tableDescription
   */
  public String gettableDescription() {
    return this._tableDescription;
  }

  /**
   * @param description The description to set.
   */
  public void settableDescription(String description) {
    this._tableDescription = description;
  }

  /**
   * @return tableName
   */
  public String gettableName() {
    return this._tableName;
  }

  /**
   * @param name The name to set.
   */
  public void settableName(String name) {
    this._tableName = name;
  }

}
