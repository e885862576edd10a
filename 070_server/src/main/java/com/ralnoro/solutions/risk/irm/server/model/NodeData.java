package com.ralnoro.solutions.risk.irm.server.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;
import com.ralnoro.solutions.risk.irm.server.export.DataImportExportService;
import com.ralnoro.solutions.risk.irm.server.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.commons.lang.StringUtils;

/**
 * This is an underlying entity, defining the values to support
 * java artifacts (<DataObj>).
 * 
 *
 */
@Entity
@Table( name = "node_data" )
@Inheritance( strategy = InheritanceType.JOINED)
public class NodeData extends NamedEntity
{
  /**
   * Values are persisted by name in the "data_type" column through getAssociationType, so renaming
   * a constant breaks rows that are already stored.
   */
  public static enum AssociationType {
    NONE,
    INPUT,
    OUTPUT
  }

  private String _libname;
  private String _baseName;
  private String _extension;
  private String _libref;
  private String _path;
  private String _rawPath;
  private long _timeStamp;
  private String _federatedAreaId;
  private String _categoryId;
  private String _jobFlowDefinitionFile;
  private int _jobFlowDefinitionLevel;
  private String _processId;
  private String _rootFederatedAreaId;
  private String _dataObjId;
  private long _dataObjKey;
  private AssociationType _associationType;
  private String _parentId;
	private String _source;
  private String _url;
  private GenericUrl _extUrl;
  private boolean _readOnly;
  private boolean _isCollection;
  private boolean _modified;
  private int _versionCount;
  private String _sourcePath;
  private boolean _isResult;
  private AuditInfoVersion _modifiedInfo;
  /**
   * The properties map is a ConcurrentHashMap, so neither keys nor values may be null; addProperty
   * and setProperty with a null value will throw.
   */
  private Map<String, String> _properties = new ConcurrentHashMap<String, String>();
  private long _nodeKey; 
  private long _processKey; 
  private String _dataState;
  private boolean _partition;
  private String _macroVar;
  private boolean _temporary;
	private Map<String, MvAttribute> _mvAttributes;
	/**
	 * Stays null until getMaxRank computes it on first call, or until setMaxRank or resetMaxRank
	 * sets it.
	 */
	private Integer _maxRank = null;

  
  
  /**
   * Empty constructor
   */
  public NodeData()
  {
    super();
    _isResult = false;
    _associationType = AssociationType.NONE;
  }
  
  
  /**
   * Default constructor
   * @param name a <var>String</var> denoting the name of the resource
   */
  public NodeData(
    String name)
  {
    super();
    this.setName(name);
    _isResult = false;
    _associationType = AssociationType.NONE;
  }
  
  /**
   * Copy constructor
   * @param rhs a <var>NodeData</var> to copy from
   */
  public NodeData(
    final NodeData rhs)
  {
    super(rhs);
    // The super copy is followed by copyFrom, which repeats super.copyFrom and then copies the
    // NodeData fields.
    this.copyFrom(rhs);
  }
  
  /**
   * Returns the internal system solution-wide primary key for this <var>NodeData</var>
   * @return a <var>long</var> containing the database primary key
   */
	@Override
  @Column( name = "data_key")
	@Id
  public long getKey()
  {
    return super.getKey();
  }
  
  /**
   * Sets the primary key for this <var>NodeData</var>.
   * 
   * @param key a <var>long</var> denoting the key value
   */
	@Override
  public void setKey(
		long key) 
  {
    super.setKey(key);
  }

	@Override
  @Column( name = "data_id")
  public String getId()
  {
    return super.getId();
  }

	@Override
  public void setId(String id)
  {
    super.setId(id);
  }

	@Override
  @Column( name = "data_name")
  public String getName()
  {
    return super.getName();
  }

	@Override
  public void setName(String name)
  {
    super.setName(name);
  }

