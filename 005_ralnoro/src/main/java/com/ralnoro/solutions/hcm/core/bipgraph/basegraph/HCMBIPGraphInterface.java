package com.ralnoro.solutions.hcm.core.bipgraph.basegraph;

import com.ralnoro.servlet.tbeans.graphics.BaseGraph;

/**
 *
 * The interface <code>HCMBIPGraphInterface</code> provides signatures of methods. 
 * 
 */
public interface HCMBIPGraphInterface {
    /**
     * Gets the BaseGraph.
     * @return BaseGraph
     */
    public BaseGraph getGraph();
    /**
     * Sets the option image name.
     * @param   image  String
     */     
    public void setOtionImage(String image);
           
   /**
     * Gets the option image name.
     * @return  String
     */     
    public String getOptionImage();
    
   /**
    * Store the breadCrumbUrl within the Graph object.
    * @return  void
    */     
    public void setBreadCrumbUrl(String breadCrumbUrl); 
    
   /**
    * Gets the breadCrumbUrl within the Graph object.
    * @return  String
    */     
    public String getBreadCrumbUrl();

   /**
    * Store any messages within the Graph object to be presented.
    * @return  void
    */
   public void setMessages(String messages);
    /**
    * Gets any messages within the Graph object to be presented.
    * @return  String
    */
   public String getMessages();
}
