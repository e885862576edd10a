/*
 * Adapts a wizard WorkerPage to the MessageView interface, sending each message either to the
 * page's header panel or through the page's own error-message display.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.MessageHeaderPanel;
import com.ralnoro.solutions.app.visuals.wizards.WorkerPage;

import javax.swing.JComponent;

class DefaultWizardPageMessageView
   implements MessageView
{
   private WorkerPage _page;
   public DefaultWizardPageMessageView(WorkerPage page)
   {
      _page = page;
   }
   public JComponent getMessageComponent()
   {
      return _page.getHeaderPanel();
   }
   public void clearMessage()
   {
      _page.clearErrorMessage();
   } 
   public void showMessage(String message,int type)
   {
      // Type 1 clears the current message and then sets the text on the header panel at level 2;
      // every other type uses the page's error path.
      if(1 == type)
      {
         clearMessage();
         MessageHeaderPanel header = _page.getHeaderPanel(); 
         header.setErrorMessage(message,2);
      }
      else
      {
         _page.setErrorMessage(message);
         _page.showErrorMessage();
      }
   }  
}
