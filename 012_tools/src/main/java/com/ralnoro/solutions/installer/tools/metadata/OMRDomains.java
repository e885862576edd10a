/*
 * Looks up or creates an authentication domain in the metadata repository and caches a wrapper for
 * it. instanceOfOMRDomain finds the domain by the inherited name and creates and saves it with the
 * description if it is absent, while getOMRDomain only finds it and throws when it is missing.
 * Each lookup opens a fresh object store and disposes of it afterwards, so setRepository and
 * setName must be called first.
 */
package com.ralnoro.solutions.installer.tools.metadata;

import com.ralnoro.metadata.AuthenticationDomain;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectStore;
import com.ralnoro.solutions.installer.tools.res.RB;

public class OMRDomains extends OMRAdminClassAbstract
{
	private OMRDomain omrDomain;

	public OMRDomain instanceOfOMRDomain() throws MdException
	{
		if (omrDomain == null)
		{
			omrDomain = new OMRDomain(name, desc, repository);
		}
        
		return omrDomain;
	}

	public OMRDomain getOMRDomain() throws MdException
	{ 
		if (omrDomain == null)
		{
			newStore();
			AuthenticationDomain authenticationDomain = getDomain(name);

			if (authenticationDomain == null)
			{
				// The store is disposed of before throwing, so a missing domain does not leave it
				// open.
				disposeStore();
				String msg = RB.formatString("metadata.DoesNotExist.fmt.txt", "AuthenticationDomain", name);
				throw new MdException(msg);
			}

			omrDomain = new OMRDomain(authenticationDomain, repository);
			disposeStore();
		}
        
		return omrDomain;
	}

	protected AuthenticationDomain getDomain(String domainName) throws MdException 
	{
		return (AuthenticationDomain) Utility.findAuthenticationDomain( reposFqId, store, domainName, "Logins" );
	}


	public class OMRDomain extends OMRDomains 
	{
		private AuthenticationDomain authenticationDomain;

		public OMRDomain(AuthenticationDomain authenticationDomain, Repository repository)
		{
			this.authenticationDomain = authenticationDomain;
			this.setName(authenticationDomain.getName());
			this.setDesc(authenticationDomain.getDesc());
			this.setRepository(repository);
		}

		public OMRDomain(String domainName, String domainDesc, Repository repository) throws MdException
		{
			if (authenticationDomain == null)
			{
				this.setName(domainName);
				this.setDesc(domainDesc);
				this.setRepository(repository);
				newStore();
				authenticationDomain = this.getDomain(domainName);

				// A missing domain is created in the fresh store and saved, so later lookups find
				// it.
				if (authenticationDomain == null)
				{
					authenticationDomain = (AuthenticationDomain) createMdObject(domainName,"AuthenticationDomain");

					if (domainDesc != null)
					{
						authenticationDomain.setDesc(domainDesc);
					}

					authenticationDomain.updateMetadataAll();
				}

				disposeStore();
			}
		}

		/**
		 * Looks the domain up by this wrapper's name in the caller's store and folder, instead of
		 * returning the cached field.
		 */
		public AuthenticationDomain getAuthenticationDomain(MdObjectStore store, String folder) throws MdException
		{
			return (AuthenticationDomain) Utility.findAuthenticationDomain( reposFqId, store, name, folder );
		}
	}
}
