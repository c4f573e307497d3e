/*
 * Shows the privacy policy layout in a MyDialog2-styled dialog that neither the back key nor a
 * touch outside it can dismiss.
 */
package com.rennorex.doctoranswer.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

import com.rennorex.doctoranswer.R;

public class PrivacyDialog extends Dialog {
    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.MyDialog2);
        setContentView(R.layout.activity_privacy_policy);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }
}
