/*
 * Holds the input for building one graph: a data source name, a graph type and five arrays of
 * variables, one for each role (response, category, subGroup, horizontal and vertical), plus a
 * message list and a map of geo table information. Setters store the given arrays, list and map as
 * they are. getAllBIPVariableColumns walks the five arrays in a fixed order and gathers the usable
 * column names into one flat list. toString prints every field across several lines for logging.
 */
package com.ralnoro.solutions.hcm.core.bipgraph.model;

import com.ralnoro.solutions.hcm.core.geoanalysis.bean.GeomappingTableBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This is the model that contains the information regarding the Graph Columns and the DataSource Name.
 * 
 * 
 */
public class HCMBIPGraphVariableModel {

    /**
     * The dataSource
     */
    private String dataSource;

    /**
     * Type of the graph i.e Bar,Line,Pie etc
     */
    private String graphType;

    /**
     * Each role array may be null or hold null entries. getAllBIPVariableColumns and toString
     * allow for both cases.
     */
    private HCMBIPVariable[] response;
    private HCMBIPVariable[] category;
    private HCMBIPVariable[] subGroup;
    private HCMBIPVariable[] horizontal;
    private HCMBIPVariable[] vertical;
    
    /**
     * Set through setMessagesList; the list is kept by reference.
     */
    private List<String> messageList;


    /**
     * Geo Coding information for the geo tables.
     */
    private Map<String, GeomappingTableBean> sas_geoTableInfo;

    /**
     * @return the dataSource
     */
    public String getDataSource() {
        return dataSource;
    }

    /**
     * @param dataSource the dataSource to set
     */
    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * @return the graphType
     */
    public String getGraphType() {
        return graphType;
    }

    /**
     * @param graphType the graphType to set
     */
    public void setGraphType(String graphType) {
        this.graphType = graphType;
    }

    /**
     * @return the category
     */
    public HCMBIPVariable[] getCategory() {
        return category;
    }

    /**
     * @param category the category to set
     */
    public void setCategory(HCMBIPVariable[] category) {
        this.category = category;
    }

    /**
     * @return the horizontal
     */
    public HCMBIPVariable[] getHorizontal() {
        return horizontal;
    }

    /**
     * @param horizontal the horizontal to set
     */
    public void setHorizontal(HCMBIPVariable[] horizontal) {
        this.horizontal = horizontal;
    }

    /**
     * @return the response
     */
    public HCMBIPVariable[] getResponse() {
        return response;
    }

    /**
     * @param response the response to set
     */
    public void setResponse(HCMBIPVariable[] response) {
        this.response = response;
    }

    /**
     * @return the subGroup
     */
    public HCMBIPVariable[] getSubGroup() {
        return subGroup;
    }

    /**
     * @param subGroup the subGroup to set
     */
    public void setSubGroup(HCMBIPVariable[] subGroup) {
        this.subGroup = subGroup;
    }
    
    /**
     * @return the vertical
     */
    public HCMBIPVariable[] getVertical() {
        return vertical;
    }

    /**
     * @param vertical the vertical to set
     */
    public void setVertical(HCMBIPVariable[] vertical) {
        this.vertical = vertical;
    }

    /**
     * Prepare the list of All the Bip Variable Name in Graph.
     * 
     * @return list
     */
    public List<String> getAllBIPVariableColumns() {

        // A new list is built on each call, so callers can change it without touching the model's
        // arrays. With every array null, the result is an empty list, never null.
        List<String> list = new ArrayList<String>();
        if (this.response != null) {
            for (HCMBIPVariable var : this.response) {
                // An entry is kept only if it is non-null and its name is not blank after
                // trimming, but the untrimmed name is what gets added. For the names " A ", "" and
                // null, the list gets only " A ". Names are not de-duplicated, so a column in both
                // response and category appears twice.
                if (var !=null && var.getName() != null && !"".equals(var.getName().trim())) {
                    list.add(var.getName());
                }
            }
        }
        // Category names follow all response names. The final order is response, category,
        // subGroup, horizontal, vertical: response [Sales], category [Region] and vertical [Year]
        // give [Sales, Region, Year].
        if (this.category != null) {
            for (HCMBIPVariable var : this.category) {
                if (var != null && var.getName() != null && !"".equals(var.getName().trim())){
                    list.add(var.getName());
                }
            }
        }
        if (this.subGroup != null) {
            for (HCMBIPVariable var : this.subGroup) {
                if (var != null && var.getName() != null && !"".equals(var.getName().trim())) {
                    list.add(var.getName());
                }
            }
        }
        if (this.horizontal != null) {
            for (HCMBIPVariable var : this.horizontal) {
                if (var != null && var.getName() != null && !"".equals(var.getName().trim())) {
                    list.add(var.getName());
                }
            }
        }
        // Vertical names come last.
        if (this.vertical != null) {
            for (HCMBIPVariable var : this.vertical) {
                if (var != null && var.getName() != null && !"".equals(var.getName().trim())) {
                    list.add(var.getName());
                }
            }
        }
        return list;
    }

