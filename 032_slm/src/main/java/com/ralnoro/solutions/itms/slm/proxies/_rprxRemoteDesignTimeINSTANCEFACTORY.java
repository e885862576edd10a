/*
 * Design-time client proxy for an INSTANCEFACTORY component that keeps its property values in the
 * inherited RemoteDesignTimeBaseClient state rather than in fields of its own. The constructor
 * first registers a catalog path and a name with the base class. Every accessor after that is a
 * String property. Each getter reads the base class through _getValue and casts the result to
 * String, and each setter writes through _setValue. A getter and its setter use the same key,
 * built as "<Property>.java.lang.String". SAS_factory is the one operation, and it returns a
 * constant without reading or writing any property.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.rmi.RemoteDesignTimeBaseClient;

/**
 * Apart from the serial id, the only fields are the two class-name strings, so the property values
 * themselves stay in the base class.
 */
public class _rprxRemoteDesignTimeINSTANCEFACTORY extends RemoteDesignTimeBaseClient implements INSTANCEFACTORYInterface, ComponentInterface
{
	/**
	 * Java serialization checks this value when an instance is read back, so changing it makes
	 * earlier serialized forms unreadable. The MEASURABLENODE proxy carries the same number.
	 */
	static final long serialVersionUID = 4392522388994828023L;
	/**
	 * The fully qualified names of the J2 and RSCL proxy classes in this package are held as plain
	 * strings, so this class has no compile-time reference to either class.
	 */
	String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2INSTANCEFACTORY";
	String m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLINSTANCEFACTORY";

	public _rprxRemoteDesignTimeINSTANCEFACTORY()
	{
		// Building the base object first means the catalog and name calls below act on a fully
		// constructed base.
		super();

		// The catalog path has four dot-separated parts, and its third part, INSTANCEFACTORY,
		// equals the name set on the next line. If one changes, both must change together.
		_RemoteObject_setCatalog("SLMLIB.SLMENV.INSTANCEFACTORY.CLASS");
		_RemoteObject_setName("INSTANCEFACTORY");
	}

