/*
 * Starts the program through main with the y maximum fixed at 40, then fills text fields, presses
 * update and reads the canvas or the dialog that opens. A separate test builds the applet from a
 * stubbed page and checks the y range that init picks.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GraphTest
{
    private Frame frame;
    private Graph graph;

    @Before
    public void setUp() throws Exception
    {
        Graph.main(new String[] {"-yMaxAuto", "0", "-yMax", "40"});
        Frame[] frames = Frame.getFrames();
        // Takes the newest frame as the one just opened and assumes the Graph panel is its first
        // component.
        frame = frames[frames.length - 1];
        graph = (Graph) frame.getComponent(0);
        // 表示されて曲線が計算されるまで待つ
        for (int i = 0; i < 100 && graph.graphCanvas1.value == null; i++)
        {
            // Polls up to 100 times at 50 ms, about five seconds, so no test starts before value
            // is filled.
            Thread.sleep(50);
        }
    }

    @After
    public void tearDown()
    {
        frame.dispose();
    }

    @Test
    public void startShowsCurves()
    {
        GraphCanvas canvas = graph.graphCanvas1;
        assertArrayEquals(canvas.value[2], canvas.value[1], 1e-9);
        // yMin is automatic here, so it takes the least computed value, 5, while yMax stays at the
        // given 40.
        assertEquals(5, canvas.yMinAxis, 1e-9);
        assertEquals(40, canvas.yMaxAxis, 0);
    }

    @Test
    public void updateChangesCurve1()
    {
        double[][] before = graph.graphCanvas1.value;
        graph.param1.setText("12");
        press();
        double[][] after = graph.graphCanvas1.value;
        // Curve 2 must stay exactly as it was, while curve 1 now peaks near 15.8.
        assertArrayEquals(before[2], after[2], 0);
        assertEquals(15.8, Arrays.stream(after[1]).max().getAsDouble(), 0.05);
    }

    @Test
    public void inputErrorsOpenDialogs()
    {
        graph.xMax.setText("0");
        assertEquals("x の最大値と最小値を入れ替えてください", pressForDialog());
        // Each bad field is put back before the next one, so only one input is wrong per press.
        graph.xMax.setText("72");
        graph.param1.setText("abc");
        assertEquals("正しい値を入力してください", pressForDialog());
        graph.param1.setText("0");
        assertEquals("もう少し小さな値でお願いします．", pressForDialog());
    }

    @Test
    public void pageTurnsOffYAuto() throws Exception
    {
        // ページが YMINI_AUTO と YMAX_AUTO に 0 を与えると、init の範囲 0～20 を使う
        Map<String, String> page = Map.of("GRAPHNUM", "4", "YMINI_AUTO", "0", "YMAX_AUTO", "0");
        Graph applet = new Graph();
        applet.setStub((AppletStub) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AppletStub.class}, (proxy, method, args) -> page.get(args[0])));
        applet.init();
        applet.graphCanvas1.allCalc();
        assertEquals(0, applet.graphCanvas1.yMinAxis, 0);
        assertEquals(20, applet.graphCanvas1.yMaxAxis, 0);
    }

    private void press()
    {
        // dispatchEvent runs the button's listeners on this thread before it returns, so results
        // are in place when press ends.
        graph.submit.dispatchEvent(new ActionEvent(graph.submit, ActionEvent.ACTION_PERFORMED, "更新"));
    }

    // 更新を押し、開いたダイアログの文言を返して閉じる
    private String pressForDialog()
    {
        press();
        for (Window w : Window.getWindows())
        {
            // The message label is the dialog's component 0; when no dialog opened, the null
            // return fails the caller's assertion.
            if (w instanceof MyDialog && w.isVisible())
            {
                w.dispose();
                return ((Label) ((MyDialog) w).getComponent(0)).getText();
            }
        }
        return null;
    }
}
