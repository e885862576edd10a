/*
 * Builds PersonTO objects from metadata Person records and lists group members. getDetails looks
 * up the Person as the publish user and takes the first match. It copies name, title, emails,
 * phones and the DAV-domain login ID. It then sets alert and email types from the "Solutions
 * Common" configuration and lets nested global, Profile/SAS and Profile/Solutions property sets
 * override them. validateLocale runs last and fills in a missing locale. The email and locale
 * helpers each run a full getDetails lookup, and getGroupMembers searches separately as the
 * privileged metadata user.
 */
package com.ralnoro.solutions.services.user;

import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.framework.commons.util.Utils;
import com.ralnoro.framework.config.ApplicationConfiguration;
import com.ralnoro.framework.config.locator.CommonLocator;
import com.ralnoro.framework.services.locator.PrivilegedUserLocator;
import com.ralnoro.metadata.remote.AuthenticationDomain;
import com.ralnoro.metadata.remote.Email;
import com.ralnoro.metadata.remote.IdentityGroup;
import com.ralnoro.metadata.remote.Login;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Person;
import com.ralnoro.metadata.remote.Phone;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.PropertySet;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.DAVRepositoryInterface;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PersonInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.i18n.RB;
import com.ralnoro.solutions.services.locator.SolutionsUserLocator;
import com.ralnoro.solutions.services.util.MetadataUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

public class UserUtil {

    /**
     * Constructor for UserUtil.
     */
    public UserUtil() {
        super();
    }