	/**
	 * Copies the values from an existing object
	 * 
	 * @param rhs a <var>NodeData</var> to copy from
	 */
  public void copyFrom(
    NodeData rhs)
  {
    // The external URL, the audit info and the attribute map are copied rather than shared, but
    // MvAttribute entries are shared. The cached max rank is never copied and is recomputed on
    // demand.
    super.copyFrom(rhs);
    _libname = rhs.getLibname();
    _baseName = rhs.getBaseName();
    _extension = rhs.getExtension();
    _path = rhs.getPath();
    _rawPath = rhs.getRawPath();
    _timeStamp = rhs.getTimeStamp();
    _federatedAreaId = rhs.getFederatedAreaId();
    _categoryId = rhs.getCategoryId();
    _jobFlowDefinitionFile = rhs.getJobFlowDefinitionFile();
    _jobFlowDefinitionLevel = rhs.getJobFlowDefinitionLevel();
    _processId = rhs.getProcessId();
    _rootFederatedAreaId = rhs.getRootFederatedAreaId();
    _dataObjId = rhs.getDataObjId();
    _dataObjKey = rhs.getDataObjKey();
    _associationType = rhs.getAssociationType();
    _parentId = rhs.getParentId();
    _source = rhs.getSourceId();
    _libref = rhs.getLibref();
    _url = rhs.getUrl();
    // Reset first so that copying into an existing object does not keep its old URL when the
    // source has none.
    _extUrl = null;
    if (rhs._extUrl != null) {
    	_extUrl = rhs._extUrl.clone();
    }
    _nodeKey = rhs.getNodeKey();
    _processKey = rhs.getProcessKey();
    _readOnly = rhs.isReadOnly();
    _dataState = rhs.getDataState();
    _partition = rhs.isPartition();
    _macroVar = rhs.getMacroVar();
    _isCollection = rhs.isCollection();
    _isResult = rhs.isResult();
    _temporary = rhs._temporary;
    // The existing map is cleared and refilled in place, because the field is never reassigned and
    // other holders of getProperties() keep seeing the same map.
    _properties.clear();
    if (rhs._properties != null) {
      _properties.putAll(rhs._properties);
    }
    _modifiedInfo = null;
    if (rhs.getModifiedInfo() != null) {
      _modifiedInfo = rhs.getModifiedInfo().clone();
      // The clone's key is reset to the source key so that both refer to the same audit row.
      _modifiedInfo.setKey(rhs.getModifiedInfo().getKey());
    }
    _modified = rhs.isModified();
    _versionCount = rhs.getVersionCount();
    _sourcePath = rhs.getSourcePath();
    // Like _extUrl, this is reset so a null source map leaves this object with no attributes.
    _mvAttributes = null;
    if (rhs._mvAttributes != null) {
    	_mvAttributes = new HashMap<>(rhs._mvAttributes);
    }
  }
  
  /* (non-Javadoc)
   * @see com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity#clone()
   */
  @Override
  public NodeData clone()
  {
    // This always builds a plain NodeData, so subclasses must override clone to keep their type,
    // as SubProcessData does.
    NodeData data = new NodeData();
    data.copyFrom(this);
    return data;
  }


  /**
   * Adds a new attribute unless one with the same name already exists.
   * 
   * @return the created <var>MvAttribute</var>, or <var>null</var> when the name is null or already present
   */
	@JsonIgnore
	public MvAttribute addMvAttribute(String name, String value, String dataPath)
	{
		// Duplicate names are rejected, not overwritten: the first attribute with a given name
		// wins.
		if (name == null)
			return null;

		// If we have not created the attributes map yet, do so now
		if (_mvAttributes == null) {
			_mvAttributes = new HashMap<>();
		}

		// if an entry already exists, return null
		if (_mvAttributes.containsKey(name))
			return null;

		// create the new attribute
		MvAttribute attr = new MvAttribute(name, value, dataPath);
		_mvAttributes.put(name, attr);
		return attr;
	}


	@JsonIgnore
	@Transient
	public MvAttribute getMvAttribute(String name)
	{
		if (_mvAttributes == null)
			return null;

		if (!_mvAttributes.containsKey(name))
			return null;

		return _mvAttributes.get(name);
	}

