/*
 * Shows or hides the soft keyboard for an EditText through the system InputMethodManager, and
 * moves its cursor to the end.
 */
package com.ixteren.wang.common.utils

import android.content.Context
import android.text.Selection
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardUtils {

    /**
     * 显示键盘
     */
    fun showKeyboard(context: Context, edit: EditText) {
        // The view must be able to take focus and must hold it before the input method is asked to
        // show for it.
        edit.isFocusable = true
        edit.isFocusableInTouchMode = true
        //请求获得焦点
        edit.requestFocus()
        //调用系统输入法
        val inputManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(edit, 0)
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard(context: Context,edit: EditText) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(edit.windowToken, 0)
    }

    /**
     * 把光标移至末尾
     */
    fun moveCursorToEnd(editText: EditText) {
        val editableText = editText.editableText
        // Start and end are both the length, so the selection collapses to a cursor after the last
        // character.
        Selection.setSelection(editableText, editableText.length)
    }
}
