/*
 * Wraps a Dialog built in code with a progress bar, a label view and a message view. setMessage
 * may be called from any thread because it posts the change to the main looper. dismiss marks the
 * dialog canceled and closes it. dimAmount is applied every time the dialog window starts, so it
 * must be set before show to take effect.
 */
package com.lorretec;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载进度对话框：转圈、标题和可在任意线程更新的消息。
 */
public final class LoadingDialog {
    public enum Style {
        SPIN_INDETERMINATE
    }

    public ContentDialog dialog;
    public Context context;
    public boolean canceled;
    public int mode;
    public float dimAmount;
    public Style style;

    public LoadingDialog(Activity activity) {
        this.context = activity;
        this.dialog = new ContentDialog(activity);
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public void setMessage(String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Checked when the post runs on the main thread, so a dialog cleared after the call is
            // skipped without error.
            if (dialog != null) {
                dialog.messageView.setText(message);
            }
        });
    }

    public void dismiss() {
        canceled = true;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final class ContentDialog extends Dialog {
        public String label;
        public TextView labelView;
        final TextView messageView;

        ContentDialog(Context context) {
            super(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(new ProgressBar(context));
            labelView = new TextView(context);
            layout.addView(labelView);
            messageView = new TextView(context);
            layout.addView(messageView);
            setContentView(layout);
        }

        @Override
        protected void onStart() {
            super.onStart();
            // 0 leaves the background undimmed and 1 makes it fully dark; the field's default is
            // 0.
            getWindow().setDimAmount(dimAmount);
        }
    }
}
