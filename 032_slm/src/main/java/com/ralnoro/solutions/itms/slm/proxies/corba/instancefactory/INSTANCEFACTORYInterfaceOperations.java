/*
 * Lists the same factory signatures as the remote interface but does not extend
 * org.omg.CORBA.Object. A plain Java class can therefore implement it without any ORB plumbing.
 * The members are mostly string attribute pairs, in the same order as the remote interface, plus
 * one operation that takes a service name and returns a double. Any signature added or changed
 * here must be matched in the remote interface, because neither interface extends the other.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.instancefactory;

public interface INSTANCEFACTORYInterfaceOperations {
    /**
     * The getter and setter of each attribute share one name and are told apart only by their
     * parameter list.
     */
    public String agreementType();

    public void agreementType(String newAgreementType);

    public String serviceType();

    public void serviceType(String newServiceType);

    public String componentType();

    public void componentType(String newComponentType);

    public String measureType();

    public void measureType(String newMeasureType);

    public String rangeType();

    public void rangeType(String newRangeType);

    public String customerFolderType();

    public void customerFolderType(String newCustomerFolderType);

    public String customerType();

    public void customerType(String newCustomerType);

    public String providerFolderType();

    public void providerFolderType(String newProviderFolderType);

    public String providerType();

    public void providerType(String newProviderType);

    public String contactType();

    public void contactType(String newContactType);

    public String contractFolderType();

    public void contractFolderType(String newContractFolderType);

    public String contractType();

    public void contractType(String newContractType);

    public String serviceFolderType();

    public void serviceFolderType(String newServiceFolderType);

    public String connectionType();

    public void connectionType(String newConnectionType);

    public String componentFolderType();

    public void componentFolderType(String newComponentFolderType);

    public String URLType();

    public void URLType(String newURLType);

    public String resourceType();

    public void resourceType(String newResourceType);

    public String outageType();

    public void outageType(String newOutageType);

    public String agreementFolderType();

    public void agreementFolderType(String newAgreementFolderType);

    public String contactFolderType();

    public void contactFolderType(String newContactFolderType);

    public String rangeSetType();

    public void rangeSetType(String newRangeSetType);

    public String rangeSetFolderType();

    public void rangeSetFolderType(String newRangeSetFolderType);

    public String connectionFolderType();

    public void connectionFolderType(String newConnectionFolderType);

    public String sourcePDBFolderType();

    public void sourcePDBFolderType(String newSourcePDBFolderType);

    public String contractPDBFolderType();

    public void contractPDBFolderType(String newContractPDBFolderType);

    public String contractPDBType();

    public void contractPDBType(String newContractPDBType);

    public String sourcePDBType();

    public void sourcePDBType(String newSourcePDBType);

    /**
     * The one operation that is not an accessor. Its in_ServiceName argument follows a different
     * naming style from the attribute setters' parameters.
     */
    public double SAS_factory(String in_ServiceName);
} // INSTANCEFACTORYInterfaceOperations
