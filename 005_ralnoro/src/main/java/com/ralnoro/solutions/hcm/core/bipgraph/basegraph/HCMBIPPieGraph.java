package com.ralnoro.solutions.hcm.core.bipgraph.basegraph;

import com.ralnoro.servlet.tbeans.graphics.BaseGraph;
import com.ralnoro.solutions.hcm.core.bipgraph.businessobjects.HCMBIPPieAssembler;
import com.ralnoro.solutions.hcm.core.bipgraph.dto.HCMBIPGraphDTO;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPGraphVariableModel;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;

import java.util.Locale;

/**
 * The class <code>HCMBIPPieGraph</code> extends a HCMBIPGraph.
 * And it provides methods to create, and pass the graph to the caller.
 *
 */
public class HCMBIPPieGraph extends HCMBIPGraph{

  /**
   * Constructor.
   * @param   hcmBIPGraphModel   HCMBIPGraphVariableModel
   * @throws   HCMCoreException
   */
   public HCMBIPPieGraph(HCMBIPGraphVariableModel hcmBIPGraphModel, int []id_list,SecurityDTO securityDTO, Locale locale) throws HCMCoreException {

      // The pie chart is built eagerly; an HCMCoreException from the assembler aborts
      // construction.
      HCMBIPPieAssembler    piechartObj = new HCMBIPPieAssembler();
      HCMBIPGraphDTO        hcmBIPGraphDTO;

      hcmBIPGraphDTO = piechartObj.createPieChart(hcmBIPGraphModel, id_list, securityDTO, locale);

      // Fields are set only for a non-null DTO; otherwise both accessors return null.
      if(hcmBIPGraphDTO != null){
         baseGraph    = hcmBIPGraphDTO.getBaseGraph();
         // Default option image for pie charts, which setOtionImage can override.
         image        = "PieChart.gif";

      }

   }

    /**
     * Sets the image name.
     * @param   image
     * @return   void
     */
    public void setOtionImage(String image){
        // Stores the name unchecked, null included.
        this.image = image;
    }
  /**
   * Gets the image name.
   * @return   String
   */
   public String getOptionImage(){

     return(image);
   }
  /**
   * Get the base graph.
   * @return   BaseGraph
   */
   public BaseGraph getGraph(){

     // Null when the assembler returned no DTO.
     return(baseGraph);
   }
}
