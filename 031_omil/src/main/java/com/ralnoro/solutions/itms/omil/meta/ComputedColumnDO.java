/*
 * Wraps a computed column whose derivation lives in a FeatureMap linked from the column's
 * TargetFeatureMaps. The map's feature sources are the input columns, its first target
 * specification is the formula TextStore, and its source code TextStore holds the expression text.
 * initialize() creates a new column together with one empty feature map; for a column loaded
 * through the other constructors, each accessor lazily caches the first feature map and does
 * nothing, or returns null, when the column has none. cloneColumn builds a second computed column,
 * relinks its inputs by SAS column name against a target table and copies the formula, expression
 * and column settings.
 */
package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.FeatureMap;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MdStoreUtil;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.metadata.TextStore;
import com.ralnoro.solutions.itms.omil.ITMSFactory;

public class ComputedColumnDO extends ColumnDO {

    /**
     * Cached feature map that every accessor works on. It stays null until initialize() creates it
     * or an accessor finds one at index 0 of the column's TargetFeatureMaps, and only that first
     * map is ever used.
     */
    FeatureMap targetFeatureMap = null;
    
    public ComputedColumnDO() {
        super();
    }

    /**
     * Does nothing when a persisted object already exists, so calling it twice keeps the first
     * feature map.
     */
    public void initialize() {
        if (this.persisted == null) {
            super.initialize();
            // The cast below requires super.initialize() to have set persisted to a Column; the
            // new feature map is then attached through a one-element TargetFeatureMaps list.
            this.targetFeatureMap = (FeatureMap) MdObjectFactory.createComplexMetadataObject(ITMSFactory.getInstance().getStore(), null, "ITMS Feature map", "FeatureMap", 
                ITMSFactory.getInstance().getRepository(), (String) null);
            AssociationList targets = new AssociationList("TargetFeatureMaps");
            targets.add(this.targetFeatureMap);
            ((Column) this.persisted).setTargetFeatureMaps(targets);
        }
    }

    public ComputedColumnDO(Column obj) {
        super(obj);
    }

    public ComputedColumnDO(CMetadata obj) {
        super(obj);
    }
    
    //  Source Columns
    public AssociationList getSourceColumns() throws MdException {
        AssociationList featureSources = null;
        // Same lazy lookup as in every accessor below: the first TargetFeatureMaps entry is
        // resolved once and reused on later calls.
        if (this.targetFeatureMap == null) {
            AssociationList targetFeatureMapAL = ((Column) this.persisted).getTargetFeatureMaps();
            if (targetFeatureMapAL.size() > 0) {
                this.targetFeatureMap = (FeatureMap) targetFeatureMapAL.get(0);
            }
        }
        
        if (this.targetFeatureMap != null) {
            featureSources = this.targetFeatureMap.getFeatureSources();
        }
        return featureSources;
    }
    
    /**
     * Replaces the feature sources as a whole; the call is silently ignored when the column has no
     * feature map.
     */
    public void setSourceColumns(AssociationList featureSources) throws MdException {
        if (this.targetFeatureMap == null) {
            AssociationList targetFeatureMapAL = ((Column) this.persisted).getTargetFeatureMaps();
            if (targetFeatureMapAL.size() > 0) {
                this.targetFeatureMap = (FeatureMap) targetFeatureMapAL.get(0);
            }
        }
        
        if (this.targetFeatureMap != null) {
            this.targetFeatureMap.setFeatureSources(featureSources);
        }
    }
    
    /**
     * Appends without checking for duplicates, so adding the same column twice lists it twice; the
     * fetched list is written back so the change reaches the feature map.
     */
    public void addSourceColumn(Column obj) throws MdException {
        if (this.targetFeatureMap == null) {
            AssociationList targetFeatureMapAL = ((Column) this.persisted).getTargetFeatureMaps();
            if (targetFeatureMapAL.size() > 0) {
                this.targetFeatureMap = (FeatureMap) targetFeatureMapAL.get(0);
            }
        }
        
        if (this.targetFeatureMap != null) {
            AssociationList featureSources = this.targetFeatureMap.getFeatureSources();
            featureSources.add(obj);
            this.targetFeatureMap.setFeatureSources(featureSources);
        }
    }
     //  Formula
    public TextStore getFormula() throws MdException {
        TextStore targetSpecification  = null;
        if (this.targetFeatureMap == null) {
            AssociationList targetFeatureMapAL = ((Column) this.persisted).getTargetFeatureMaps();
            if (targetFeatureMapAL.size() > 0) {
                this.targetFeatureMap = (FeatureMap) targetFeatureMapAL.get(0);
            }
        }
        if (this.targetFeatureMap != null) {
            AssociationList faSpecs = this.targetFeatureMap.getTargetSpecifications();
            if (faSpecs.size() > 0) {
                Root simSpecObj = (Root) faSpecs.get(0);
                if (simSpecObj.getCMetadataType().equalsIgnoreCase("TextStore")) {
                    targetSpecification  = (TextStore) simSpecObj;
                }
            }
        }
        return targetSpecification ;
    }