	@JsonIgnore
	@Transient
	public java.util.List<MvAttribute> getMvAttributes()
	{
		if (_mvAttributes == null)
			return null;

		// Returns a snapshot list; adding to it or removing from it does not change the
		// attributes. It returns null, not an empty list, when no attribute was ever added.
		return new ArrayList<MvAttribute>(_mvAttributes.values());
	}

	@JsonIgnore
	@Transient
	public int getNoMvAttributes()
	{
		if (_mvAttributes == null)
			return 0;

		return _mvAttributes.size();
	}


	/**
	 * Replace the set of MvAttributes with the provided list.
	 * @param attributes
	 */
	public void copyMvAttributes(List<MvAttribute> attributes)
	{
		// Any duplicate names in the list keep only their first entry, because addMvAttribute
		// rejects later ones.
		clearMvAttributes();
		if (attributes != null) {
			for (MvAttribute attr : attributes) {
				// Each entry is rebuilt from name, value and data path, so any other state on the
				// passed attributes is not kept.
				addMvAttribute(attr.getName(), attr.getValue(), attr.getDataPath());
			}
		}
	}



	public void clearMvAttributes()
	{
		if (_mvAttributes == null)
			return;

		_mvAttributes.clear();
	}
	
	/**
	 * Returns the database name
	 * 
	 * @return a <var>String</var> denoting the database name
	 */
  @Column(name = "libname")
  public String getLibname()
  {
    return _libname;
  }

  /**
   * Sets the database name
   * 
   * @param value a <var>String</var> denoting the database name
   */
  public void setLibname(String value)
  {
    _libname = value;
  }


  /**
   * Database base name
   * @return a <var>String</var> containing the
   * name of the associated object in the database
   */
  @Column(name = "base_name" )
  public String getBaseName()
  {
    return _baseName;
  }

  
  /**
   * Database base name.
   * <p>
   * @param value a <var>String</var> containing the
   * name of the associated object in the database
   */
  public void setBaseName(
    String value)
  {
    _baseName = value;
  }
  
  /**
   * Returns the data url location of the data
   * 
   * 
   * @return a <var>String</var> containing the data location.
   */
  @Column(name = "url")
  public String getUrl()
  {
    return _url;
  }
  
  /**
   * Sets the data url location
   * 
   * @param value a <var>String</var> containing the data location.
   */
  public void setUrl(String value)
  {
    _url = value;
  }

  /**
   * Gets the external URL as a <var>GenericUrl</var>.
   * @return a <var>GenericUrl</var> containing the external URL.
   */
  @Transient
  public GenericUrl getExtUrl() {
    return _extUrl;
  }
  
  /**
   * Sets the external URL from the provided parms
   * @param rawUrl a non-URL encoded <var>String</var> containing the URL
   * @param url a URL encoded <var>String</var> containing the URL
   * @param description a <var>String</var> containing an optional description for the URL
   */
  public void setExtUrl(String rawUrl, String url, String description) {
    // An existing GenericUrl is updated in place, so objects that share it through
    // setExtUrl(GenericUrl) also see the change.
    if (_extUrl == null) _extUrl = new GenericUrl();
    _extUrl.setRawUrl(rawUrl);
    _extUrl.setUrl(url);
    _extUrl.setDescription(description);
  }
  
  /**
   * This method is deprecated, use the one with rawUrl parm instead.
   */
  @Deprecated
  public void setExtUrl(String url, String description) {
	// The raw URL is passed as null, which clears any raw URL that was set earlier.
	setExtUrl(null,url,description);
  }
  /**
   * Sets the external URL from the provided <var>GenericUrl</var>
   * @param url a <var>GenericUrl</var> containing the rawUrl, url and description values
   */
  public void setExtUrl(GenericUrl url) {
    _extUrl = url;
  }

  /**
   * Returns the file name associated with this DataObj
   * 
   * @return the base name plus extension (if any) associated with this DataObj
   */
  @Transient
  public String getFileName()
  {
     // Examples: "data" and "csv" give "data.csv"; "" and "csv" give ".csv"; "data" with a null
     // extension gives "data". A null base name with no extension gives null.
     String name = _baseName;
     if (_extension != null && _extension.length() > 0)
     {
       if (_baseName != null && _baseName.length() != 0)
       {
         name = name + "." + _extension;
       }
       else
       {
         name = "." + _extension;
       }
     }

     return name;
  }
  
