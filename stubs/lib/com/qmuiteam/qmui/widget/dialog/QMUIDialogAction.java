// Stand-in for QMUI QMUIDialogAction: one dialog button (text and listener).
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {
    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }

    final CharSequence text;
    final ActionListener listener;

    /**
     * Package-private and takes no Context, unlike QMUI's public constructors.
     */
    QMUIDialogAction(CharSequence text, ActionListener listener) {
        this.text = text;
        this.listener = listener;
    }
}