    /**
     * Makes formula the sole target specification and copies its stored text into the map's source
     * code TextStore, creating that TextStore on first use, so getExpression afterwards returns
     * the formula's text. formula must not be null, since its text is read.
     */
    public void setFormula(TextStore formula) throws MdException {
        TextStore newTS = null;
        if (this.targetFeatureMap == null) {
            AssociationList targetFeatureMapAL = ((Column) this.persisted).getTargetFeatureMaps();
            if (targetFeatureMapAL.size() > 0) {
                this.targetFeatureMap = (FeatureMap) targetFeatureMapAL.get(0);
            }
        }
        
        if (this.targetFeatureMap != null) {
            AssociationList faSpecs = this.targetFeatureMap.getTargetSpecifications();
            
            if (faSpecs.size() > 0) {
                faSpecs.removeAllElements();
            }
            
            faSpecs.add(formula);
            this.targetFeatureMap.setTargetSpecifications(faSpecs);
            
            TextStore originalSourceCode = (TextStore) this.targetFeatureMap.getSourceCode();
            if (originalSourceCode != null) {
                originalSourceCode.setStoredText(formula.getStoredText());
            } else {
                newTS = (TextStore) MdObjectFactory.createComplexMetadataObject(ITMSFactory.getInstance().getStore(), null, "ITMS Expression", "TextStore", 
                    ITMSFactory.getInstance().getRepository(), (String) null);
                newTS.setStoredText(formula.getStoredText());
                this.targetFeatureMap.setSourceCode(newTS);                
            }
        }
    }
    
    /**
     * Clears only the target specifications; the source code TextStore is left as it is, so
     * getExpression still returns the last formula or expression text.
     */
    public void removeFormula() throws MdException {
        if (this.targetFeatureMap == null) {
            AssociationList targetFeatureMapAL = ((Column) this.persisted).getTargetFeatureMaps();
            if (targetFeatureMapAL.size() > 0) {
                this.targetFeatureMap = (FeatureMap) targetFeatureMapAL.get(0);
            }
        }
        if (this.targetFeatureMap != null) {
            AssociationList faSpecs = this.targetFeatureMap.getTargetSpecifications();            
            if (faSpecs.size() > 0) {
                faSpecs.removeAllElements();
            }
            this.targetFeatureMap.setTargetSpecifications(faSpecs);
        }
    }

    /**
     * Returns null when there is no map or no source code. When the first TargetFeatureMaps entry
     * is not a FeatureMap, it is printed and not cached, so the lookup repeats on the next call.
     */
    public String getExpression() throws MdException {
        String expression = null;
        if (this.targetFeatureMap == null) {
            AssociationList targetFeatureMapAL = ((Column) this.persisted).getTargetFeatureMaps();
            if (targetFeatureMapAL.size() > 0) {
                Object obj = targetFeatureMapAL.get(0);
                if (obj instanceof FeatureMap) {
                    this.targetFeatureMap = (FeatureMap) targetFeatureMapAL.get(0);
                } else {
                    System.out.println(obj);
                }
            }
        }
        if (this.targetFeatureMap != null) {
            TextStore tsExpression = (TextStore) this.targetFeatureMap.getSourceCode();
            if (tsExpression != null) expression = tsExpression.getStoredText();
        }
        return expression;
    }
    
