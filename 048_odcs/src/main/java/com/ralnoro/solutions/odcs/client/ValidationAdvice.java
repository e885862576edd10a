/*
 * Holds one validation message as a resource-bundle key, format arguments and a type code, and
 * renders it only when asked, in the requested locale or the default one.
 */
package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A single message to help the user resolve a validation problem.
 * 
 */
public final class ValidationAdvice implements Serializable {
  /**
   * The codes are not in severity order: WARNING is 1, ERROR is 2 and INFO is 3. The constructor
   * does not check type against them.
   */
  public static final int INFO = 3;
  public static final int WARNING = 1;
  public static final int ERROR = 2;

  private final String msgKey;
  private final Object[] args;
  private final int type;

  public ValidationAdvice(final int type, final String msgKey, final Object[] args) {
    this.type = type;
    this.msgKey = msgKey;
    this.args = args;
  }
  public int getType() {
    return type;
  }
  @Override
  public String toString() {
    return toString(null);
  }
  public String toString(final Locale locale) {
    // The bundle name is built from this class's package, so the ValidationAdvice bundle must sit
    // in that package, and a missing bundle or key throws MissingResourceException. For example,
    // the text "{0} is empty" with args {"Code"} gives "Code is empty".
    final String pkg = getClass().getPackage().getName();
    final ResourceBundle bundle = locale == null ?
        ResourceBundle.getBundle(pkg + ".ValidationAdvice") :
        ResourceBundle.getBundle(pkg + ".ValidationAdvice", locale);
    final String msg = bundle.getString(msgKey);
    return MessageFormat.format(msg, args);
  }
}
