/*
 * Holds an unshown Dialog; show() displays it and returns it so the caller can keep it for
 * dismissing later.
 */
package com.rennorex.doctoranswer.widget.dialoglibrary.bean;

import android.app.Dialog;

/**
 * 构建好的对话框，show() 后返回对话框本身
 */
public class BuildBean {
    public Dialog dialog;

    public BuildBean(Dialog dialog) {
        this.dialog = dialog;
    }

    public Dialog show() {
        dialog.show();
        return dialog;
    }
}
