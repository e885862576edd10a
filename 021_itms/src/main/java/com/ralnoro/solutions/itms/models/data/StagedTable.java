/*
 * A table model that adds five string properties (predecessor tables, template table, user-defined
 * template, adapter key and data model version) to the inherited physical table state, plus an
 * external name kept as an extended attribute. Each property setter rejects null, ignores a value
 * equal ignoring case, records an undoable edit when undo is supported, and fires a change event;
 * the nested undo classes replay the old or new value through those same setters. saveToOMR writes
 * only when the object is marked changed: it first adds the staged table role if absent, then
 * saves the base table, then each non-empty property as a string option. loadFromOMR reads them
 * back, using the current values as defaults, and both methods clear the changed flag.
 */
package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.data.IRole;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.etl.models.data.impl.BaseRole;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.other.IExtendedAttribute;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.transformation.ElapsedTimer;
import com.ralnoro.solutions.itms.models.utils.ModelsUtils;

import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;

import javax.swing.undo.AbstractUndoableEdit;

/**
 * An ITMS Staged Table structure model element
 */
public class StagedTable extends BasePhysicalTable {
	/* role name */
	public static final String ROLE_NAME = "StagedTable";
	/**
	 * Together with ROLE_NAME and OBJECT_ROLE, this identifies the role that saveToOMR makes sure
	 * exists; a role that differs in any one of the three does not count.
	 */
	public static final String ROLE_CONTEXT = "ITMSContext";
	public static final String OBJECT_ROLE = "StagedTableRole";

	/* predecessor Table definition */
	private String	m_sPredecessorTables = "";
	public static final String PREDECESSOR_TABLES = "PredecessorTables";
	static final String PREDECESSOR_TABLES_CHANGED = "StagedTable:PredecessorTablesChanged";

	/* template Table definition */
	private String	m_sTemplateTable = "";
	public static final String TEMPLATE_TABLE = "TemplateTable";
	public static final String TEMPLATE_TABLE_CHANGED = "StagedTable:TemplateTableChanged";

	private String m_sUserDefinedTemplate = "";
	public static final String USER_DEFINED_TEMPLATE = "UserDefinedTemplate";
	public static final String USER_DEFINED_TEMPLATE_CHANGED = "StagedTable:UserDefinedTemplateChanged";

	/*Adapter key Definition */
	private String	m_sAdapterKey = "";
	public static final String ADAPTER_KEY = "AdapterKey";
	public static final String ADAPTER_KEY_CHANGED = "StagedTable:AdapterKeyChanged";

	/**
	 * The name of the extended attribute that holds the external name; lookups compare it ignoring
	 * case.
	 */
	public static final String EXTERNAL_NAME = "ExternalName";
    /**
     * This event is fired when the data model version of staged table changed.
     */
    public static final String DATAMODELVERSION_CHANGED = "TemplateTable:DataModelVersionChanged";
    /**
     * Stored under the literal option key DataModelVersion in saveToOMR and loadFromOMR.
     */
    private String	m_sDataModelVersion = "";

	//---------------------------------------------------------------------
	public StagedTable(String sID,
	                   IModel aModel) {

		// All added properties start as empty strings, which is what the setters' equalsIgnoreCase
		// checks compare against at first.
		super(sID, aModel);
	}

