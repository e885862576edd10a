/*
 * Shows a panel holding only a fixed "Under construction" label; execute runs the base command
 * logic and then showPanel, and getPanelInterface builds a new ReportPanel on each call.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.swing.visuals.PanelInterface;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class ViewReportCommand extends AbstractCommand {	
	
    
   public ViewReportCommand() {
   }

   public Object clone () {
      return null;
   }

   public void execute (Object arg) {
      super.execute(arg);
	
      showPanel();
   }
      
   protected PanelInterface getPanelInterface() {
      return new ReportPanel(this);
   }

   static class ReportPanel extends AbstractPanel {
      
      final private ViewReportCommand command;
	
      public ReportPanel(ViewReportCommand command) {
         this.command = command;
         createGUI();
	 setDialogTitle("Report");
	 }

      protected void createGUI() {
          //Placeholder label
          JPanel myReportPane = new JPanel();
          JLabel myLabel = new JLabel("Under construction");
          myReportPane.add(myLabel, BorderLayout.CENTER);
          add(myReportPane);
      }
          
     /**
      * Apply has no effect because the panel holds nothing to save or pass on.
      */
     public void onApply() {
         // do nothing
     }
   } 

}
