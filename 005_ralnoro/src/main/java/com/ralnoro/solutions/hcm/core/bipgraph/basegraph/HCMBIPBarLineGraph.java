package com.ralnoro.solutions.hcm.core.bipgraph.basegraph;

import com.ralnoro.servlet.tbeans.graphics.BaseGraph;
import com.ralnoro.solutions.hcm.core.bipgraph.businessobjects.HCMBIPBarLineAssembler;
import com.ralnoro.solutions.hcm.core.bipgraph.dto.HCMBIPGraphDTO;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPGraphVariableModel;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;

import java.util.Locale;

/**
 *
 * The class <code>HCMBIPBarLineGraph</code> extends a HCMBIPGraph class.
 * And, it provides methods to create, and pass the graph to the caller.
 */
public class HCMBIPBarLineGraph extends HCMBIPGraph {
   /**
    * Constructor.
    * @param   hcmBIPGraphModel   HCMBIPGraphVariableModel
    * @throws           HCMCoreException
    */
   public HCMBIPBarLineGraph(HCMBIPGraphVariableModel hcmBIPGraphModel, int []id_list, SecurityDTO securityDTO, Locale locale) throws HCMCoreException {

      // The chart is assembled eagerly here, so any HCMCoreException from the assembler propagates
      // out of the constructor.
      HCMBIPBarLineAssembler barlinechartObj = new HCMBIPBarLineAssembler();
      HCMBIPGraphDTO hcmBIPGraphDTO;

      hcmBIPGraphDTO = barlinechartObj.createBarLineChart(hcmBIPGraphModel, id_list, securityDTO, locale);

      // Both fields are set only when the assembler returns a DTO.
      if(hcmBIPGraphDTO != null){
          baseGraph    = hcmBIPGraphDTO.getBaseGraph();
          // Inside the null check, so with a null DTO both image and baseGraph stay null.
          image        = "BarLineChart.gif";
      }

   }

  /**
   * Sets the image name.
   * @param   image
   */
  public void setOtionImage(String image){
      // Replaces the constructor default of BarLineChart.gif; null is stored as given.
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
