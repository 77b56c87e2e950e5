// Stand-in for QMUI Android (not on Maven Central): the click callback type of a dialog action button.
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {
    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
