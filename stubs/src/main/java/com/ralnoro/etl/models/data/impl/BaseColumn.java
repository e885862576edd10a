// Stand-in for the maker platform class com.ralnoro.etl.models.data.impl.BaseColumn (members the project calls only).
package com.ralnoro.etl.models.data.impl;

public class BaseColumn extends com.ralnoro.etl.models.impl.AbstractPersistableObject implements com.ralnoro.etl.models.data.IColumn {
    public BaseColumn() { }
    public BaseColumn(java.lang.String a0, com.ralnoro.etl.models.IModel a1) { super(a0, a1); }
    public java.lang.String createIDForNewObject() { return null; }
    public void endCompoundUndoable() {  }
    public boolean loadBooleanOptionFromOMR(com.ralnoro.etl.models.impl.OMRAdapter a0, java.lang.String a1, boolean a2) { return false; }
    public java.lang.String loadStringOptionFromOMR(com.ralnoro.etl.models.impl.OMRAdapter a0, java.lang.String a1, java.lang.String a2) { return null; }
    public java.lang.Object saveBooleanOptionToOMR(com.ralnoro.etl.models.impl.OMRAdapter a0, java.lang.String a1, boolean a2) { return null; }
    public void saveStringOptionToOMR(com.ralnoro.etl.models.impl.OMRAdapter a0, java.lang.String a1, java.lang.String a2) {  }
    public void setSortOrder(java.lang.String a0) {  }
    public void setSummaryRole(java.lang.String a0) {  }
    public void setTable(com.ralnoro.etl.models.data.ITable a0) {  }
    public void startCompoundUndoable() {  }
}