	//---------------------------------------------------------------------
	public void saveToOMR(OMRAdapter omr)
		throws MdException, RemoteException {
		// An unchanged object is skipped entirely, including the role check and the base save.
		if(!isChanged())
			return;

		ElapsedTimer timer = ElapsedTimer.startTimer(this, "saveToOMR");

		// add the staged table role if it is not there yet
		IRole[] roles = getRoles();
		// An empty role array goes straight to addRole; otherwise the role is added only when no
		// existing role matches on all three identifiers.
		if(roles.length != 0){

			boolean found = false;
			for (int i = 0; i < roles.length; i++){
				IRole role = roles[i];

				if(role.getName().equals(ROLE_NAME) &&
				   role.getContext().equals(ROLE_CONTEXT) &&
				   role.getObjectRole().equals(OBJECT_ROLE)){
					found = true;
					break;
				}
			}

			if(!found){
				addRole(omr);
			}
		} else {
			addRole(omr);
		}
        // The base table is saved after any new role has been attached and saved.
        super.saveToOMR(omr);

		// Empty properties are not written, so setting a property to an empty string never stores
		// an empty option.
		if (null != m_sPredecessorTables &&
            m_sPredecessorTables.length() > 0) {
			saveStringOptionToOMR(omr, PREDECESSOR_TABLES, m_sPredecessorTables);
		}

		if (ModelsUtils.isNotNullAndEmpty(m_sAdapterKey)) {
			saveStringOptionToOMR(omr, ADAPTER_KEY, m_sAdapterKey);
		}

		if (ModelsUtils.isNotNullAndEmpty(m_sTemplateTable)) {
			saveStringOptionToOMR(omr, TEMPLATE_TABLE, m_sTemplateTable);
		}

		if (ModelsUtils.isNotNullAndEmpty(m_sUserDefinedTemplate)) {
			saveStringOptionToOMR(omr, USER_DEFINED_TEMPLATE, m_sUserDefinedTemplate);
		}

        if (ModelsUtils.isNotNullAndEmpty(m_sDataModelVersion)) {
            saveStringOptionToOMR(omr, "DataModelVersion", m_sDataModelVersion);
        }

        // This runs last, so an exception partway through leaves the object marked changed for a
        // later save.
        setChanged(false);
		ElapsedTimer.endTimer(timer, this, "saveToOMR");
	}
	//---------------------------------------------------------------------
	public void loadFromOMR(OMRAdapter omr)
		throws MdException, RemoteException {

		ElapsedTimer timer = ElapsedTimer.startTimer(this, "loadFromOMR");
		// Base state loads first. Each property then passes its current value as the default for
		// an absent option.
		super.loadFromOMR(omr);

		m_sPredecessorTables = loadStringOptionFromOMR(omr, PREDECESSOR_TABLES, m_sPredecessorTables);
		m_sAdapterKey = loadStringOptionFromOMR(omr, ADAPTER_KEY, m_sAdapterKey);
		m_sTemplateTable = loadStringOptionFromOMR(omr, TEMPLATE_TABLE, m_sTemplateTable);
        m_sUserDefinedTemplate = loadStringOptionFromOMR(omr, USER_DEFINED_TEMPLATE, m_sUserDefinedTemplate);
        m_sDataModelVersion = loadStringOptionFromOMR(omr, "DataModelVersion", m_sDataModelVersion);
        setChanged(false);
		ElapsedTimer.endTimer(timer, this, "loadFromOMR");
	}

	//---------------------------------------------------------------------
	protected void addRole(OMRAdapter omr)
		throws RemoteException, MdException {

		// The role gets a fresh ID, is attached to this table, and is then saved on its own.
		String roleID = createIDForNewObject();
		BaseRole baseRole = new BaseRole(roleID, getModel());

		baseRole.setName(ROLE_NAME);
		baseRole.setContext(ROLE_CONTEXT);
		baseRole.setObjectRole(OBJECT_ROLE);

		addRole(baseRole);

		baseRole.saveToOMR(omr);
	}

	/**
	 * Sets the table external name
	 * <p>
	 * @param anExternalName
	 */
	public void setExternalName(String anExternalName){
		// A null name removes the first external-name attribute from the live list and records no
		// undo. The loop breaks right after the removal, so the iterator is never advanced after
		// the list changes.
		if(anExternalName == null) {
			List extensionList = getExtendedAttributesList();
	     	for (Iterator iterator = extensionList.iterator(); iterator.hasNext();)
		    {
				IExtendedAttribute extension = (IExtendedAttribute) iterator.next();

				if (extension.getName().equalsIgnoreCase(EXTERNAL_NAME)) {
					extensionList.remove(extension);
					break;
				}
		    }
			return;
		}

		// If an attribute already holds the same value, ignoring case, nothing changes and no
		// compound undo is opened.
		IExtendedAttribute[] attributes = getExtendedAttributes();
		for (int i = 0; i < attributes.length; ++i) {
			if(EXTERNAL_NAME.equalsIgnoreCase(attributes[i].getName()) &&
			   attributes[i].getValue().equalsIgnoreCase(anExternalName))
				return;
		}

    	// Grouping the value change or the attribute creation as one compound edit makes it a
    	// single undo step; the finally block always closes the group.
    	startCompoundUndoable();
        try {
			IExtendedAttribute aExtension = null;
			List extensionList = getExtendedAttributesList();

	     	for (Iterator iterator = extensionList.iterator(); iterator.hasNext();)
		    {
				IExtendedAttribute extension = (IExtendedAttribute) iterator.next();

				// The loop does not stop at a match, so every attribute with the name gets the new
				// value.
				if (extension.getName().equalsIgnoreCase(EXTERNAL_NAME)) {
					aExtension = extension;
					aExtension.setValue(anExternalName);
				}
		    }

			// With no existing attribute, a new one is made through the model's object factory,
			// using this table's ID, and added to the list.
			if(aExtension == null) {
				aExtension = getModel().getObjectFactory().createNewExtendedAttribute(getID());
				aExtension.setName(EXTERNAL_NAME);
				aExtension.setValue(anExternalName);
				extensionList.add(aExtension);
			}
    	 } finally {
            endCompoundUndoable();
        }
	}

