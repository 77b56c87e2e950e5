// Stand-in for QMUI Android (not on Maven Central): a plain dialog with a title, a message or text field, and a row of actions.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds each dialog from views made in code: a builder's create stacks an optional bold title,
 * the content view its subclass returns, and a right-aligned row of text actions in the order they
 * were added. A click passes the dialog and that action's index to its listener, and a null
 * listener makes the action do nothing.
 */
public class QMUIDialog extends Dialog {
    private static final int TEXT_COLOR = Color.rgb(0x22, 0x22, 0x22);
    private static final int ACTION_COLOR = Color.rgb(0x1E, 0x5A, 0xA8);

    public QMUIDialog(Context context) {
        super(context);
    }

    public QMUIDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** Shared builder: title, the action row and assembly; subclasses supply the middle content. */
    @SuppressWarnings("unchecked")
    public abstract static class QMUIDialogBuilder<T extends QMUIDialogBuilder<T>> {
        protected final Context context;
        private String title;
        private final List<CharSequence> actionTexts = new ArrayList<>();
        private final List<QMUIDialogAction.ActionListener> actionListeners = new ArrayList<>();

        public QMUIDialogBuilder(Context context) {
            this.context = context;
        }

        public T setTitle(String title) {
            this.title = title;
            return (T) this;
        }

        public T addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
            actionTexts.add(text);
            actionListeners.add(listener);
            return (T) this;
        }

        /** The view between the title and the actions. */
        protected abstract View createContent(QMUIDialog dialog);

        public QMUIDialog create(int style) {
            QMUIDialog dialog = isStyle(style) ? new QMUIDialog(context, style) : new QMUIDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            int pad = dp(20);
            root.setPadding(pad, pad, pad, dp(8));

            if (!TextUtils.isEmpty(title)) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextColor(TEXT_COLOR);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setPadding(0, 0, 0, dp(12));
                root.addView(titleView);
            }

            root.addView(createContent(dialog), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout actions = new LinearLayout(context);
            actions.setOrientation(LinearLayout.HORIZONTAL);
            actions.setGravity(Gravity.END);
            actions.setPadding(0, dp(12), 0, 0);
            for (int i = 0; i < actionTexts.size(); i++) {
                final int index = i;
                final QMUIDialogAction.ActionListener listener = actionListeners.get(i);
                TextView action = new TextView(context);
                action.setText(actionTexts.get(i));
                action.setTextColor(ACTION_COLOR);
                action.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                action.setPadding(dp(14), dp(10), dp(14), dp(10));
                action.setClickable(true);
                action.setOnClickListener(v -> {
                    if (listener != null) listener.onClick(dialog, index);
                });
                actions.addView(action);
            }
            root.addView(actions);

            dialog.setContentView(root);
            return dialog;
        }

        private boolean isStyle(int resId) {
            if (resId == 0) return false;
            try {
                return "style".equals(context.getResources().getResourceTypeName(resId));
            } catch (Resources.NotFoundException e) {
                return false;
            }
        }

        private int dp(int value) {
            return Math.round(value * context.getResources().getDisplayMetrics().density);
        }
    }

    public static class MessageDialogBuilder extends QMUIDialogBuilder<MessageDialogBuilder> {
        private CharSequence message;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        @Override
        protected View createContent(QMUIDialog dialog) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextColor(TEXT_COLOR);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            return messageView;
        }
    }

    public static class EditTextDialogBuilder extends QMUIDialogBuilder<EditTextDialogBuilder> {
        private final EditText editText;

        public EditTextDialogBuilder(Context context) {
            super(context);
            editText = new EditText(context);
            editText.setTextColor(TEXT_COLOR);
            editText.setHintTextColor(Color.GRAY);
            editText.setSingleLine(true);
        }

        public EditTextDialogBuilder setPlaceholder(String placeholder) {
            editText.setHint(placeholder);
            return this;
        }

        public EditTextDialogBuilder setInputType(int inputType) {
            editText.setInputType(inputType);
            return this;
        }

        public EditText getEditText() {
            return editText;
        }

        @Override
        protected View createContent(QMUIDialog dialog) {
            return editText;
        }
    }
}
