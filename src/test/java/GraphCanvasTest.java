/*
 * Checks how allCalc chooses the y axis ends and that a failed run keeps the earlier curves, using
 * four functions with param[1] at 6 over x from 0 to 72.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Before;
import org.junit.Test;

public class GraphCanvasTest
{
    private GraphCanvas canvas = new GraphCanvas();
    private double[] param = new double[31];

    @Before
    public void setUp()
    {
        param[1] = 6;
        UserFunction.setParam(param);
        UserFunction.setNFunc(4);
        canvas.setXMinMaxValue(0, 72);
        canvas.setYMinMaxValue(0, 40);
    }

    @Test
    public void yEnds() throws Exception
    {
        canvas.setYAuto(false, false);
        canvas.allCalc();
        assertEquals(0, canvas.yMinAxis, 0);
        assertEquals(40, canvas.yMaxAxis, 0);
        canvas.setYAuto(true, true);
        canvas.allCalc();
        // Auto ends come from the computed curves: least value 5, greatest about 25.3.
        assertEquals(5, canvas.yMinAxis, 1e-9);
        assertEquals(25.3, canvas.yMaxAxis, 0.05);
    }

    @Test
    public void overflowKeepsCurves() throws Exception
    {
        canvas.allCalc();
        double[][] before = canvas.value;
        param[1] = 0;
        // With param[1] at 0, allCalc must throw; assertSame then checks that the very same array
        // object is still held.
        assertThrows(MyOverFlowException.class, canvas::allCalc);
        assertSame(before, canvas.value);
    }
}