	/**
	 * A fixed constant reported to the base class that does not depend on any property value. The
	 * MEASURABLENODE proxy reports the same value.
	 */
	public int _RemoteObject_version() { return 12; }
	/**
	 * Copying by clone always fails, so a second instance has to come from the constructor.
	 */
	public Object clone() throws CloneNotSupportedException { throw new CloneNotSupportedException(); }
	/**
	 * Example: after setComponentType("X"), this getter reads key "ComponentType.java.lang.String"
	 * and casts the result to String. If some other code stores a non-String value under that key,
	 * the cast throws ClassCastException. Any new property needs the same key, spelled
	 * identically, in both its getter and its setter.
	 */
	public String getComponentType() { return (String)_getValue("ComponentType.java.lang.String"); }
	public String getAgreementType() { return (String)_getValue("AgreementType.java.lang.String"); }
	public void setAgreementType(String str) { _setValue("AgreementType.java.lang.String", str); }
	public String getServiceType() { return (String)_getValue("ServiceType.java.lang.String"); }
	public void setServiceType(String str) { _setValue("ServiceType.java.lang.String", str); }
	public void setComponentType(String str) { _setValue("ComponentType.java.lang.String", str); }
	public String getMeasureType() { return (String)_getValue("MeasureType.java.lang.String"); }
	public void setMeasureType(String str) { _setValue("MeasureType.java.lang.String", str); }
	public String getRangeType() { return (String)_getValue("RangeType.java.lang.String"); }
	public void setRangeType(String str) { _setValue("RangeType.java.lang.String", str); }
	public String getCustomerFolderType() { return (String)_getValue("CustomerFolderType.java.lang.String"); }
	public void setCustomerFolderType(String str) { _setValue("CustomerFolderType.java.lang.String", str); }
	public String getCustomerType() { return (String)_getValue("CustomerType.java.lang.String"); }
	public void setCustomerType(String str) { _setValue("CustomerType.java.lang.String", str); }
	public String getProviderFolderType() { return (String)_getValue("ProviderFolderType.java.lang.String"); }
	public void setProviderFolderType(String str) { _setValue("ProviderFolderType.java.lang.String", str); }
	public String getProviderType() { return (String)_getValue("ProviderType.java.lang.String"); }
	public void setProviderType(String str) { _setValue("ProviderType.java.lang.String", str); }
	public String getContactType() { return (String)_getValue("ContactType.java.lang.String"); }
	public void setContactType(String str) { _setValue("ContactType.java.lang.String", str); }
	public String getContractFolderType() { return (String)_getValue("ContractFolderType.java.lang.String"); }
	public void setContractFolderType(String str) { _setValue("ContractFolderType.java.lang.String", str); }
	public String getContractType() { return (String)_getValue("ContractType.java.lang.String"); }
	public void setContractType(String str) { _setValue("ContractType.java.lang.String", str); }
	public String getServiceFolderType() { return (String)_getValue("ServiceFolderType.java.lang.String"); }
	public void setServiceFolderType(String str) { _setValue("ServiceFolderType.java.lang.String", str); }
	public String getConnectionType() { return (String)_getValue("ConnectionType.java.lang.String"); }
	public void setConnectionType(String str) { _setValue("ConnectionType.java.lang.String", str); }
	public String getComponentFolderType() { return (String)_getValue("ComponentFolderType.java.lang.String"); }
	public void setComponentFolderType(String str) { _setValue("ComponentFolderType.java.lang.String", str); }
	public String getURLType() { return (String)_getValue("URLType.java.lang.String"); }
	public void setURLType(String str) { _setValue("URLType.java.lang.String", str); }
	public String getResourceType() { return (String)_getValue("ResourceType.java.lang.String"); }
	public void setResourceType(String str) { _setValue("ResourceType.java.lang.String", str); }
	public String getOutageType() { return (String)_getValue("OutageType.java.lang.String"); }
	public void setOutageType(String str) { _setValue("OutageType.java.lang.String", str); }
	public String getAgreementFolderType() { return (String)_getValue("AgreementFolderType.java.lang.String"); }
	public void setAgreementFolderType(String str) { _setValue("AgreementFolderType.java.lang.String", str); }
	public String getContactFolderType() { return (String)_getValue("ContactFolderType.java.lang.String"); }
	public void setContactFolderType(String str) { _setValue("ContactFolderType.java.lang.String", str); }
	public String getRangeSetType() { return (String)_getValue("RangeSetType.java.lang.String"); }
	public void setRangeSetType(String str) { _setValue("RangeSetType.java.lang.String", str); }
	public String getRangeSetFolderType() { return (String)_getValue("RangeSetFolderType.java.lang.String"); }
	public void setRangeSetFolderType(String str) { _setValue("RangeSetFolderType.java.lang.String", str); }
	public String getConnectionFolderType() { return (String)_getValue("ConnectionFolderType.java.lang.String"); }
	public void setConnectionFolderType(String str) { _setValue("ConnectionFolderType.java.lang.String", str); }
	public String getSourcePDBFolderType() { return (String)_getValue("SourcePDBFolderType.java.lang.String"); }
	public void setSourcePDBFolderType(String str) { _setValue("SourcePDBFolderType.java.lang.String", str); }
	public String getContractPDBFolderType() { return (String)_getValue("ContractPDBFolderType.java.lang.String"); }
	public void setContractPDBFolderType(String str) { _setValue("ContractPDBFolderType.java.lang.String", str); }
	public String getContractPDBType() { return (String)_getValue("ContractPDBType.java.lang.String"); }
	public void setContractPDBType(String str) { _setValue("ContractPDBType.java.lang.String", str); }
	public String getSourcePDBType() { return (String)_getValue("SourcePDBType.java.lang.String"); }
	public void setSourcePDBType(String str) { _setValue("SourcePDBType.java.lang.String", str); }
	/**
	 * The result is 0 for every argument, including null, and no property is read or written.
	 */
	public double SAS_factory(String str) { return 0; }
}