	/**
	 * Gets the table external name
	 *
     * @return external name, or null if none is set
     */
    public String getExternalName(){
		// Returns the value of the first attribute whose name matches ignoring case.
		IExtendedAttribute[] attributes = getExtendedAttributes();
		for (int i = 0; i < attributes.length; ++i) {
			if(EXTERNAL_NAME.equalsIgnoreCase(attributes[i].getName()))
				return attributes[i].getValue();
		}
		return null;
    }

	/**
	 * Sets the predecessor tables property.
	 *
     * @param aPredecessorTable
     */
    public void setPredecessorTables(String aPredecessorTable) {
        // Null is rejected with IllegalArgumentException; an empty string is the way to clear the
        // value.
        if(aPredecessorTable == null) throw new IllegalArgumentException("Invalid Predecessor tables. "
				+ "The Predecessor tables argument can not be null");

		// A value that differs only in case counts as unchanged, so changing abc to ABC is dropped
		// with no undo and no event.
		if(m_sPredecessorTables.equalsIgnoreCase(aPredecessorTable)) {
			return;
		}
		// The undoable is built before the field is assigned, so it captures the old value.
		if (isUndoSupported()) {
			undoableEditHappened(new SetPredecessorTablesUndoable(m_sPredecessorTables, aPredecessorTable));
		}
		m_sPredecessorTables = aPredecessorTable;

		// Listeners get a null argument with the event and must read the new value through the
		// getter.
		fireModelChangedEvent(PREDECESSOR_TABLES_CHANGED, null);
    }

    /**
     * Gets the PredecessorTables property
     *
     * @return Predecessor Tables
     */
    public String getPredecessorTables() {
    	return m_sPredecessorTables;
    }

    /**
     * Sets the template table property.
     *
     * @param aTemplateTable
     */
    public void setTemplateTable(String aTemplateTable) {
        if(aTemplateTable == null) throw new IllegalArgumentException("Invalid Template table. "
				+ "The template table argument can not be null");

		// Same case-insensitive check as the other setters: no undo or event fires unless the
		// value really differs.
		if(m_sTemplateTable.equalsIgnoreCase(aTemplateTable)) {
			return;
		}
		if (isUndoSupported()) {
			undoableEditHappened(new SetTemplateUndoable(m_sTemplateTable, aTemplateTable));
		}
		m_sTemplateTable = aTemplateTable;

		fireModelChangedEvent(TEMPLATE_TABLE_CHANGED, null);
    }
    /**
     * Gets the TemplateTables property
     *
     * @return Template Table
     */
    public String getTemplateTable() {
    	return m_sTemplateTable;
    }

    /**
     *
     * @param sUserDefinedTemplate
     */
    public void setUserDefinedTemplate(String sUserDefinedTemplate) {
        if (sUserDefinedTemplate == null)
            throw new IllegalArgumentException("Invalid Template table. The template table argument can not be null");

        // An equal value ignoring case returns here, before any undo is recorded.
        if (m_sUserDefinedTemplate.equalsIgnoreCase(sUserDefinedTemplate))
            return;

        if (isUndoSupported())
            undoableEditHappened(new SetUserDefinedTemplateUndoable(m_sUserDefinedTemplate, sUserDefinedTemplate));

        m_sUserDefinedTemplate = sUserDefinedTemplate;

        fireModelChangedEvent(USER_DEFINED_TEMPLATE_CHANGED, null);
    }

    /**
     * Gets the user defined template property
     *
     * @return user defined template
     */
    public String getUserDefinedTemplate() {
        return m_sUserDefinedTemplate;
    }

	/**
     * Adapter Key for building the tables
     *
     * @param adapterKey
     */
    public void setAdapterKey(String adapterKey) {
    	if(adapterKey == null) {
    		throw new IllegalArgumentException("Invalid Adapter key. "
    				+ "The Adapter Key argument can not be null");
    	}

		// An undo or redo that targets a value equal ignoring case also stops here, since it goes
		// through this setter.
		if(m_sAdapterKey.equalsIgnoreCase(adapterKey)) {
			return ;
		}
		if (isUndoSupported()) {
			undoableEditHappened(new SetAdapterKeyUndoable(m_sAdapterKey, adapterKey));
		}
		m_sAdapterKey = adapterKey;

		fireModelChangedEvent(ADAPTER_KEY_CHANGED, null);
    }
    /**
     * Gets the Adapter Key
     *
     * @return Adapter Key
     */
    public String getAdapterKey() {
    	return m_sAdapterKey;
    }