    /**
     * @param originalUser
     * @return PersonTO
     * @throws SASFrameworkException
     */
    public static PersonTO getDetails(String originalUser) throws SASFrameworkException {

        // Created before the lookup so its id holds the requested name until the metadata name
        // replaces it.
        PersonTO person = new PersonTO(originalUser);
        try {

			SolutionsUserLocator sul = SolutionsUserLocator.getInstance();        	

			UserContextInterface user = sul.getPublishUser();

            // get the person from metadata
            Filter filter = new Filter("Name", 0, originalUser);
            filter.setType("Person");
            // Only the first returned object is used when several Persons share the name.
            List list = MetadataUtil.findWithGroup(user, filter,
                    "Foundation");
            PersonInterface metadataPerson = null;

            if (list != null && !list.isEmpty()) {
            	metadataPerson = (PersonInterface) list.iterator().next();
				Person pMeta = (Person) metadataPerson.getRepositoryEntity();
            	// A search result without a repository entity is treated the same as an unknown
            	// user and raises the not-in-metadata message.
            	if (pMeta == null) {
    				String msg = RB.formatString("UserUtil.not.in.metadata.txt",
    						originalUser);
    				throw new SASSolutionsException(msg);
            		
            	}
            	String domain = null;
				List reps = user.getRepositories();
				Iterator i = reps.iterator();
				// Takes the domain of the first DAV repository in the user's repository list; the
				// break ignores any later DAV repositories.
				while (i.hasNext()) {
					Object o = i.next();
					if (o instanceof DAVRepositoryInterface) {
						DAVRepositoryInterface dav = (DAVRepositoryInterface) o;
						domain = dav.getDomain();
						break;
					}
				}
				// Missing DAV domain aborts the whole lookup, even though the other details could
				// still be read.
				if (domain ==null) {
    				String msg = RB.formatString("UserUtil.no.dav.domain.txt",
    						originalUser);
    				throw new SASSolutionsException(msg);					
				} else {
					// The first login whose domain name equals the DAV domain wins; logins with no
					// domain are skipped, and with no match davUserid stays null.
					Iterator j = pMeta.getLogins().iterator();
					while (j.hasNext()) {
						Login login = (Login) j.next();
						AuthenticationDomain dom = login.getDomain();
						if (dom != null) {
							if (domain.equals(dom.getName())) {
								person.setDavUserid(login.getUserID());
								break;
							}
						}
					}
				}
                // The metadata name replaces the requested alias as id, and the description, not
                // the name, becomes the display name.
                person.setId(pMeta.getName());
                person.setName(pMeta.getDesc());
                person.setTitle(pMeta.getTitle());

                // now get the e-mail addresses
                List emails = pMeta.getEmailAddresses(true);
                // Each address is appended in list order through setEmailAddress, so the PersonTO
                // list mirrors the metadata order.
                if (emails != null && !emails.isEmpty()) {
                    ListIterator emailit = emails.listIterator();
                    Email email;

                    while (emailit.hasNext()) {

                        email = (Email) emailit.next();
                        person.setEmailAddress(email.getAddress());
                    }
                }

                // now get the phone numbers
                List phones = pMeta.getPhoneNumbers(true);
                if (phones != null && !phones.isEmpty()) {
                    ListIterator phoneit = phones.listIterator();
                    Phone phone;

                    while (phoneit.hasNext()) {

                        phone = (Phone) phoneit.next();
                        person.setPhoneNumber(phone.getNumber());
                    }
                }

				//Set Defaults for Alert Type and Email Type
				ApplicationConfiguration ac = CommonLocator.getInstance().getApplicationConfiguration(
								"Solutions Common");

				// Configuration values are set before the property sets are read, so a stored
				// Profile/Solutions value overrides them; without one these defaults remain.
				person.setAlertType(ac.getProperty("Notifications.AlertsType"));
				person.setEmailType(ac.getProperty("Notifications.EmailType"));

                
                
                // now get the property sets
                Iterator psetit = pMeta.getPropertySets(true).iterator();
                PropertySet pset = null;

                while(psetit.hasNext()) {
                    pset = (PropertySet) psetit.next();

					// Only property sets named "global" are examined; if several exist, later ones
					// overwrite the locale set by earlier ones.
					if (pset.getName().equals("global")) {
						List pl = pset.getSetProperties(true);
						Iterator pit = pl.iterator();
						while (pit.hasNext()) {
							Property p = (Property) pit.next();
							String sName = p.getName();
							String sValue = p.getDefaultValue();
							// This locale is provisional: a Locale.DefaultLocale property in the
							// nested Profile/SAS set is read afterwards and replaces it.
							if (sName.equals("locale")) {
								person.setLocale(Utils.getLocaleFromString(sValue));
							}								
						}
						
						// nested profile property sets
						List plst = pset.getPropertySets(true);
						if (plst != null) {
							Iterator pjit = plst.iterator();
							// Reusing pset here does not disturb the outer loop, which advances
							// through psetit, not pset.
							pset = null;
							while(pjit.hasNext()) {
								pset = (PropertySet) pjit.next();
								if (pset.getName().equals("Profile/SAS")) {
									List pl2 = pset.getSetProperties(true);
									// A Profile/SAS set without properties is skipped entirely,
									// including any Profile/Solutions sets nested inside it.
									if (pl2 == null) {
										continue;
									}
									pit = pl2.iterator();									
									while (pit.hasNext()) {
										Property p = (Property) pit.next();
										// Only names at this level are trimmed, so a padded
										// "Locale.DefaultLocale" still matches here but padded
										// names elsewhere do not.
										String sName = p.getName().trim();									
										String sValue = p.getDefaultValue();
										if (sName.equals("Locale.DefaultLocale")) {
											person.setLocale(Utils.getLocaleFromString(sValue));
										}								
									}
									List plst2 = pset.getPropertySets(true);
									if (plst2 != null) {
										Iterator pjit2 = plst2.iterator();
										pset = null;
										while(pjit2.hasNext()) {
											pset = (PropertySet) pjit2.next();
											if (pset.getName().equals("Profile/Solutions")) {
												List spl = pset.getSetProperties(true);
												if (spl == null) {
													continue;
												}
												pit = spl.iterator();
												while (pit.hasNext()) {
													Property p = (Property) pit.next();
													String sName = p.getName();
													String sValue = p.getDefaultValue();
													// Stored user values replace the configuration
													// defaults set earlier; other properties in this set
													// are ignored.
													if (sName.equals("Notifications.AlertsType")) {
														person.setAlertType(sValue);
													} else if (sName.equals("Notifications.EmailType")) {
														person.setEmailType(sValue);
													}														
												}
												// Stops after the first Profile/Solutions set within
												// this Profile/SAS set.
												break;
											}
										}
									}
								}
							}																				
						}
						


					}
                }
            } else {
				// An empty or null search result reports the requested name as not found.
				String msg = RB.formatString("UserUtil.cannot.find.txt",
						originalUser);
				throw new SASSolutionsException(msg);
            }


        } catch (MdException mde) {
            // Metadata, remote and service failures are rethrown wrapped as SASSolutionsException;
            // other runtime exceptions pass through unwrapped.
            throw new SASSolutionsException(mde);
        } catch (RemoteException re) {
			throw new SASSolutionsException(re);
		} catch (ServiceException se) {
			throw new SASSolutionsException(se);
		}
        // The locale fallback applies only after a successful lookup, since every failure path
        // throws before this point.
        return validateLocale(person); 
    }

    
    /**
	 * @param person
	 * @return PersonTO
     * @throws SASFrameworkException 
     */
    private static PersonTO validateLocale(PersonTO person) throws SASFrameworkException {

		// Reads the "Solutions Common" configuration only when the person has no locale; an
		// existing locale is returned untouched.
		Locale userLocale = person.getLocale();
    	if (userLocale == null) {
        	
			CommonLocator cl = CommonLocator.getInstance();
			ApplicationConfiguration ac = cl.getApplicationConfiguration("Solutions Common");
        	
			// Without that configuration no fallback locale exists, so the method fails instead of
			// returning a PersonTO with a null locale.
			if (ac == null) {
			    throw new SASSolutionsException("Cannot retrieve ApplicationConfiguration for Solutions Common");
			}
			                
        	person.setLocale(ac.getDefaultLocale());
    	}
		return person;
	}


