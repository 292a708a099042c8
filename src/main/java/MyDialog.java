/*
 * Builds a modeless message dialog owned by a frame, showing the text in one centred label. The
 * dialog does not show itself, and its close box disposes it.
 */
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * メッセージを表示するだけのダイアログ
 */
class MyDialog
        extends Dialog
{
    public MyDialog(Frame owner, String title, String message)
    {
        super(owner, title);
        add("Center", new Label(message, Label.CENTER));
        // 閉じるボタンで破棄する
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                dispose();
            }
        });
    }
}
