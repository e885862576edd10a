/*
 * Declares the settings a saved strategy report exposes on top of a metadata document: identifiers
 * of the related project, scorecard, element type, column selection, diagram and association, plus
 * date, report type, language, sort order and a set of display flags. Each setting has a getter
 * and setter pair, and the pairs are independent of each other. SPMReport implements them by
 * storing named string properties, so every value comes back as text, or as a boolean for flags,
 * except the aggregate sort, which is read as an int.
 */
package com.ralnoro.solutions.spm.core.metadata;

/**
 *  Defines the public interface for metadata representation of a Strategy Report. */
 public interface SPMReportInterface extends com.ralnoro.services.information.metadata.DocumentInterface {
    
    /**
     * Like every String getter here, SPMReport returns null for a setting that was never written.
     */
    public String getProjectId() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    public String getScorecardId() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    public String getElementTypeId() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    /**
     * In SPMReport the column selection id sits under a key spelled with lowercase "id", matched
     * without regard to case.
     */
    public String getColumnSelectionId() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    public String getDiagramId() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    /**
     * The date is kept and returned as an unparsed string.
     */
    public String getDate() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    public String getReportType() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    public String getCurrentLanguageId() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    /**
     * Setters may be called in any order; each writes its own property and leaves the others
     * unchanged.
     */
    public void setProjectId(String id) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    public void setScorecardId(String id) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    public void setElementTypeId(String id) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    public void setColumnSelectionId(String id) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    public void setDiagramId(String id) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    public void setDate(String date) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    public void setCurrentLanguageId(String id) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    public void setReportType(String type) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    /**
     * Flag setters store "true" or "false"; the matching is-methods return false for anything
     * else, including an unset flag.
     */
    public void setShowComments(boolean showComments) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    public boolean isShowComments() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    /**
     * In SPMReport the GT and PT flags are kept as the global and personal alert properties.
     */
    public void setShowGT(boolean showGT) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    public boolean isShowGT() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    public void setShowPT(boolean showPT) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    public boolean isShowPT() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    public void setShowHistory(boolean showHistory) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    public boolean isShowHistory() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    public void setShowCommentsAlert(boolean showCommentsAlert) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    public boolean isShowCommentsAlert() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    public boolean isShowFormulaIcon() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    public void setShowFormulaIcon(boolean showFormulaIcon) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    public boolean isShowPeriod() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    public void setShowPeriod(boolean showPeriod) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    public void setAssociationId(String id) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    public String getAssociationId() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    public void setSort(String sort) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    public String getSort() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    /**
     * The aggregate sort is set as text but read as an int, so only strings Integer.parseInt
     * accepts, such as "3", round-trip.
     */
    public void setAggregateSort(String sort) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
    /**
     * In SPMReport this throws NumberFormatException when the value is unset or not an integer.
     */
    public int getAggregateSort() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;

}
