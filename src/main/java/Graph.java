/*
 * Lays out a fixed-position AWT applet with text fields for the x maximum and one numeric
 * parameter, and redraws the graph when the update button is pressed. init reads the applet
 * parameters for the y-axis auto flags and the number of plotted functions, then calls
 * setCurrentValue. setCurrentValue installs the param array into UserFunction, so it must run
 * before any calculation. The array is shared by reference, so later writes to param[1] reach
 * UserFunction without another setParam call. main runs the applet standalone in a Frame, with a
 * stub supplying the page parameters.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

public class Graph
        extends Applet
{
    private static final boolean DEV = false;

    // ユーザー定義可能のパラメータ
    private double param[] = new double[31];    // パラメータ配列

    Label label1 = new Label();
    TextField param1 = new TextField();
    Button submit = new Button();
    Legend legend1 = new Legend();
    GraphCanvas graphCanvas1 = new GraphCanvas();
    Label label2 = new Label();
    Label label13 = new Label();
    TextField xMax = new TextField();

    public void init()
    {
        // With a null layout every component is placed only by the absolute setBounds calls below,
        // which fit inside the 551x616 size.
        setLayout(null);
        setBackground(Color.white);
        setSize(551, 616);
        label1.setText("投与間隔(hr)");
        add(label1);
        label1.setBounds(108, 528, 80, 20);

        param1.setText("6");
        add(param1);
        param1.setBounds(192, 528, 80, 20);

        submit.setLabel("更新");
        add(submit);
        submit.setBackground(Color.lightGray);
        submit.setBounds(108, 504, 80, 20);

        add(legend1);
        legend1.setBounds(396, 480, 144, 120);

        add(graphCanvas1);
        graphCanvas1.setBounds(84, 24, 408, 408);
        label2.setText("グラフの縦軸は血中濃度（mg/L）、横軸は時間(hr)");
        add(label2);
        label2.setBounds(108, 444, 360, 24);
        label13.setText("ｘ の最大値");
        add(label13);
        label13.setBounds(108, 468, 80, 20);
        xMax.setText("72");
        add(xMax);
        xMax.setBounds(192, 468, 80, 20);
        SymAction lSymAction = new SymAction();
        submit.addActionListener(lSymAction);


        boolean yMinAuto = false;
        boolean yMaxAuto = false;

        // A missing parameter makes Integer.valueOf throw NumberFormatException, which init does
        // not catch; only the value 1 turns auto scaling on.
        if (Integer.valueOf(getParameter("YMINI_AUTO")).intValue() == 1)
        {
            yMinAuto = true;
        }
        if (Integer.valueOf(getParameter("YMAX_AUTO")).intValue() == 1)
        {
            yMaxAuto = true;
        }
        graphCanvas1.setYAuto(yMinAuto, yMaxAuto);

        // Fixed 0 to 20 bounds, used for whichever end is not auto scaled.
        double yMin = 0.0;
        double yMax = 20.0;
        graphCanvas1.setYMinMaxValue(yMin, yMax);

                int nFunc = Integer.valueOf(getParameter("GRAPHNUM"));
                // Must be set before setCurrentValue and any calculation, since
                // UserFunction.function and getLabel check indexes against it.
                UserFunction.setNFunc(nFunc);








        // Applies the default field texts (x max 72, parameter 6), so the param array is installed
        // before the first calculation.
        setCurrentValue();
    }

    static public void main(String args[])
    {
        Frame f = new Frame("Graph");
        Graph graph = new Graph();
        // ブラウザの代わりに、アプレットのページが持つパラメータを渡す
        graph.setStub(new AppletStub()
        {
            public String getParameter(String name)
            {
                // Any name other than these three returns null, which init would fail to parse.
                switch (name)
                {
                    case "GRAPHNUM":
                        return "4";
                    case "YMINI_AUTO":
                        return "0";
                    case "YMAX_AUTO":
                        return "1";
                    default:
                        return null;
                }
            }

            public boolean isActive()
            {
                return false;
            }

            public URL getDocumentBase()
            {
                return null;
            }

            public URL getCodeBase()
            {
                return null;
            }

            public AppletContext getAppletContext()
            {
                return null;
            }

            public void appletResize(int width, int height)
            {
            }
        });
        // init runs first, so the y settings below replace the ones it took from the stub.
        graph.init();

        // Without options, both ends are auto scaled and the fixed bounds are 0 to 0.
        boolean yMinAuto = true;
        boolean yMaxAuto = true;
        double yMin = 0;
        double yMax = 0;

        // Each flag consumes the following argument. For example, -yMinAuto 0 -yMin 2 gives
        // yMinAuto false and yMin 2, while any nonzero flag value leaves auto on.
        for (int i = 0; i < args.length; i++)
        {
            if (args[i].compareTo("-yMinAuto") == 0)
            {
                i++;
                if (i < args.length)
                {
                    if (Integer.valueOf(args[i]).intValue() == 0)
                    {
                        yMinAuto = false;
                    }
                }
            }
            if (args[i].compareTo("-yMaxAuto") == 0)
            {
                i++;
                if (i < args.length)
                {
                    if (Integer.valueOf(args[i]).intValue() == 0)
                    {
                        yMaxAuto = false;
                    }
                }
            }
            if (args[i].compareTo("-yMin") == 0)
            {
                i++;
                if (i < args.length)
                {
                    yMin = Double.valueOf(args[i]);
                }
            }
            if (args[i].compareTo("-yMax") == 0)
            {
                i++;
                if (i < args.length)
                {
                    yMax = Double.valueOf(args[i]);
                }
            }
        }

        graph.graphCanvas1.setYAuto(yMinAuto, yMaxAuto);
        graph.graphCanvas1.setYMinMaxValue(yMin, yMax);
        graph.start();

        f.add("Center", graph);
        f.setSize(551, 616);
        f.show();
    }

    public void setCurrentValue()
    {
        try
        {
            double xMax = Double.valueOf(this.xMax.getText()).doubleValue();
            double xMin = 0.0;
            // The x range always starts at 0, so an entry of 0 or below is rejected here before
            // anything is updated.
            if (xMax <= xMin)
            {
                Frame f = MyUtil.getFrame(this);
                MyDialog myDialog = new MyDialog(f, "入力値エラー", "x の最大値と最小値を入れ替えてください");
                myDialog.setSize(300, 35);
                myDialog.setVisible(true);
                return;
            }

            // The x range is applied before param1 is parsed, so a bad param1 entry still leaves
            // the new x range in place.
            graphCanvas1.setXMinMaxValue(xMin, xMax);

            param[1] = Double.valueOf(param1.getText()).doubleValue();


            // Hands over the same array each time; UserFunction reads param[1] when the functions
            // are evaluated.
            UserFunction.setParam(param);
        }
        catch (NumberFormatException e)
        {
            Frame f = MyUtil.getFrame(this);
            MyDialog myDialog = new MyDialog(f, "入力値エラー", "正しい値を入力してください");
            myDialog.setSize(220, 35);
            myDialog.setVisible(true);
        }
    }


  class SymAction
    implements ActionListener
  {
    public void actionPerformed(ActionEvent event)
    {
      Object object = event.getSource();
      // Only the submit button is registered with this listener, so other sources are ignored.
      if (object == submit)
        submit_ActionPerformed(event);
    }
  }

  /**
   * Runs even when setCurrentValue rejected the input, in which case allCalc uses the previously
   * stored values. repaint happens whether or not the overflow dialog was shown.
   */
  void submit_ActionPerformed(ActionEvent event)
  {
      // 今のテキストフィールドの値を読み込み
      setCurrentValue();
      // グラフを書き換える
      try
      {
          graphCanvas1.allCalc();
      }
      catch (MyOverFlowException e)
      {
          Frame f = MyUtil.getFrame(this);
          String msg = "もう少し小さな値でお願いします．";

          MyDialog myDialog = new MyDialog(f, "すみません", msg);
          myDialog.setSize(250, 35);
          myDialog.setVisible(true);
      }

      graphCanvas1.repaint();
  }



}