    public String getDataModelVersion() {
        return m_sDataModelVersion;
    }

    public void setDataModelVersion(String sDMVersion) {
        if (sDMVersion == null)
            throw new IllegalArgumentException("Invalid DataModelVersion. The dataModelVersion can not be null");

        // Compared ignoring case like the other properties, so a version that differs only in case
        // is not stored.
        if (m_sDataModelVersion.equalsIgnoreCase(sDMVersion))
            return;

        if (isUndoSupported())
            undoableEditHappened(new SetDataModelVersionUndoable(m_sDataModelVersion, sDMVersion));

        m_sDataModelVersion = sDMVersion;

        fireModelChangedEvent(DATAMODELVERSION_CHANGED, null);

    }

    /**
     * Undoable that supports undos and redos for the Predecessor table property change
     *
     */
    private class SetPredecessorTablesUndoable extends AbstractUndoableEdit {
    	/**
    	 * Hold the predecessor tables value from before and after the edit.
    	 */
    	private String m_ExternalNameOld;
    	private String m_ExternalNameNew;

        public SetPredecessorTablesUndoable(String anExternalNameOld, String aExternalNameNew) {
            m_ExternalNameOld = anExternalNameOld;
            m_ExternalNameNew = aExternalNameNew;
        }

        /**
         * super.undo() updates the edit's state and throws CannotUndoException when undo is not
         * allowed. The setter then runs its full path: the change event, and a new undoable edit
         * if isUndoSupported() is true at that moment.
         */
        public void undo() {
            super.undo();
            setPredecessorTables(m_ExternalNameOld);
        }

        public void redo() {
            super.redo();
            setPredecessorTables(m_ExternalNameNew);
        }

    }
    /**
     * Undoable that supports undos and redos for the Template table property change
     *
     */
    private class SetTemplateUndoable extends AbstractUndoableEdit {
    	private String m_sTemplateOld;
    	private String m_sTemplateNew;

        public SetTemplateUndoable(String aTemplateOld, String aTemplateNew) {
            m_sTemplateOld = aTemplateOld;
            m_sTemplateNew = aTemplateNew;
        }

        /**
         * Restores the old template value through the setter, so listeners are told of the change.
         */
        public void undo() {
            super.undo();
            setTemplateTable(m_sTemplateOld);
        }

        public void redo() {
            super.redo();
            setTemplateTable(m_sTemplateNew);
        }

    }
    /**
     * Undoable that supports undos and redos for the user defined template property change
     *
     */
    private class SetUserDefinedTemplateUndoable extends AbstractUndoableEdit {
    	private String m_sUserDefinedTemplateOld;
    	private String m_sUserDefinedTemplateNew;

        public SetUserDefinedTemplateUndoable(String aTemplateOld, String aTemplateNew) {
            m_sUserDefinedTemplateOld = aTemplateOld;
            m_sUserDefinedTemplateNew = aTemplateNew;
        }

        /**
         * Replays the old value through setUserDefinedTemplate, so the null and case checks apply
         * there too.
         */
        public void undo() {
            super.undo();
            setUserDefinedTemplate(m_sUserDefinedTemplateOld);
        }

        public void redo() {
            super.redo();
            setUserDefinedTemplate(m_sUserDefinedTemplateNew);
        }

    }
    /**
     * Undoable that supports undos and redos for the Adapter Key change
     *
     */
    private class SetAdapterKeyUndoable extends AbstractUndoableEdit {
    	private String m_sAdapterKeyOld;
    	private String m_sAdapterKeyNew;

        public SetAdapterKeyUndoable(String aAdapterKeyOld, String aAdapterKeyNew) {
            m_sAdapterKeyOld = aAdapterKeyOld;
            m_sAdapterKeyNew = aAdapterKeyNew;
        }

        /**
         * Undo and redo go through setAdapterKey, so the model fires ADAPTER_KEY_CHANGED each
         * time.
         */
        public void undo() {
            super.undo();
            setAdapterKey(m_sAdapterKeyOld);
        }

        public void redo() {
            super.redo();
            setAdapterKey(m_sAdapterKeyNew);
        }

    }

    /**
     * The same old and new value pattern, applied to the data model version.
     */
    private class SetDataModelVersionUndoable extends AbstractUndoableEdit {

        private String m_DMVOld;
        private String m_DMVNew;

        public SetDataModelVersionUndoable(String aDMVOld, String aDMVNew) {
            m_DMVOld = aDMVOld;
            m_DMVNew = aDMVNew;
        }

        public void undo() {
            super.undo();
            setDataModelVersion(m_DMVOld);
        }

        public void redo() {
            super.redo();
            setDataModelVersion(m_DMVNew);
        }

    }

}