  /**
   * Returns the extension of the file associated with this DataObj.
   * 
   * @return a <var>String</var> denoting the extension of the associated file
   */
  @Column(name = "ext")
  public String getExtension()
  {
     return _extension;
  }
  
  /**
   * Sets the extension of the file associated with this DataObj.
   * 
   * @param value a <var>String</var> denoting the extension of the associated file
   */
  public void setExtension(
    String value)
  {
    _extension = value;
  }


  @Column(name = "federated_area_id")
  public String getFederatedAreaId()
  {
    return _federatedAreaId;
  }

  public void setFederatedAreaId(String value)
  {
    _federatedAreaId = value;
  }


  @JsonIgnore
  @Transient
  public String getRootFederatedAreaId()
  {
    return _rootFederatedAreaId;
  }

  public void setRootFederatedAreaId(String value)
  {
    _rootFederatedAreaId = value;
  }


  @JsonIgnore
  @Transient
  public String getCategoryId()
  {
    return _categoryId;
  }

  public void setCategoryId(String value)
  {
    _categoryId = value;
  }

  @JsonIgnore
  @Transient
  public String getJobFlowDefinitionFile()
  {
    return _jobFlowDefinitionFile;
  }

  public void setJobFlowDefinitionFile(String value)
  {
    _jobFlowDefinitionFile = value;
  }

  @JsonIgnore
  @Transient
  public int getJobFlowDefinitionLevel()
  {
    return _jobFlowDefinitionLevel;
  }

  public void setJobFlowDefinitionLevel(int value)
  {
    _jobFlowDefinitionLevel = value;
  }
  
  
  @JsonIgnore
  @Transient
  public String getProcessId()
  {
    return _processId;
  }

  public void setProcessId(String value)
  {
    _processId = value;
  }

  @JsonIgnore
  @Transient
  public long getDataObjKey()
  {
    return _dataObjKey;
  }
  public void setDataObjKey(long value)
  {
    _dataObjKey = value;
  }


  @JsonIgnore
  @Transient
  public String getDataObjId()
  {
    return _dataObjId;
  }
  public void setDataObjId(String value)
  {
    _dataObjId = value;
  }

  
	@JsonIgnore
  @Column(name = "data_type")
	@Enumerated(EnumType.STRING)
  public AssociationType getAssociationType()
  {
    return _associationType;
  }

  public void setAssociationType(AssociationType value)
  {
    _associationType = value;
  }
  
  @JsonIgnore
  @Transient
  public String getParentId()
  {
    return _parentId;
  }

  public void setParentId(String value)
  {
    _parentId = value;
  }

  /**
   * Virtual path of resource
   * 
   * @return a <var>String</var> containing the virtual relative path of this DataObj
   */
  @Column(name = "path")
  public String getPath()
  {
    return _path;
  }
  
  /**
   * Virtual path of resource
   * 
   * @param value a <var>String</var>  containing the virtual relative path of this DataObj
   */
  public void setPath(
    String value)
  {
    _path = value;
  }

  /**
   * Raw path of resource
   * 
   * @return a <var>String</var> containing the raw path of this DataObj
   */
  @Column(name = "raw_path")
  public String getRawPath()
  {
    return _rawPath;
  }
  
  /**
   * Raw path of resource
   * 
   * @param value a <var>String</var>  containing the raw path of this DataObj
   */
  public void setRawPath(
    String value)
  {
    _rawPath = value;
  }
 
  
  @JsonIgnore
  @Column(name = "time_stamp")
  public long getTimeStamp()
  {
    return _timeStamp;
  }
  
  public void setTimeStamp(
    long value)
  {
    _timeStamp = value;
  }
  
  /**
   * Denotes that this data is an intermediate result.
   * 
   * @return a <var>boolean</var> set to <var>true</var> when the data is a temporary intermediate result.
   */
  @Transient
  public boolean isTemporary()
  {
    return _temporary;
  }