    /**
     * Overwrites the source code text in place, or creates an ITMS Expression TextStore to hold
     * it; target specifications are untouched, so getFormula keeps its old value.
     */
    public void setExpression(String expression) throws MdException {
        TextStore newTSExpression = null;
        if (this.targetFeatureMap == null) {
            AssociationList targetFeatureMapAL = ((Column) this.persisted).getTargetFeatureMaps();
            if (targetFeatureMapAL.size() > 0) {
                this.targetFeatureMap = (FeatureMap) targetFeatureMapAL.get(0);
            }
        }
        if (this.targetFeatureMap != null) {
            TextStore tsExpression = (TextStore) this.targetFeatureMap.getSourceCode(); 
            if (tsExpression != null) {
                tsExpression.setStoredText(expression);                
            } else {
                newTSExpression = (TextStore) MdObjectFactory.createComplexMetadataObject(ITMSFactory.getInstance().getStore(), null, "ITMS Expression", "TextStore", 
                    ITMSFactory.getInstance().getRepository(), (String) null);
                newTSExpression.setStoredText(expression);
                this.targetFeatureMap.setSourceCode(newTSExpression);

            }
        }
    }
    
    /**
     * Example: sources Age and Income matched against a table with AGE, income and Zip give the
     * clone AGE and income. A name matching two table columns adds both, and a source with no
     * match is dropped.
     */
    public Column cloneColumn(PhysicalTable newTableObject) throws MdException {
        ComputedColumnDO computedColumnDO = new ComputedColumnDO();
        computedColumnDO.initialize();
        Column clonedColumn = (Column) computedColumnDO.getPersisted();
        MdStoreUtil.copyObjectAttributes((Column) this.persisted, clonedColumn, 1);
        AssociationList originalVariableMetadataList = getSourceColumns();
        // Matches collect in the list fetched from the clone's fresh feature map and are written
        // back by setSourceColumns below.
        AssociationList newVariableMetadataList = computedColumnDO.getSourceColumns();
        // With no new table the source columns are relinked within this column's own table.
        AssociationList newTableColumnList = (newTableObject != null ? newTableObject : ((Column) this.persisted).getTable()).getColumns();
        int variableCount = originalVariableMetadataList.size();
        Column variableColumnMetadata = null;
        int newTableColumnCount = 0;
        Column newTableColumnMetadata = null;
        // Loop through the source columns of this computed column.
        for (int i = 0; i < variableCount; i++) {
            variableColumnMetadata = (Column) originalVariableMetadataList.get(i);
            newTableColumnCount = newTableColumnList.size();
            // Add every column of the clone table whose SAS name matches.
            for (int j = 0; j < newTableColumnCount; j++) {
                newTableColumnMetadata = (Column) newTableColumnList.get(j);
                // Names compare case-insensitively, and getSASColumnName must return non-null on
                // both sides.
                if (variableColumnMetadata.getSASColumnName().equalsIgnoreCase(newTableColumnMetadata.getSASColumnName())) {
                    newVariableMetadataList.add(newTableColumnMetadata);
                                }
            }
        }
        computedColumnDO.setSourceColumns(newVariableMetadataList);
        // The formula is set before the expression because setFormula also overwrites the source
        // code text; setting the expression last makes the clone's source code match this column's
        // expression.
        if (getFormula() != null) computedColumnDO.setFormula(getFormula());
        if (getExpression() != null) computedColumnDO.setExpression(getExpression());
        computedColumnDO.setExternalNames(getExternalNames());
        computedColumnDO.setDeletable(getDeletable());
        computedColumnDO.setRecommended(isRecommended());
        computedColumnDO.setUnits(getUnits());
        computedColumnDO.setTimeZone(getTimeZone());

        if(newTableObject == null)
            clonedColumn.setTable(((Column) this.persisted).getTable());
        else
            clonedColumn.setTable(newTableObject);

        return clonedColumn;
    }
    
    /**
     * The feature map is deleted before super.delete() removes the column, and the returned result
     * reflects only the column's deletion.
     */
    public boolean delete() throws MdException {
        //Delete the FeatureMap first.
            if (this.targetFeatureMap == null) {
                AssociationList targetFeatureMapAL = ((Column) this.persisted).getTargetFeatureMaps();
                if (targetFeatureMapAL.size() > 0) {
                    this.targetFeatureMap = (FeatureMap) targetFeatureMapAL.get(0);
                }
            }
            if (this.targetFeatureMap != null) {
                this.targetFeatureMap.delete();
            }
            return super.delete();
        }
    }