	/**
     * Gets all of the email addresses for a user.
     *
     * @param user originalUser alias for person lookup.
     * @return a list of email address as Strings
     */
    public static List getEmailAddresses(String user) throws SASFrameworkException {
        // May return null when the person has no email addresses, because PersonTO keeps the list
        // null until one is added.
        return getDetails(user).getEmailAddresses();
    }

    /**
     * Returns the stored locale or, when none was found, the configured default from
     * validateLocale.
     */
    public static Locale getPreferredLocale(String user) throws SASFrameworkException {
        return getDetails(user).getLocale();
    }
    
    /**
     * Gets the email address for a user that is formatted as a list.
     *
     * @param user originalUser alias for person lookup.
     * @return the email addresses as a comma separated String
     */
    public static String getEmailAddressesAsString(String user) throws SASFrameworkException {
        // Performs a full metadata lookup on every call.
        return getEmailAddressesAsString(getDetails(user));
    }

    /**
     * Gets a list of emails as a string.
     * @param p A populated PersonTO instance
     * @return A string with all of the email addresses, formatted as a list.
     */
    public static String getEmailAddressesAsString(PersonTO p) {

        // Null is returned both for a null person and for a person without an address list, while
        // an empty list gives "".
        if (p == null) {
            return null;
        }

        StringBuffer result = new StringBuffer();
        // i counts the items written so far, so a comma goes before every item except the first;
        // for example ["a@x","b@y"] becomes "a@x,b@y" with no spaces.
        int i = 1;

        List emails = p.getEmailAddresses();

        if (emails == null) {
            return null;
        }

        Iterator iter = emails.iterator();
        String s;

        while (iter.hasNext()) {
            if (i != 1) {
                result.append(",");
            }

            s = (String) iter.next();
            result.append(s);
            i++;
        }

        return result.toString();
    }



    /**
     * This method will return the ids of all users belonging to the group.
     *
     * @param group
     * @return List
     */
    public static List getGroupMembers(String group) throws SASFrameworkException {

    	// Stays null on the early returns, so callers get null rather than an empty list when the
    	// group or its members are missing.
    	List result = null;
        try {
        	
			// Searches as the privileged metadata user, unlike getDetails, which uses the publish
			// user.
			UserContextInterface user = PrivilegedUserLocator.getInstance().getMetadataUser();

            Filter filter = new Filter("Name", 0, group);
            filter.setType("IdentityGroup");
            List groups = MetadataUtil.find(user, filter);

            if ((groups == null) || (groups.size() < 1)) {
                return result;
            }

            // Use the first group found.
            IdentityGroup ig = (IdentityGroup) ((MetadataInterface)groups.iterator().next()).getRepositoryEntity(); 

            // Only the first matching group's direct member identities are read.
            List members = ig.getMemberIdentities(true);

            if ((members == null) || (members.size() < 1)) {
                return result;
            }

            Iterator iter = members.iterator();
            Object o;
            List names = new ArrayList();

            while (iter.hasNext()) {

                o = iter.next();

                // Only Person members are collected; nested groups are skipped, not expanded, so a
                // group holding only subgroups yields an empty list.
                if (o instanceof Person) {
                    names.add(((Person) o).getName());
                }
            }

            return names;
        } catch (MdException mde) {
            throw new SASSolutionsException(mde);
        } catch (RemoteException re) {
			throw new SASSolutionsException(re);
		} catch (ServiceException se) {
			throw new SASSolutionsException(se);
		}

    }
    
}
