/*
 * Samples each user function at every one of 356 pixel columns across the x range and draws the
 * results as coloured polylines in a fixed plot area with labelled axes. The setters only store
 * ranges and flags. allCalc turns them into value and the four axis ends, and paint draws from
 * those alone, so a setter change shows only after allCalc succeeds.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/**
 * グラフを描くキャンバス
 * 横１ピクセルごとに各関数の値を計算し、折れ線で描く．
 */
class GraphCanvas
        extends Canvas
{
    // グラフを描く範囲（ピクセル）
    private static final int LEFT = 44;
    private static final int TOP = 8;
    private static final int WIDTH = 356;
    private static final int HEIGHT = 376;

    private double xMin, xMax;              // ｘの範囲
    private double yMin, yMax;              // 与えられたｙの範囲
    /**
     * When a flag is set, that axis end comes from the least or greatest computed value instead of
     * yMin or yMax.
     */
    private boolean yMinAuto, yMaxAuto;     // ｙの範囲を計算値から決めるか

    // 最後に計算できたときの値と軸の両端
    double[][] value;                       // 関数No、列ごとのｙの値
    double xMinAxis, xMaxAxis, yMinAxis, yMaxAxis;

    public void setXMinMaxValue(double xMin, double xMax)
    {
        this.xMin = xMin;
        this.xMax = xMax;
    }

    public void setYMinMaxValue(double yMin, double yMax)
    {
        this.yMin = yMin;
        this.yMax = yMax;
    }

    public void setYAuto(boolean yMinAuto, boolean yMaxAuto)
    {
        this.yMinAuto = yMinAuto;
        this.yMaxAuto = yMaxAuto;
    }

    /**
     * 全関数の値を計算する．
     * 無限大・非数になったら例外を投げ、前の値はそのまま残す．
     */
    public void allCalc()
            throws MyOverFlowException
    {
        int nFunc = UserFunction.getNFunc();
        // Row 0 is never filled, so row numbers match function numbers 1 to nFunc; building a
        // fresh array means a throw leaves value and the axis ends from the last good run.
        double[][] v = new double[nFunc + 1][WIDTH];
        double least = Double.MAX_VALUE;
        double greatest = -Double.MAX_VALUE;
        for (int i = 1; i <= nFunc; i++)
        {
            for (int j = 0; j < WIDTH; j++)
            {
                // Column j maps linearly, with j = 0 giving xMin and j = WIDTH - 1 giving xMax;
                // for x from 0 to 72 each column steps 72 / 355, about 0.203.
                v[i][j] = UserFunction.function(i, xMin + (xMax - xMin) * j / (WIDTH - 1));
                if (!Double.isFinite(v[i][j]))
                {
                    throw new MyOverFlowException();
                }
                least = Math.min(least, v[i][j]);
                greatest = Math.max(greatest, v[i][j]);
            }
        }
        value = v;
        xMinAxis = xMin;
        xMaxAxis = xMax;
        yMinAxis = yMinAuto ? least : yMin;
        yMaxAxis = yMaxAuto ? greatest : yMax;
    }

    public void paint(Graphics g)
    {
        // まだ計算していなければ今の値で計算する
        if (value == null)
        {
            try
            {
                allCalc();
            }
            catch (MyOverFlowException e)
            {
                // On overflow nothing is drawn, not even the axes.
                return;
            }
        }

        // 軸と両端の値
        g.setColor(Color.black);
        g.drawLine(LEFT, TOP, LEFT, TOP + HEIGHT);
        g.drawLine(LEFT, TOP + HEIGHT, LEFT + WIDTH, TOP + HEIGHT);
        g.drawString(toText(yMaxAxis), 2, TOP + 10);
        g.drawString(toText(yMinAxis), 2, TOP + HEIGHT);
        g.drawString(toText(xMinAxis), LEFT, TOP + HEIGHT + 14);
        g.drawString(toText(xMaxAxis), LEFT + WIDTH - 24, TOP + HEIGHT + 14);

        // 各関数を折れ線で描く
        g.clipRect(LEFT, TOP, WIDTH + 1, HEIGHT + 1);
        // The clip keeps curves that pass a fixed y limit inside the plot area, plus one pixel for
        // the axis lines, while the labels drawn earlier stay outside it.
        int[] px = new int[WIDTH];
        int[] py = new int[WIDTH];
        for (int i = 1; i < value.length; i++)
        {
            for (int j = 0; j < WIDTH; j++)
            {
                px[j] = LEFT + j;
                // yMinAxis lands on the bottom axis and yMaxAxis on TOP; with axes 0 to 40, a
                // value of 10 gives 384 - round(94) = 290.
                py[j] = TOP + HEIGHT - (int) Math.round((value[i][j] - yMinAxis) / (yMaxAxis - yMinAxis) * HEIGHT);
            }
            g.setColor(UserFunction.getGraphColor()[i]);
            g.drawPolyline(px, py, WIDTH);
        }
    }

    // 小数第１位までの文字列にする
    private static String toText(double d)
    {
        // Rounds half up at the first decimal, so 25.34 gives 253 / 10.0 = 25.3, and 40 prints as
        // 40.0.
        return String.valueOf(Math.round(d * 10) / 10.0);
    }
}
