package com.ralnoro.solutions.itms.slm.app.visuals.contract;

import com.ralnoro.solutions.itms.slm.app.commands.JobCommandInterface;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.visuals.LogResultsPanel;

import javax.swing.BoxLayout;

/**
 * Log viewer for ETL runs; the base class supplies the layout, the selection and the ESBO.
 */
public class ETLResultsPanel extends LogResultsPanel {


    /** constructor
     *
     * copy the callback
     */
    public ETLResultsPanel ( JobCommandInterface jci )
    {
      // The job callback is passed to the base class, which keeps it.
      super (jci);
      
      // use a box layout
      this.setLayout (new BoxLayout(this,BoxLayout.X_AXIS));
      
    } // end ETLResultsPanel(...)
       
    /** getTitlePattern
     *    
     *  @return the (possibly parametrized) pattern to use with MessageFormat
     *          to create the title
     *    
     */ 
    public String getTitlePattern()
    {
        return RB.getString ("RunETL.Title.txt");
    
    }

    /** getLogText
     *
     * get the text of the log file
     *
     */
    public String getLogText()
    {
        // The log is fetched for whichever object is currently selected in the base panel.
        return getEsbo().getETLLog( getSelectedObject() );

    } // getLogText(...)

} // end ETLResultsPanel
