/*
 * A test formula whose execute ignores both arguments and always returns 2.0; getVersion reports
 * 1.0.
 */
import com.ralnoro.solutions.formula.FormulaCallBackInterface;
import com.ralnoro.solutions.formula.runtime.FormulaInterface;

/** Stored byte code of a numeric formula (what the compiler would write for "1 + 1"). */
public class Formula7002 implements FormulaInterface {
    public double execute(FormulaCallBackInterface cb, Object clientInfo) {
        return 1 + 1;
    }

    public double getVersion() {
        return 1.0;
    }
}
