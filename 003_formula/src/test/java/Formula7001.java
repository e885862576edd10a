/*
 * A test formula whose execute ignores the callback and client info and always returns 42.0;
 * getVersion reports 1.0.
 */
import com.ralnoro.solutions.formula.FormulaCallBackInterface;
import com.ralnoro.solutions.formula.runtime.FormulaInterface;

/** Stored byte code of a numeric formula (what the compiler would write for "6 * 7"). */
public class Formula7001 implements FormulaInterface {
    public double execute(FormulaCallBackInterface cb, Object clientInfo) {
        return 6 * 7;
    }

    public double getVersion() {
        return 1.0;
    }
}