  /**
   * Set the temporary state of the data
   * 
   * @param value a <var>boolean</var> set to <var>true</var> when the data is a temporary intermediate result.
   */
  public void setTemporary(
    boolean value)
  {
    _temporary = value;
  }
  
  /**
   * Adds a property; a null or empty name is ignored.
   * @param name a <var>String</var> containing the property name
   * @param value a <var>String</var> containing the property value
   */
  public void addProperty(String name, String value) {
    // A null or empty name is silently ignored. A null value still reaches the map and will throw
    // there.
    if (name == null || name.isEmpty()) {
      // nothing to add
      return;
    }

    _properties.put(name, value);
  }

  /**
   * Replaces the value of an existing property; unknown names are ignored.
   * @param name a <var>String</var> containing the property name
   * @param value a <var>String</var> containing the new property value
   * @return a <var>String</var> containing the previous value, or <var>null</var> if nothing was replaced
   */
  public String setProperty(String name, String value) {
    String oldValue = null;
    
    // Only names that are already present are updated. The null return cannot tell "absent" apart
    // from a stored value that was itself null.
    if (name != null && !name.isEmpty()) {
      if (_properties.containsKey(name)) {
        oldValue = _properties.get(name);
        _properties.put(name, value);
      }
    }
    return oldValue;
  }

  /**
   * Returns the objects internal properties map
   * @return a <var>Map</var> containing <String,String> elements denoting the properties
   */
  @JsonIgnore
  @Transient
  public Map<String, String> getProperties() {
    // Returns the live map; callers that change it change this object's properties directly.
    return _properties;
  }

  /**
   * Returns the value of a property
   * @param id a <var>String</var> containing the property name
   * @return a <var>String</var> containing the property value
   */
  @JsonIgnore
  @Transient
  public String getProperty(
    String id)
  {
    return _properties.get(id);
  }  
  
  @Column(name = "source_id")
  public String getSourceId() {
	  return _source;
  }
	
  public void setSourceId(String value) {
	  _source = value;
  }

  /**
   * Returns the library reference for this resource
   * 
   * @return a <var>String</var> denoting the library reference to this resource
   */
  @Transient
  public String getLibref()
  {
    return _libref;
  }
  
  /**
   * Sets the library reference for this resource
   * 
   * @param value a <var>String</var> denoting the library reference to this resource
   */
  public void setLibref(
    String value)
  {
    _libref = value;
  }
  
  /**
   * Returns the unique instance identifier for the Job Flow Task Definition which new 
   * <var>NodeData</var> belongs to, if any.
   * 
   * @return a <var>long</var> containing the unique key to a FlowNode
   */
	@Column( name = "node_key")
  public long getNodeKey()
  {
    return _nodeKey;
  }

  /**
   * Returns the status of the libref
   * 
   * @return a <var>boolean</var> set to <var>true</var> when the libref is valid
   */
  @Transient
  public boolean isLibrefValid()
  {
    return (_libref != null && _libref.length() > 0);
  }

	/**
	 * Sets the unique key to a FlowNode which this <var>NodeData</var> belongs to, if any.
	 * 
	 * @param value a <var>long</var> containing the key of the associated <var>Job Flow Task Definition</var>
	 */
  public void setNodeKey(long value)
  {
    _nodeKey = value;
  }

  /**
   * Returns the unique instance identifier for the Job Flow instance 
   * of which new <var>NodeData</var> belongs to, if any.
   * 
   * @return a <var>long</var> containing the unique key to a FlowNode
   */
	@Column( name = "process_key")
  public long getProcessKey()
  {
    return _processKey;
  }

	/**
	 * Sets the unique key to a <var>Job Flow</var> instance containing this <var>NodeData</var>, if any.
	 * 
	 * @param value a <var>long</var> containing the key of the associated <var>Job Flow</var>
	 */
  public void setProcessKey(long value)
  {
    _processKey = value;
  }
  
	/**
	 * Denotes if the underlying data accessed from by <var>NodeData</var> has been modified. 
	 * 
	 * @return a <var>boolean</var> denoting if the underlying data has been modified
	 */
	@Column( name = "modified_flg")
  public boolean isModified()
  {
    return _modified;
  }
  
