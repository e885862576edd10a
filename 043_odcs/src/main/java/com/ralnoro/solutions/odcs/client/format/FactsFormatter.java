/*
 * Writes an HTML page that lists each fact set the remote facts bean returns, with that set's
 * total fact count and at most its first fifty facts, between a generation timestamp and a footer
 * with completion time and elapsed milliseconds. formatAsHTML gets the bean's home through
 * remNarrow, creates the bean, fetches the fact sets and then queries facts once per set. Any
 * exception in that sequence goes to handleException, and the footer is still written afterwards.
 */
package com.ralnoro.solutions.odcs.client.format;

import com.ralnoro.solutions.odcs.client.interfaces.ODCSFactsBean;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSFactsBeanHome;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class FactsFormatter extends BaseFormatter
{
  public FactsFormatter ()
  {
  }  // end constructor

  private static final SecurityDTO sdto = null; // TODO:  security!


  @SuppressWarnings("unchecked")
  Object remNarrow(String lookupName, Class requestedType) throws NamingException
  {
    Context initContext = new InitialContext();
    Object objRef = initContext.lookup(lookupName);
    return PortableRemoteObject.narrow(objRef, requestedType);
  }  // end remNarrow


  void handleException(PrintWriter out, Exception e)
  {
    out.println("<pre>");
    // The stack trace goes to standard error, not to out, so the page shows only the fixed
    // message.
    e.printStackTrace();
    out.println("Error retrieving this section.");
    out.println("</pre>");
  }  // end handleException


  public void formatAsHTML (PrintWriter out) throws IOException
  {

    long startTime = System.currentTimeMillis();

    out.println("<p>");
    out.println("Generated at " + (new Date()));
    out.println("<p>");

    try {

      // The home Class is loaded on first use and kept in the static field, so later calls skip
      // Class.forName.
      ODCSFactsBeanHome  beanHome = (ODCSFactsBeanHome)  remNarrow("sas/solutions/odcs/Fact", odcsFactsBeanHomeClass == null ? (odcsFactsBeanHomeClass = loadClass("com.ralnoro.solutions.odcs.client.interfaces.ODCSFactsBeanHome")) : odcsFactsBeanHomeClass);

      ODCSFactsBean factsBean = beanHome.create();

      FactSetDTO[] fsets = factsBean.getFactSets(null, null);

      // Display fact sets and first set of facts

      int nfactsPerFactSet = 50;

    	out.println("<p>FactSets and first " + nfactsPerFactSet + " facts from each");

      out.println("<ul>");
      for (int iset = 0; iset < fsets.length; iset++)
      {
        FactSetDTO fsetDTO = fsets[iset];
        FactSetID fsetID = fsetDTO.getID();
        out.println("<li>" + fsetDTO);

        FactDTO[] facts = factsBean.getFacts(sdto, fsetID);

        out.println("<p>Total facts = " + facts.length);

        // Display only the first 50 facts
        out.println("<ul>");
        // Math.min caps the list: a set of 120 facts prints 50, while a set of 7 prints all 7; the
        // total printed above still shows the full length.
        for (int ifact = 0; ifact < Math.min(nfactsPerFactSet, facts.length); ifact++)
        {
          out.println("<li>" + facts[ifact]);
        }
        out.println("</ul>");
      }  // next set
      out.println("</ul>");

    } catch (Exception e) {
      handleException(out, e);
    }

    // Because this comes after the catch, the footer is written even when a lookup or query
    // failed, and the elapsed time then covers the failed attempt.
    out.println("<p>");
    out.println(this.getClass().getName() + " completed at " + (new Date()));

    long stopTime = System.currentTimeMillis();

    out.println("<br>");
    out.println("Elapsed time " +  (stopTime - startTime) + "ms");

  }  // end formatAsHTML


  static Class odcsFactsBeanHomeClass = null;


  static Class loadClass (String name) {
    try
    {
      return Class.forName(name);
    } 
      catch (ClassNotFoundException ex) 
    {
      // This becomes an Error, which formatAsHTML's catch of Exception does not intercept, so a
      // missing class ends the page without its footer.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }  // end loadClass


}  // end class FactsFormatter
