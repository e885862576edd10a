package com.ralnoro.solutions.itms.slm.proxies;
import com.ralnoro.net.server.RemoteSasException;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.io.IOException;

/**
 * Provides accessor pairs that read and write character attributes on a remote object,
 * wrapping each call in the remote enter/exit bookkeeping.
 */
public class _rprxJ2CONTRACT extends J2BaseClient implements CONTRACTInterface, DelegationModelInterface {
	
	/**
	 * Writes the REBUILD_FORMULAS character attribute on the remote object; a null argument is
	 * passed through unchanged.
	 */
	public void setREBUILD_FORMULAS(String REBUILD_FORMULAS) {



		Object _remoteLoggingX = null;
		String _name_="setREBUILD_FORMULAS";
		// The flag is always true here, so enter and exit always run; it is kept as a local so
		// every accessor follows the same pattern.
		boolean _isStateful=true;
		
		
		
		try {
			
			
			if(_isStateful){
				// The token returned by enter must be handed to the matching exit call below; it
				// stays null if enter is skipped.
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"REBUILD_FORMULAS",REBUILD_FORMULAS);


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			// A busy server is reported through the broadcast rather than thrown, so the setter
			// returns normally and the caller cannot tell from the return whether the value was
			// written.
			_RemoteObject_broadcast(_SvrBusyTimeOut);
		} catch (RemoteSasException _RemSasEx) {
			// A server-side failure is converted to an IOException carrying only the message text
			// and broadcast; the setter still returns normally and the attribute may be unchanged.
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
		} finally {
			// The exit call sits in finally so every enter is balanced, including when the remote
			// call fails; if enter itself threw, exit still runs, with a null logging token.
			if(_isStateful){
				_RemoteObject_exit("setREBUILD_FORMULAS",_remoteLoggingX);		
			}
		}
	}
	/**
	 * Reads the REBUILD_RESOURCE_KEYS character attribute; returns null if the call fails or the
	 * server is busy.
	 */
	public String getREBUILD_RESOURCE_KEYS() {


		
		// Starts as null so that both failure branches return null.
		String _rv_ = null;
		Object _remoteLoggingX = null;
		String _name_="getREBUILD_RESOURCE_KEYS";
		boolean _isStateful=true;
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			_rv_ = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"REBUILD_RESOURCE_KEYS");


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
			// The getter's return is null whenever the server is busy, so callers cannot
			// distinguish a busy server from a null attribute without listening for the broadcast.
			return _rv_;

		} catch (RemoteSasException _RemSasEx) {
			// Server-side failures are rewrapped as IOException and broadcast instead of thrown;
			// the getter then returns null, so callers see a null result rather than an exception.
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
			return _rv_;
		} finally {
			
			if(_isStateful){
				// The name passed to exit is a literal that must match the name given to enter, so
				// renaming the method means changing both strings.
				_RemoteObject_exit("getREBUILD_RESOURCE_KEYS",_remoteLoggingX);		
			}



		}

		// Reached only when the remote read succeeded.
		return _rv_;
	}


	/**
	 * Writes the REBUILD_RESOURCE_KEYS character attribute; failures are broadcast, not thrown.
	 */
	public void setREBUILD_RESOURCE_KEYS(String REBUILD_RESOURCE_KEYS) {



		Object _remoteLoggingX = null;
		String _name_="setREBUILD_RESOURCE_KEYS";
		boolean _isStateful=true;
		
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"REBUILD_RESOURCE_KEYS",REBUILD_RESOURCE_KEYS);


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
		} finally {
			if(_isStateful){
				_RemoteObject_exit("setREBUILD_RESOURCE_KEYS",_remoteLoggingX);		
			}
		}
	}
	/**
	 * Reads the REBUILD_RESOURCE_ROWS character attribute; null on failure or a busy server.
	 */
	public String getREBUILD_RESOURCE_ROWS() {


		
		String _rv_ = null;
		Object _remoteLoggingX = null;
		String _name_="getREBUILD_RESOURCE_ROWS";
		boolean _isStateful=true;
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			_rv_ = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"REBUILD_RESOURCE_ROWS");


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
			return _rv_;

		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
			return _rv_;
		} finally {
			
			if(_isStateful){
				_RemoteObject_exit("getREBUILD_RESOURCE_ROWS",_remoteLoggingX);		
			}



		}

		return _rv_;
	}


	/**
	 * Writes the REBUILD_RESOURCE_ROWS character attribute; failures are broadcast, not thrown.
	 */
	public void setREBUILD_RESOURCE_ROWS(String REBUILD_RESOURCE_ROWS) {



		Object _remoteLoggingX = null;
		String _name_="setREBUILD_RESOURCE_ROWS";
		boolean _isStateful=true;
		
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"REBUILD_RESOURCE_ROWS",REBUILD_RESOURCE_ROWS);


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
		} finally {
			if(_isStateful){
				_RemoteObject_exit("setREBUILD_RESOURCE_ROWS",_remoteLoggingX);		
			}
		}
	}
	/**
	 * Reads the ENABLED_AVAILABILITY_OBJECTIVE character attribute; null on failure or a busy
	 * server.
	 */
	public String getENABLED_AVAILABILITY_OBJECTIVE() {


		
		String _rv_ = null;
		Object _remoteLoggingX = null;
		String _name_="getENABLED_AVAILABILITY_OBJECTIVE";
		boolean _isStateful=true;
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			_rv_ = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"ENABLED_AVAILABILITY_OBJECTIVE");


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
			return _rv_;

		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
			return _rv_;
		} finally {
			
			if(_isStateful){
				_RemoteObject_exit("getENABLED_AVAILABILITY_OBJECTIVE",_remoteLoggingX);		
			}



		}

		return _rv_;
	}


	/**
	 * Writes the ENABLED_AVAILABILITY_OBJECTIVE character attribute; failures are broadcast, not
	 * thrown.
	 */
	public void setENABLED_AVAILABILITY_OBJECTIVE(String ENABLED_AVAILABILITY_OBJECTIVE) {



		Object _remoteLoggingX = null;
		String _name_="setENABLED_AVAILABILITY_OBJECTIVE";
		boolean _isStateful=true;
		
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"ENABLED_AVAILABILITY_OBJECTIVE",ENABLED_AVAILABILITY_OBJECTIVE);


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
		} finally {
			if(_isStateful){
				_RemoteObject_exit("setENABLED_AVAILABILITY_OBJECTIVE",_remoteLoggingX);		
			}
		}
	}
	/**
	 * Reads the ENABLED_RESPONSETIME_OBJECTIVE character attribute; null on failure or a busy
	 * server.
	 */
	public String getENABLED_RESPONSETIME_OBJECTIVE() {


		
		String _rv_ = null;
		Object _remoteLoggingX = null;
		String _name_="getENABLED_RESPONSETIME_OBJECTIVE";
		boolean _isStateful=true;
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			_rv_ = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"ENABLED_RESPONSETIME_OBJECTIVE");


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
			return _rv_;

		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
			return _rv_;
		} finally {
			
			if(_isStateful){
				_RemoteObject_exit("getENABLED_RESPONSETIME_OBJECTIVE",_remoteLoggingX);		
			}



		}

		return _rv_;
	}


	/**
	 * Writes the ENABLED_RESPONSETIME_OBJECTIVE character attribute; failures are broadcast, not
	 * thrown.
	 */
	public void setENABLED_RESPONSETIME_OBJECTIVE(String ENABLED_RESPONSETIME_OBJECTIVE) {



		Object _remoteLoggingX = null;
		String _name_="setENABLED_RESPONSETIME_OBJECTIVE";
		boolean _isStateful=true;
		
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"ENABLED_RESPONSETIME_OBJECTIVE",ENABLED_RESPONSETIME_OBJECTIVE);


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
		} finally {
			if(_isStateful){
				_RemoteObject_exit("setENABLED_RESPONSETIME_OBJECTIVE",_remoteLoggingX);		
			}
		}
	}
	/**
	 * Reads the ENABLED_THROUGHPUT_OBJECTIVE character attribute; null on failure or a busy
	 * server.
	 */
	public String getENABLED_THROUGHPUT_OBJECTIVE() {


		
		String _rv_ = null;
		Object _remoteLoggingX = null;
		String _name_="getENABLED_THROUGHPUT_OBJECTIVE";
		boolean _isStateful=true;
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			_rv_ = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"ENABLED_THROUGHPUT_OBJECTIVE");


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
			return _rv_;

		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
			return _rv_;
		} finally {
			
			if(_isStateful){
				_RemoteObject_exit("getENABLED_THROUGHPUT_OBJECTIVE",_remoteLoggingX);		
			}



		}

		return _rv_;
	}


	/**
	 * Writes the ENABLED_THROUGHPUT_OBJECTIVE character attribute; failures are broadcast, not
	 * thrown.
	 */
	public void setENABLED_THROUGHPUT_OBJECTIVE(String ENABLED_THROUGHPUT_OBJECTIVE) {



		Object _remoteLoggingX = null;
		String _name_="setENABLED_THROUGHPUT_OBJECTIVE";
		boolean _isStateful=true;
		
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"ENABLED_THROUGHPUT_OBJECTIVE",ENABLED_THROUGHPUT_OBJECTIVE);


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
		} finally {
			if(_isStateful){
				_RemoteObject_exit("setENABLED_THROUGHPUT_OBJECTIVE",_remoteLoggingX);		
			}
		}
	}
	/**
	 * Reads the ENABLED_COMPOSITE_OBJECTIVE character attribute; null on failure or a busy server.
	 */
	public String getENABLED_COMPOSITE_OBJECTIVE() {


		
		String _rv_ = null;
		Object _remoteLoggingX = null;
		String _name_="getENABLED_COMPOSITE_OBJECTIVE";
		boolean _isStateful=true;
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			_rv_ = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"ENABLED_COMPOSITE_OBJECTIVE");


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
			return _rv_;

		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
			return _rv_;
		} finally {
			
			if(_isStateful){
				_RemoteObject_exit("getENABLED_COMPOSITE_OBJECTIVE",_remoteLoggingX);		
			}



		}

		return _rv_;
	}


	/**
	 * Writes the ENABLED_COMPOSITE_OBJECTIVE character attribute; failures are broadcast, not
	 * thrown.
	 */
	public void setENABLED_COMPOSITE_OBJECTIVE(String ENABLED_COMPOSITE_OBJECTIVE) {



		Object _remoteLoggingX = null;
		String _name_="setENABLED_COMPOSITE_OBJECTIVE";
		boolean _isStateful=true;
		
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"ENABLED_COMPOSITE_OBJECTIVE",ENABLED_COMPOSITE_OBJECTIVE);


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
		} finally {
			if(_isStateful){
				_RemoteObject_exit("setENABLED_COMPOSITE_OBJECTIVE",_remoteLoggingX);		
			}
		}
	}
	/**
	 * Reads the DISABLED_AVAILABILITY_OBJECTIVE character attribute; null on failure or a busy
	 * server.
	 */
	public String getDISABLED_AVAILABILITY_OBJECTIVE() {


		
		String _rv_ = null;
		Object _remoteLoggingX = null;
		String _name_="getDISABLED_AVAILABILITY_OBJECTIVE";
		boolean _isStateful=true;
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			_rv_ = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"DISABLED_AVAILABILITY_OBJECTIVE");


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
			return _rv_;

		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
			return _rv_;
		} finally {
			
			if(_isStateful){
				_RemoteObject_exit("getDISABLED_AVAILABILITY_OBJECTIVE",_remoteLoggingX);		
			}



		}

		return _rv_;
	}


	/**
	 * Writes the DISABLED_AVAILABILITY_OBJECTIVE character attribute; failures are broadcast, not
	 * thrown.
	 */
	public void setDISABLED_AVAILABILITY_OBJECTIVE(String DISABLED_AVAILABILITY_OBJECTIVE) {



		Object _remoteLoggingX = null;
		String _name_="setDISABLED_AVAILABILITY_OBJECTIVE";
		boolean _isStateful=true;
		
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"DISABLED_AVAILABILITY_OBJECTIVE",DISABLED_AVAILABILITY_OBJECTIVE);


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
		} finally {
			if(_isStateful){
				_RemoteObject_exit("setDISABLED_AVAILABILITY_OBJECTIVE",_remoteLoggingX);		
			}
		}
	}
	/**
	 * Reads the DISABLED_RESPONSETIME_OBJECTIVE character attribute; null on failure or a busy
	 * server.
	 */
	public String getDISABLED_RESPONSETIME_OBJECTIVE() {


		
		String _rv_ = null;
		Object _remoteLoggingX = null;
		String _name_="getDISABLED_RESPONSETIME_OBJECTIVE";
		boolean _isStateful=true;
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			_rv_ = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"DISABLED_RESPONSETIME_OBJECTIVE");


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
			return _rv_;

		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
			return _rv_;
		} finally {
			
			if(_isStateful){
				_RemoteObject_exit("getDISABLED_RESPONSETIME_OBJECTIVE",_remoteLoggingX);		
			}



		}

		return _rv_;
	}


	/**
	 * Writes the DISABLED_RESPONSETIME_OBJECTIVE character attribute; failures are broadcast, not
	 * thrown.
	 */
	public void setDISABLED_RESPONSETIME_OBJECTIVE(String DISABLED_RESPONSETIME_OBJECTIVE) {



		Object _remoteLoggingX = null;
		String _name_="setDISABLED_RESPONSETIME_OBJECTIVE";
		boolean _isStateful=true;
		
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"DISABLED_RESPONSETIME_OBJECTIVE",DISABLED_RESPONSETIME_OBJECTIVE);


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
		} finally {
			if(_isStateful){
				_RemoteObject_exit("setDISABLED_RESPONSETIME_OBJECTIVE",_remoteLoggingX);		
			}
		}
	}
	/**
	 * Reads the DISABLED_THROUGHPUT_OBJECTIVE character attribute; null on failure or a busy
	 * server.
	 */
	public String getDISABLED_THROUGHPUT_OBJECTIVE() {


		
		String _rv_ = null;
		Object _remoteLoggingX = null;
		String _name_="getDISABLED_THROUGHPUT_OBJECTIVE";
		boolean _isStateful=true;
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			_rv_ = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"DISABLED_THROUGHPUT_OBJECTIVE");


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
			return _rv_;

		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
			return _rv_;
		} finally {
			
			if(_isStateful){
				_RemoteObject_exit("getDISABLED_THROUGHPUT_OBJECTIVE",_remoteLoggingX);		
			}



		}

		return _rv_;
	}


	/**
	 * Writes the DISABLED_THROUGHPUT_OBJECTIVE character attribute; failures are broadcast, not
	 * thrown.
	 */
	public void setDISABLED_THROUGHPUT_OBJECTIVE(String DISABLED_THROUGHPUT_OBJECTIVE) {



		Object _remoteLoggingX = null;
		String _name_="setDISABLED_THROUGHPUT_OBJECTIVE";
		boolean _isStateful=true;
		
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"DISABLED_THROUGHPUT_OBJECTIVE",DISABLED_THROUGHPUT_OBJECTIVE);


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
		} finally {
			if(_isStateful){
				_RemoteObject_exit("setDISABLED_THROUGHPUT_OBJECTIVE",_remoteLoggingX);		
			}
		}
	}
	/**
	 * Reads the DISABLED_COMPOSITE_OBJECTIVE character attribute; null on failure or a busy
	 * server.
	 */
	public String getDISABLED_COMPOSITE_OBJECTIVE() {


		
		String _rv_ = null;
		Object _remoteLoggingX = null;
		String _name_="getDISABLED_COMPOSITE_OBJECTIVE";
		boolean _isStateful=true;
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			_rv_ = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"DISABLED_COMPOSITE_OBJECTIVE");


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
			return _rv_;

		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
			return _rv_;
		} finally {
			
			if(_isStateful){
				_RemoteObject_exit("getDISABLED_COMPOSITE_OBJECTIVE",_remoteLoggingX);		
			}



		}

		return _rv_;
	}


	/**
	 * Writes the DISABLED_COMPOSITE_OBJECTIVE character attribute; failures are broadcast, not
	 * thrown.
	 */
	public void setDISABLED_COMPOSITE_OBJECTIVE(String DISABLED_COMPOSITE_OBJECTIVE) {



		Object _remoteLoggingX = null;
		String _name_="setDISABLED_COMPOSITE_OBJECTIVE";
		boolean _isStateful=true;
		
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"DISABLED_COMPOSITE_OBJECTIVE",DISABLED_COMPOSITE_OBJECTIVE);


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
		} finally {
			if(_isStateful){
				_RemoteObject_exit("setDISABLED_COMPOSITE_OBJECTIVE",_remoteLoggingX);		
			}
		}
	}
	/**
	 * Reads the CELLS_MERGED_ROLLUP character attribute; null on failure or a busy server.
	 */
	public String getCELLS_MERGED_ROLLUP() {


		
		String _rv_ = null;
		Object _remoteLoggingX = null;
		String _name_="getCELLS_MERGED_ROLLUP";
		boolean _isStateful=true;
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			_rv_ = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CELLS_MERGED_ROLLUP");


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
			return _rv_;

		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
			return _rv_;
		} finally {
			
			if(_isStateful){
				_RemoteObject_exit("getCELLS_MERGED_ROLLUP",_remoteLoggingX);		
			}



		}

		return _rv_;
	}


	/**
	 * Writes the CELLS_MERGED_ROLLUP character attribute; failures are broadcast, not thrown.
	 */
	public void setCELLS_MERGED_ROLLUP(String CELLS_MERGED_ROLLUP) {



		Object _remoteLoggingX = null;
		String _name_="setCELLS_MERGED_ROLLUP";
		boolean _isStateful=true;
		
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CELLS_MERGED_ROLLUP",CELLS_MERGED_ROLLUP);


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
		} finally {
			if(_isStateful){
				_RemoteObject_exit("setCELLS_MERGED_ROLLUP",_remoteLoggingX);		
			}
		}
	}
	/**
	 * Reads the PARENT_CHANGED_NODE_NAME character attribute; null on failure or a busy server.
	 */
	public String getPARENT_CHANGED_NODE_NAME() {


		
		String _rv_ = null;
		Object _remoteLoggingX = null;
		String _name_="getPARENT_CHANGED_NODE_NAME";
		boolean _isStateful=true;
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			_rv_ = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"PARENT_CHANGED_NODE_NAME");


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
			return _rv_;

		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
			return _rv_;
		} finally {
			
			if(_isStateful){
				_RemoteObject_exit("getPARENT_CHANGED_NODE_NAME",_remoteLoggingX);		
			}



		}

		return _rv_;
	}


	/**
	 * Writes the PARENT_CHANGED_NODE_NAME character attribute; failures are broadcast, not thrown.
	 */
	public void setPARENT_CHANGED_NODE_NAME(String PARENT_CHANGED_NODE_NAME) {



		Object _remoteLoggingX = null;
		String _name_="setPARENT_CHANGED_NODE_NAME";
		boolean _isStateful=true;
		
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"PARENT_CHANGED_NODE_NAME",PARENT_CHANGED_NODE_NAME);


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
		} finally {
			if(_isStateful){
				_RemoteObject_exit("setPARENT_CHANGED_NODE_NAME",_remoteLoggingX);		
			}
		}
	}
	/**
	 * Reads the CHANGED_AVAILABILITY_MEASURE character attribute; null on failure or a busy
	 * server.
	 */
	public String getCHANGED_AVAILABILITY_MEASURE() {


		
		String _rv_ = null;
		Object _remoteLoggingX = null;
		String _name_="getCHANGED_AVAILABILITY_MEASURE";
		boolean _isStateful=true;
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			_rv_ = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CHANGED_AVAILABILITY_MEASURE");


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
			return _rv_;

		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
			return _rv_;
		} finally {
			
			if(_isStateful){
				_RemoteObject_exit("getCHANGED_AVAILABILITY_MEASURE",_remoteLoggingX);		
			}



		}

		return _rv_;
	}


	/**
	 * Writes the CHANGED_AVAILABILITY_MEASURE character attribute; failures are broadcast, not
	 * thrown.
	 */
	public void setCHANGED_AVAILABILITY_MEASURE(String CHANGED_AVAILABILITY_MEASURE) {



		Object _remoteLoggingX = null;
		String _name_="setCHANGED_AVAILABILITY_MEASURE";
		boolean _isStateful=true;
		
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CHANGED_AVAILABILITY_MEASURE",CHANGED_AVAILABILITY_MEASURE);


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
		} finally {
			if(_isStateful){
				_RemoteObject_exit("setCHANGED_AVAILABILITY_MEASURE",_remoteLoggingX);		
			}
		}
	}
	/**
	 * Reads the CHANGED_RESPONSETIME_MEASURE character attribute; null on failure or a busy
	 * server.
	 */
	public String getCHANGED_RESPONSETIME_MEASURE() {


		
		String _rv_ = null;
		Object _remoteLoggingX = null;
		String _name_="getCHANGED_RESPONSETIME_MEASURE";
		boolean _isStateful=true;
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			_rv_ = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CHANGED_RESPONSETIME_MEASURE");


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
			return _rv_;

		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
			return _rv_;
		} finally {
			
			if(_isStateful){
				_RemoteObject_exit("getCHANGED_RESPONSETIME_MEASURE",_remoteLoggingX);		
			}



		}

		return _rv_;
	}


	/**
	 * Writes the CHANGED_RESPONSETIME_MEASURE character attribute; failures are broadcast, not
	 * thrown.
	 */
	public void setCHANGED_RESPONSETIME_MEASURE(String CHANGED_RESPONSETIME_MEASURE) {



		Object _remoteLoggingX = null;
		String _name_="setCHANGED_RESPONSETIME_MEASURE";
		boolean _isStateful=true;
		
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CHANGED_RESPONSETIME_MEASURE",CHANGED_RESPONSETIME_MEASURE);


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
		} finally {
			if(_isStateful){
				_RemoteObject_exit("setCHANGED_RESPONSETIME_MEASURE",_remoteLoggingX);		
			}
		}
	}
	/**
	 * Reads the CHANGED_THROUGHPUT_MEASURE character attribute; null on failure or a busy server.
	 */
	public String getCHANGED_THROUGHPUT_MEASURE() {


		
		String _rv_ = null;
		Object _remoteLoggingX = null;
		String _name_="getCHANGED_THROUGHPUT_MEASURE";
		boolean _isStateful=true;
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			_rv_ = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CHANGED_THROUGHPUT_MEASURE");


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
			return _rv_;

		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
			return _rv_;
		} finally {
			
			if(_isStateful){
				_RemoteObject_exit("getCHANGED_THROUGHPUT_MEASURE",_remoteLoggingX);		
			}



		}

		return _rv_;
	}

}