  /**
   * Sets the modified state of the underlying data
   * @param value a <var>boolean</var> set to <var>true</var> when the underlying data has been modified
   */
	public void setModified(boolean value)
  {
    _modified = value;
  }
  
  /**
   * Sets the count of the number of versions this data has
   * @param value a <var>int</var> denoting the version count 
   */
  public void setVersionCount(int value) {
    _versionCount = value;
  }
  
  /**
   * Returns the number of versions associated with this data
   * @return a <var>int</var> containing the number of versions
   */
  @Transient
	public int getVersionCount()
  {
    return _versionCount;
  }

  /**
   * Returns the version number of the data
   * 
   * @return a <var>int</var> denoting the version number, or 0 when there is no modification info
   */
  @Override
  @Transient
  public int getVersion()
  {
    // When there is no audit info the version is 0. Once setModifiedInfo(userId, comments) has
    // run, it is 1.
    if (_modifiedInfo == null)
      return 0;
      
    return _modifiedInfo.getVersion();
  }
  
	@JsonIgnore
  @Transient
  public String getSourcePath()
  {
    return _sourcePath;
  }
  
  public void setSourcePath(
    String value)
  {
    _sourcePath = value;
  }
  
  /**
   * Returns the read-only state of this resource
   * 
   * @return a <var>boolean</var> denoting the read-only state of the associated resource
   */
  @Column( name = "readonly_flg")
  public boolean isReadOnly()
  {
    return _readOnly;
  }

  /**
   * Sets the read-only state of this resource
   * 
   * @param value a <var>boolean</var> denoting the read-only state of the associated resource
   */
  public void setReadOnly(
    boolean value)
  {
    _readOnly = value;
  }
  
	/**
	 * Returns the result state of this resource
	 * 
	 * @return a <var>boolean</var> denoting the result state of the associated resource
	 */
	@Column( name = "result_flg")
  public boolean isResult()
  {
    return _isResult;
  }
  
	/**
	 * Sets the result state of this resource
	 * 
	 * @param value a <var>boolean</var> denoting the result state of the associated resource
	 */
  public void setResult(
    boolean value)
  {
    _isResult = value;
  }
  
  /**
   * Returns the data state for this resource
   * 
   * @return a <var>String</var> denoting the state of the data
   */
  @Column( name = "data_state")
  public String getDataState()
  {
    return _dataState;
  }

  /**
   * Sets the data state for this resource
   * 
   * @param value a <var>String</var> containing the data state value
   */
  public void setDataState(
    String value)
  {
    _dataState = value;
  }

  /**
   * Returns the macro variable generated for a target (input/output) of this resource
   * 
   * @return a <var>String</var> containing the macro variable for a target (input/output) of this resource
   */
  @Column( name = "macro_var")
  public String getMacroVar()
  {
    return _macroVar;
  }

  /**
   * Sets the macro variable generated for a target (input/output) of this resource
   * 
   * @param value a <var>String</var> containing the macro variable for a target (input/output) of this resource
   */
  public void setMacroVar(
    String value)
  {
    _macroVar = value;
  }

  /**
   * Returns the partition state of the resource
   * 
   * @return a <var>boolean</var> denoting the partition state of the resource
   */
  @Column( name = "partition_flg")
  public boolean isPartition()
  {
    return _partition;
  }

  /**
   * Sets the partition state of the resource
   * 
   * @param value a <var>boolean</var> denoting the partition state of the resource
   */
  public void setPartition(
    boolean value)
  {
    _partition = value;
  }


  /**
   * Returns the collection state of the resource
   * 
   * @return a <var>boolean</var> denoting the collection state of the resource
   */
  @Column( name = "collection_flg")
  public boolean isCollection()
  {
    return _isCollection;
  }


  /**
   * Sets the collection state of the resource
   * 
   * @param value a <var>boolean</var> denoting the collection state of the resource
   */
  public void setCollection(boolean value)
  {
    _isCollection = value;
  }


