/*
 * Serves localized user-interface text for the web application. Each key has three methods: a
 * public static accessor without a locale that uses the JVM default locale captured when the class
 * loads, a public static overload that takes a Locale, and a private instance method that reads a
 * per-instance String field. Both public paths go through getLocaleMessages, which keeps one
 * AppResources per Locale in a shared HashMap and builds missing entries lazily while holding the
 * class lock. The static block puts the default locale's entry in place when the class loads. No
 * line in the class assigns the message fields, so their values can only come from the inherited
 * initializeMessages call made in the constructor. Keys ending in _fmt or _fmt_txt hand their
 * arguments, in order, to java.text.MessageFormat.format.
 */
package com.ralnoro.solutions.finance.webapp.i18n;

import com.ralnoro.text.util.NLS;

import java.util.Locale;

/**
 * Callers never hold an AppResources: the constructor is private and every public member is
 * static, so code outside the class only ever gets Strings back. Extending NLS is what provides
 * the initializeMessages method that the constructor calls.
 */
public class AppResources
extends NLS
{
  /**
   * Every instance passes this same base name to initializeMessages, so instances differ only by
   * locale, and changing the value moves every key at once. It equals this class's fully qualified
   * name.
   */
  private static final String BUNDLE_NAME = "com.ralnoro.solutions.finance.webapp.i18n.AppResources";

  /**
   * Read once, during class initialization. A later Locale.setDefault does not change what the
   * accessors without a locale return, because they all use this stored value. It must stay
   * declared above the static block: static initializers run in text order, and the block reads
   * this field.
   */
  private static final java.util.Locale defaultLocale = Locale.getDefault();
  /**
   * Maps each Locale to its AppResources. A plain HashMap is not thread-safe, so it is only read
   * or written inside the synchronized block in getLocaleMessages or in the static block, which
   * the JVM runs once during class initialization. No entry is ever removed, so the map gains one
   * entry for each distinct Locale that is requested. Keys are compared with Locale.equals: new
   * Locale("en","US") and Locale.US share one entry, while Locale.ENGLISH gets a separate one.
   */
  private static java.util.Map locales = new java.util.HashMap();

  /**
   * The default-locale instance is built while the class initializes. If building it throws, class
   * initialization fails and none of the accessors can be used.
   */
  static
  {
    // register the bundle for the default locale
    locales.put( defaultLocale, new AppResources( BUNDLE_NAME,
                                                  defaultLocale ) );
  }

  /**
   * Returns the cached instance for locale, or builds one, caches it and returns it. The lookup
   * and the insert sit in one synchronized block, so two threads asking for the same new locale
   * cannot both construct an instance and overwrite each other's entry. Example: the first call
   * with Locale.FRENCH misses, constructs, stores and returns the new object; a second call with
   * Locale.FRENCH returns that same object. Construction runs while the class lock is held, so a
   * slow build for one locale makes lookups for every other locale wait.
   */
  private static AppResources getLocaleMessages( java.util.Locale locale )
  {
    // The null start value never reaches the return: inside the block it is replaced either by the
    // cached instance or by a newly built one.
    AppResources localeMessages = null;
    synchronized( AppResources.class )
    {
      // The cast is needed because the map is a raw HashMap. The only two puts, here and in the
      // static block, store AppResources objects, so the cast cannot fail.
      localeMessages = (AppResources)locales.get( locale );
      // No null value is ever stored in the map, so null here can only mean that this locale has
      // no entry yet.
      if( localeMessages == null )
      {
        localeMessages = new AppResources( BUNDLE_NAME,
                                           locale );
        // The entry is stored before the lock is released, so any thread that later takes the same
        // lock sees both the entry and the fields the constructor set up.
        locales.put( locale,
                     localeMessages );
      }
    }
    // This return happens after the lock is released. No code in the class writes an instance's
    // fields after construction, so the caller reads the values the constructor produced.
    return localeMessages;
  }

  /**
   * Private so that only getLocaleMessages and the static block create instances, which keeps one
   * instance per cached Locale. The message fields have no initializers, so each one holds null
   * until initializeMessages runs.
   */
  private AppResources( String bundleName,
                        Locale bundleLocale )
  {
    // Passes the class constant together with bundleLocale. This is the only step that can give
    // the message fields values, because no other line in the class assigns them.
    initializeMessages( BUNDLE_NAME,
                        bundleLocale );
  }

  /**
   * Looks up defaultLocale, the value stored at class load. The static block already cached that
   * instance, so this call only takes the lock, reads the map and returns the field.
   */
  public static String formNotAvailableRefresh_info_txt()
  {
    return getLocaleMessages( defaultLocale ).formNotAvailableRefresh_info_txt_impl();
  }

  /**
   * A locale that has not been seen before creates a new instance and a new map entry on this
   * call; later calls with an equal Locale reuse that instance.
   */
  public static String formNotAvailableRefresh_info_txt( java.util.Locale locale )
  {
    return getLocaleMessages( locale ).formNotAvailableRefresh_info_txt_impl();
  }

  /**
   * Hands back the field reference unchanged. Strings are immutable, so callers cannot alter the
   * cached text through it. The result is null if the constructor left the field unset.
   */
  private String formNotAvailableRefresh_info_txt_impl()
  {
    return formNotAvailableRefresh_info_txt;
  }

  /**
   * There is one copy of this field per instance, which means one per cached Locale, so the same
   * key can hold different text in each locale.
   */
  private String formNotAvailableRefresh_info_txt;

  public static String attachmentList_htm_image()
  {
    // Two lookups of the default locale return the same instance, and its field does not change
    // afterwards, so repeated calls return the very same String object, not just an equal one.
    return getLocaleMessages( defaultLocale ).attachmentList_htm_image_impl();
  }

  public static String attachmentList_htm_image( java.util.Locale locale )
  {
    // This key goes through the same locale lookup as the text keys, so each locale's instance
    // carries its own value for it.
    return getLocaleMessages( locale ).attachmentList_htm_image_impl();
  }

  private String attachmentList_htm_image_impl()
  {
    return attachmentList_htm_image;
  }

  /**
   * Only attachmentList_htm_image_impl reads this field. Nothing else in the class names it, so
   * renaming it only requires changing that method's return.
   */
  private String attachmentList_htm_image;

  public static String FormFilterDialog_HelpButton_action_label_txt()
  {
    // Follows the class-load default locale even when the current request has another one. Call
    // the overload below to follow a user's locale.
    return getLocaleMessages( defaultLocale ).FormFilterDialog_HelpButton_action_label_txt_impl();
  }

  public static String FormFilterDialog_HelpButton_action_label_txt( java.util.Locale locale )
  {
    // Callers do not need to pass the same Locale object each time. The lookup uses Locale.equals
    // and hashCode, so any equal Locale finds the cached entry.
    return getLocaleMessages( locale ).FormFilterDialog_HelpButton_action_label_txt_impl();
  }

  private String FormFilterDialog_HelpButton_action_label_txt_impl()
  {
    return FormFilterDialog_HelpButton_action_label_txt;
  }

  /**
   * Instance fields can be declared in any order relative to their accessors, so moving this field
   * does not change behavior. Static fields are different, because their initializers run in text
   * order.
   */
  private String FormFilterDialog_HelpButton_action_label_txt;

  public static String formList_state_BOTTOMUP_Author_COMPLETED_txt()
  {
    // Every public accessor takes the AppResources class lock, even when the entry is already
    // cached. Heavy concurrent use therefore serializes briefly on that lock.
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_Author_COMPLETED_txt_impl();
  }

  public static String formList_state_BOTTOMUP_Author_COMPLETED_txt( java.util.Locale locale )
  {
    // Works in two steps: getLocaleMessages(locale) picks the instance, then the instance method
    // reads that instance's own field. Two different locales therefore never share a value for
    // this key.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_Author_COMPLETED_txt_impl();
  }

  private String formList_state_BOTTOMUP_Author_COMPLETED_txt_impl()
  {
    return formList_state_BOTTOMUP_Author_COMPLETED_txt;
  }

  private String formList_state_BOTTOMUP_Author_COMPLETED_txt;

  public static String formList_state_BOTTOMUP_Author_EDITED_txt()
  {
    // Uses the same lookup as every other key, getLocaleMessages(defaultLocale) followed by the
    // instance method. Keys differ only in which field they read.
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_Author_EDITED_txt_impl();
  }

  public static String formList_state_BOTTOMUP_Author_EDITED_txt( java.util.Locale locale )
  {
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_Author_EDITED_txt_impl();
  }

  private String formList_state_BOTTOMUP_Author_EDITED_txt_impl()
  {
    return formList_state_BOTTOMUP_Author_EDITED_txt;
  }

  /**
   * Until initializeMessages gives it a value, this field is null, the Java default for an object
   * field without an initializer.
   */
  private String formList_state_BOTTOMUP_Author_EDITED_txt;

  public static String SelectForm_checkbox_label()
  {
    return getLocaleMessages( defaultLocale ).SelectForm_checkbox_label_impl();
  }

  /**
   * Locales that differ only by country are separate keys. Locale("en","GB") and Locale("en","US")
   * produce two instances, each built on its first request.
   */
  public static String SelectForm_checkbox_label( java.util.Locale locale )
  {
    return getLocaleMessages( locale ).SelectForm_checkbox_label_impl();
  }

  private String SelectForm_checkbox_label_impl()
  {
    return SelectForm_checkbox_label;
  }

  private String SelectForm_checkbox_label;

  public static String MulitpleOperationCommand_PUSHTOALL_Comment_txt()
  {
    // Spelled exactly as declared. A call site must use this name, which is not the same as the
    // spelling of the MultipleOperationCommand_ accessors further down.
    return getLocaleMessages( defaultLocale ).MulitpleOperationCommand_PUSHTOALL_Comment_txt_impl();
  }

  public static String MulitpleOperationCommand_PUSHTOALL_Comment_txt( java.util.Locale locale )
  {
    return getLocaleMessages( locale ).MulitpleOperationCommand_PUSHTOALL_Comment_txt_impl();
  }

  /**
   * Returns the field without any processing, so the text reaches the caller exactly as
   * initializeMessages stored it.
   */
  private String MulitpleOperationCommand_PUSHTOALL_Comment_txt_impl()
  {
    return MulitpleOperationCommand_PUSHTOALL_Comment_txt;
  }

  private String MulitpleOperationCommand_PUSHTOALL_Comment_txt;

  public static String fms_formList_help_txt()
  {
    return getLocaleMessages( defaultLocale ).fms_formList_help_txt_impl();
  }

  public static String fms_formList_help_txt( java.util.Locale locale )
  {
    // Help text follows a requested locale only through this overload; the version without a
    // locale is fixed to the default locale captured at class load.
    return getLocaleMessages( locale ).fms_formList_help_txt_impl();
  }

  private String fms_formList_help_txt_impl()
  {
    return fms_formList_help_txt;
  }

  private String fms_formList_help_txt;

  /**
   * Both arguments are passed to MessageFormat as {0} and {1}, in that order. Swapping them at a
   * call site swaps where they appear in the output.
   */
  public static String Forms_UndoCheckout_Message_Fail_fmt_txt( Object arg0,
                                                                Object arg1 )
  {
    return getLocaleMessages( defaultLocale ).Forms_UndoCheckout_Message_Fail_fmt_txt_impl( arg0,
                                                                                             arg1 );
  }

  /**
   * The locale only decides which instance, and so which pattern, is used. The arguments are then
   * formatted by the static MessageFormat.format, which applies the JVM default format locale to
   * numbers and dates, not this locale.
   */
  public static String Forms_UndoCheckout_Message_Fail_fmt_txt( java.util.Locale locale, Object arg0,
                                                                Object arg1 )
  {
    return getLocaleMessages( locale ).Forms_UndoCheckout_Message_Fail_fmt_txt_impl( arg0,
                                                                                     arg1 );
  }

  /**
   * Builds a new two-element array on each call. Example: with a pattern such as "{0} failed: {1}"
   * and the arguments "Budget" and "locked", the result is "Budget failed: locked". A null
   * argument is rendered as the text null.
   */
  private String Forms_UndoCheckout_Message_Fail_fmt_txt_impl( Object arg0,
                                                               Object arg1 )
  {
    // MessageFormat treats single quotes as escape marks, so a pattern must write two quotes to
    // show one apostrophe. A lone quote would turn the placeholders after it into literal text.
    return java.text.MessageFormat.format( Forms_UndoCheckout_Message_Fail_fmt_txt, new Object[] { arg0,
                                                                                                    arg1 } );
  }

  /**
   * Holds a pattern, not finished text. MessageFormat parses it again on every call, and no
   * formatted result is cached.
   */
  private String Forms_UndoCheckout_Message_Fail_fmt_txt;

  public static String formList_noformsMatchFilter_info_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_noformsMatchFilter_info_txt_impl();
  }

  public static String formList_noformsMatchFilter_info_txt( java.util.Locale locale )
  {
    // Text that comes back unformatted from a cached instance, chosen only by the equality of the
    // Locale passed in.
    return getLocaleMessages( locale ).formList_noformsMatchFilter_info_txt_impl();
  }

  private String formList_noformsMatchFilter_info_txt_impl()
  {
    return formList_noformsMatchFilter_info_txt;
  }

  private String formList_noformsMatchFilter_info_txt;

  public static String formList_formType_FinancialManagement_txt()
  {
    // Uses the default locale's instance, which the static block created, so this call never
    // builds a new instance.
    return getLocaleMessages( defaultLocale ).formList_formType_FinancialManagement_txt_impl();
  }

  public static String formList_formType_FinancialManagement_txt( java.util.Locale locale )
  {
    return getLocaleMessages( locale ).formList_formType_FinancialManagement_txt_impl();
  }

  private String formList_formType_FinancialManagement_txt_impl()
  {
    return formList_formType_FinancialManagement_txt;
  }

  /**
   * Holds one value per locale instance. Two locales that share a language but have different
   * countries keep separate copies.
   */
  private String formList_formType_FinancialManagement_txt;

  public static String form_history_action_Submit_txt()
  {
    return getLocaleMessages( defaultLocale ).form_history_action_Submit_txt_impl();
  }

  public static String form_history_action_Submit_txt( java.util.Locale locale )
  {
    // HashMap accepts a null key, so getLocaleMessages does not reject a null locale itself; the
    // null is passed on to the constructor unchanged.
    return getLocaleMessages( locale ).form_history_action_Submit_txt_impl();
  }

  private String form_history_action_Submit_txt_impl()
  {
    return form_history_action_Submit_txt;
  }

  private String form_history_action_Submit_txt;

  public static String suggestion_closeTabOrWindow_txt()
  {
    return getLocaleMessages( defaultLocale ).suggestion_closeTabOrWindow_txt_impl();
  }

  public static String suggestion_closeTabOrWindow_txt( java.util.Locale locale )
  {
    return getLocaleMessages( locale ).suggestion_closeTabOrWindow_txt_impl();
  }

  /**
   * No formatting happens on this path, so braces and quotes in the text come out literally,
   * unlike the *_fmt_txt keys.
   */
  private String suggestion_closeTabOrWindow_txt_impl()
  {
    return suggestion_closeTabOrWindow_txt;
  }

  private String suggestion_closeTabOrWindow_txt;

  public static String formList_state_BOTTOMUP_CurrentReviewer_SUBMITTED_txt()
  {
    // The static block stored the default-locale entry, and nothing ever removes map entries, so
    // every accessor call without a locale finds its instance in the cache and never constructs
    // one.
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_CurrentReviewer_SUBMITTED_txt_impl();
  }

  public static String formList_state_BOTTOMUP_CurrentReviewer_SUBMITTED_txt( java.util.Locale locale )
  {
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_CurrentReviewer_SUBMITTED_txt_impl();
  }

  private String formList_state_BOTTOMUP_CurrentReviewer_SUBMITTED_txt_impl()
  {
    return formList_state_BOTTOMUP_CurrentReviewer_SUBMITTED_txt;
  }

  private String formList_state_BOTTOMUP_CurrentReviewer_SUBMITTED_txt;

  public static String formList_filter_onlyformsrequiringattention_checkbox_label_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_filter_onlyformsrequiringattention_checkbox_label_txt_impl();
  }

  public static String formList_filter_onlyformsrequiringattention_checkbox_label_txt( java.util.Locale locale )
  {
    // A label lookup that goes through the shared cache. A locale requested here for the first
    // time creates an instance that every other key then reuses for that locale.
    return getLocaleMessages( locale ).formList_filter_onlyformsrequiringattention_checkbox_label_txt_impl();
  }

  private String formList_filter_onlyformsrequiringattention_checkbox_label_txt_impl()
  {
    return formList_filter_onlyformsrequiringattention_checkbox_label_txt;
  }

  private String formList_filter_onlyformsrequiringattention_checkbox_label_txt;

  public static String formList_state_BOTTOMUP_CurrentReviewer_PRECOMPLETED_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_CurrentReviewer_PRECOMPLETED_txt_impl();
  }

  public static String formList_state_BOTTOMUP_CurrentReviewer_PRECOMPLETED_txt( java.util.Locale locale )
  {
    // The first request for a locale pays the construction cost inside the lock. Later requests
    // for that locale, for this key or any other, only do a map lookup.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_CurrentReviewer_PRECOMPLETED_txt_impl();
  }

  private String formList_state_BOTTOMUP_CurrentReviewer_PRECOMPLETED_txt_impl()
  {
    return formList_state_BOTTOMUP_CurrentReviewer_PRECOMPLETED_txt;
  }

  private String formList_state_BOTTOMUP_CurrentReviewer_PRECOMPLETED_txt;

  public static String formList_state_BOTTOMUP_Parent_PROCESSING_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_Parent_PROCESSING_txt_impl();
  }

  public static String formList_state_BOTTOMUP_Parent_PROCESSING_txt( java.util.Locale locale )
  {
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_Parent_PROCESSING_txt_impl();
  }

  private String formList_state_BOTTOMUP_Parent_PROCESSING_txt_impl()
  {
    return formList_state_BOTTOMUP_Parent_PROCESSING_txt;
  }

  private String formList_state_BOTTOMUP_Parent_PROCESSING_txt;

  public static String Forms_Status_CheckedOut_txt()
  {
    // Reads from the default-locale instance. Repeated calls return the same reference, because no
    // code writes the field after construction.
    return getLocaleMessages( defaultLocale ).Forms_Status_CheckedOut_txt_impl();
  }

  public static String Forms_Status_CheckedOut_txt( java.util.Locale locale )
  {
    return getLocaleMessages( locale ).Forms_Status_CheckedOut_txt_impl();
  }

  private String Forms_Status_CheckedOut_txt_impl()
  {
    return Forms_Status_CheckedOut_txt;
  }

  /**
   * Read only by Forms_Status_CheckedOut_txt_impl, which returns it without change.
   */
  private String Forms_Status_CheckedOut_txt;

  public static String form_history_action_Approve_txt()
  {
    return getLocaleMessages( defaultLocale ).form_history_action_Approve_txt_impl();
  }

  public static String form_history_action_Approve_txt( java.util.Locale locale )
  {
    // The result depends only on which instance getLocaleMessages returns for this locale, and
    // repeated calls for an equal locale return the same one.
    return getLocaleMessages( locale ).form_history_action_Approve_txt_impl();
  }

  private String form_history_action_Approve_txt_impl()
  {
    return form_history_action_Approve_txt;
  }

  private String form_history_action_Approve_txt;

  public static String formList_state_BOTTOMUP_Reviewer_COMPLETED_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_Reviewer_COMPLETED_txt_impl();
  }

  public static String formList_state_BOTTOMUP_Reviewer_COMPLETED_txt( java.util.Locale locale )
  {
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_Reviewer_COMPLETED_txt_impl();
  }

  private String formList_state_BOTTOMUP_Reviewer_COMPLETED_txt_impl()
  {
    // A null comes back unchanged if the field was never set; callers that concatenate the result
    // would then print the text null.
    return formList_state_BOTTOMUP_Reviewer_COMPLETED_txt;
  }

  private String formList_state_BOTTOMUP_Reviewer_COMPLETED_txt;

  public static String attachmentList_jpeg_image()
  {
    return getLocaleMessages( defaultLocale ).attachmentList_jpeg_image_impl();
  }

  public static String attachmentList_jpeg_image( java.util.Locale locale )
  {
    // Image keys are read the same way as text keys. Nothing in this class joins the value to a
    // path or checks that a file exists.
    return getLocaleMessages( locale ).attachmentList_jpeg_image_impl();
  }

  private String attachmentList_jpeg_image_impl()
  {
    return attachmentList_jpeg_image;
  }

  private String attachmentList_jpeg_image;

  public static String formList_state_TOPDOWN_Author_READY_txt()
  {
    // Uses the stored defaultLocale, not a locale from the current thread or request, so it gives
    // the same value to every caller.
    return getLocaleMessages( defaultLocale ).formList_state_TOPDOWN_Author_READY_txt_impl();
  }

  public static String formList_state_TOPDOWN_Author_READY_txt( java.util.Locale locale )
  {
    return getLocaleMessages( locale ).formList_state_TOPDOWN_Author_READY_txt_impl();
  }

  private String formList_state_TOPDOWN_Author_READY_txt_impl()
  {
    return formList_state_TOPDOWN_Author_READY_txt;
  }

  /**
   * Keeps a value per instance. The order in which fields are declared has no effect on how any of
   * them are filled or read.
   */
  private String formList_state_TOPDOWN_Author_READY_txt;

  public static String formList_state_BOTTOMUP_PA_PRECOMPLETED_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_PA_PRECOMPLETED_txt_impl();
  }

  public static String formList_state_BOTTOMUP_PA_PRECOMPLETED_txt( java.util.Locale locale )
  {
    // An explicit locale picks a separate instance. Example: Locale.GERMAN builds a German
    // instance on its first use here, and from then on every key reads from that same instance for
    // Locale.GERMAN.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_PA_PRECOMPLETED_txt_impl();
  }

  private String formList_state_BOTTOMUP_PA_PRECOMPLETED_txt_impl()
  {
    return formList_state_BOTTOMUP_PA_PRECOMPLETED_txt;
  }

  private String formList_state_BOTTOMUP_PA_PRECOMPLETED_txt;

  public static String FormList_MultipleOperationMenu_NoFormsSelected_txt()
  {
    // Text without parameters. Unlike the _fmt keys, it takes no arguments and is not processed by
    // MessageFormat.
    return getLocaleMessages( defaultLocale ).FormList_MultipleOperationMenu_NoFormsSelected_txt_impl();
  }

  public static String FormList_MultipleOperationMenu_NoFormsSelected_txt( java.util.Locale locale )
  {
    return getLocaleMessages( locale ).FormList_MultipleOperationMenu_NoFormsSelected_txt_impl();
  }

  private String FormList_MultipleOperationMenu_NoFormsSelected_txt_impl()
  {
    return FormList_MultipleOperationMenu_NoFormsSelected_txt;
  }

  private String FormList_MultipleOperationMenu_NoFormsSelected_txt;

  public static String formList_state_BOTTOMUP_Reviewer_REVIEW_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_Reviewer_REVIEW_txt_impl();
  }

  public static String formList_state_BOTTOMUP_Reviewer_REVIEW_txt( java.util.Locale locale )
  {
    // Resolves the instance under the lock, then calls the instance method once the lock is
    // released. The field read that follows happens outside the lock.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_Reviewer_REVIEW_txt_impl();
  }

  private String formList_state_BOTTOMUP_Reviewer_REVIEW_txt_impl()
  {
    return formList_state_BOTTOMUP_Reviewer_REVIEW_txt;
  }

  private String formList_state_BOTTOMUP_Reviewer_REVIEW_txt;

  /**
   * Fills positions {0}, {1} and {2} from arg0, arg1 and arg2. A pattern may use any of them more
   * than once or not at all; an argument that is not referenced is ignored.
   */
  public static String Forms_UndoCheckout_Dialog_Warning_fmt_txt( Object arg0,
                                                                  Object arg1,
                                                                  Object arg2 )
  {
    return getLocaleMessages( defaultLocale ).Forms_UndoCheckout_Dialog_Warning_fmt_txt_impl( arg0,
                                                                                               arg1,
                                                                                               arg2 );
  }

  /**
   * The locale selects the pattern through getLocaleMessages. The three arguments are then passed
   * on in the same order they were given.
   */
  public static String Forms_UndoCheckout_Dialog_Warning_fmt_txt( java.util.Locale locale, Object arg0,
                                                                  Object arg1,
                                                                  Object arg2 )
  {
    return getLocaleMessages( locale ).Forms_UndoCheckout_Dialog_Warning_fmt_txt_impl( arg0,
                                                                                       arg1,
                                                                                       arg2 );
  }

  /**
   * If the pattern contains {3}, there is no fourth argument, and MessageFormat leaves the text
   * {3} in the output unchanged.
   */
  private String Forms_UndoCheckout_Dialog_Warning_fmt_txt_impl( Object arg0,
                                                                 Object arg1,
                                                                 Object arg2 )
  {
    // Arguments that are neither Number nor Date are rendered through their toString method, and
    // String arguments are inserted as they are.
    return java.text.MessageFormat.format( Forms_UndoCheckout_Dialog_Warning_fmt_txt, new Object[] { arg0,
                                                                                                      arg1,
                                                                                                      arg2 } );
  }

  /**
   * Like every pattern field, it is null until initializeMessages sets it.
   */
  private String Forms_UndoCheckout_Dialog_Warning_fmt_txt;

  public static String admin_suggestion_pleaseCheckTheStatusOfFmNodes_txt()
  {
    // This key is read like all the others, from the default locale's cached instance.
    return getLocaleMessages( defaultLocale ).admin_suggestion_pleaseCheckTheStatusOfFmNodes_txt_impl();
  }

  public static String admin_suggestion_pleaseCheckTheStatusOfFmNodes_txt( java.util.Locale locale )
  {
    return getLocaleMessages( locale ).admin_suggestion_pleaseCheckTheStatusOfFmNodes_txt_impl();
  }

  private String admin_suggestion_pleaseCheckTheStatusOfFmNodes_txt_impl()
  {
    return admin_suggestion_pleaseCheckTheStatusOfFmNodes_txt;
  }

  private String admin_suggestion_pleaseCheckTheStatusOfFmNodes_txt;

  public static String formList_state_TOPDOWN_Parent_EDITED_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_TOPDOWN_Parent_EDITED_txt_impl();
  }

  public static String formList_state_TOPDOWN_Parent_EDITED_txt( java.util.Locale locale )
  {
    // Lookup through getLocaleMessages. An equal Locale built by any caller maps to the same
    // instance and the same text.
    return getLocaleMessages( locale ).formList_state_TOPDOWN_Parent_EDITED_txt_impl();
  }

  private String formList_state_TOPDOWN_Parent_EDITED_txt_impl()
  {
    return formList_state_TOPDOWN_Parent_EDITED_txt;
  }

  private String formList_state_TOPDOWN_Parent_EDITED_txt;

  /**
   * If the pattern uses a plain {0} and arg0 is an Integer, MessageFormat applies the default
   * locale's grouping: 8080 becomes 8,080 under a locale that uses commas. Passing a String, or
   * using a pattern such as {0,number,#}, keeps 8080.
   */
  public static String form_hostPortNumber_fmt_txt( Object arg0 )
  {
    return getLocaleMessages( defaultLocale ).form_hostPortNumber_fmt_txt_impl( arg0 );
  }

  /**
   * The Locale argument decides only which pattern is used. Grouping and decimal marks in the
   * number come from the JVM default format locale, not from this locale.
   */
  public static String form_hostPortNumber_fmt_txt( java.util.Locale locale, Object arg0 )
  {
    return getLocaleMessages( locale ).form_hostPortNumber_fmt_txt_impl( arg0 );
  }

  /**
   * Wraps the single argument in a new one-element array. A pattern that references only {0} uses
   * it, and the text {1} would be left in place if the pattern contained it.
   */
  private String form_hostPortNumber_fmt_txt_impl( Object arg0 )
  {
    return java.text.MessageFormat.format( form_hostPortNumber_fmt_txt, new Object[] { arg0 } );
  }

  /**
   * The pattern for the one-argument host and port message, read only by the method above.
   */
  private String form_hostPortNumber_fmt_txt;

  /**
   * Three arguments for the operation-failure text. An exception passed here appears through its
   * toString, because MessageFormat only treats Number and Date specially.
   */
  public static String admin_error_userOperationFailure_fmt_txt( Object arg0,
                                                                 Object arg1,
                                                                 Object arg2 )
  {
    return getLocaleMessages( defaultLocale ).admin_error_userOperationFailure_fmt_txt_impl( arg0,
                                                                                             arg1,
                                                                                             arg2 );
  }

  /**
   * Same pattern source as the version without a locale, except that the instance is chosen by the
   * given locale. Example: Locale.ITALIAN selects the Italian instance's pattern, and the
   * arguments still follow positions 0 to 2.
   */
  public static String admin_error_userOperationFailure_fmt_txt( java.util.Locale locale, Object arg0,
                                                                 Object arg1,
                                                                 Object arg2 )
  {
    return getLocaleMessages( locale ).admin_error_userOperationFailure_fmt_txt_impl( arg0,
                                                                                      arg1,
                                                                                      arg2 );
  }

  /**
   * Takes the arguments as Object, so any type compiles here. How a value appears depends on its
   * class and on any format type the pattern gives for that position.
   */
  private String admin_error_userOperationFailure_fmt_txt_impl( Object arg0,
                                                                Object arg1,
                                                                Object arg2 )
  {
    // The static format call creates a new MessageFormat from the pattern for each call, so
    // nothing is cached between calls and no state is shared between threads.
    return java.text.MessageFormat.format( admin_error_userOperationFailure_fmt_txt, new Object[] { arg0,
                                                                                                     arg1,
                                                                                                     arg2 } );
  }

  private String admin_error_userOperationFailure_fmt_txt;

  public static String formList_state_BOTTOMUP_PA_EDITED_txt()
  {
    // Like every other key, reaches the field through getLocaleMessages and a private instance
    // method.
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_PA_EDITED_txt_impl();
  }

  public static String formList_state_BOTTOMUP_PA_EDITED_txt( java.util.Locale locale )
  {
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_PA_EDITED_txt_impl();
  }

  private String formList_state_BOTTOMUP_PA_EDITED_txt_impl()
  {
    return formList_state_BOTTOMUP_PA_EDITED_txt;
  }

  private String formList_state_BOTTOMUP_PA_EDITED_txt;

  /**
   * Two-argument failure text. Example: with a pattern such as "{0} could not be opened ({1})" and
   * the arguments "Form A" and "timeout", the result is "Form A could not be opened (timeout)".
   */
  public static String form_viewOrEdit_failedWithAdminNotified_fmt_txt( Object arg0,
                                                                        Object arg1 )
  {
    return getLocaleMessages( defaultLocale ).form_viewOrEdit_failedWithAdminNotified_fmt_txt_impl( arg0,
                                                                                                     arg1 );
  }

  /**
   * The locale-taking overload puts the locale first, followed by the two arguments in the same
   * order as the version without a locale.
   */
  public static String form_viewOrEdit_failedWithAdminNotified_fmt_txt( java.util.Locale locale, Object arg0,
                                                                        Object arg1 )
  {
    return getLocaleMessages( locale ).form_viewOrEdit_failedWithAdminNotified_fmt_txt_impl( arg0,
                                                                                             arg1 );
  }

  /**
   * Puts arg0 and arg1 into a new array in the order they arrive. The order is part of the
   * contract with the pattern's placeholders.
   */
  private String form_viewOrEdit_failedWithAdminNotified_fmt_txt_impl( Object arg0,
                                                                       Object arg1 )
  {
    // A placeholder given a format type, such as {1,date,short}, formats a Date argument in that
    // style and uses the JVM default locale.
    return java.text.MessageFormat.format( form_viewOrEdit_failedWithAdminNotified_fmt_txt, new Object[] { arg0,
                                                                                                            arg1 } );
  }

  private String form_viewOrEdit_failedWithAdminNotified_fmt_txt;

  public static String formList_state_BOTTOMUP_Reviewer_SUBMITTABLE_txt()
  {
    // An ordinary text key. The static and instance steps are the same as for every key without
    // parameters in the class.
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_Reviewer_SUBMITTABLE_txt_impl();
  }

  public static String formList_state_BOTTOMUP_Reviewer_SUBMITTABLE_txt( java.util.Locale locale )
  {
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_Reviewer_SUBMITTABLE_txt_impl();
  }

  private String formList_state_BOTTOMUP_Reviewer_SUBMITTABLE_txt_impl()
  {
    return formList_state_BOTTOMUP_Reviewer_SUBMITTABLE_txt;
  }

  private String formList_state_BOTTOMUP_Reviewer_SUBMITTABLE_txt;

  public static String attachmentList_window_title()
  {
    // A window-title lookup from the default locale's cache entry. The result is the same String
    // on every call within the JVM.
    return getLocaleMessages( defaultLocale ).attachmentList_window_title_impl();
  }

  public static String attachmentList_window_title( java.util.Locale locale )
  {
    return getLocaleMessages( locale ).attachmentList_window_title_impl();
  }

  private String attachmentList_window_title_impl()
  {
    return attachmentList_window_title;
  }

  private String attachmentList_window_title;

  /**
   * A Date argument under a plain {0} is formatted in the default locale's short date and time
   * style; a String argument is inserted as it is.
   */
  public static String problem_echoServiceUnavailable_fmt_txt( Object arg0 )
  {
    return getLocaleMessages( defaultLocale ).problem_echoServiceUnavailable_fmt_txt_impl( arg0 );
  }

  public static String problem_echoServiceUnavailable_fmt_txt( java.util.Locale locale, Object arg0 )
  {
    // The locale chooses the pattern. The text inserted for arg0 does not change with it unless
    // arg0 is a Number or a Date.
    return getLocaleMessages( locale ).problem_echoServiceUnavailable_fmt_txt_impl( arg0 );
  }

  private String problem_echoServiceUnavailable_fmt_txt_impl( Object arg0 )
  {
    // Works the same way as the other one-argument format methods: a new one-element array, then a
    // static MessageFormat.format call on this instance's pattern.
    return java.text.MessageFormat.format( problem_echoServiceUnavailable_fmt_txt, new Object[] { arg0 } );
  }

  private String problem_echoServiceUnavailable_fmt_txt;

  public static String form_couldNotDetermineTheFormType_txt()
  {
    // A plain message. Its field is returned as it is, so a {0} in the text would show literally,
    // because no formatting step is applied.
    return getLocaleMessages( defaultLocale ).form_couldNotDetermineTheFormType_txt_impl();
  }

  public static String form_couldNotDetermineTheFormType_txt( java.util.Locale locale )
  {
    return getLocaleMessages( locale ).form_couldNotDetermineTheFormType_txt_impl();
  }

  private String form_couldNotDetermineTheFormType_txt_impl()
  {
    return form_couldNotDetermineTheFormType_txt;
  }

  private String form_couldNotDetermineTheFormType_txt;

  /**
   * This key is separate from formList_filter_info_fmt_txt further down. It has its own field, is
   * returned without MessageFormat, and takes no arguments.
   */
  public static String formList_filter_info_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_filter_info_txt_impl();
  }

  public static String formList_filter_info_txt( java.util.Locale locale )
  {
    return getLocaleMessages( locale ).formList_filter_info_txt_impl();
  }

  private String formList_filter_info_txt_impl()
  {
    return formList_filter_info_txt;
  }

  private String formList_filter_info_txt;

  /**
   * A checkbox label read from the default locale's instance.
   */
  public static String formList_filter_checkedforms_checkbox_label_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_filter_checkedforms_checkbox_label_txt_impl();
  }

  public static String formList_filter_checkedforms_checkbox_label_txt( java.util.Locale locale )
  {
    // Uses the same cache as every other key. The first time any key is asked for this locale, the
    // instance is built, and this key then reads from it.
    return getLocaleMessages( locale ).formList_filter_checkedforms_checkbox_label_txt_impl();
  }

  private String formList_filter_checkedforms_checkbox_label_txt_impl()
  {
    return formList_filter_checkedforms_checkbox_label_txt;
  }

  private String formList_filter_checkedforms_checkbox_label_txt;

  public static String formList_state_BOTTOMUP_CurrentReviewer_READY_txt()
  {
    // A state label for a key with no arguments. Repeated calls return the cached instance's
    // field.
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_CurrentReviewer_READY_txt_impl();
  }

  public static String formList_state_BOTTOMUP_CurrentReviewer_READY_txt( java.util.Locale locale )
  {
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_CurrentReviewer_READY_txt_impl();
  }

  private String formList_state_BOTTOMUP_CurrentReviewer_READY_txt_impl()
  {
    return formList_state_BOTTOMUP_CurrentReviewer_READY_txt;
  }

  private String formList_state_BOTTOMUP_CurrentReviewer_READY_txt;

  /**
   * The name is used exactly as written. Its text comes through the same path as every other plain
   * key.
   */
  public static String user_operation_viewOrEditFormUsingWDE_txt()
  {
    return getLocaleMessages( defaultLocale ).user_operation_viewOrEditFormUsingWDE_txt_impl();
  }

  public static String user_operation_viewOrEditFormUsingWDE_txt( java.util.Locale locale )
  {
    // Gives the text for an explicit locale. Locale.equals decides whether an existing instance is
    // reused or a new one is built.
    return getLocaleMessages( locale ).user_operation_viewOrEditFormUsingWDE_txt_impl();
  }

  private String user_operation_viewOrEditFormUsingWDE_txt_impl()
  {
    return user_operation_viewOrEditFormUsingWDE_txt;
  }

  private String user_operation_viewOrEditFormUsingWDE_txt;

  public static String formList_state_TOPDOWN_Author_EDITED_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_TOPDOWN_Author_EDITED_txt_impl();
  }

  public static String formList_state_TOPDOWN_Author_EDITED_txt( java.util.Locale locale )
  {
    // An accessor with a locale, like all the others. Passing defaultLocale explicitly gives the
    // same instance the version without a locale uses.
    return getLocaleMessages( locale ).formList_state_TOPDOWN_Author_EDITED_txt_impl();
  }

  private String formList_state_TOPDOWN_Author_EDITED_txt_impl()
  {
    return formList_state_TOPDOWN_Author_EDITED_txt;
  }

  private String formList_state_TOPDOWN_Author_EDITED_txt;

  public static String formList_state_BOTTOMUP_Reviewer_PRECOMPLETED_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_Reviewer_PRECOMPLETED_txt_impl();
  }

  public static String formList_state_BOTTOMUP_Reviewer_PRECOMPLETED_txt( java.util.Locale locale )
  {
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_Reviewer_PRECOMPLETED_txt_impl();
  }

  private String formList_state_BOTTOMUP_Reviewer_PRECOMPLETED_txt_impl()
  {
    // Returns this instance's value for the key and applies no fallback to another locale in this
    // class.
    return formList_state_BOTTOMUP_Reviewer_PRECOMPLETED_txt;
  }

  private String formList_state_BOTTOMUP_Reviewer_PRECOMPLETED_txt;

  public static String form_history_action_PushToAll_txt()
  {
    return getLocaleMessages( defaultLocale ).form_history_action_PushToAll_txt_impl();
  }

  public static String form_history_action_PushToAll_txt( java.util.Locale locale )
  {
    // Resolves the instance for the given locale, then reads its history-action text.
    return getLocaleMessages( locale ).form_history_action_PushToAll_txt_impl();
  }

  private String form_history_action_PushToAll_txt_impl()
  {
    return form_history_action_PushToAll_txt;
  }

  private String form_history_action_PushToAll_txt;

  public static String formList_filter_help_label_txt()
  {
    // Returns the text as it is. Nothing here trims or escapes it, so any markup in the value
    // reaches the caller unchanged.
    return getLocaleMessages( defaultLocale ).formList_filter_help_label_txt_impl();
  }

  public static String formList_filter_help_label_txt( java.util.Locale locale )
  {
    return getLocaleMessages( locale ).formList_filter_help_label_txt_impl();
  }

  private String formList_filter_help_label_txt_impl()
  {
    return formList_filter_help_label_txt;
  }

  private String formList_filter_help_label_txt;

  public static String PaperclipHeaderImage_txt()
  {
    return getLocaleMessages( defaultLocale ).PaperclipHeaderImage_txt_impl();
  }

  public static String PaperclipHeaderImage_txt( java.util.Locale locale )
  {
    // Another image-style key, read through the same lookup. The class does not treat it any
    // differently from text.
    return getLocaleMessages( locale ).PaperclipHeaderImage_txt_impl();
  }

  private String PaperclipHeaderImage_txt_impl()
  {
    return PaperclipHeaderImage_txt;
  }

  private String PaperclipHeaderImage_txt;

  public static String formList_state_BOTTOMUP_PA_COMPLETED_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_PA_COMPLETED_txt_impl();
  }

  public static String formList_state_BOTTOMUP_PA_COMPLETED_txt( java.util.Locale locale )
  {
    // Same two-step path: pick the instance by locale, then read its field.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_PA_COMPLETED_txt_impl();
  }

  private String formList_state_BOTTOMUP_PA_COMPLETED_txt_impl()
  {
    return formList_state_BOTTOMUP_PA_COMPLETED_txt;
  }

  private String formList_state_BOTTOMUP_PA_COMPLETED_txt;

  public static String formList_action_SUBMITAPPROVE_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_action_SUBMITAPPROVE_txt_impl();
  }

  public static String formList_action_SUBMITAPPROVE_txt( java.util.Locale locale )
  {
    // The action label for the given locale, returned without any formatting.
    return getLocaleMessages( locale ).formList_action_SUBMITAPPROVE_txt_impl();
  }

  private String formList_action_SUBMITAPPROVE_txt_impl()
  {
    return formList_action_SUBMITAPPROVE_txt;
  }

  private String formList_action_SUBMITAPPROVE_txt;

  public static String formList_status_header_title()
  {
    return getLocaleMessages( defaultLocale ).formList_status_header_title_impl();
  }

  public static String formList_status_header_title( java.util.Locale locale )
  {
    // A column header title. It comes from the default locale only through the version without a
    // locale; this overload follows the locale it is given.
    return getLocaleMessages( locale ).formList_status_header_title_impl();
  }

  private String formList_status_header_title_impl()
  {
    return formList_status_header_title;
  }

  private String formList_status_header_title;

  public static String MultipleOperationCommand_PUSH_Comment_txt()
  {
    return getLocaleMessages( defaultLocale ).MultipleOperationCommand_PUSH_Comment_txt_impl();
  }

  public static String MultipleOperationCommand_PUSH_Comment_txt( java.util.Locale locale )
  {
    // Comment text for a multi-form operation, taken from the instance for the given locale.
    return getLocaleMessages( locale ).MultipleOperationCommand_PUSH_Comment_txt_impl();
  }

  private String MultipleOperationCommand_PUSH_Comment_txt_impl()
  {
    return MultipleOperationCommand_PUSH_Comment_txt;
  }

  private String MultipleOperationCommand_PUSH_Comment_txt;

  public static String formList_filter_formname_control_label_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_filter_formname_control_label_txt_impl();
  }

  public static String formList_filter_formname_control_label_txt( java.util.Locale locale )
  {
    // A form-name filter label. The cached instance for this locale is shared with every other
    // key.
    return getLocaleMessages( locale ).formList_filter_formname_control_label_txt_impl();
  }

  private String formList_filter_formname_control_label_txt_impl()
  {
    return formList_filter_formname_control_label_txt;
  }

  private String formList_filter_formname_control_label_txt;

  /**
   * Two arguments fill {0} and {1}. Example: with a pattern such as "{0} - {1}" and the arguments
   * "Q3" and "Sales", the result is "Q3 - Sales".
   */
  public static String form_secondarytitle_fmt_txt( Object arg0,
                                                    Object arg1 )
  {
    return getLocaleMessages( defaultLocale ).form_secondarytitle_fmt_txt_impl( arg0,
                                                                                arg1 );
  }

  /**
   * The locale picks the pattern only. An Integer argument is still grouped according to the JVM
   * default format locale.
   */
  public static String form_secondarytitle_fmt_txt( java.util.Locale locale, Object arg0,
                                                    Object arg1 )
  {
    return getLocaleMessages( locale ).form_secondarytitle_fmt_txt_impl( arg0,
                                                                         arg1 );
  }

  /**
   * A new array is created on every call, so concurrent calls do not share argument storage.
   */
  private String form_secondarytitle_fmt_txt_impl( Object arg0,
                                                   Object arg1 )
  {
    return java.text.MessageFormat.format( form_secondarytitle_fmt_txt, new Object[] { arg0,
                                                                                        arg1 } );
  }

  /**
   * A secondary-title pattern, read only by its format method.
   */
  private String form_secondarytitle_fmt_txt;

  public static String formSummary_window_title()
  {
    return getLocaleMessages( defaultLocale ).formSummary_window_title_impl();
  }

  public static String formSummary_window_title( java.util.Locale locale )
  {
    // A window title for the given locale, returned as it is.
    return getLocaleMessages( locale ).formSummary_window_title_impl();
  }

  private String formSummary_window_title_impl()
  {
    return formSummary_window_title;
  }

  private String formSummary_window_title;

  public static String form_excelCanOnlyBeUsedToViewOrEditFinancialForms_txt()
  {
    return getLocaleMessages( defaultLocale ).form_excelCanOnlyBeUsedToViewOrEditFinancialForms_txt_impl();
  }

  public static String form_excelCanOnlyBeUsedToViewOrEditFinancialForms_txt( java.util.Locale locale )
  {
    // A text message for the given locale. Quotes in it come out literally, because this key is
    // not passed through MessageFormat.
    return getLocaleMessages( locale ).form_excelCanOnlyBeUsedToViewOrEditFinancialForms_txt_impl();
  }

  private String form_excelCanOnlyBeUsedToViewOrEditFinancialForms_txt_impl()
  {
    return form_excelCanOnlyBeUsedToViewOrEditFinancialForms_txt;
  }

  private String form_excelCanOnlyBeUsedToViewOrEditFinancialForms_txt;

  public static String formList_overdue_header_title()
  {
    return getLocaleMessages( defaultLocale ).formList_overdue_header_title_impl();
  }

  public static String formList_overdue_header_title( java.util.Locale locale )
  {
    // A header title read from the instance for the given locale.
    return getLocaleMessages( locale ).formList_overdue_header_title_impl();
  }

  private String formList_overdue_header_title_impl()
  {
    return formList_overdue_header_title;
  }

  private String formList_overdue_header_title;

  public static String MultipleOperationCommand_REJECT_Comment_txt()
  {
    return getLocaleMessages( defaultLocale ).MultipleOperationCommand_REJECT_Comment_txt_impl();
  }

  public static String MultipleOperationCommand_REJECT_Comment_txt( java.util.Locale locale )
  {
    // Reject comment text. It is looked up like every other key and returned as it is.
    return getLocaleMessages( locale ).MultipleOperationCommand_REJECT_Comment_txt_impl();
  }

  private String MultipleOperationCommand_REJECT_Comment_txt_impl()
  {
    return MultipleOperationCommand_REJECT_Comment_txt;
  }

  private String MultipleOperationCommand_REJECT_Comment_txt;

  public static String formList_formName_header_title()
  {
    return getLocaleMessages( defaultLocale ).formList_formName_header_title_impl();
  }

  public static String formList_formName_header_title( java.util.Locale locale )
  {
    // A header title. Two calls with equal locales return the same String object.
    return getLocaleMessages( locale ).formList_formName_header_title_impl();
  }

  private String formList_formName_header_title_impl()
  {
    return formList_formName_header_title;
  }

  private String formList_formName_header_title;

  public static String formList_state_BOTTOMUP_Reviewer_APPROVEALL_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_Reviewer_APPROVEALL_txt_impl();
  }

  public static String formList_state_BOTTOMUP_Reviewer_APPROVEALL_txt( java.util.Locale locale )
  {
    // A state label for the given locale, with no arguments and no formatting.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_Reviewer_APPROVEALL_txt_impl();
  }

  private String formList_state_BOTTOMUP_Reviewer_APPROVEALL_txt_impl()
  {
    return formList_state_BOTTOMUP_Reviewer_APPROVEALL_txt;
  }

  private String formList_state_BOTTOMUP_Reviewer_APPROVEALL_txt;

  public static String formList_action_REJECT_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_action_REJECT_txt_impl();
  }

  public static String formList_action_REJECT_txt( java.util.Locale locale )
  {
    // The reject action label for the given locale.
    return getLocaleMessages( locale ).formList_action_REJECT_txt_impl();
  }

  private String formList_action_REJECT_txt_impl()
  {
    return formList_action_REJECT_txt;
  }

  private String formList_action_REJECT_txt;

  public static String formList_targetMember_header_title()
  {
    return getLocaleMessages( defaultLocale ).formList_targetMember_header_title_impl();
  }

  public static String formList_targetMember_header_title( java.util.Locale locale )
  {
    // A target-member header. The first lookup for a new locale builds that locale's instance
    // while holding the class lock.
    return getLocaleMessages( locale ).formList_targetMember_header_title_impl();
  }

  private String formList_targetMember_header_title_impl()
  {
    return formList_targetMember_header_title;
  }

  private String formList_targetMember_header_title;

  public static String attachmentList_ppt_image()
  {
    return getLocaleMessages( defaultLocale ).attachmentList_ppt_image_impl();
  }

  public static String attachmentList_ppt_image( java.util.Locale locale )
  {
    // An attachment image key for the given locale, returned as it is.
    return getLocaleMessages( locale ).attachmentList_ppt_image_impl();
  }

  private String attachmentList_ppt_image_impl()
  {
    return attachmentList_ppt_image;
  }

  private String attachmentList_ppt_image;

  public static String formList_state_BOTTOMUP_Parent_SUBMITTED_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_Parent_SUBMITTED_txt_impl();
  }

  public static String formList_state_BOTTOMUP_Parent_SUBMITTED_txt( java.util.Locale locale )
  {
    // A state label taken from the instance for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_Parent_SUBMITTED_txt_impl();
  }

  private String formList_state_BOTTOMUP_Parent_SUBMITTED_txt_impl()
  {
    return formList_state_BOTTOMUP_Parent_SUBMITTED_txt;
  }

  private String formList_state_BOTTOMUP_Parent_SUBMITTED_txt;

  public static String InvokeWorkflowDialog_Comment_control_label()
  {
    return getLocaleMessages( defaultLocale ).InvokeWorkflowDialog_Comment_control_label_impl();
  }

  public static String InvokeWorkflowDialog_Comment_control_label( java.util.Locale locale )
  {
    // A dialog control label. This overload is the one to use when the text must follow a
    // request's locale.
    return getLocaleMessages( locale ).InvokeWorkflowDialog_Comment_control_label_impl();
  }

  private String InvokeWorkflowDialog_Comment_control_label_impl()
  {
    return InvokeWorkflowDialog_Comment_control_label;
  }

  private String InvokeWorkflowDialog_Comment_control_label;

  /**
   * Fills {0} from arg0. Example: the String "app01" goes in as it is, while an Integer such as
   * 1024 would be grouped to 1,024 under a locale with comma separators if the pattern uses a
   * plain {0}.
   */
  public static String form_host_fmt_txt( Object arg0 )
  {
    return getLocaleMessages( defaultLocale ).form_host_fmt_txt_impl( arg0 );
  }

  public static String form_host_fmt_txt( java.util.Locale locale, Object arg0 )
  {
    // The locale chooses the pattern. arg0 is formatted with the JVM default format locale.
    return getLocaleMessages( locale ).form_host_fmt_txt_impl( arg0 );
  }

  private String form_host_fmt_txt_impl( Object arg0 )
  {
    // A one-element array built on each call. A null arg0 appears as the text null.
    return java.text.MessageFormat.format( form_host_fmt_txt, new Object[] { arg0 } );
  }

  private String form_host_fmt_txt;

  public static String formList_filter_clearfilters_label_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_filter_clearfilters_label_txt_impl();
  }

  public static String formList_filter_clearfilters_label_txt( java.util.Locale locale )
  {
    // A label for clearing filters, returned from the cached instance.
    return getLocaleMessages( locale ).formList_filter_clearfilters_label_txt_impl();
  }

  private String formList_filter_clearfilters_label_txt_impl()
  {
    return formList_filter_clearfilters_label_txt;
  }

  private String formList_filter_clearfilters_label_txt;

  public static String form_history_action_Reset_txt()
  {
    return getLocaleMessages( defaultLocale ).form_history_action_Reset_txt_impl();
  }

  public static String form_history_action_Reset_txt( java.util.Locale locale )
  {
    // A history-action label for the given locale.
    return getLocaleMessages( locale ).form_history_action_Reset_txt_impl();
  }

  private String form_history_action_Reset_txt_impl()
  {
    return form_history_action_Reset_txt;
  }

  private String form_history_action_Reset_txt;

  public static String formList_state_BOTTOMUP_Author_SUBMITTABLE_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_Author_SUBMITTABLE_txt_impl();
  }

  public static String formList_state_BOTTOMUP_Author_SUBMITTABLE_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_Author_SUBMITTABLE_txt_impl();
  }

  private String formList_state_BOTTOMUP_Author_SUBMITTABLE_txt_impl()
  {
    return formList_state_BOTTOMUP_Author_SUBMITTABLE_txt;
  }

  private String formList_state_BOTTOMUP_Author_SUBMITTABLE_txt;

  /**
   * One-argument error text. Example: with a pattern such as "Listing attachments failed: {0}" and
   * the argument "no connection", the result is "Listing attachments failed: no connection".
   */
  public static String form_listattachments_failed_error_fmt_txt( Object arg0 )
  {
    return getLocaleMessages( defaultLocale ).form_listattachments_failed_error_fmt_txt_impl( arg0 );
  }

  public static String form_listattachments_failed_error_fmt_txt( java.util.Locale locale, Object arg0 )
  {
    // The locale picks which instance's pattern is formatted with arg0.
    return getLocaleMessages( locale ).form_listattachments_failed_error_fmt_txt_impl( arg0 );
  }

  private String form_listattachments_failed_error_fmt_txt_impl( Object arg0 )
  {
    // Uses the static MessageFormat.format, so the pattern is parsed again on every call.
    return java.text.MessageFormat.format( form_listattachments_failed_error_fmt_txt, new Object[] { arg0 } );
  }

  private String form_listattachments_failed_error_fmt_txt;

  public static String formList_state_TOPDOWN_PA_COMPLETED_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_TOPDOWN_PA_COMPLETED_txt_impl();
  }

  public static String formList_state_TOPDOWN_PA_COMPLETED_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_TOPDOWN_PA_COMPLETED_txt_impl();
  }

  private String formList_state_TOPDOWN_PA_COMPLETED_txt_impl()
  {
    return formList_state_TOPDOWN_PA_COMPLETED_txt;
  }

  private String formList_state_TOPDOWN_PA_COMPLETED_txt;

  public static String formList_filter_formstatus_control_label_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_filter_formstatus_control_label_txt_impl();
  }

  public static String formList_filter_formstatus_control_label_txt( java.util.Locale locale )
  {
    // A filter control label for the given locale.
    return getLocaleMessages( locale ).formList_filter_formstatus_control_label_txt_impl();
  }

  private String formList_filter_formstatus_control_label_txt_impl()
  {
    return formList_filter_formstatus_control_label_txt;
  }

  private String formList_filter_formstatus_control_label_txt;

  public static String attachmentList_filedescription_header_title()
  {
    return getLocaleMessages( defaultLocale ).attachmentList_filedescription_header_title_impl();
  }

  public static String attachmentList_filedescription_header_title( java.util.Locale locale )
  {
    // A header title for the attachment description column, taken from the cached instance.
    return getLocaleMessages( locale ).attachmentList_filedescription_header_title_impl();
  }

  private String attachmentList_filedescription_header_title_impl()
  {
    return attachmentList_filedescription_header_title;
  }

  private String attachmentList_filedescription_header_title;

  /**
   * Three arguments fill {0}, {1} and {2}. The arguments must keep the same order as in the
   * warning variant above if both patterns place the values the same way.
   */
  public static String Forms_UndoCheckout_Dialog_Confirm_fmt_txt( Object arg0,
                                                                  Object arg1,
                                                                  Object arg2 )
  {
    return getLocaleMessages( defaultLocale ).Forms_UndoCheckout_Dialog_Confirm_fmt_txt_impl( arg0,
                                                                                               arg1,
                                                                                               arg2 );
  }

  /**
   * Puts the locale before the three arguments. The pattern comes from that locale's cached
   * instance.
   */
  public static String Forms_UndoCheckout_Dialog_Confirm_fmt_txt( java.util.Locale locale, Object arg0,
                                                                  Object arg1,
                                                                  Object arg2 )
  {
    return getLocaleMessages( locale ).Forms_UndoCheckout_Dialog_Confirm_fmt_txt_impl( arg0,
                                                                                       arg1,
                                                                                       arg2 );
  }

  /**
   * A new three-element array on each call. A placeholder with no matching argument stays as
   * literal text.
   */
  private String Forms_UndoCheckout_Dialog_Confirm_fmt_txt_impl( Object arg0,
                                                                 Object arg1,
                                                                 Object arg2 )
  {
    // Two single quotes in the pattern produce one apostrophe in the output. Text between single
    // quotes is copied literally, braces included.
    return java.text.MessageFormat.format( Forms_UndoCheckout_Dialog_Confirm_fmt_txt, new Object[] { arg0,
                                                                                                      arg1,
                                                                                                      arg2 } );
  }

  /**
   * A confirm-dialog pattern, read only by its format method.
   */
  private String Forms_UndoCheckout_Dialog_Confirm_fmt_txt;

  public static String formList_state_BOTTOMUP_CurrentReviewer_SUBMITTABLE_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_CurrentReviewer_SUBMITTABLE_txt_impl();
  }

  public static String formList_state_BOTTOMUP_CurrentReviewer_SUBMITTABLE_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_CurrentReviewer_SUBMITTABLE_txt_impl();
  }

  private String formList_state_BOTTOMUP_CurrentReviewer_SUBMITTABLE_txt_impl()
  {
    return formList_state_BOTTOMUP_CurrentReviewer_SUBMITTABLE_txt;
  }

  private String formList_state_BOTTOMUP_CurrentReviewer_SUBMITTABLE_txt;

  public static String formList_state_CHECKEDOUT_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_CHECKEDOUT_txt_impl();
  }

  public static String formList_state_CHECKEDOUT_txt( java.util.Locale locale )
  {
    // A checked-out state label for the given locale.
    return getLocaleMessages( locale ).formList_state_CHECKEDOUT_txt_impl();
  }

  private String formList_state_CHECKEDOUT_txt_impl()
  {
    return formList_state_CHECKEDOUT_txt;
  }

  private String formList_state_CHECKEDOUT_txt;

  public static String formList_action_APPROVE_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_action_APPROVE_txt_impl();
  }

  public static String formList_action_APPROVE_txt( java.util.Locale locale )
  {
    // The approve action label for the given locale.
    return getLocaleMessages( locale ).formList_action_APPROVE_txt_impl();
  }

  private String formList_action_APPROVE_txt_impl()
  {
    return formList_action_APPROVE_txt;
  }

  private String formList_action_APPROVE_txt;

  public static String formList_state_BOTTOMUP_Parent_REVIEW_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_Parent_REVIEW_txt_impl();
  }

  public static String formList_state_BOTTOMUP_Parent_REVIEW_txt( java.util.Locale locale )
  {
    // A state label. Repeated calls with equal locales return the same value.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_Parent_REVIEW_txt_impl();
  }

  private String formList_state_BOTTOMUP_Parent_REVIEW_txt_impl()
  {
    return formList_state_BOTTOMUP_Parent_REVIEW_txt;
  }

  private String formList_state_BOTTOMUP_Parent_REVIEW_txt;

  public static String formList_filter_allForms_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_filter_allForms_txt_impl();
  }

  public static String formList_filter_allForms_txt( java.util.Locale locale )
  {
    // A filter label read from the given locale's instance.
    return getLocaleMessages( locale ).formList_filter_allForms_txt_impl();
  }

  private String formList_filter_allForms_txt_impl()
  {
    return formList_filter_allForms_txt;
  }

  private String formList_filter_allForms_txt;

  public static String form_history_action_Complete_txt()
  {
    return getLocaleMessages( defaultLocale ).form_history_action_Complete_txt_impl();
  }

  public static String form_history_action_Complete_txt( java.util.Locale locale )
  {
    // A history-action label for the given locale.
    return getLocaleMessages( locale ).form_history_action_Complete_txt_impl();
  }

  private String form_history_action_Complete_txt_impl()
  {
    return form_history_action_Complete_txt;
  }

  private String form_history_action_Complete_txt;

  public static String formHistory_action_header_title()
  {
    return getLocaleMessages( defaultLocale ).formHistory_action_header_title_impl();
  }

  public static String formHistory_action_header_title( java.util.Locale locale )
  {
    // A history header for the given locale, returned without formatting.
    return getLocaleMessages( locale ).formHistory_action_header_title_impl();
  }

  private String formHistory_action_header_title_impl()
  {
    return formHistory_action_header_title;
  }

  private String formHistory_action_header_title;

  public static String suggestion_loginAgain_txt()
  {
    return getLocaleMessages( defaultLocale ).suggestion_loginAgain_txt_impl();
  }

  public static String suggestion_loginAgain_txt( java.util.Locale locale )
  {
    // A suggestion message for the given locale.
    return getLocaleMessages( locale ).suggestion_loginAgain_txt_impl();
  }

  private String suggestion_loginAgain_txt_impl()
  {
    return suggestion_loginAgain_txt;
  }

  private String suggestion_loginAgain_txt;

  public static String formList_state_BOTTOMUP_CurrentReviewer_REVIEW_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_CurrentReviewer_REVIEW_txt_impl();
  }

  public static String formList_state_BOTTOMUP_CurrentReviewer_REVIEW_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_CurrentReviewer_REVIEW_txt_impl();
  }

  private String formList_state_BOTTOMUP_CurrentReviewer_REVIEW_txt_impl()
  {
    return formList_state_BOTTOMUP_CurrentReviewer_REVIEW_txt;
  }

  private String formList_state_BOTTOMUP_CurrentReviewer_REVIEW_txt;

  /**
   * Fills {0} from arg0. Example: a Long id of 1234567 under a plain {0} becomes 1,234,567 in an
   * English default locale. Passing the id as a String keeps its digits without grouping.
   */
  public static String form_id_fmt_txt( Object arg0 )
  {
    return getLocaleMessages( defaultLocale ).form_id_fmt_txt_impl( arg0 );
  }

  public static String form_id_fmt_txt( java.util.Locale locale, Object arg0 )
  {
    // The Locale chooses the pattern only. Digit grouping in a numeric id follows the JVM default
    // format locale.
    return getLocaleMessages( locale ).form_id_fmt_txt_impl( arg0 );
  }

  private String form_id_fmt_txt_impl( Object arg0 )
  {
    // A one-element array for the single placeholder, built on each call.
    return java.text.MessageFormat.format( form_id_fmt_txt, new Object[] { arg0 } );
  }

  private String form_id_fmt_txt;

  public static String formList_state_TOPDOWN_PA_PRECOMPLETED_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_TOPDOWN_PA_PRECOMPLETED_txt_impl();
  }

  public static String formList_state_TOPDOWN_PA_PRECOMPLETED_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_TOPDOWN_PA_PRECOMPLETED_txt_impl();
  }

  private String formList_state_TOPDOWN_PA_PRECOMPLETED_txt_impl()
  {
    return formList_state_TOPDOWN_PA_PRECOMPLETED_txt;
  }

  private String formList_state_TOPDOWN_PA_PRECOMPLETED_txt;

  public static String attachmentList_doc_image()
  {
    return getLocaleMessages( defaultLocale ).attachmentList_doc_image_impl();
  }

  public static String attachmentList_doc_image( java.util.Locale locale )
  {
    // An attachment image key for the given locale.
    return getLocaleMessages( locale ).attachmentList_doc_image_impl();
  }

  private String attachmentList_doc_image_impl()
  {
    return attachmentList_doc_image;
  }

  private String attachmentList_doc_image;

  public static String form_history_action_Recall_txt()
  {
    return getLocaleMessages( defaultLocale ).form_history_action_Recall_txt_impl();
  }

  public static String form_history_action_Recall_txt( java.util.Locale locale )
  {
    // A history-action label for the given locale.
    return getLocaleMessages( locale ).form_history_action_Recall_txt_impl();
  }

  private String form_history_action_Recall_txt_impl()
  {
    return form_history_action_Recall_txt;
  }

  private String form_history_action_Recall_txt;

  public static String formList_state_BOTTOMUP_CurrentReviewer_APPROVEALL_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_CurrentReviewer_APPROVEALL_txt_impl();
  }

  public static String formList_state_BOTTOMUP_CurrentReviewer_APPROVEALL_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_CurrentReviewer_APPROVEALL_txt_impl();
  }

  private String formList_state_BOTTOMUP_CurrentReviewer_APPROVEALL_txt_impl()
  {
    return formList_state_BOTTOMUP_CurrentReviewer_APPROVEALL_txt;
  }

  private String formList_state_BOTTOMUP_CurrentReviewer_APPROVEALL_txt;

  public static String formList_state_BOTTOMUP_CurrentReviewer_COMPLETED_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_CurrentReviewer_COMPLETED_txt_impl();
  }

  public static String formList_state_BOTTOMUP_CurrentReviewer_COMPLETED_txt( java.util.Locale locale )
  {
    // A state label for the given locale, returned from the cached instance.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_CurrentReviewer_COMPLETED_txt_impl();
  }

  private String formList_state_BOTTOMUP_CurrentReviewer_COMPLETED_txt_impl()
  {
    return formList_state_BOTTOMUP_CurrentReviewer_COMPLETED_txt;
  }

  private String formList_state_BOTTOMUP_CurrentReviewer_COMPLETED_txt;

  public static String form_history_action_Open_txt()
  {
    return getLocaleMessages( defaultLocale ).form_history_action_Open_txt_impl();
  }

  public static String form_history_action_Open_txt( java.util.Locale locale )
  {
    // A history-action label for the given locale.
    return getLocaleMessages( locale ).form_history_action_Open_txt_impl();
  }

  private String form_history_action_Open_txt_impl()
  {
    return form_history_action_Open_txt;
  }

  private String form_history_action_Open_txt;

  public static String MultipleOperationCommand_RECALL_Comment_txt()
  {
    return getLocaleMessages( defaultLocale ).MultipleOperationCommand_RECALL_Comment_txt_impl();
  }

  public static String MultipleOperationCommand_RECALL_Comment_txt( java.util.Locale locale )
  {
    // Recall comment text for the given locale.
    return getLocaleMessages( locale ).MultipleOperationCommand_RECALL_Comment_txt_impl();
  }

  private String MultipleOperationCommand_RECALL_Comment_txt_impl()
  {
    return MultipleOperationCommand_RECALL_Comment_txt;
  }

  private String MultipleOperationCommand_RECALL_Comment_txt;

  public static String formList_filter_formtype_control_label_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_filter_formtype_control_label_txt_impl();
  }

  public static String formList_filter_formtype_control_label_txt( java.util.Locale locale )
  {
    // A filter label for the given locale.
    return getLocaleMessages( locale ).formList_filter_formtype_control_label_txt_impl();
  }

  private String formList_filter_formtype_control_label_txt_impl()
  {
    return formList_filter_formtype_control_label_txt;
  }

  private String formList_filter_formtype_control_label_txt;

  public static String Yes_action_label()
  {
    // A generic button label from the default locale's instance.
    return getLocaleMessages( defaultLocale ).Yes_action_label_impl();
  }

  public static String Yes_action_label( java.util.Locale locale )
  {
    // A button label for the given locale. It is cached with every other key for that locale.
    return getLocaleMessages( locale ).Yes_action_label_impl();
  }

  private String Yes_action_label_impl()
  {
    return Yes_action_label;
  }

  private String Yes_action_label;

  public static String formList_state_BOTTOMUP_PA_PROCESSING_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_PA_PROCESSING_txt_impl();
  }

  public static String formList_state_BOTTOMUP_PA_PROCESSING_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_PA_PROCESSING_txt_impl();
  }

  private String formList_state_BOTTOMUP_PA_PROCESSING_txt_impl()
  {
    return formList_state_BOTTOMUP_PA_PROCESSING_txt;
  }

  private String formList_state_BOTTOMUP_PA_PROCESSING_txt;

  public static String MultipleOperationCommand_APPROVE_Comment_txt()
  {
    return getLocaleMessages( defaultLocale ).MultipleOperationCommand_APPROVE_Comment_txt_impl();
  }

  public static String MultipleOperationCommand_APPROVE_Comment_txt( java.util.Locale locale )
  {
    // Approve comment text for the given locale.
    return getLocaleMessages( locale ).MultipleOperationCommand_APPROVE_Comment_txt_impl();
  }

  private String MultipleOperationCommand_APPROVE_Comment_txt_impl()
  {
    return MultipleOperationCommand_APPROVE_Comment_txt;
  }

  private String MultipleOperationCommand_APPROVE_Comment_txt;

  public static String attachmentList_other_image()
  {
    return getLocaleMessages( defaultLocale ).attachmentList_other_image_impl();
  }

  public static String attachmentList_other_image( java.util.Locale locale )
  {
    // An image key for attachment types not covered by the other image keys, read like the rest.
    return getLocaleMessages( locale ).attachmentList_other_image_impl();
  }

  private String attachmentList_other_image_impl()
  {
    return attachmentList_other_image;
  }

  private String attachmentList_other_image;

  public static String MultipleOperationCommand_SUBMIT_Comment_txt()
  {
    return getLocaleMessages( defaultLocale ).MultipleOperationCommand_SUBMIT_Comment_txt_impl();
  }

  public static String MultipleOperationCommand_SUBMIT_Comment_txt( java.util.Locale locale )
  {
    // Submit comment text for the given locale.
    return getLocaleMessages( locale ).MultipleOperationCommand_SUBMIT_Comment_txt_impl();
  }

  private String MultipleOperationCommand_SUBMIT_Comment_txt_impl()
  {
    return MultipleOperationCommand_SUBMIT_Comment_txt;
  }

  private String MultipleOperationCommand_SUBMIT_Comment_txt;

  public static String formList_state_BOTTOMUP_Author_REVIEW_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_Author_REVIEW_txt_impl();
  }

  public static String formList_state_BOTTOMUP_Author_REVIEW_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_Author_REVIEW_txt_impl();
  }

  private String formList_state_BOTTOMUP_Author_REVIEW_txt_impl()
  {
    return formList_state_BOTTOMUP_Author_REVIEW_txt;
  }

  private String formList_state_BOTTOMUP_Author_REVIEW_txt;

  /**
   * A window title with three arguments. A Date given as one of them is formatted in the default
   * locale's short date and time style if the pattern uses a plain placeholder.
   */
  public static String OpenFormAction_error_window_title_fmt_txt( Object arg0,
                                                                  Object arg1,
                                                                  Object arg2 )
  {
    return getLocaleMessages( defaultLocale ).OpenFormAction_error_window_title_fmt_txt_impl( arg0,
                                                                                               arg1,
                                                                                               arg2 );
  }

  /**
   * The locale picks the pattern. The three arguments keep their positions 0, 1 and 2.
   */
  public static String OpenFormAction_error_window_title_fmt_txt( java.util.Locale locale, Object arg0,
                                                                  Object arg1,
                                                                  Object arg2 )
  {
    return getLocaleMessages( locale ).OpenFormAction_error_window_title_fmt_txt_impl( arg0,
                                                                                       arg1,
                                                                                       arg2 );
  }

  /**
   * A new three-element array on each call. An argument with no placeholder in the pattern does
   * not appear in the output.
   */
  private String OpenFormAction_error_window_title_fmt_txt_impl( Object arg0,
                                                                 Object arg1,
                                                                 Object arg2 )
  {
    return java.text.MessageFormat.format( OpenFormAction_error_window_title_fmt_txt, new Object[] { arg0,
                                                                                                      arg1,
                                                                                                      arg2 } );
  }

  private String OpenFormAction_error_window_title_fmt_txt;

  public static String Help_action_label()
  {
    // A help button label from the default locale's instance.
    return getLocaleMessages( defaultLocale ).Help_action_label_impl();
  }

  public static String Help_action_label( java.util.Locale locale )
  {
    return getLocaleMessages( locale ).Help_action_label_impl();
  }

  private String Help_action_label_impl()
  {
    return Help_action_label;
  }

  private String Help_action_label;

  public static String formList_state_BOTTOMUP_Parent_PRECOMPLETED_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_Parent_PRECOMPLETED_txt_impl();
  }

  public static String formList_state_BOTTOMUP_Parent_PRECOMPLETED_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_Parent_PRECOMPLETED_txt_impl();
  }

  private String formList_state_BOTTOMUP_Parent_PRECOMPLETED_txt_impl()
  {
    return formList_state_BOTTOMUP_Parent_PRECOMPLETED_txt;
  }

  private String formList_state_BOTTOMUP_Parent_PRECOMPLETED_txt;

  public static String Ok_action_label()
  {
    // The OK button label from the default locale's instance.
    return getLocaleMessages( defaultLocale ).Ok_action_label_impl();
  }

  public static String Ok_action_label( java.util.Locale locale )
  {
    return getLocaleMessages( locale ).Ok_action_label_impl();
  }

  private String Ok_action_label_impl()
  {
    return Ok_action_label;
  }

  private String Ok_action_label;

  public static String formList_state_TOPDOWN_Parent_PROCESSING_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_TOPDOWN_Parent_PROCESSING_txt_impl();
  }

  public static String formList_state_TOPDOWN_Parent_PROCESSING_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_TOPDOWN_Parent_PROCESSING_txt_impl();
  }

  private String formList_state_TOPDOWN_Parent_PROCESSING_txt_impl()
  {
    return formList_state_TOPDOWN_Parent_PROCESSING_txt;
  }

  private String formList_state_TOPDOWN_Parent_PROCESSING_txt;

  public static String formList_state_BOTTOMUP_Author_PROCESSING_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_Author_PROCESSING_txt_impl();
  }

  public static String formList_state_BOTTOMUP_Author_PROCESSING_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_Author_PROCESSING_txt_impl();
  }

  private String formList_state_BOTTOMUP_Author_PROCESSING_txt_impl()
  {
    return formList_state_BOTTOMUP_Author_PROCESSING_txt;
  }

  private String formList_state_BOTTOMUP_Author_PROCESSING_txt;

  public static String formList_action_PUSH_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_action_PUSH_txt_impl();
  }

  public static String formList_action_PUSH_txt( java.util.Locale locale )
  {
    // The push action label for the given locale.
    return getLocaleMessages( locale ).formList_action_PUSH_txt_impl();
  }

  private String formList_action_PUSH_txt_impl()
  {
    return formList_action_PUSH_txt;
  }

  private String formList_action_PUSH_txt;

  public static String formList_state_BOTTOMUP_PA_READY_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_PA_READY_txt_impl();
  }

  public static String formList_state_BOTTOMUP_PA_READY_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_PA_READY_txt_impl();
  }

  private String formList_state_BOTTOMUP_PA_READY_txt_impl()
  {
    return formList_state_BOTTOMUP_PA_READY_txt;
  }

  private String formList_state_BOTTOMUP_PA_READY_txt;

  public static String OpenFormAction_error_heading_txt()
  {
    return getLocaleMessages( defaultLocale ).OpenFormAction_error_heading_txt_impl();
  }

  public static String OpenFormAction_error_heading_txt( java.util.Locale locale )
  {
    // An error heading for the given locale, returned as it is.
    return getLocaleMessages( locale ).OpenFormAction_error_heading_txt_impl();
  }

  private String OpenFormAction_error_heading_txt_impl()
  {
    return OpenFormAction_error_heading_txt;
  }

  private String OpenFormAction_error_heading_txt;

  public static String InvokeWorkflowDialog_Note_control_label()
  {
    return getLocaleMessages( defaultLocale ).InvokeWorkflowDialog_Note_control_label_impl();
  }

  public static String InvokeWorkflowDialog_Note_control_label( java.util.Locale locale )
  {
    // A dialog note label for the given locale.
    return getLocaleMessages( locale ).InvokeWorkflowDialog_Note_control_label_impl();
  }

  private String InvokeWorkflowDialog_Note_control_label_impl()
  {
    return InvokeWorkflowDialog_Note_control_label;
  }

  private String InvokeWorkflowDialog_Note_control_label;

  public static String formList_formType_OperationalPlanning_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_formType_OperationalPlanning_txt_impl();
  }

  public static String formList_formType_OperationalPlanning_txt( java.util.Locale locale )
  {
    // A form-type label for the given locale.
    return getLocaleMessages( locale ).formList_formType_OperationalPlanning_txt_impl();
  }

  private String formList_formType_OperationalPlanning_txt_impl()
  {
    return formList_formType_OperationalPlanning_txt;
  }

  private String formList_formType_OperationalPlanning_txt;

  public static String attachmentList_html_image()
  {
    return getLocaleMessages( defaultLocale ).attachmentList_html_image_impl();
  }

  public static String attachmentList_html_image( java.util.Locale locale )
  {
    // An attachment image key for the given locale.
    return getLocaleMessages( locale ).attachmentList_html_image_impl();
  }

  private String attachmentList_html_image_impl()
  {
    return attachmentList_html_image;
  }

  private String attachmentList_html_image;

  public static String Forms_UndoCheckout_Dialog_window_title()
  {
    return getLocaleMessages( defaultLocale ).Forms_UndoCheckout_Dialog_window_title_impl();
  }

  public static String Forms_UndoCheckout_Dialog_window_title( java.util.Locale locale )
  {
    // A dialog window title for the given locale.
    return getLocaleMessages( locale ).Forms_UndoCheckout_Dialog_window_title_impl();
  }

  private String Forms_UndoCheckout_Dialog_window_title_impl()
  {
    return Forms_UndoCheckout_Dialog_window_title;
  }

  private String Forms_UndoCheckout_Dialog_window_title;

  /**
   * Two arguments fill {0} and {1}. Example: with a pattern such as "{0} for {1}" and the
   * arguments "Plan" and "East", the result is "Plan for East".
   */
  public static String formSummary_secondarytitle_fmt_txt( Object arg0,
                                                           Object arg1 )
  {
    return getLocaleMessages( defaultLocale ).formSummary_secondarytitle_fmt_txt_impl( arg0,
                                                                                       arg1 );
  }

  /**
   * The locale chooses the pattern. Number and Date arguments are formatted with the JVM default
   * format locale.
   */
  public static String formSummary_secondarytitle_fmt_txt( java.util.Locale locale, Object arg0,
                                                           Object arg1 )
  {
    return getLocaleMessages( locale ).formSummary_secondarytitle_fmt_txt_impl( arg0,
                                                                                arg1 );
  }

  /**
   * A new two-element array on each call. The argument order matches the placeholder numbers.
   */
  private String formSummary_secondarytitle_fmt_txt_impl( Object arg0,
                                                          Object arg1 )
  {
    return java.text.MessageFormat.format( formSummary_secondarytitle_fmt_txt, new Object[] { arg0,
                                                                                               arg1 } );
  }

  private String formSummary_secondarytitle_fmt_txt;

  public static String Forms_UndoCheckout_FormIsNotCheckedOutRefresh_txt()
  {
    return getLocaleMessages( defaultLocale ).Forms_UndoCheckout_FormIsNotCheckedOutRefresh_txt_impl();
  }

  public static String Forms_UndoCheckout_FormIsNotCheckedOutRefresh_txt( java.util.Locale locale )
  {
    // A text message for the given locale, with no formatting.
    return getLocaleMessages( locale ).Forms_UndoCheckout_FormIsNotCheckedOutRefresh_txt_impl();
  }

  private String Forms_UndoCheckout_FormIsNotCheckedOutRefresh_txt_impl()
  {
    return Forms_UndoCheckout_FormIsNotCheckedOutRefresh_txt;
  }

  private String Forms_UndoCheckout_FormIsNotCheckedOutRefresh_txt;

  public static String form_history_action_Copy_txt()
  {
    return getLocaleMessages( defaultLocale ).form_history_action_Copy_txt_impl();
  }

  public static String form_history_action_Copy_txt( java.util.Locale locale )
  {
    // A history-action label for the given locale.
    return getLocaleMessages( locale ).form_history_action_Copy_txt_impl();
  }

  private String form_history_action_Copy_txt_impl()
  {
    return form_history_action_Copy_txt;
  }

  private String form_history_action_Copy_txt;

  public static String form_history_action_Update_txt()
  {
    return getLocaleMessages( defaultLocale ).form_history_action_Update_txt_impl();
  }

  public static String form_history_action_Update_txt( java.util.Locale locale )
  {
    // A history-action label for the given locale.
    return getLocaleMessages( locale ).form_history_action_Update_txt_impl();
  }

  private String form_history_action_Update_txt_impl()
  {
    return form_history_action_Update_txt;
  }

  private String form_history_action_Update_txt;

  public static String formList_state_BOTTOMUP_PA_REVIEW_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_PA_REVIEW_txt_impl();
  }

  public static String formList_state_BOTTOMUP_PA_REVIEW_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_PA_REVIEW_txt_impl();
  }

  private String formList_state_BOTTOMUP_PA_REVIEW_txt_impl()
  {
    return formList_state_BOTTOMUP_PA_REVIEW_txt;
  }

  private String formList_state_BOTTOMUP_PA_REVIEW_txt;

  public static String formList_filter_targetmember_control_label_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_filter_targetmember_control_label_txt_impl();
  }

  public static String formList_filter_targetmember_control_label_txt( java.util.Locale locale )
  {
    // A filter control label for the given locale.
    return getLocaleMessages( locale ).formList_filter_targetmember_control_label_txt_impl();
  }

  private String formList_filter_targetmember_control_label_txt_impl()
  {
    return formList_filter_targetmember_control_label_txt;
  }

  private String formList_filter_targetmember_control_label_txt;

  public static String formList_state_TOPDOWN_PA_PROCESSING_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_TOPDOWN_PA_PROCESSING_txt_impl();
  }

  public static String formList_state_TOPDOWN_PA_PROCESSING_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_TOPDOWN_PA_PROCESSING_txt_impl();
  }

  private String formList_state_TOPDOWN_PA_PROCESSING_txt_impl()
  {
    return formList_state_TOPDOWN_PA_PROCESSING_txt;
  }

  private String formList_state_TOPDOWN_PA_PROCESSING_txt;

  public static String formList_state_BOTTOMUP_Parent_SUBMITTABLE_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_Parent_SUBMITTABLE_txt_impl();
  }

  public static String formList_state_BOTTOMUP_Parent_SUBMITTABLE_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_Parent_SUBMITTABLE_txt_impl();
  }

  private String formList_state_BOTTOMUP_Parent_SUBMITTABLE_txt_impl()
  {
    return formList_state_BOTTOMUP_Parent_SUBMITTABLE_txt;
  }

  private String formList_state_BOTTOMUP_Parent_SUBMITTABLE_txt;

  public static String formList_state_BOTTOMUP_Author_PRECOMPLETED_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_Author_PRECOMPLETED_txt_impl();
  }

  public static String formList_state_BOTTOMUP_Author_PRECOMPLETED_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_Author_PRECOMPLETED_txt_impl();
  }

  private String formList_state_BOTTOMUP_Author_PRECOMPLETED_txt_impl()
  {
    return formList_state_BOTTOMUP_Author_PRECOMPLETED_txt;
  }

  private String formList_state_BOTTOMUP_Author_PRECOMPLETED_txt;

  public static String formList_action_SUBMIT_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_action_SUBMIT_txt_impl();
  }

  public static String formList_action_SUBMIT_txt( java.util.Locale locale )
  {
    // The submit action label for the given locale.
    return getLocaleMessages( locale ).formList_action_SUBMIT_txt_impl();
  }

  private String formList_action_SUBMIT_txt_impl()
  {
    return formList_action_SUBMIT_txt;
  }

  private String formList_action_SUBMIT_txt;

  public static String attachmentList_gif_image()
  {
    return getLocaleMessages( defaultLocale ).attachmentList_gif_image_impl();
  }

  public static String attachmentList_gif_image( java.util.Locale locale )
  {
    // An attachment image key for the given locale.
    return getLocaleMessages( locale ).attachmentList_gif_image_impl();
  }

  private String attachmentList_gif_image_impl()
  {
    return attachmentList_gif_image;
  }

  private String attachmentList_gif_image;

  public static String formList_noaccess_info_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_noaccess_info_txt_impl();
  }

  public static String formList_noaccess_info_txt( java.util.Locale locale )
  {
    // A no-access message for the given locale.
    return getLocaleMessages( locale ).formList_noaccess_info_txt_impl();
  }

  private String formList_noaccess_info_txt_impl()
  {
    return formList_noaccess_info_txt;
  }

  private String formList_noaccess_info_txt;

  public static String form_label_txt()
  {
    return getLocaleMessages( defaultLocale ).form_label_txt_impl();
  }

  public static String form_label_txt( java.util.Locale locale )
  {
    // A form label for the given locale.
    return getLocaleMessages( locale ).form_label_txt_impl();
  }

  private String form_label_txt_impl()
  {
    return form_label_txt;
  }

  private String form_label_txt;

  /**
   * Two arguments fill the title pattern. A pattern may use a choice format such as
   * {0,choice,1#form|1<forms}: with arg0 equal to 1 it picks the first branch, and with 3 it picks
   * the second.
   */
  public static String InvokeWorkflowDialog_multiFormAction_title_fmt( Object arg0,
                                                                       Object arg1 )
  {
    return getLocaleMessages( defaultLocale ).InvokeWorkflowDialog_multiFormAction_title_fmt_impl( arg0,
                                                                                                    arg1 );
  }

  /**
   * The locale selects the pattern. Choice and number formats inside it still use the JVM default
   * format locale.
   */
  public static String InvokeWorkflowDialog_multiFormAction_title_fmt( java.util.Locale locale, Object arg0,
                                                                       Object arg1 )
  {
    return getLocaleMessages( locale ).InvokeWorkflowDialog_multiFormAction_title_fmt_impl( arg0,
                                                                                            arg1 );
  }

  /**
   * A new two-element array on each call, with the values in the order given.
   */
  private String InvokeWorkflowDialog_multiFormAction_title_fmt_impl( Object arg0,
                                                                      Object arg1 )
  {
    return java.text.MessageFormat.format( InvokeWorkflowDialog_multiFormAction_title_fmt, new Object[] { arg0,
                                                                                                             arg1 } );
  }

  private String InvokeWorkflowDialog_multiFormAction_title_fmt;

  public static String InvokeWorkflowDialog_ToAuthors_control_label()
  {
    return getLocaleMessages( defaultLocale ).InvokeWorkflowDialog_ToAuthors_control_label_impl();
  }

  public static String InvokeWorkflowDialog_ToAuthors_control_label( java.util.Locale locale )
  {
    // A dialog control label for the given locale.
    return getLocaleMessages( locale ).InvokeWorkflowDialog_ToAuthors_control_label_impl();
  }

  private String InvokeWorkflowDialog_ToAuthors_control_label_impl()
  {
    return InvokeWorkflowDialog_ToAuthors_control_label;
  }

  private String InvokeWorkflowDialog_ToAuthors_control_label;

  public static String attachmentList_jpg_image()
  {
    return getLocaleMessages( defaultLocale ).attachmentList_jpg_image_impl();
  }

  public static String attachmentList_jpg_image( java.util.Locale locale )
  {
    // An attachment image key for the given locale.
    return getLocaleMessages( locale ).attachmentList_jpg_image_impl();
  }

  private String attachmentList_jpg_image_impl()
  {
    return attachmentList_jpg_image;
  }

  private String attachmentList_jpg_image;

  public static String Forms_UndoCheckout_YourForm_Message_Fail_txt()
  {
    return getLocaleMessages( defaultLocale ).Forms_UndoCheckout_YourForm_Message_Fail_txt_impl();
  }

  public static String Forms_UndoCheckout_YourForm_Message_Fail_txt( java.util.Locale locale )
  {
    // A failure message without parameters for the given locale.
    return getLocaleMessages( locale ).Forms_UndoCheckout_YourForm_Message_Fail_txt_impl();
  }

  private String Forms_UndoCheckout_YourForm_Message_Fail_txt_impl()
  {
    return Forms_UndoCheckout_YourForm_Message_Fail_txt;
  }

  private String Forms_UndoCheckout_YourForm_Message_Fail_txt;

  public static String formHistory_comment_header_title()
  {
    return getLocaleMessages( defaultLocale ).formHistory_comment_header_title_impl();
  }

  public static String formHistory_comment_header_title( java.util.Locale locale )
  {
    // A history comment header for the given locale.
    return getLocaleMessages( locale ).formHistory_comment_header_title_impl();
  }

  private String formHistory_comment_header_title_impl()
  {
    return formHistory_comment_header_title;
  }

  private String formHistory_comment_header_title;

  public static String formList_state_BOTTOMUP_CurrentReviewer_REJECTED_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_CurrentReviewer_REJECTED_txt_impl();
  }

  public static String formList_state_BOTTOMUP_CurrentReviewer_REJECTED_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_CurrentReviewer_REJECTED_txt_impl();
  }

  private String formList_state_BOTTOMUP_CurrentReviewer_REJECTED_txt_impl()
  {
    return formList_state_BOTTOMUP_CurrentReviewer_REJECTED_txt;
  }

  private String formList_state_BOTTOMUP_CurrentReviewer_REJECTED_txt;

  public static String formList_state_BOTTOMUP_Reviewer_READY_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_Reviewer_READY_txt_impl();
  }

  public static String formList_state_BOTTOMUP_Reviewer_READY_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_Reviewer_READY_txt_impl();
  }

  private String formList_state_BOTTOMUP_Reviewer_READY_txt_impl()
  {
    return formList_state_BOTTOMUP_Reviewer_READY_txt;
  }

  private String formList_state_BOTTOMUP_Reviewer_READY_txt;

  public static String formList_state_BOTTOMUP_Parent_COMPLETED_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_Parent_COMPLETED_txt_impl();
  }

  public static String formList_state_BOTTOMUP_Parent_COMPLETED_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_Parent_COMPLETED_txt_impl();
  }

  private String formList_state_BOTTOMUP_Parent_COMPLETED_txt_impl()
  {
    return formList_state_BOTTOMUP_Parent_COMPLETED_txt;
  }

  private String formList_state_BOTTOMUP_Parent_COMPLETED_txt;

  public static String formList_state_BOTTOMUP_Parent_APPROVEALL_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_Parent_APPROVEALL_txt_impl();
  }

  public static String formList_state_BOTTOMUP_Parent_APPROVEALL_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_Parent_APPROVEALL_txt_impl();
  }

  private String formList_state_BOTTOMUP_Parent_APPROVEALL_txt_impl()
  {
    return formList_state_BOTTOMUP_Parent_APPROVEALL_txt;
  }

  private String formList_state_BOTTOMUP_Parent_APPROVEALL_txt;

  public static String formList_state_BOTTOMUP_Author_SUBMITTED_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_Author_SUBMITTED_txt_impl();
  }

  public static String formList_state_BOTTOMUP_Author_SUBMITTED_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_Author_SUBMITTED_txt_impl();
  }

  private String formList_state_BOTTOMUP_Author_SUBMITTED_txt_impl()
  {
    return formList_state_BOTTOMUP_Author_SUBMITTED_txt;
  }

  private String formList_state_BOTTOMUP_Author_SUBMITTED_txt;

  public static String formList_state_TOPDOWN_Parent_PRECOMPLETED_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_TOPDOWN_Parent_PRECOMPLETED_txt_impl();
  }

  public static String formList_state_TOPDOWN_Parent_PRECOMPLETED_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_TOPDOWN_Parent_PRECOMPLETED_txt_impl();
  }

  private String formList_state_TOPDOWN_Parent_PRECOMPLETED_txt_impl()
  {
    return formList_state_TOPDOWN_Parent_PRECOMPLETED_txt;
  }

  private String formList_state_TOPDOWN_Parent_PRECOMPLETED_txt;

  public static String backLink_action_back_txt()
  {
    return getLocaleMessages( defaultLocale ).backLink_action_back_txt_impl();
  }

  public static String backLink_action_back_txt( java.util.Locale locale )
  {
    // A back-link label for the given locale.
    return getLocaleMessages( locale ).backLink_action_back_txt_impl();
  }

  private String backLink_action_back_txt_impl()
  {
    return backLink_action_back_txt;
  }

  private String backLink_action_back_txt;

  public static String formList_window_title()
  {
    return getLocaleMessages( defaultLocale ).formList_window_title_impl();
  }

  public static String formList_window_title( java.util.Locale locale )
  {
    // A window title for the given locale.
    return getLocaleMessages( locale ).formList_window_title_impl();
  }

  private String formList_window_title_impl()
  {
    return formList_window_title;
  }

  private String formList_window_title;

  public static String FormList_MultipleOperationMenu_EmptyMenu_txt()
  {
    return getLocaleMessages( defaultLocale ).FormList_MultipleOperationMenu_EmptyMenu_txt_impl();
  }

  public static String FormList_MultipleOperationMenu_EmptyMenu_txt( java.util.Locale locale )
  {
    // Empty-menu text for the given locale.
    return getLocaleMessages( locale ).FormList_MultipleOperationMenu_EmptyMenu_txt_impl();
  }

  private String FormList_MultipleOperationMenu_EmptyMenu_txt_impl()
  {
    return FormList_MultipleOperationMenu_EmptyMenu_txt;
  }

  private String FormList_MultipleOperationMenu_EmptyMenu_txt;

  public static String formSummary_formStatus_label_txt()
  {
    return getLocaleMessages( defaultLocale ).formSummary_formStatus_label_txt_impl();
  }

  public static String formSummary_formStatus_label_txt( java.util.Locale locale )
  {
    // A summary label for the given locale.
    return getLocaleMessages( locale ).formSummary_formStatus_label_txt_impl();
  }

  private String formSummary_formStatus_label_txt_impl()
  {
    return formSummary_formStatus_label_txt;
  }

  private String formSummary_formStatus_label_txt;

  public static String form_history_action_Comment_txt()
  {
    return getLocaleMessages( defaultLocale ).form_history_action_Comment_txt_impl();
  }

  public static String form_history_action_Comment_txt( java.util.Locale locale )
  {
    // A history-action label for the given locale.
    return getLocaleMessages( locale ).form_history_action_Comment_txt_impl();
  }

  private String form_history_action_Comment_txt_impl()
  {
    return form_history_action_Comment_txt;
  }

  private String form_history_action_Comment_txt;

  public static String formList_state_BOTTOMUP_Parent_READY_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_Parent_READY_txt_impl();
  }

  public static String formList_state_BOTTOMUP_Parent_READY_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_Parent_READY_txt_impl();
  }

  private String formList_state_BOTTOMUP_Parent_READY_txt_impl()
  {
    return formList_state_BOTTOMUP_Parent_READY_txt;
  }

  private String formList_state_BOTTOMUP_Parent_READY_txt;

  public static String attachmentList_xls_image()
  {
    return getLocaleMessages( defaultLocale ).attachmentList_xls_image_impl();
  }

  public static String attachmentList_xls_image( java.util.Locale locale )
  {
    // An attachment image key for the given locale.
    return getLocaleMessages( locale ).attachmentList_xls_image_impl();
  }

  private String attachmentList_xls_image_impl()
  {
    return attachmentList_xls_image;
  }

  private String attachmentList_xls_image;

  public static String formSummary_formDueDate_label_txt()
  {
    return getLocaleMessages( defaultLocale ).formSummary_formDueDate_label_txt_impl();
  }

  public static String formSummary_formDueDate_label_txt( java.util.Locale locale )
  {
    // A due-date label for the given locale.
    return getLocaleMessages( locale ).formSummary_formDueDate_label_txt_impl();
  }

  private String formSummary_formDueDate_label_txt_impl()
  {
    return formSummary_formDueDate_label_txt;
  }

  private String formSummary_formDueDate_label_txt;

  public static String FormFilterDialog_ClearFilterButton_action_label_txt()
  {
    return getLocaleMessages( defaultLocale ).FormFilterDialog_ClearFilterButton_action_label_txt_impl();
  }

  public static String FormFilterDialog_ClearFilterButton_action_label_txt( java.util.Locale locale )
  {
    // A button label for the given locale.
    return getLocaleMessages( locale ).FormFilterDialog_ClearFilterButton_action_label_txt_impl();
  }

  private String FormFilterDialog_ClearFilterButton_action_label_txt_impl()
  {
    return FormFilterDialog_ClearFilterButton_action_label_txt;
  }

  private String FormFilterDialog_ClearFilterButton_action_label_txt;

  public static String formSummary_formNotFound_info_txt()
  {
    return getLocaleMessages( defaultLocale ).formSummary_formNotFound_info_txt_impl();
  }

  public static String formSummary_formNotFound_info_txt( java.util.Locale locale )
  {
    // A not-found message for the given locale.
    return getLocaleMessages( locale ).formSummary_formNotFound_info_txt_impl();
  }

  private String formSummary_formNotFound_info_txt_impl()
  {
    return formSummary_formNotFound_info_txt;
  }

  private String formSummary_formNotFound_info_txt;

  public static String form_history_action_Create_txt()
  {
    return getLocaleMessages( defaultLocale ).form_history_action_Create_txt_impl();
  }

  public static String form_history_action_Create_txt( java.util.Locale locale )
  {
    // A history-action label for the given locale.
    return getLocaleMessages( locale ).form_history_action_Create_txt_impl();
  }

  private String form_history_action_Create_txt_impl()
  {
    return form_history_action_Create_txt;
  }

  private String form_history_action_Create_txt;

  public static String form_couldNotDetermineTheFormId_txt()
  {
    return getLocaleMessages( defaultLocale ).form_couldNotDetermineTheFormId_txt_impl();
  }

  public static String form_couldNotDetermineTheFormId_txt( java.util.Locale locale )
  {
    // A text message for the given locale, with no formatting applied.
    return getLocaleMessages( locale ).form_couldNotDetermineTheFormId_txt_impl();
  }

  private String form_couldNotDetermineTheFormId_txt_impl()
  {
    return form_couldNotDetermineTheFormId_txt;
  }

  private String form_couldNotDetermineTheFormId_txt;

  public static String formList_state_BOTTOMUP_Reviewer_EDITED_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_Reviewer_EDITED_txt_impl();
  }

  public static String formList_state_BOTTOMUP_Reviewer_EDITED_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_Reviewer_EDITED_txt_impl();
  }

  private String formList_state_BOTTOMUP_Reviewer_EDITED_txt_impl()
  {
    return formList_state_BOTTOMUP_Reviewer_EDITED_txt;
  }

  private String formList_state_BOTTOMUP_Reviewer_EDITED_txt;

  public static String formList_state_TOPDOWN_PA_READY_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_TOPDOWN_PA_READY_txt_impl();
  }

  public static String formList_state_TOPDOWN_PA_READY_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_TOPDOWN_PA_READY_txt_impl();
  }

  private String formList_state_TOPDOWN_PA_READY_txt_impl()
  {
    return formList_state_TOPDOWN_PA_READY_txt;
  }

  private String formList_state_TOPDOWN_PA_READY_txt;

  public static String formList_state_TOPDOWN_Author_PRECOMPLETED_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_TOPDOWN_Author_PRECOMPLETED_txt_impl();
  }

  public static String formList_state_TOPDOWN_Author_PRECOMPLETED_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_TOPDOWN_Author_PRECOMPLETED_txt_impl();
  }

  private String formList_state_TOPDOWN_Author_PRECOMPLETED_txt_impl()
  {
    return formList_state_TOPDOWN_Author_PRECOMPLETED_txt;
  }

  private String formList_state_TOPDOWN_Author_PRECOMPLETED_txt;

  public static String formList_attachments_header_title()
  {
    return getLocaleMessages( defaultLocale ).formList_attachments_header_title_impl();
  }

  public static String formList_attachments_header_title( java.util.Locale locale )
  {
    // A header title for the given locale.
    return getLocaleMessages( locale ).formList_attachments_header_title_impl();
  }

  private String formList_attachments_header_title_impl()
  {
    return formList_attachments_header_title;
  }

  private String formList_attachments_header_title;

  public static String application_name_txt()
  {
    // The application name from the default locale's instance. Like every key, it can hold
    // different text in each locale's instance.
    return getLocaleMessages( defaultLocale ).application_name_txt_impl();
  }

  public static String application_name_txt( java.util.Locale locale )
  {
    return getLocaleMessages( locale ).application_name_txt_impl();
  }

  private String application_name_txt_impl()
  {
    return application_name_txt;
  }

  private String application_name_txt;

  public static String Cancel_action_label()
  {
    // The cancel button label from the default locale's instance.
    return getLocaleMessages( defaultLocale ).Cancel_action_label_impl();
  }

  public static String Cancel_action_label( java.util.Locale locale )
  {
    return getLocaleMessages( locale ).Cancel_action_label_impl();
  }

  private String Cancel_action_label_impl()
  {
    return Cancel_action_label;
  }

  private String Cancel_action_label;

  /**
   * Two arguments fill {0} and {1}. The order should match the corresponding failure message above
   * if both patterns place the values the same way.
   */
  public static String Forms_UndoCheckout_Message_Success_fmt_txt( Object arg0,
                                                                   Object arg1 )
  {
    return getLocaleMessages( defaultLocale ).Forms_UndoCheckout_Message_Success_fmt_txt_impl( arg0,
                                                                                                arg1 );
  }

  /**
   * The locale chooses the pattern. Argument formatting follows the JVM default format locale.
   */
  public static String Forms_UndoCheckout_Message_Success_fmt_txt( java.util.Locale locale, Object arg0,
                                                                   Object arg1 )
  {
    return getLocaleMessages( locale ).Forms_UndoCheckout_Message_Success_fmt_txt_impl( arg0,
                                                                                        arg1 );
  }

  /**
   * A new two-element array on each call.
   */
  private String Forms_UndoCheckout_Message_Success_fmt_txt_impl( Object arg0,
                                                                  Object arg1 )
  {
    // With a pattern such as "{0} undone by {1}" and the arguments "Form A" and "jdoe", the result
    // is "Form A undone by jdoe".
    return java.text.MessageFormat.format( Forms_UndoCheckout_Message_Success_fmt_txt, new Object[] { arg0,
                                                                                                       arg1 } );
  }

  private String Forms_UndoCheckout_Message_Success_fmt_txt;

  public static String form_history_action_Accept_txt()
  {
    return getLocaleMessages( defaultLocale ).form_history_action_Accept_txt_impl();
  }

  public static String form_history_action_Accept_txt( java.util.Locale locale )
  {
    // A history-action label for the given locale.
    return getLocaleMessages( locale ).form_history_action_Accept_txt_impl();
  }

  private String form_history_action_Accept_txt_impl()
  {
    return form_history_action_Accept_txt;
  }

  private String form_history_action_Accept_txt;

  public static String formList_state_BOTTOMUP_Reviewer_PROCESSING_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_Reviewer_PROCESSING_txt_impl();
  }

  public static String formList_state_BOTTOMUP_Reviewer_PROCESSING_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_Reviewer_PROCESSING_txt_impl();
  }

  private String formList_state_BOTTOMUP_Reviewer_PROCESSING_txt_impl()
  {
    return formList_state_BOTTOMUP_Reviewer_PROCESSING_txt;
  }

  private String formList_state_BOTTOMUP_Reviewer_PROCESSING_txt;

  public static String form_target_label_txt()
  {
    return getLocaleMessages( defaultLocale ).form_target_label_txt_impl();
  }

  public static String form_target_label_txt( java.util.Locale locale )
  {
    // A target label for the given locale.
    return getLocaleMessages( locale ).form_target_label_txt_impl();
  }

  private String form_target_label_txt_impl()
  {
    return form_target_label_txt;
  }

  private String form_target_label_txt;

  public static String formList_state_BOTTOMUP_Reviewer_REJECTED_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_Reviewer_REJECTED_txt_impl();
  }

  public static String formList_state_BOTTOMUP_Reviewer_REJECTED_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_Reviewer_REJECTED_txt_impl();
  }

  private String formList_state_BOTTOMUP_Reviewer_REJECTED_txt_impl()
  {
    return formList_state_BOTTOMUP_Reviewer_REJECTED_txt;
  }

  private String formList_state_BOTTOMUP_Reviewer_REJECTED_txt;

  public static String formList_state_TOPDOWN_PA_EDITED_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_TOPDOWN_PA_EDITED_txt_impl();
  }

  public static String formList_state_TOPDOWN_PA_EDITED_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_TOPDOWN_PA_EDITED_txt_impl();
  }

  private String formList_state_TOPDOWN_PA_EDITED_txt_impl()
  {
    return formList_state_TOPDOWN_PA_EDITED_txt;
  }

  private String formList_state_TOPDOWN_PA_EDITED_txt;

  /**
   * One argument. A String produced by another accessor, such as
   * suggestion_loginAgain_txt(locale), goes in as it is and is not parsed as a pattern itself.
   */
  public static String form_viewOrEdit_failedWithSuggestion_fmt_txt( Object arg0 )
  {
    return getLocaleMessages( defaultLocale ).form_viewOrEdit_failedWithSuggestion_fmt_txt_impl( arg0 );
  }

  public static String form_viewOrEdit_failedWithSuggestion_fmt_txt( java.util.Locale locale, Object arg0 )
  {
    // The locale chooses the pattern. Pass the same locale to any accessor whose result becomes
    // arg0 if both texts should be in the same language.
    return getLocaleMessages( locale ).form_viewOrEdit_failedWithSuggestion_fmt_txt_impl( arg0 );
  }

  private String form_viewOrEdit_failedWithSuggestion_fmt_txt_impl( Object arg0 )
  {
    // A new one-element array on each call.
    return java.text.MessageFormat.format( form_viewOrEdit_failedWithSuggestion_fmt_txt, new Object[] { arg0 } );
  }

  private String form_viewOrEdit_failedWithSuggestion_fmt_txt;

  public static String form_history_action_Reject_txt()
  {
    return getLocaleMessages( defaultLocale ).form_history_action_Reject_txt_impl();
  }

  public static String form_history_action_Reject_txt( java.util.Locale locale )
  {
    // A history-action label for the given locale.
    return getLocaleMessages( locale ).form_history_action_Reject_txt_impl();
  }

  private String form_history_action_Reject_txt_impl()
  {
    return form_history_action_Reject_txt;
  }

  private String form_history_action_Reject_txt;

  public static String formList_state_BOTTOMUP_Reviewer_SUBMITTED_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_Reviewer_SUBMITTED_txt_impl();
  }

  public static String formList_state_BOTTOMUP_Reviewer_SUBMITTED_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_Reviewer_SUBMITTED_txt_impl();
  }

  private String formList_state_BOTTOMUP_Reviewer_SUBMITTED_txt_impl()
  {
    return formList_state_BOTTOMUP_Reviewer_SUBMITTED_txt;
  }

  private String formList_state_BOTTOMUP_Reviewer_SUBMITTED_txt;

  public static String formList_filter_onlyformsrequiringattention_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_filter_onlyformsrequiringattention_txt_impl();
  }

  public static String formList_filter_onlyformsrequiringattention_txt( java.util.Locale locale )
  {
    // A filter label for the given locale.
    return getLocaleMessages( locale ).formList_filter_onlyformsrequiringattention_txt_impl();
  }

  private String formList_filter_onlyformsrequiringattention_txt_impl()
  {
    return formList_filter_onlyformsrequiringattention_txt;
  }

  private String formList_filter_onlyformsrequiringattention_txt;

  public static String formList_state_BOTTOMUP_Parent_REJECTED_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_Parent_REJECTED_txt_impl();
  }

  public static String formList_state_BOTTOMUP_Parent_REJECTED_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_Parent_REJECTED_txt_impl();
  }

  private String formList_state_BOTTOMUP_Parent_REJECTED_txt_impl()
  {
    return formList_state_BOTTOMUP_Parent_REJECTED_txt;
  }

  private String formList_state_BOTTOMUP_Parent_REJECTED_txt;

  public static String problem_couldNotDetermineTheWdeHost_txt()
  {
    return getLocaleMessages( defaultLocale ).problem_couldNotDetermineTheWdeHost_txt_impl();
  }

  public static String problem_couldNotDetermineTheWdeHost_txt( java.util.Locale locale )
  {
    // A text message for the given locale.
    return getLocaleMessages( locale ).problem_couldNotDetermineTheWdeHost_txt_impl();
  }

  private String problem_couldNotDetermineTheWdeHost_txt_impl()
  {
    return problem_couldNotDetermineTheWdeHost_txt;
  }

  private String problem_couldNotDetermineTheWdeHost_txt;

  public static String formList_state_BOTTOMUP_PA_SUBMITTED_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_PA_SUBMITTED_txt_impl();
  }

  public static String formList_state_BOTTOMUP_PA_SUBMITTED_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_PA_SUBMITTED_txt_impl();
  }

  private String formList_state_BOTTOMUP_PA_SUBMITTED_txt_impl()
  {
    return formList_state_BOTTOMUP_PA_SUBMITTED_txt;
  }

  private String formList_state_BOTTOMUP_PA_SUBMITTED_txt;

  public static String form_history_action_Unapprove_txt()
  {
    return getLocaleMessages( defaultLocale ).form_history_action_Unapprove_txt_impl();
  }

  public static String form_history_action_Unapprove_txt( java.util.Locale locale )
  {
    // A history-action label for the given locale.
    return getLocaleMessages( locale ).form_history_action_Unapprove_txt_impl();
  }

  private String form_history_action_Unapprove_txt_impl()
  {
    return form_history_action_Unapprove_txt;
  }

  private String form_history_action_Unapprove_txt;

  public static String formList_action_RECALL_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_action_RECALL_txt_impl();
  }

  public static String formList_action_RECALL_txt( java.util.Locale locale )
  {
    // The recall action label for the given locale.
    return getLocaleMessages( locale ).formList_action_RECALL_txt_impl();
  }

  private String formList_action_RECALL_txt_impl()
  {
    return formList_action_RECALL_txt;
  }

  private String formList_action_RECALL_txt;

  public static String formHistory_time_header_title()
  {
    return getLocaleMessages( defaultLocale ).formHistory_time_header_title_impl();
  }

  public static String formHistory_time_header_title( java.util.Locale locale )
  {
    // A history header for the given locale.
    return getLocaleMessages( locale ).formHistory_time_header_title_impl();
  }

  private String formHistory_time_header_title_impl()
  {
    return formHistory_time_header_title;
  }

  private String formHistory_time_header_title;

  public static String GlobalThresholdImage_txt()
  {
    return getLocaleMessages( defaultLocale ).GlobalThresholdImage_txt_impl();
  }

  public static String GlobalThresholdImage_txt( java.util.Locale locale )
  {
    // An image key for the given locale, read like the text keys.
    return getLocaleMessages( locale ).GlobalThresholdImage_txt_impl();
  }

  private String GlobalThresholdImage_txt_impl()
  {
    return GlobalThresholdImage_txt;
  }

  private String GlobalThresholdImage_txt;

  public static String formList_action_PUSHTOALL_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_action_PUSHTOALL_txt_impl();
  }

  public static String formList_action_PUSHTOALL_txt( java.util.Locale locale )
  {
    // The push-to-all action label for the given locale.
    return getLocaleMessages( locale ).formList_action_PUSHTOALL_txt_impl();
  }

  private String formList_action_PUSHTOALL_txt_impl()
  {
    return formList_action_PUSHTOALL_txt;
  }

  private String formList_action_PUSHTOALL_txt;

  public static String formList_state_TOPDOWN_Parent_READY_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_TOPDOWN_Parent_READY_txt_impl();
  }

  public static String formList_state_TOPDOWN_Parent_READY_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_TOPDOWN_Parent_READY_txt_impl();
  }

  private String formList_state_TOPDOWN_Parent_READY_txt_impl()
  {
    return formList_state_TOPDOWN_Parent_READY_txt;
  }

  private String formList_state_TOPDOWN_Parent_READY_txt;

  /**
   * Two counts fill {0} and {1}. Example: the Integers 1500 and 2000 under plain placeholders
   * become 1,500 and 2,000 in an English default locale.
   */
  public static String InvokeWorkflowDialog_numberOfCheckedForms_fmt_txt( Object arg0,
                                                                          Object arg1 )
  {
    return getLocaleMessages( defaultLocale ).InvokeWorkflowDialog_numberOfCheckedForms_fmt_txt_impl( arg0,
                                                                                                      arg1 );
  }

  /**
   * The locale chooses the pattern. The digit grouping of the counts comes from the JVM default
   * format locale.
   */
  public static String InvokeWorkflowDialog_numberOfCheckedForms_fmt_txt( java.util.Locale locale, Object arg0,
                                                                          Object arg1 )
  {
    return getLocaleMessages( locale ).InvokeWorkflowDialog_numberOfCheckedForms_fmt_txt_impl( arg0,
                                                                                               arg1 );
  }

  /**
   * A new two-element array on each call. A count of 0 is formatted as 0, and a choice pattern may
   * give it its own wording.
   */
  private String InvokeWorkflowDialog_numberOfCheckedForms_fmt_txt_impl( Object arg0,
                                                                         Object arg1 )
  {
    return java.text.MessageFormat.format( InvokeWorkflowDialog_numberOfCheckedForms_fmt_txt, new Object[] { arg0,
                                                                                                                arg1 } );
  }

  private String InvokeWorkflowDialog_numberOfCheckedForms_fmt_txt;

  public static String formSummary_reviewers_label_txt()
  {
    return getLocaleMessages( defaultLocale ).formSummary_reviewers_label_txt_impl();
  }

  public static String formSummary_reviewers_label_txt( java.util.Locale locale )
  {
    // A reviewers label for the given locale.
    return getLocaleMessages( locale ).formSummary_reviewers_label_txt_impl();
  }

  private String formSummary_reviewers_label_txt_impl()
  {
    return formSummary_reviewers_label_txt;
  }

  private String formSummary_reviewers_label_txt;

  public static String formList_filter_filter_window_title_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_filter_filter_window_title_txt_impl();
  }

  public static String formList_filter_filter_window_title_txt( java.util.Locale locale )
  {
    // A filter window title for the given locale.
    return getLocaleMessages( locale ).formList_filter_filter_window_title_txt_impl();
  }

  private String formList_filter_filter_window_title_txt_impl()
  {
    return formList_filter_filter_window_title_txt;
  }

  private String formList_filter_filter_window_title_txt;

  public static String form_history_action_Lock_txt()
  {
    return getLocaleMessages( defaultLocale ).form_history_action_Lock_txt_impl();
  }

  public static String form_history_action_Lock_txt( java.util.Locale locale )
  {
    // A history-action label for the given locale.
    return getLocaleMessages( locale ).form_history_action_Lock_txt_impl();
  }

  private String form_history_action_Lock_txt_impl()
  {
    return form_history_action_Lock_txt;
  }

  private String form_history_action_Lock_txt;

  public static String formList_state_BOTTOMUP_PA_APPROVEALL_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_PA_APPROVEALL_txt_impl();
  }

  public static String formList_state_BOTTOMUP_PA_APPROVEALL_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_PA_APPROVEALL_txt_impl();
  }

  private String formList_state_BOTTOMUP_PA_APPROVEALL_txt_impl()
  {
    return formList_state_BOTTOMUP_PA_APPROVEALL_txt;
  }

  private String formList_state_BOTTOMUP_PA_APPROVEALL_txt;

  public static String formList_noforms_info_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_noforms_info_txt_impl();
  }

  public static String formList_noforms_info_txt( java.util.Locale locale )
  {
    // A no-forms message for the given locale.
    return getLocaleMessages( locale ).formList_noforms_info_txt_impl();
  }

  private String formList_noforms_info_txt_impl()
  {
    return formList_noforms_info_txt;
  }

  private String formList_noforms_info_txt;

  public static String attachmentList_bmp_image()
  {
    return getLocaleMessages( defaultLocale ).attachmentList_bmp_image_impl();
  }

  public static String attachmentList_bmp_image( java.util.Locale locale )
  {
    // An attachment image key for the given locale.
    return getLocaleMessages( locale ).attachmentList_bmp_image_impl();
  }

  private String attachmentList_bmp_image_impl()
  {
    return attachmentList_bmp_image;
  }

  private String attachmentList_bmp_image;

  public static String formList_state_BOTTOMUP_CurrentReviewer_PROCESSING_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_CurrentReviewer_PROCESSING_txt_impl();
  }

  public static String formList_state_BOTTOMUP_CurrentReviewer_PROCESSING_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_CurrentReviewer_PROCESSING_txt_impl();
  }

  private String formList_state_BOTTOMUP_CurrentReviewer_PROCESSING_txt_impl()
  {
    return formList_state_BOTTOMUP_CurrentReviewer_PROCESSING_txt;
  }

  private String formList_state_BOTTOMUP_CurrentReviewer_PROCESSING_txt;

  /**
   * Fills {0} from arg0. This key is separate from formList_filter_info_txt, which has its own
   * field and is never formatted.
   */
  public static String formList_filter_info_fmt_txt( Object arg0 )
  {
    return getLocaleMessages( defaultLocale ).formList_filter_info_fmt_txt_impl( arg0 );
  }

  public static String formList_filter_info_fmt_txt( java.util.Locale locale, Object arg0 )
  {
    // The locale chooses the pattern. A String argument such as a built filter description is
    // inserted as it is.
    return getLocaleMessages( locale ).formList_filter_info_fmt_txt_impl( arg0 );
  }

  private String formList_filter_info_fmt_txt_impl( Object arg0 )
  {
    // A new one-element array on each call.
    return java.text.MessageFormat.format( formList_filter_info_fmt_txt, new Object[] { arg0 } );
  }

  private String formList_filter_info_fmt_txt;

  public static String attachmentList_filetype_header_title()
  {
    return getLocaleMessages( defaultLocale ).attachmentList_filetype_header_title_impl();
  }

  public static String attachmentList_filetype_header_title( java.util.Locale locale )
  {
    // A file-type header for the given locale.
    return getLocaleMessages( locale ).attachmentList_filetype_header_title_impl();
  }

  private String attachmentList_filetype_header_title_impl()
  {
    return attachmentList_filetype_header_title;
  }

  private String attachmentList_filetype_header_title;

  public static String formList_filter_checkedforms_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_filter_checkedforms_txt_impl();
  }

  public static String formList_filter_checkedforms_txt( java.util.Locale locale )
  {
    // A checked-forms filter label for the given locale.
    return getLocaleMessages( locale ).formList_filter_checkedforms_txt_impl();
  }

  private String formList_filter_checkedforms_txt_impl()
  {
    return formList_filter_checkedforms_txt;
  }

  private String formList_filter_checkedforms_txt;

  public static String commentList_by_txt()
  {
    return getLocaleMessages( defaultLocale ).commentList_by_txt_impl();
  }

  public static String commentList_by_txt( java.util.Locale locale )
  {
    // A comment-list label for the given locale.
    return getLocaleMessages( locale ).commentList_by_txt_impl();
  }

  private String commentList_by_txt_impl()
  {
    return commentList_by_txt;
  }

  private String commentList_by_txt;

  public static String form_history_action_Push_txt()
  {
    return getLocaleMessages( defaultLocale ).form_history_action_Push_txt_impl();
  }

  public static String form_history_action_Push_txt( java.util.Locale locale )
  {
    // A history-action label for the given locale.
    return getLocaleMessages( locale ).form_history_action_Push_txt_impl();
  }

  private String form_history_action_Push_txt_impl()
  {
    return form_history_action_Push_txt;
  }

  private String form_history_action_Push_txt;

  public static String No_action_label()
  {
    // The No button label from the default locale's instance.
    return getLocaleMessages( defaultLocale ).No_action_label_impl();
  }

  public static String No_action_label( java.util.Locale locale )
  {
    return getLocaleMessages( locale ).No_action_label_impl();
  }

  private String No_action_label_impl()
  {
    return No_action_label;
  }

  private String No_action_label;

  public static String form_history_action_Unlock_txt()
  {
    return getLocaleMessages( defaultLocale ).form_history_action_Unlock_txt_impl();
  }

  public static String form_history_action_Unlock_txt( java.util.Locale locale )
  {
    // A history-action label for the given locale.
    return getLocaleMessages( locale ).form_history_action_Unlock_txt_impl();
  }

  private String form_history_action_Unlock_txt_impl()
  {
    return form_history_action_Unlock_txt;
  }

  private String form_history_action_Unlock_txt;

  public static String InvokeWorkflowDialog_ToReviewers_control_label()
  {
    return getLocaleMessages( defaultLocale ).InvokeWorkflowDialog_ToReviewers_control_label_impl();
  }

  public static String InvokeWorkflowDialog_ToReviewers_control_label( java.util.Locale locale )
  {
    // A dialog control label for the given locale.
    return getLocaleMessages( locale ).InvokeWorkflowDialog_ToReviewers_control_label_impl();
  }

  private String InvokeWorkflowDialog_ToReviewers_control_label_impl()
  {
    return InvokeWorkflowDialog_ToReviewers_control_label;
  }

  private String InvokeWorkflowDialog_ToReviewers_control_label;

  public static String formList_filteroptions_all_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_filteroptions_all_txt_impl();
  }

  public static String formList_filteroptions_all_txt( java.util.Locale locale )
  {
    // An all-options filter label for the given locale.
    return getLocaleMessages( locale ).formList_filteroptions_all_txt_impl();
  }

  private String formList_filteroptions_all_txt_impl()
  {
    return formList_filteroptions_all_txt;
  }

  private String formList_filteroptions_all_txt;

  public static String formList_state_BOTTOMUP_Author_REJECTED_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_Author_REJECTED_txt_impl();
  }

  public static String formList_state_BOTTOMUP_Author_REJECTED_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_Author_REJECTED_txt_impl();
  }

  private String formList_state_BOTTOMUP_Author_REJECTED_txt_impl()
  {
    return formList_state_BOTTOMUP_Author_REJECTED_txt;
  }

  private String formList_state_BOTTOMUP_Author_REJECTED_txt;

  public static String formSummary_history_label_txt()
  {
    return getLocaleMessages( defaultLocale ).formSummary_history_label_txt_impl();
  }

  public static String formSummary_history_label_txt( java.util.Locale locale )
  {
    // A history label for the given locale.
    return getLocaleMessages( locale ).formSummary_history_label_txt_impl();
  }

  private String formSummary_history_label_txt_impl()
  {
    return formSummary_history_label_txt;
  }

  private String formSummary_history_label_txt;

  public static String formHistory_username_header_title()
  {
    return getLocaleMessages( defaultLocale ).formHistory_username_header_title_impl();
  }

  public static String formHistory_username_header_title( java.util.Locale locale )
  {
    // A username header for the given locale.
    return getLocaleMessages( locale ).formHistory_username_header_title_impl();
  }

  private String formHistory_username_header_title_impl()
  {
    return formHistory_username_header_title;
  }

  private String formHistory_username_header_title;

  public static String formList_state_BOTTOMUP_Parent_EDITED_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_Parent_EDITED_txt_impl();
  }

  public static String formList_state_BOTTOMUP_Parent_EDITED_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_Parent_EDITED_txt_impl();
  }

  private String formList_state_BOTTOMUP_Parent_EDITED_txt_impl()
  {
    return formList_state_BOTTOMUP_Parent_EDITED_txt;
  }

  private String formList_state_BOTTOMUP_Parent_EDITED_txt;

  public static String theadNewImage_txt()
  {
    return getLocaleMessages( defaultLocale ).theadNewImage_txt_impl();
  }

  public static String theadNewImage_txt( java.util.Locale locale )
  {
    // An image key for the given locale, read the same way as the text keys.
    return getLocaleMessages( locale ).theadNewImage_txt_impl();
  }

  private String theadNewImage_txt_impl()
  {
    return theadNewImage_txt;
  }

  private String theadNewImage_txt;

  public static String attachmentList_pdf_image()
  {
    return getLocaleMessages( defaultLocale ).attachmentList_pdf_image_impl();
  }

  public static String attachmentList_pdf_image( java.util.Locale locale )
  {
    // An attachment image key for the given locale.
    return getLocaleMessages( locale ).attachmentList_pdf_image_impl();
  }

  private String attachmentList_pdf_image_impl()
  {
    return attachmentList_pdf_image;
  }

  private String attachmentList_pdf_image;

  public static String form_history_action_Publish_txt()
  {
    return getLocaleMessages( defaultLocale ).form_history_action_Publish_txt_impl();
  }

  public static String form_history_action_Publish_txt( java.util.Locale locale )
  {
    // A history-action label for the given locale.
    return getLocaleMessages( locale ).form_history_action_Publish_txt_impl();
  }

  private String form_history_action_Publish_txt_impl()
  {
    return form_history_action_Publish_txt;
  }

  private String form_history_action_Publish_txt;

  /**
   * A separator string. This method applies no trimming, so whatever spacing the field holds
   * reaches the caller, which matters when the result is placed between joined criteria.
   */
  public static String formList_filter_criteriaSeparator_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_filter_criteriaSeparator_txt_impl();
  }

  public static String formList_filter_criteriaSeparator_txt( java.util.Locale locale )
  {
    // The separator for the given locale. Each locale's instance may use a different one.
    return getLocaleMessages( locale ).formList_filter_criteriaSeparator_txt_impl();
  }

  private String formList_filter_criteriaSeparator_txt_impl()
  {
    return formList_filter_criteriaSeparator_txt;
  }

  private String formList_filter_criteriaSeparator_txt;

  public static String formSummary_authors_label_txt()
  {
    return getLocaleMessages( defaultLocale ).formSummary_authors_label_txt_impl();
  }

  public static String formSummary_authors_label_txt( java.util.Locale locale )
  {
    // An authors label for the given locale.
    return getLocaleMessages( locale ).formSummary_authors_label_txt_impl();
  }

  private String formSummary_authors_label_txt_impl()
  {
    return formSummary_authors_label_txt;
  }

  private String formSummary_authors_label_txt;

  public static String formList_state_BOTTOMUP_PA_SUBMITTABLE_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_PA_SUBMITTABLE_txt_impl();
  }

  public static String formList_state_BOTTOMUP_PA_SUBMITTABLE_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_PA_SUBMITTABLE_txt_impl();
  }

  private String formList_state_BOTTOMUP_PA_SUBMITTABLE_txt_impl()
  {
    return formList_state_BOTTOMUP_PA_SUBMITTABLE_txt;
  }

  private String formList_state_BOTTOMUP_PA_SUBMITTABLE_txt;

  public static String formList_state_BOTTOMUP_CurrentReviewer_EDITED_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_CurrentReviewer_EDITED_txt_impl();
  }

  public static String formList_state_BOTTOMUP_CurrentReviewer_EDITED_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_CurrentReviewer_EDITED_txt_impl();
  }

  private String formList_state_BOTTOMUP_CurrentReviewer_EDITED_txt_impl()
  {
    return formList_state_BOTTOMUP_CurrentReviewer_EDITED_txt;
  }

  private String formList_state_BOTTOMUP_CurrentReviewer_EDITED_txt;

  public static String formList_state_TOPDOWN_Author_PROCESSING_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_TOPDOWN_Author_PROCESSING_txt_impl();
  }

  public static String formList_state_TOPDOWN_Author_PROCESSING_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_TOPDOWN_Author_PROCESSING_txt_impl();
  }

  private String formList_state_TOPDOWN_Author_PROCESSING_txt_impl()
  {
    return formList_state_TOPDOWN_Author_PROCESSING_txt;
  }

  private String formList_state_TOPDOWN_Author_PROCESSING_txt;

  public static String formSummary_attachments_label_txt()
  {
    return getLocaleMessages( defaultLocale ).formSummary_attachments_label_txt_impl();
  }

  public static String formSummary_attachments_label_txt( java.util.Locale locale )
  {
    // An attachments label for the given locale.
    return getLocaleMessages( locale ).formSummary_attachments_label_txt_impl();
  }

  private String formSummary_attachments_label_txt_impl()
  {
    return formSummary_attachments_label_txt;
  }

  private String formSummary_attachments_label_txt;

  public static String form_history_action_Edit_txt()
  {
    return getLocaleMessages( defaultLocale ).form_history_action_Edit_txt_impl();
  }

  public static String form_history_action_Edit_txt( java.util.Locale locale )
  {
    // A history-action label for the given locale.
    return getLocaleMessages( locale ).form_history_action_Edit_txt_impl();
  }

  private String form_history_action_Edit_txt_impl()
  {
    return form_history_action_Edit_txt;
  }

  private String form_history_action_Edit_txt;

  /**
   * Fills {0} from arg0. Example: with a pattern such as "Opening failed: {0}" and the argument
   * "timeout", the result is "Opening failed: timeout".
   */
  public static String form_viewOrEdit_failed_fmt_txt( Object arg0 )
  {
    return getLocaleMessages( defaultLocale ).form_viewOrEdit_failed_fmt_txt_impl( arg0 );
  }

  public static String form_viewOrEdit_failed_fmt_txt( java.util.Locale locale, Object arg0 )
  {
    // The locale chooses the pattern. arg0 is formatted with the JVM default format locale.
    return getLocaleMessages( locale ).form_viewOrEdit_failed_fmt_txt_impl( arg0 );
  }

  private String form_viewOrEdit_failed_fmt_txt_impl( Object arg0 )
  {
    // A new one-element array on each call.
    return java.text.MessageFormat.format( form_viewOrEdit_failed_fmt_txt, new Object[] { arg0 } );
  }

  private String form_viewOrEdit_failed_fmt_txt;

  public static String attachmentList_filename_header_title()
  {
    return getLocaleMessages( defaultLocale ).attachmentList_filename_header_title_impl();
  }

  public static String attachmentList_filename_header_title( java.util.Locale locale )
  {
    // A file-name header for the given locale.
    return getLocaleMessages( locale ).attachmentList_filename_header_title_impl();
  }

  private String attachmentList_filename_header_title_impl()
  {
    return attachmentList_filename_header_title;
  }

  private String attachmentList_filename_header_title;

  /**
   * A separator returned without trimming. Any spaces around the value stay in place when a caller
   * joins a name and a value with it.
   */
  public static String formList_filter_nameValueSeparator_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_filter_nameValueSeparator_txt_impl();
  }

  public static String formList_filter_nameValueSeparator_txt( java.util.Locale locale )
  {
    // The separator for the given locale.
    return getLocaleMessages( locale ).formList_filter_nameValueSeparator_txt_impl();
  }

  private String formList_filter_nameValueSeparator_txt_impl()
  {
    return formList_filter_nameValueSeparator_txt;
  }

  private String formList_filter_nameValueSeparator_txt;

  public static String form_formTemplateIsMissing_txt()
  {
    return getLocaleMessages( defaultLocale ).form_formTemplateIsMissing_txt_impl();
  }

  public static String form_formTemplateIsMissing_txt( java.util.Locale locale )
  {
    // A text message for the given locale, with no formatting.
    return getLocaleMessages( locale ).form_formTemplateIsMissing_txt_impl();
  }

  private String form_formTemplateIsMissing_txt_impl()
  {
    return form_formTemplateIsMissing_txt;
  }

  private String form_formTemplateIsMissing_txt;

  public static String formList_dueDate_header_title()
  {
    return getLocaleMessages( defaultLocale ).formList_dueDate_header_title_impl();
  }

  public static String formList_dueDate_header_title( java.util.Locale locale )
  {
    // A due-date header for the given locale.
    return getLocaleMessages( locale ).formList_dueDate_header_title_impl();
  }

  private String formList_dueDate_header_title_impl()
  {
    return formList_dueDate_header_title;
  }

  private String formList_dueDate_header_title;

  public static String formList_state_BOTTOMUP_PA_REJECTED_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_PA_REJECTED_txt_impl();
  }

  public static String formList_state_BOTTOMUP_PA_REJECTED_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_PA_REJECTED_txt_impl();
  }

  private String formList_state_BOTTOMUP_PA_REJECTED_txt_impl()
  {
    return formList_state_BOTTOMUP_PA_REJECTED_txt;
  }

  private String formList_state_BOTTOMUP_PA_REJECTED_txt;

  public static String formList_state_BOTTOMUP_Author_APPROVEALL_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_Author_APPROVEALL_txt_impl();
  }

  public static String formList_state_BOTTOMUP_Author_APPROVEALL_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_Author_APPROVEALL_txt_impl();
  }

  private String formList_state_BOTTOMUP_Author_APPROVEALL_txt_impl()
  {
    return formList_state_BOTTOMUP_Author_APPROVEALL_txt;
  }

  private String formList_state_BOTTOMUP_Author_APPROVEALL_txt;

  public static String formList_state_BOTTOMUP_Author_READY_txt()
  {
    return getLocaleMessages( defaultLocale ).formList_state_BOTTOMUP_Author_READY_txt_impl();
  }

  public static String formList_state_BOTTOMUP_Author_READY_txt( java.util.Locale locale )
  {
    // A state label for the given locale.
    return getLocaleMessages( locale ).formList_state_BOTTOMUP_Author_READY_txt_impl();
  }

  private String formList_state_BOTTOMUP_Author_READY_txt_impl()
  {
    return formList_state_BOTTOMUP_Author_READY_txt;
  }

  private String formList_state_BOTTOMUP_Author_READY_txt;


  /**
   * Two arguments fill {0} and {1}. Example: with a pattern such as "{0} completed for {1}" and
   * the arguments "Submit" and "Form A", the result is "Submit completed for Form A".
   */
  public static String form_action_succeeded_fmt_txt( Object arg0,
                                                                Object arg1 )
  {
    return getLocaleMessages( defaultLocale ).form_action_succeeded_fmt_txt_impl( arg0,
                                                                                             arg1 );
  }

  /**
   * The locale chooses the pattern. Number and Date arguments still use the JVM default format
   * locale.
   */
  public static String form_action_succeeded_fmt_txt( java.util.Locale locale, Object arg0,
                                                                Object arg1 )
  {
    return getLocaleMessages( locale ).form_action_succeeded_fmt_txt_impl( arg0,
                                                                                     arg1 );
  }

  /**
   * A new two-element array on each call, with the values in the order given.
   */
  private String form_action_succeeded_fmt_txt_impl( Object arg0,
                                                               Object arg1 )
  {
    // A pattern with only {0} ignores arg1. A pattern that names {2} shows that placeholder
    // literally, since only two arguments are supplied.
    return java.text.MessageFormat.format( form_action_succeeded_fmt_txt, new Object[] { arg0,
                                                                                                    arg1 } );
  }

  private String form_action_succeeded_fmt_txt;

  /**
   * Two arguments for the update-failure text. An exception passed as one of them is rendered
   * through its toString.
   */
  public static String form_update_failed_error_fmt_txt( Object arg0,
                                                                Object arg1 )
  {
    return getLocaleMessages( defaultLocale ).form_update_failed_error_fmt_txt_impl( arg0,
                                                                                             arg1 );
  }

  /**
   * The locale chooses the pattern, as in every overload that takes a locale.
   */
  public static String form_update_failed_error_fmt_txt( java.util.Locale locale, Object arg0,
                                                                Object arg1 )
  {
    return getLocaleMessages( locale ).form_update_failed_error_fmt_txt_impl( arg0,
                                                                                     arg1 );
  }

  /**
   * A new two-element array on each call.
   */
  private String form_update_failed_error_fmt_txt_impl( Object arg0,
                                                               Object arg1 )
  {
    return java.text.MessageFormat.format( form_update_failed_error_fmt_txt, new Object[] { arg0,
                                                                                                    arg1 } );
  }

  /**
   * The last pattern field. It is read only by form_update_failed_error_fmt_txt_impl and set only
   * through the constructor's initializeMessages call.
   */
  private String form_update_failed_error_fmt_txt;

}
