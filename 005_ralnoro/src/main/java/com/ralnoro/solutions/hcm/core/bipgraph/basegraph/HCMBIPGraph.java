package com.ralnoro.solutions.hcm.core.bipgraph.basegraph;

import com.ralnoro.servlet.tbeans.graphics.BaseGraph;

/**
 * The <code>HCMBIPGraph</code> abstract Class implements the <code>HCMBIPGraphInterface</code> interface.
 *
 */
public abstract class HCMBIPGraph implements HCMBIPGraphInterface {
   /**
    * Subclass constructors fill this from the assembler's DTO; it stays null if no DTO came back.
    */
   protected BaseGraph baseGraph      = null;
   /**
    * Option image name set by each subclass constructor and replaceable through setOtionImage.
    */
   protected String image             = null;
   /**
    * Only stored here; whoever calls setBreadCrumbUrl owns the value, and it is null until then.
    */
   protected String breadCrumbUrl     = null;
   /**
    * Text to present with the graph; null until setMessages is called.
    */
   protected String messages          = null;


   /**
    * Gets the BaseGraph.
    * @return   BaseGraph
    */
    public abstract BaseGraph getGraph();

    /**
     * Sets the option image name.
     * @param   image  String
     */
    public abstract void setOtionImage(String image);

   /**
    * Gets the option image name.
    * @return  String
    */
    public abstract String getOptionImage();

   /**
    * Store the breadCrumbUrl within the Graph object.
    * @return  void
    */
    public void setBreadCrumbUrl(String breadCrumbUrl) {
        this.breadCrumbUrl = breadCrumbUrl;
    }

   /**
    * Store any messages within the Graph object to be presented.
    * @return  void
    */
   public void setMessages(String messages) {
     this.messages = messages;
   }
    /**
    * Gets any messages within the Graph object to be presented.
    * @return  String
    */
   public String getMessages() {
     return (messages);
   }
   /**
    * Gets the breadCrumbUrl within the Graph object.
    * @return  String
    */
    public String  getBreadCrumbUrl() {
        return (breadCrumbUrl);
    }
}
