import java.awt.Component;
import java.awt.Frame;

class MyUtil
{
    /**
     * コンポーネントを含む Frame を返す．
     * 見つからないときは null を返す．
     */
    public static Frame getFrame(Component c)
    {
        // Walks up the parents and yields null if none is a Frame.
        while (c != null && !(c instanceof Frame))
        {
            c = c.getParent();
        }
        return (Frame) c;
    }
}
