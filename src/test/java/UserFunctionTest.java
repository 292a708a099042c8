/*
 * With param[1] at 6, curves 1 and 2 must agree at each half step from 0 to 72, and curve 1 must
 * start at 10 and jump by 10 at x = 6. Function 5 must throw IllegalArgumentException.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class UserFunctionTest
{
    @Test
    public void doseCurve()
    {
        double[] param = new double[31];
        param[1] = 6;
        UserFunction.setParam(param);
        UserFunction.setNFunc(4);
        // 投与間隔 6 では曲線１と曲線２が等しい
        for (double x = 0; x <= 72; x += 0.5)
        {
            assertEquals(UserFunction.function(2, x), UserFunction.function(1, x), 1e-9);
        }
        assertEquals(10, UserFunction.function(1, 0), 1e-9);
        // 投与のたびに 10 増える
        assertEquals(UserFunction.function(1, 6 - 1e-9) + 10, UserFunction.function(1, 6), 1e-6);
        assertThrows(IllegalArgumentException.class, () -> UserFunction.function(5, 0));
    }
}
