package com.ralnoro.solutions.risk.irm.server.taskexec;

/**
 * Parsed external library definition: the libname, the verbatim text with the metadata suffix
 * removed, the credential flags, and any resolved credentials.
 */
public class ExternalLibRef
{
  /**
   * Flag - use user credentials?
   */
  private boolean _useUserCredentials;

  /**
   * Flag - are credentials required to use this library?
   */
  private boolean _areCredentialsRequired;

  /**
   * Flag - is this a CAS-engine enabled library?
   */
  private boolean _isCAS;

  /**
   * Name of the library.
   */
  private String _libname;

  /**
   * Verbatim libname statement (without any of our metadaata flagss)
   */
  private String _verbatim;

  /**
   * Authentication domain.
   */
  private String _authDomain;

  /**
   * Generic userid.
   */
  private String _userid;

  /**
   * Generic password.
   */
  private String _password;

  /**
   * Constructor.
   *
   * @param libnameIn - library name.
   * @param isCASIn - CAS-engine enabled library?
   * @param verbatimIn - verbatim (sans metadata) source definition for the library.
   * @param credentialsRequiredIn - are credentials required on this library?
   * @param useUserCredentialsIn - if credential are required, are the user specific?
   * @param authenticationDomainIn - if credentials are required, what's the authentication domain to look for the credentials?
   * @param useridIn - if credentials are required and we can't use user credentials, what is the generic use?
   * @param passwordIn - if credentials are required and we can't use user credentials, what is the generic password?
   */
  public ExternalLibRef(String libnameIn, boolean isCASIn, String verbatimIn,
      boolean credentialsRequiredIn, boolean useUserCredentialsIn, String authenticationDomainIn,
      String useridIn, String passwordIn)
  {
    // set user credentials flag
    this._useUserCredentials = useUserCredentialsIn;

    // set the credential required flag
    this._areCredentialsRequired = credentialsRequiredIn;

    // set the libname in variable
    this._libname = libnameIn;

    // set the CAS flag
    this._isCAS = isCASIn;

    // set the verbatim definition
    this._verbatim = verbatimIn;

    // set the authentication domain
    this._authDomain = authenticationDomainIn;

    // set the userid
    this._userid = useridIn;

    // set the password
    this._password = passwordIn;
  }

  /**
   * Are user credentials used in this lib?
   *
   * @return the useUserCredentials
   */
  public boolean useUserCredentials()
  {
    return this._useUserCredentials;
  }

  /**
   * Are credentials required on this lib?
   *
   * @return the areCredentialsRequired
   */
  public boolean areCredentialsRequired()
  {
    return this._areCredentialsRequired;
  }

  /**
   * Set or unset the required credentials flag on this library.
   * 
   * @param in
   */
  public void setAreCredentialsRequired(boolean in)
  {
    // Only this flag is mutable; getExternalLibnameStatement reads it to decide whether
    // credentials are applied.
    this._areCredentialsRequired = in;
  }

  /**
   * Is this a CAS-ENGINE enabled library?
   *
   * @return the isCAS
   */
  public boolean isCAS()
  {
    return this._isCAS;
  }

  /**
   * Returns the libname.
   *
   * @return the libname
   */
  public String getLibname()
  {
    return this._libname;
  }

  /**
   * Returns the verbatim source definition (with metadata removed).
   *
   * @return the verbatim
   */
  public String getVerbatim()
  {
    return this._verbatim;
  }

  /**
   * @return the authDomain
   */
  public String getAuthenticationDomain()
  {
    return this._authDomain;
  }

  /**
   * @return the userid
   */
  public String getUserId()
  {
    return this._userid;
  }

  /**
   * @return the password
   */
  public String getPassword()
  {
    // Holds the plain password. It is encoded only when the LIBNAME statement is built.
    return this._password;
  }
}
