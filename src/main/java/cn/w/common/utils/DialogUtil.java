/*
 * Builds and shows dialogs. One uses a custom layout with a title row, a message and two buttons
 * whose clicks go straight to the caller's listeners. The other two are stock AlertDialog
 * confirmations that differ only in whether they have a title. All three dialogs are showing when
 * the method returns, and only the custom one is handed back, because its buttons never close it.
 */
package cn.w.common.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.w.common.R;

/**
 * 对话框工具类
 */
public class DialogUtil {

    /**
     * Shows the custom_dialog_view dialog. The buttons only call their listeners: callers keep the dialog and
     * dismiss it. An empty title hides the title row; null button texts become sure / cancel.
     */
    public static Dialog showCustomDialog(Context context, String title, String message, String positiveText,
            String negativeText, View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        // R.style.dialog supplies the window theme. The layout must contain the ids head, view0,
        // message, positive and negative; a missing one makes the calls below throw
        // NullPointerException.
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.custom_dialog_view);
        TextView head = (TextView) dialog.findViewById(R.id.head);
        // view0 goes with the title row: it is hidden whenever the title is null or empty and left
        // as is otherwise.
        if (TextUtils.isEmpty(title)) {
            head.setVisibility(View.GONE);
            dialog.findViewById(R.id.view0).setVisibility(View.GONE);
        } else {
            head.setText(title);
        }
        ((TextView) dialog.findViewById(R.id.message)).setText(message);
        Button positive = (Button) dialog.findViewById(R.id.positive);
        Button negative = (Button) dialog.findViewById(R.id.negative);
        // Only null falls back to the default text; an empty string gives a button with no text.
        positive.setText(positiveText == null ? context.getString(R.string.sure) : positiveText);
        negative.setText(negativeText == null ? context.getString(R.string.cancel) : negativeText);
        // A null listener leaves the button doing nothing on click, and the dialog stays open.
        positive.setOnClickListener(positiveListener);
        negative.setOnClickListener(negativeListener);
        dialog.show();
        return dialog;
    }

    /**
     * 带标题的确认框
     */
    public static void showDialog(Context context, String message, DialogInterface.OnClickListener okListener) {
        // AlertDialog closes itself after either button. So cancel only dismisses the dialog, and
        // okListener does not need to call dismiss.
        new AlertDialog.Builder(context).setTitle(R.string.notification).setMessage(message)
                .setPositiveButton(R.string.sure, okListener).setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * 无标题的确认框
     */
    public static void showDialogNoTitle(Context context, String message, DialogInterface.OnClickListener okListener) {
        // Identical to showDialog except that no title is set, so only the message and the two
        // buttons appear.
        new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(R.string.sure, okListener).setNegativeButton(R.string.cancel, null).show();
    }
}
