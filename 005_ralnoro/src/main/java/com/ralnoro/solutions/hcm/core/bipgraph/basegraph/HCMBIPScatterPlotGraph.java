package com.ralnoro.solutions.hcm.core.bipgraph.basegraph;

import com.ralnoro.servlet.tbeans.graphics.BaseGraph;
import com.ralnoro.solutions.hcm.core.bipgraph.businessobjects.HCMBIPScatterPlotAssembler;
import com.ralnoro.solutions.hcm.core.bipgraph.dto.HCMBIPGraphDTO;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPGraphVariableModel;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;

import java.util.Locale;

/**
 *
 * The class <code>HCMBIPScatterPlotGraph</code> extends a HCMBIPGraph class.
 * And, it provides methods to create, and pass the graph to the caller.
 */
public class HCMBIPScatterPlotGraph  extends HCMBIPGraph {

  /**
   * Constructor.
   * @param   hcmBIPGraphModel   HCMBIPGraphVariableModel
   * @throws           HCMCoreException
   */
   public HCMBIPScatterPlotGraph(HCMBIPGraphVariableModel hcmBIPGraphModel, int []id_list,SecurityDTO securityDTO, Locale locale) throws HCMCoreException {

      // The scatter plot is assembled in the constructor; any HCMCoreException from the assembler
      // propagates.
      HCMBIPScatterPlotAssembler scatterPlotObj = new HCMBIPScatterPlotAssembler();
      HCMBIPGraphDTO             hcmBIPGraphDTO;

      hcmBIPGraphDTO = scatterPlotObj.createScatterPlotChart(hcmBIPGraphModel, id_list, securityDTO, locale);
      // Both fields are assigned only when a DTO comes back; with a null DTO they stay null.
      if(hcmBIPGraphDTO != null){
         baseGraph    = hcmBIPGraphDTO.getBaseGraph();
         // Default option image for scatter plots; setOtionImage replaces it.
         image        = "ScatterPlot.gif";
      }

   }


   /**
    * Sets the image name.
    * @param   image  String
    */
   public void setOtionImage(String image){
       // Stores the given name as is, replacing ScatterPlot.gif.
       this.image = image;
   }
   /**
    * Gets the image name.
    * @return  String
    */
   public String getOptionImage(){

     return(image);
   }
   /**
    * Gets the base graph.
    * @return  BaseGraph
    */
   public BaseGraph getGraph(){

     // Null when the assembler returned no DTO.
     return(baseGraph);
   }

}
