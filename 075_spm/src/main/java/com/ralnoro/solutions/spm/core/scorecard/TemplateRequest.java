/*
 * Builds a request of type "template" whose fields are stored as child elements of the request's
 * document element.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.util.Dom;

public class TemplateRequest extends SpmRequest {
  /**
   * The "name" child is the one the template handler reads when the request action is "add".
   */
  static final String TAG_NAME = "name";
  static final String TAG_DEFAULT_CULTURE_ID = "defaultcultureid";

  public TemplateRequest() {
    super();
    setType("template");
  }

  public void setDefaultCultureId(String defaultcultureid) {
    Dom.setElement(getDocumentElement(), TAG_DEFAULT_CULTURE_ID,
        defaultcultureid);
  }

  public void setName(String name) {
    Dom.setElement(getDocumentElement(), TAG_NAME, name);
  }

  public static void main(String args[]) {
    TemplateRequest request = new TemplateRequest();
    request.setAdd();
    request.setName("A New Template");
    request.setDefaultCultureId("bf30ad53-ac19-7ef8-01fe-e6fcf369cffe");
    request.setTemplateId("bf30ad53-ac19-7ef8-01fe-e6fcf360cfff");
    System.out.println(request);
  }
}
