/*
 * Formula target entity with revision, start and end times inherited from SlowlyChangingEntity. It
 * ties a formula (formulaRK), its LHS and RHS scopes, type, phase and precedence class to a target
 * dimension and member. Identity rests on id alone: equals, hashCode and the Comparable compareTo
 * all use it. The compareTo(FormulaTarget) overload instead sorts by dimension, member, id, phase
 * and precedence. The static comparator and transforms support sorting by member and mapping
 * targets to their id objects.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.formula.persistence.FormulaId;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.Comparator;

public final class FormulaTarget 
  extends SlowlyChangingEntity 
  implements Auditable2, HasId, Comparable
{

  /**
   * Orders by targetMemberId using subtraction; for example, members 5 and 9 give -4, so 5 sorts
   * first.
   */
  public static final Comparator mbrIdComparator = new Comparator() {
    public int compare(Object first, Object second) {
      FormulaTarget tgt1 = (FormulaTarget)first;
      FormulaTarget tgt2 = (FormulaTarget)second;
      return tgt1.targetMemberId - tgt2.targetMemberId;
    }
  };

  /**
   * Produces the FormulaId of the target's formulaRK, the key type that FormulaTargetDTOMill uses
   * for formula map lookups.
   */
  public static final TransformInterface formulaIdTransform = new TransformInterface() {
    public Object transform(Object obj) {
      return new FormulaId(((FormulaTarget)obj).formulaRK);
    }
  };

  public static final TransformInterface idTransform = new TransformInterface() {
    public Object transform(Object obj) { return new FormulaTargetID(((FormulaTarget)obj).id); }
  };
  
  /**
   * Each name matches a getter below; for example, "formulaId" reads formulaRK through
   * getFormulaId.
   */
  private static final String[] AUDITABLE_PROPERTIES = { 
    "LHSScope", 
    "RHSScope", 
    "formulaType", 
    "formulaPhase",
    "formulaId",
    "precedenceClass"
  };

  int id;
  String lhsScope;
  String rhsScope;
  int formulaType;
  int formulaPhase;
  int formulaRK;
  int precedenceClass;
  int targetDimInternalId;
  int targetMemberId;
  
  public String[] getAuditableProperties() { return AUDITABLE_PROPERTIES; }
  
  public String getObjectId() { return String.valueOf(id); }  

  public String getObjectTypeName() { return "odcs/formula_target"; }
  
  /**
   * Used by FormulaTargetDTOMill.toEntity, which fills the fields directly.
   */
  FormulaTarget() {
  }
  
  /**
   * The parameter order differs from the field order: formulaRK comes before precedenceClass,
   * which comes before formulaPhase.
   */
  public FormulaTarget(   
    int targetId,
    int targetDimInternalId,
    int targetMemberId,
    String lhsScope,
    String rhsScope,
    int formulaType,
    int formulaRK,
    int precedenceClass,
    int formulaPhase,
    int revision, 
    long startTime, 
    long endTime)
  {
    super(revision, startTime, endTime);
    id = targetId;
    this.targetDimInternalId = targetDimInternalId;
    this.targetMemberId = targetMemberId;
    this.lhsScope = lhsScope;
    this.rhsScope = rhsScope;
    this.formulaType = formulaType;
    this.formulaRK = formulaRK;
    this.precedenceClass = precedenceClass;
    this.formulaPhase = formulaPhase;
  }
  
  /**
   * Copies the revision and all target fields, but passes 0 as the start and end times to the
   * superclass.
   */
  public FormulaTarget(FormulaTarget original) {
    super(original.revision, 0, 0);
    id = original.id;
    targetDimInternalId = original.targetDimInternalId;
    targetMemberId = original.targetMemberId;
    lhsScope = original.lhsScope;
    formulaType = original.formulaType;
    formulaRK = original.formulaRK;
    precedenceClass = original.precedenceClass;
    formulaPhase = original.formulaPhase;
    rhsScope = original.rhsScope;
  }
  
  /**
   * True for any HasId whose getId equals this id, even one of another class; hashCode returning
   * id keeps the two consistent.
   */
  public boolean equals(Object o) { return o instanceof HasId && compareTo(o) == 0; }
  /**
   * Called through Comparable and from equals, so only ids are compared. A non-HasId argument
   * throws ClassCastException, and a null argument throws NullPointerException from o.getClass().
   */
  public int compareTo(Object o) {
    if (o instanceof HasId) {
      int oid = ((HasId)o).getId();
      return (id < oid ? -1 : (id == oid ? 0 : 1));
    }
    throw new ClassCastException("unsupported type: " + o.getClass());
  }
  public int hashCode() { return id; }

  public int getId() { return id; }   
  
  public int getFormulaId() { return formulaRK; } 

  public void setFormulaId(int id) { this.formulaRK = id; }

  public int getFormulaPhase() { return formulaPhase; } 
  
  public void setFormulaPhase(int i) { this.formulaPhase = i; } 
  
  public int getPrecedenceClass() { return precedenceClass; } 
  
  public void setPrecedenceClass(int i) { this.precedenceClass = i; } 
  
  public int getFormulaType() { return formulaType; } 
  
  public String getLHSScope() { return lhsScope; } 
  
  public String getRHSScope() { return rhsScope; } 
  	
  public int getTargetDimInternalId(){ return this.targetDimInternalId; }

  public void setTargetDimInternalId(int targetDimInternalId){
    this.targetDimInternalId = targetDimInternalId;
  }  	

  public int getTargetMemberId() { return this.targetMemberId; }

  public void setTargetMemberId(int id) { this.targetMemberId = id;  }
  
  /**
   * After affirmEqualsForUpdate, compares every business field except id and returns true at the
   * first difference. Revision and times are not compared, and the assert only runs when
   * assertions are enabled.
   */
  public boolean hasChanged(FormulaTarget other) {  
    affirmEqualsForUpdate(other);
    assert(id == other.id);
    if (! ObjectUtil.equals(lhsScope, other.lhsScope))
      return true;    
    if (! ObjectUtil.equals(rhsScope, other.rhsScope))
      return true;    
    if (this.targetDimInternalId != other.targetDimInternalId)
      return true;
    if (targetMemberId != other.targetMemberId)
      return true; 
    if (precedenceClass != other.precedenceClass)
      return true;    
    if (formulaType != other.formulaType)
      return true;  
    if (formulaPhase != other.formulaPhase)
      return true;    
    if (formulaRK != other.formulaRK)
      return true;
    return false;
  }
  
  /**
   * Java picks this overload only when the argument's static type is FormulaTarget. Because id is
   * compared before phase and precedence, those two only decide the order between entries with
   * equal ids. Example: same dimension and member, ids 3 and 7, gives -1.
   */
  public int compareTo(FormulaTarget other) {
    if (targetDimInternalId < other.targetDimInternalId)
      return -1;
    if (targetDimInternalId > other.targetDimInternalId)
      return 1;
    if (targetMemberId < other.targetMemberId)
      return -1;
    if (targetMemberId > other.targetMemberId)
      return 1;
    if (id < other.id)
      return -1;
    if (id > other.id)
      return 1;
    if (formulaPhase < other.formulaPhase)
      return -1;
    if (formulaPhase > other.formulaPhase)
      return 1;
    if (precedenceClass < other.precedenceClass)
      return -1;
    if (precedenceClass > other.precedenceClass)
      return 1;
    return 0;
  }
  
  /**
   * Compares the target member against MemberID.intValue(), which allows searching for a member in
   * a list sorted by member.
   */
  public int compareTo(MemberID other) {
    if (targetMemberId < other.intValue())
      return -1;
    if (targetMemberId > other.intValue())
      return 1;
    return 0;
  }
  
}
