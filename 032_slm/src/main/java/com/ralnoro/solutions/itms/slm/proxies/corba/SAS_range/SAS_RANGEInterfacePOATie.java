package com.ralnoro.solutions.itms.slm.proxies.corba.SAS_range;

import org.omg.PortableServer.POA;

/**
* Tie class for the "SAS_range.SAS_RANGEInterface" POA servant.
* It forwards every operation to a SAS_RANGEInterfaceOperations
* delegate instead of requiring the implementation to inherit
* from the _POA class.
*
*/

public class SAS_RANGEInterfacePOATie extends SAS_RANGEInterfacePOA
{

		/**
		 * The delegate is stored as given; a null delegate is not rejected here, so every
		 * forwarded call would fail until one is set through
		 * _delegate(SAS_RANGEInterfaceOperations).
		 */
		public SAS_RANGEInterfacePOATie(SAS_RANGEInterfaceOperations _delegate) {
			this._delegate = _delegate;
		}

		/**
		 * Passing a POA here makes _default_POA return it instead of the inherited default;
		 * passing null keeps the inherited behaviour.
		 */
		public SAS_RANGEInterfacePOATie(SAS_RANGEInterfaceOperations _delegate, POA _poa) {
			this._delegate = _delegate;
			this._poa = _poa;
		}


		/**
		 * this method returns the _delegate object.
		 *
		 */
		public SAS_RANGEInterfaceOperations _delegate() {
			return this._delegate;
		}


		/**
		 * This method is part of the _tied_ implementation
		 * and is used to delegate to a different servant
		 * for the CORBA object implementation.
		 *
		 */
		public void _delegate(SAS_RANGEInterfaceOperations delegate) {
			// Replacing the delegate takes effect on the next forwarded call, because each
			// operation reads the field at call time and nothing is cached.
			this._delegate = delegate;
		}



		/**
		 * Returns the POA given at construction, or the
		 * default POA when none was given.
		 *
		 */
		public POA _default_POA() {
			// A null POA, from the one-argument constructor or a null second argument, falls back
			// to the superclass default.
			if (this._poa != null) {
		    		return this._poa;
			} else {
		    		return super._default_POA();
			}
		}



		/**
		 * Here we route all the calls made into the delegate.
		 *
		 */



		//
		// <Operations of idl interface
		// "SAS_range.SAS_RANGEInterface">
		//

		public double saveValues(double dsid){
				// Every operation below only forwards to the current delegate, with the same
				// arguments in the same order, and returns its result unchanged; this tie adds no
				// checks or conversions of its own.
				return _delegate.saveValues(dsid);
		}


		public String getColor(){
				return _delegate.getColor();
		}


		public void setColor(String incolor){
				_delegate.setColor(incolor);
		}


		public String getHigh(){
				return _delegate.getHigh();
		}


		public void setHigh(String inhigh){
				_delegate.setHigh(inhigh);
		}


		public String getHighOperator(){
				return _delegate.getHighOperator();
		}


		public void setHighOperator(String inHighOperator){
				_delegate.setHighOperator(inHighOperator);
		}


		public String getLowOperator(){
				return _delegate.getLowOperator();
		}


		public void setLowOperator(String inLowOperator){
				_delegate.setLowOperator(inLowOperator);
		}


		public String getLabel(){
				return _delegate.getLabel();
		}


		public void setLabel(String inlabel){
				_delegate.setLabel(inlabel);
		}


		public String getLow(){
				return _delegate.getLow();
		}


		public void setLow(String inlow){
				_delegate.setLow(inlow);
		}


		public String getScore(){
				return _delegate.getScore();
		}


		public void setScore(String inscore){
				_delegate.setScore(inscore);
		}


		public byte[] load(double idx){
				return _delegate.load(idx);
		}


		public double loadKeepOpen(double idx, double dsid){
				return _delegate.loadKeepOpen(idx, dsid);
		}


		public byte[] getParent(){
				return _delegate.getParent();
		}


		/**
		 * The CORBA object reference is passed through as received; any narrowing to a specific
		 * interface is up to the delegate.
		 */
		public void addParent(org.omg.CORBA.Object inParent){
				_delegate.addParent(inParent);
		}


		public void removeParent(org.omg.CORBA.Object inParent){
				_delegate.removeParent(inParent);
		}


		public double getID(){
				return _delegate.getID();
		}


		public double refresh(){
				return _delegate.refresh();
		}


		public double refreshParents(){
				return _delegate.refreshParents();
		}


		public String getModuser(){
				return _delegate.getModuser();
		}


		public void submitLogEntry(String inAction, String inDescription){
				_delegate.submitLogEntry(inAction, inDescription);
		}


		public double saveWithAuditLogFlag(double auditLogFlag){
				return _delegate.saveWithAuditLogFlag(auditLogFlag);
		}


		public double save(){
				return _delegate.save();
		}


		public double forceSave(){
				return _delegate.forceSave();
		}


		public String getDeleteFlag(){
				return _delegate.getDeleteFlag();
		}


		public String getCreated(){
				return _delegate.getCreated();
		}


		public String getModified(){
				return _delegate.getModified();
		}


		public String getDeleted(){
				return _delegate.getDeleted();
		}


		public String getSasSupplied(){
				return _delegate.getSasSupplied();
		}


		public void setSasSupplied(String inSasSupplied){
				_delegate.setSasSupplied(inSasSupplied);
		}


		public double getUpdateCount(){
				return _delegate.getUpdateCount();
		}


		public double getMasterId(){
				return _delegate.getMasterId();
		}


		public void setMasterId(double inMasterId){
				_delegate.setMasterId(inMasterId);
		}


		public double delete(){
				return _delegate.delete();
		}


		public byte[] duplicate(){
				return _delegate.duplicate();
		}


		//
		// </Operations of idl interface
		// "SAS_range.SAS_RANGEInterface">
		//







		/**
		 * this points to the delegate object and is part
		 * of the _tie delegation.
		 *
		 */
		private SAS_RANGEInterfaceOperations _delegate = null;


		/**
		 * this points to the POA this object is in and is
		 * part of the _tie delegation.
		 *
		 */
		private POA _poa = null;
}
