/*
 * Declares a component contract of 27 paired String getters and setters, one pair per type
 * property, plus a SAS_factory call that takes a String and returns a double. It extends
 * ComponentInterface. INSTANCEFACTORYInterfaceSCLClassInfo lists the same 27 properties in the
 * same order, each marked RW to match its getter and setter pair. It also lists SAS_factory, so
 * the two files must change together.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;

public interface INSTANCEFACTORYInterface extends ComponentInterface
{

  /**
   * Interface fields are implicitly public, static and final, so the modifiers here add nothing;
   * the value is a dotted name under a corba subpackage of this package.
   */
  static public final String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.instancefactory";
  /**
   * A compile-time String constant like MODULE_NAME, so other classes inline its value and must be
   * recompiled if it changes.
   */
  static public final String contextClasspath = "SLMLIB.SLMENV.INSTANCEFACTORY.CLASS";

  /**
   * Each get/set pair below maps to one RW row in the class info attributes table, in the same
   * order.
   */
  public String getAgreementType();
  public void setAgreementType(String value);
  public String getServiceType();
  public void setServiceType(String value);
  public String getComponentType();
  public void setComponentType(String value);
  public String getMeasureType();
  public void setMeasureType(String value);
  public String getRangeType();
  public void setRangeType(String value);
  public String getCustomerFolderType();
  public void setCustomerFolderType(String value);
  public String getCustomerType();
  public void setCustomerType(String value);
  public String getProviderFolderType();
  public void setProviderFolderType(String value);
  public String getProviderType();
  public void setProviderType(String value);
  public String getContactType();
  public void setContactType(String value);
  public String getContractFolderType();
  public void setContractFolderType(String value);
  public String getContractType();
  public void setContractType(String value);
  public String getServiceFolderType();
  public void setServiceFolderType(String value);
  public String getConnectionType();
  public void setConnectionType(String value);
  public String getComponentFolderType();
  public void setComponentFolderType(String value);
  public String getURLType();
  public void setURLType(String value);
  public String getResourceType();
  public void setResourceType(String value);
  public String getOutageType();
  public void setOutageType(String value);
  public String getAgreementFolderType();
  public void setAgreementFolderType(String value);
  public String getContactFolderType();
  public void setContactFolderType(String value);
  public String getRangeSetType();
  public void setRangeSetType(String value);
  public String getRangeSetFolderType();
  public void setRangeSetFolderType(String value);
  public String getConnectionFolderType();
  public void setConnectionFolderType(String value);
  public String getSourcePDBFolderType();
  public void setSourcePDBFolderType(String value);
  public String getContractPDBFolderType();
  public void setContractPDBFolderType(String value);
  public String getContractPDBType();
  public void setContractPDBType(String value);
  public String getSourcePDBType();
  public void setSourcePDBType(String value);

  /**
   * The only non-accessor method; the class info records it in its methods table with a parameter
   * array of {1}.
   */
  public double SAS_factory(String factory_class);


}