    public Map<String, GeomappingTableBean> getSas_geoTableInfo() {
        return sas_geoTableInfo;
    }

    public void setSas_geoTableInfo(Map<String, GeomappingTableBean> sas_geoTableInfo) {
        this.sas_geoTableInfo = sas_geoTableInfo;
    }
    
    /**
     * @return the messageList
     */
    public List<String> getMessageList() {
        return messageList;
    }

    /**
     * @param messageList the messageList to set
     */
    public void setMessagesList(List<String> messageList) {
        this.messageList = messageList;
    }
    
    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Uses the platform line separator, so the text differs between systems that use "\n" and
        // "\r\n".
        String line_separator = System.getProperty("line.separator");
        StringBuilder sb = new StringBuilder();
        sb.append("------------------------------").append(line_separator);
        sb.append("HCMBIPGraphVariableModel Object has these values set.....");
        sb.append(line_separator).append("Data Source  Name: ").append(this.dataSource).append(line_separator);
        sb.append(line_separator).append("Graph Type: ").append(this.graphType).append(line_separator);
        
          // The response, horizontal and vertical headings are printed even when their arrays are
          // null. Category and subGroup have no heading of their own, only the per-entry banners,
          // which appear only when those arrays are non-null.
          sb.append(line_separator).append("Response : ");
          if(response != null) {
              // Each variable is appended through its own multi-line toString; a null entry prints
              // as "null" through StringBuilder.append(Object).
              for (HCMBIPVariable bipVar : this.response) {
                  sb.append(line_separator).append("*****Response Columns :**************").append(line_separator).append(
                      bipVar).append(line_separator);
              }
              sb.append("************response end").append(line_separator);
          }
          if (category != null){
              for (HCMBIPVariable bipVar : this.category) {
                  sb.append(line_separator).append("*****Category Columns :**************").append(line_separator).append(
                      bipVar).append(line_separator);
              }
              sb.append("************Category end").append(line_separator);
          }
          if (subGroup != null){
              for (HCMBIPVariable bipVar : this.subGroup) {
                  sb.append(line_separator).append("*****subGroup Columns :**************").append(line_separator).append(
                      bipVar).append(line_separator);
              }
              sb.append("************subGroup end").append(line_separator);
          }
        
          sb.append(line_separator).append("horizontal : ");
          sb.append(line_separator);
          if (horizontal != null) {
              for (HCMBIPVariable bipVar : this.horizontal) {
                  sb.append(line_separator).append("*****horizontal Columns :**************").append(line_separator)
                          .append(bipVar).append(line_separator);
              }
              sb.append("************horizontal end").append(line_separator);
          }
          sb.append(line_separator).append("vertical : ");
          sb.append(line_separator);
          if (vertical != null) {
              for (HCMBIPVariable bipVar : this.vertical) {
                  sb.append(line_separator).append("*****vertical Columns :**************").append(line_separator)
                          .append(bipVar).append(line_separator);
              }
              sb.append("************vertical end").append(line_separator);
          }
        // The map and the message list use their own toString, and a null field prints as "null".
        sb.append(line_separator).append("Map sas_geoTableInfo: ").append(sas_geoTableInfo);
        sb.append(line_separator).append("messageList : ").append(messageList);
        sb.append(line_separator).append("-----------HCMBIPGraphVariableModel ends-------------------").append(line_separator);
        return sb.toString();
    }
}
