/*
 * Holds the description of one column: name, label, type, length, format and informat. Each is set
 * through the constructor and can be read or replaced through plain getters and setters, with no
 * checks on the values.
 */
package com.ralnoro.solutions.hcm.core.security.dto;

public class ColumnTO {
  private String name;
  
  private String label;
  
  private String type;
  
  private int length;
  
  private String format;
  
  private String informat;
  
  public ColumnTO(String name, 
                  String label, 
                  String type, 
                  int length, 
                  String format, 
                  String informat) {
    // The constructor assigns through the setters, so any logic added to a setter also applies to
    // newly built objects.
    this.setName(name);
    this.setLabel(label);
    this.setType(type);
    this.setLength(length);
    this.setFormat(format);
    this.setInformat(informat);
  }

  public String getFormat() {
    return format;
  }

  public String getInformat() {
    return informat;
  }

  public String getLabel() {
    return label;
  }

  public int getLength() {
    return length;
  }

  public String getName() {
    return name;
  }

  public String getType() {
    return type;
  }

  public void setFormat(String fmt) {
    this.format = fmt;
  }

  public void setInformat(String informat) {
    this.informat = informat;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setLength(int len) {
    this.length = len;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setType(String type) {
    this.type = type;
  }  
}
