/*
 * Adds a localized message to the request's Messages, at the level given by MessageType, and picks
 * the Struts forward to go to next. The target is the forward named by the "returnTo" request
 * parameter when that parameter is present. Otherwise the target is the mapping's "error" forward.
 */
package com.ralnoro.solutions.finance.webapp.actions;

import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.holders.RequestHolder;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.solutions.finance.commons.ui.enums.MessageType;
import com.ralnoro.solutions.finance.webapp.i18n.RB;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class FormActionMessageHelper {

  /**
   * Looks up the detail text in RB and inserts it as the single argument of the formattable
   * message. It records the result as an error on the request held by RequestHolder, and returns
   * both the text and the chosen forward.
   */
  public static LocalizedMessageAndActionForwardHolder AddActionErrorMessage(String formattableActionMessagePropertyName, String detailMessagePropertyName, ActionMapping mapping) {
      final Locale locale = LocaleHolder.getLocale();
      final String detail = RB.get(detailMessagePropertyName, locale);
      String localizedMessage = RB.formatString(formattableActionMessagePropertyName,  locale, detail);
      return new LocalizedMessageAndActionForwardHolder(localizedMessage, AddMessageAndFindReturnToForward(mapping, (HttpServletRequest)RequestHolder.getRequest(), localizedMessage, MessageType.ERROR));
  }

  public static ActionForward AddMessageAndFindReturnToForward(ActionMapping mapping, HttpServletRequest request, String localizedMessage, MessageType messageType) {
    Messages messages = VisualsHelper.getMessages(request);
    switch (messageType)  {
      case INFORMATIONAL:
        messages.addInfo(localizedMessage);
        break;
      case WARNING:
        messages.addWarning(localizedMessage);
        break;
      default: // note, default case also applies to MessageType.ERROR
        messages.addError(localizedMessage);
        break;
    }
    // A null result means there was no "returnTo" parameter.
    ActionForward returnToForward = GetReturnToForward(mapping, request);
    if (null != returnToForward) {
      return returnToForward;
    } else {
      return StrutsHelper.forward(mapping, "error");
    }
  }

  public static ActionForward GetReturnToForward(ActionMapping mapping, HttpServletRequest request) {
    // forward named by the "returnTo" parameter, falling back to the error forward if no such forward exists
    String returnTo = request.getParameter("returnTo");
    // A missing parameter returns null, which lets the caller choose its own fallback.
    if (null == returnTo) {
      return null;
    }
    ActionForward actionForward = StrutsHelper.forward(mapping, returnTo);
    if (null == actionForward) {
      actionForward = StrutsHelper.forward(mapping, "error");
    }
    return actionForward;
  }

}
