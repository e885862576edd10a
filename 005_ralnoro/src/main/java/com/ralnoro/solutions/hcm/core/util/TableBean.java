package com.ralnoro.solutions.hcm.core.util;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.security.filter.OMRProvider;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class TableBean {

  public OMRProvider provider = null;

  /**
   * Any failure during provider setup or authentication is thrown as an
   * IllegalStateException that carries the original cause.
   */
  public TableBean(SessionContextInterface sci){
	  
	  try {
          Properties props = new Properties();
          props.put("sessionContextKey",sci.getEntityKey());
		// Utilising the Omrprovider class to get a list of columns and associated functions that are authorised.
		 provider = new OMRProvider();
		 //make sure we initialize the provider and have the user authenticated so that all authorized resources are available via OMR
		 provider.init();
		 provider.authenticateUser(props);
		  }catch (Exception e){
			  throw new IllegalStateException("OMR provider initialisation failed @TableBean.TableBean()", e);
		  }
  }


  public String[] getAllTables() throws HCMCoreException{
      try {
        	// Only tables of the "HR" library are listed.
        	String[] flds = provider.getAuthorizedTableNames("HR");
        	return flds;
        } catch (IOException ioe) {
          HCMCoreException e = new HCMCoreException
                                         ("SQLException @" +
                                          "TableBean.getAnalysisFields()");
          e.initCause(ioe);
          throw e;
        }

  }

    public Map getAnalysisFields(String libraryName, String tableName) 
    	throws HCMCoreException{

        try {
          Map myFields = provider.getAuthorizedColumnNamesWithSASColumnType(libraryName,tableName);
          return myFields;
        } catch (IOException ioe) {
          HCMCoreException e = new HCMCoreException
                                         ("SQLException @" +
                                          "TableBean.getAnalysisFields()");
          e.initCause(ioe);
          throw e;
        }

      }
      
      /**
       * Always returns a new empty map; the table name is not used.
       */
      public HashMap getStatistics(String tableName){
    	  
          return new HashMap();
            
        }
      
      public List getDisplayFields(String tableName) throws HCMCoreException{
    	  
    	  try{
    	  List myFields = provider.getAuthorizedColumns(tableName);
    	  return myFields;
    	  } catch (IOException ioe) {
	          HCMCoreException e = new HCMCoreException
	                                         ("SQLException @" +
	                                          "TableBean.getDisplayFields()");
	                      e.initCause(ioe);
	                      throw e;
    	  	}
    	  
      }
}
