package com.ralnoro.solutions.hcm.core.bipgraph.model;

/**
 * Model class that holds a column with its label, format and statistics for the BIP Graph.
 * 
 *
 */
public class HCMBIPVariable {

  /**
   * Both constructors set the name; it is the value getAllBIPVariableColumns collects, and it is
   * only included there when not blank.
   */
  private String name; // The column name.
  private String label; // The visible name.
  private String format;
  private String statisticsName;
  private String statisticsDescription;
  /**
   * Defaults to true, so a variable counts as authorized until setAuthorized(false) is called.
   */
  private boolean authorized = true;
 
  
  public HCMBIPVariable(String name){
      super();
      this.name = name;
  }
  
  /**
   * The second argument is stored as the label, not as statisticsDescription.
   */
  public HCMBIPVariable(String name, String label){
    super();
    this.name = name;
    this.label = label;
  }

  /**
   * @return the name
   */
  public String getName() {
    return name;
  }

  /**
   * @param name the name to set
   */
  public void setName(String name) {
    this.name = name;
  }

  
  /**
   * @return the label
   */
  public String getLabel() {
    return label;
  }

  /**
   * @param label the label to set
   */
  public void setLabel(String label) {
    this.label = label;
  }

  /**
   * @return the statisticsDescription
   */
  public String getStatisticsDescription() {
    return statisticsDescription;
  }

  /**
   * @param statisticsDescription the statisticsDescription to set
   */
  public void setStatisticsDescription(String statisticsDescription) {
    this.statisticsDescription = statisticsDescription;
  }

  /**
   * @return the statisticsName
   */
  public String getStatisticsName() {
    return statisticsName;
  }

  /**
   * @param statisticsName the statisticsName to set
   */
  public void setStatisticsName(String statisticsName) {
    this.statisticsName = statisticsName;
  }

  /**
   * @return the format
   */
  public String getFormat() {
    return format;
  }

  /**
   * @param format the format to set
   */
  public void setFormat(String format) {
    this.format = format;
  }
  
  
    /**
     * @return the authorized
     */
    public boolean isAuthorized() {
        return authorized;
    }

    /**
     * @param authorized the authorized to set
     */
    public void setAuthorized(boolean authorized) {
        this.authorized = authorized;
    }

/*
 * (non-Javadoc)
 * @see java.lang.Object#toString()
 */
@Override
public String toString() {
    // Fields that are unset print as "null"; intended for logging, and is the text embedded by
    // HCMBIPGraphVariableModel.toString.
    String line_separator = System.getProperty("line.separator");
    StringBuilder sb = new StringBuilder();
    sb.append("------------------------------").append(line_separator);
    sb.append("HcmBIPVariable Object has these values set.....");
    sb.append(line_separator).append("Name : ").append(this.name);
    sb.append(line_separator).append("Label : ").append(this.label);
    sb.append(line_separator).append("format : ").append(this.format);
    sb.append(line_separator).append("Statistics  Name: ").append(this.statisticsName);
    sb.append(line_separator).append("Statistics  Description: ").append(this.statisticsDescription);
    sb.append(line_separator).append("Authorized : ").append(this.authorized);
    sb.append(line_separator).append("------------------------------").append(line_separator);
    return sb.toString();
}

}
