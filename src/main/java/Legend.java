/*
 * Draws one legend row per function i: a short line in its colour at y = 20i - 5, then its label
 * in black with baseline 20i.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/**
 * 凡例
 * グラフごとに線の色と凡例用文字列を１行ずつ描く．
 */
class Legend
        extends Canvas
{
    public void paint(Graphics g)
    {
        for (int i = 1; i <= UserFunction.getNFunc(); i++)
        {
            g.setColor(UserFunction.getGraphColor()[i]);
            g.drawLine(4, 20 * i - 5, 28, 20 * i - 5);
            g.setColor(Color.black);
            g.drawString(UserFunction.getLabel(i), 34, 20 * i);
        }
    }
}
