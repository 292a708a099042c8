/*
 * Evaluates the plotted curves as static functions of x, with legend text and line colours indexed
 * from 1 to match the function numbers. Graph must call setNFunc and setParam before any
 * evaluation, because function1 and function5 read param[1] from the array Graph shares.
 */
import java.awt.Color;

abstract class UserFunction
{
    private static double[] param;  // パラメータ配列
    private static int nFunc;  // 関数の数

    /**
     * Slot 0 is never filled and slot 5 stays null, so only indexes 1 to 4 have legend text and
     * colours.
     */
    private final static String[] label = new String[6];          // 凡例用文字列
    private final static Color[] graphColor = new Color[6];      // グラフの線の色
    static
    {
        label[1] = "投与間隔変更";
        label[2] = "投与間隔6時間";
        label[3] = "治療域（最低）";
        label[4] = "治療域（最高）";
        graphColor[1] = Color.red;
        graphColor[2] = Color.blue;
        graphColor[3] = Color.yellow;
        graphColor[4] = Color.green;
    }

    /**
     * 関数の定義
     * 関数No、ｘの値を与えるとｙの値を返す．
     */
    public static double function(int funcNo, double x)
            throws IllegalArgumentException
    {
        // Index 0 passes this check and falls to the default 0.0, as does any value above 5 up to
        // nFunc.
        if (funcNo < 0 || nFunc < funcNo)
        {
            throw new IllegalArgumentException();
        }
        switch (funcNo)
        {
            case 1:
                return function1(x);
            case 2:
                return function2(x);
            case 3:
                return function3(x);
            case 4:
                return function4(x);
            case 5:
                return function5(x);
            default:
                return 0.0;
        }
    }


    /**
     * 関数１の定義
     * ｘの値を与えるとｙの値を返す．
     */
    public static double function1(double x)
    {
        // param[1] acts as a period. With x 13 and param[1] 6, floor(13/6) is 2, so the middle
        // factor uses 3 periods and the last factor uses x minus 12, the time since the current
        // period began.
        return 10 / (1 - Math.exp(-0.08349397590361446 * param[1])) * (1 - Math.exp(-0.08349397590361446 * (Math.floor(x / param[1]) + 1) * param[1])) * Math.exp(-0.08349397590361446 * (x - param[1] * (Math.floor(x / param[1]) + 1 - 1)));
    }


    /**
     * 関数２の定義
     * ｘの値を与えるとｙの値を返す．
     */
    public static double function2(double x)
    {
        // Same expression as function1 with the period fixed at 6, so it does not depend on param.
        return 10 / (1 - Math.exp(-0.08349397590361446 * 6)) * (1 - Math.exp(-0.08349397590361446 * (Math.floor(x / 6) + 1) * 6)) * Math.exp(-0.08349397590361446 * (x - 6 * (Math.floor(x / 6) + 1 - 1)));
    }


    /**
     * 関数３の定義
     * ｘの値を与えるとｙの値を返す．
     */
    public static double function3(double x)
    {
        return 5;
    }


    /**
     * 関数４の定義
     * ｘの値を与えるとｙの値を返す．
     */
    public static double function4(double x)
    {
        return 20;
    }


    /**
     * 関数５の定義
     * ｘの値を与えるとｙの値を返す．
     */
    public static double function5(double x)
    {
        return param[1];
    }


    public static Color[] getGraphColor()
    {
        return graphColor;
    }

    /**
     * Returns null outside 1..nFunc instead of throwing, unlike function.
     */
    public static String getLabel(int i)
    {
        if (i < 1 || nFunc < i)
        {
            return null;
        }
        return label[i];
    }

    public static int getNFunc()
    {
        return nFunc;
    }

    public static void setNFunc(int n)
    {
        nFunc = n;
    }

    public static void setParam(double[] d)
    {
        param = d;
    }
}
