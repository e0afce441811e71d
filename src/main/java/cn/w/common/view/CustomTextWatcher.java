/*
 * Limits how many characters an EditText holds. beforeTextChanged keeps the CharSequence it is
 * given. afterTextChanged checks that value's length against MAX_COUNT, and when the limit is
 * passed it shows a toast, removes the character before the cursor and writes the text back.
 * isChanged is set around its own setText, so the nested watcher calls that setText triggers
 * return at once.
 */
package cn.w.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import cn.w.common.R;
import cn.w.common.utils.ToastUtils;

public class CustomTextWatcher implements TextWatcher {
    private CharSequence temp; // 监听前的文本
    private int editStart; // 光标开始位置
    private int editEnd; // 光标结束位置
    private EditText mEditText;
    private Context mContext;
    private int MAX_COUNT;
    private boolean isChanged = false; // 判断是否改变了Text的值

    /**
     * @param memo
     * @param limitNum
     *            限制的字数
     */
    public CustomTextWatcher(EditText memo, int limitNum) {
        mEditText = memo;
        MAX_COUNT = limitNum;
        mContext = mEditText.getContext();
    }

    /**
     * Leaves mEditText, mContext and MAX_COUNT unset; afterTextChanged relies on the other
     * constructor.
     */
    public CustomTextWatcher() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
        if (isChanged) {
            return;
        }
        temp = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isChanged) {
            return;
        }
        editStart = mEditText.getSelectionStart();
        editEnd = mEditText.getSelectionEnd();

        if (temp.length() > MAX_COUNT) {
            ToastUtils.showLong(mContext, mContext.getString(R.string.feedback_limit_tip));

            // Removes the one character just before the cursor; for example, with a limit of 10
            // and the cursor at 11, index 10 is deleted.
            s.delete(editStart - 1, editEnd);
            int tempSelection = editStart;
            // Without this flag, setText would re-enter afterTextChanged and trim again on the
            // same edit.
            isChanged = true;
            mEditText.setText(s.toString());
            isChanged = false;
            mEditText.setSelection(tempSelection);
        }
    }
}
