/*
 * Describes INSTANCEFACTORYInterface in static String tables. Each of the 27 attribute rows holds
 * the access mode RW and the property name twice, in the interface's getter order. A single method
 * row names SAS_factory, and a separate int array holds its parameter entry, so changes to the
 * interface need matching rows here.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class INSTANCEFACTORYInterfaceSCLClassInfo
{


/**
 * Every row is RW because the interface declares both a getter and a setter for each property, for
 * example getAgreementType and setAgreementType for agreementType.
 */
static public final String[][] attributes = {
    {"RW", "agreementType", "agreementType"}, 
    {"RW", "serviceType", "serviceType"}, 
    {"RW", "componentType", "componentType"}, 
    {"RW", "measureType", "measureType"}, 
    {"RW", "rangeType", "rangeType"}, 
    {"RW", "customerFolderType", "customerFolderType"}, 
    {"RW", "customerType", "customerType"}, 
    {"RW", "providerFolderType", "providerFolderType"}, 
    {"RW", "providerType", "providerType"}, 
    {"RW", "contactType", "contactType"}, 
    {"RW", "contractFolderType", "contractFolderType"}, 
    {"RW", "contractType", "contractType"}, 
    {"RW", "serviceFolderType", "serviceFolderType"}, 
    {"RW", "connectionType", "connectionType"}, 
    {"RW", "componentFolderType", "componentFolderType"}, 
    {"RW", "URLType", "URLType"}, 
    {"RW", "resourceType", "resourceType"}, 
    {"RW", "outageType", "outageType"}, 
    {"RW", "agreementFolderType", "agreementFolderType"}, 
    {"RW", "contactFolderType", "contactFolderType"}, 
    {"RW", "rangeSetType", "rangeSetType"}, 
    {"RW", "rangeSetFolderType", "rangeSetFolderType"}, 
    {"RW", "connectionFolderType", "connectionFolderType"}, 
    {"RW", "sourcePDBFolderType", "sourcePDBFolderType"}, 
    {"RW", "contractPDBFolderType", "contractPDBFolderType"}, 
    {"RW", "contractPDBType", "contractPDBType"}, 
    {"RW", "sourcePDBType", "sourcePDBType"}, 
  };

/**
 * One row, pairing the method name SAS_factory with the string factory.
 */
static public final String[][] methods = {
    {"SAS_factory", "factory"}, 
  };

/**
 * Single entry for SAS_factory, which the interface declares with one String parameter.
 */
static public final int[] method_SAS_factory_parameters = {1};
}