  /**
   * Gets the history information
   * Returns the date and name of the last data modification (if any)
   * @return a <var>AuditInfoVersion</var> denoting the date and name of the last data modification (if any)
   */
  @Embedded
  public AuditInfoVersion getModifiedInfo()
  {
    return _modifiedInfo;
  }
  
  /**
   * Returns the date and time of the last data modification (if any)
   * @return a <var>String</var> containing the date and time of the last data modification (if any)
   */
  @Transient
  public String getModifiedTimestamp() {
    // Null when there is no audit info; otherwise the create date formatted as an ISO 8601 string.
    if (_modifiedInfo == null) {
      return null;
    }
    return DateTimeUtils.toStringISO8601(_modifiedInfo.getCreateDate());
  }

  /**
   * Returns the maximum rank of this data, computing it on first use.
   */
  @Transient
  public Integer getMaxRank() {
  	if (_maxRank == null) {
  		// The value is computed once from the current state and then cached. Later changes to this
  		// object do not update it until resetMaxRank is called.
  		_maxRank = new Integer(DataImportExportService.getMaxRankOfData(this));
  	}
  	return _maxRank;
  }
  
  public void setMaxRank(int maxRank) {
  	_maxRank = new Integer(maxRank);
  }
  
  /**
   * Recomputes the maximum rank for this data object.
   */
  public void resetMaxRank() {
  	_maxRank = new Integer(DataImportExportService.getMaxRankOfData(this));
  }
  
  
  /**
   * Sets the history information
   * 
   * @param value
   */
  public void setModifiedInfo(AuditInfoVersion value)
  {
    _modifiedInfo = value;
  }
  
  /**
   * 
   * @param userId
   * @param comments
   */
  public void setModifiedInfo(
  	String userId,
  	String comments) 
  {
	// Defaults the version to 1, which overwrites any higher version the existing audit info held.
	this.setModifiedInfo(userId, comments, 1);
  }
  
  /**
   * 
   * @param userId
   * @param comments
   * @param version
   */
  public void setModifiedInfo(
  	String userId,
  	String comments,
    int version) 
  {
    // The first call creates the audit info and names it. Later calls reuse the same object,
    // stamping the current time as its create date and replacing the user and notes.
    if (_modifiedInfo == null) {
      _modifiedInfo = new AuditInfoVersion(userId, comments);
      _modifiedInfo.setName("ModifiedInfo");
      
    } else {
      _modifiedInfo.setCreateDate(new Date());
      _modifiedInfo.setCreatedBy(userId);
      _modifiedInfo.setNotes(comments);
    }
    _modifiedInfo.setVersion(version);
  }

	@Transient
	public boolean isCasLibValid() {
		// Valid only when the libref is non-empty and the raw path starts with "caslib" once it is
		// trimmed and compared without case; for example " CASLIB/x" passes.
		boolean valid = isLibrefValid() && _rawPath!=null;
		if (valid) {
			String test = _rawPath.trim().toLowerCase();
			valid = test.startsWith("caslib");
		}
		return valid;
	}


  /* (non-Javadoc)
   * @see com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    // The parent comparison runs first. Of the fields compared here, the data object id and the
    // name ignore case, while the remaining ids compare exactly. No hashCode override is shown
    // alongside this equals.
    if (!super.equals(obj))
      return false;
    if (getClass() != obj.getClass())
      return false;
    final NodeData other = (NodeData)obj;
    boolean ok = StringUtils.equalsIgnoreCase(this.getDataObjId(), other.getDataObjId());
    ok = ok && StringUtils.equalsIgnoreCase(this.getName(), other.getName());
    ok = ok && StringUtils.equals(this.getRootFederatedAreaId(), other.getRootFederatedAreaId());
    ok = ok && StringUtils.equals(this.getCategoryId(), other.getCategoryId());
    ok = ok && StringUtils.equals(this.getJobFlowDefinitionFile(), other.getJobFlowDefinitionFile());
    return ok;
  }
  
  /* (non-Javadoc)
   * @see com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity#toString()
   */
  @Override
  public String toString() {
    // Gives the bare name, which may be null.
    return this._name;
  }

}
