/*
 * Joins the message bodies of all PDUs in an incoming SMS broadcast and passes the first run of
 * five consecutive digits to the registered listener. Nothing happens when there is no listener,
 * no extras, no PDUs or no five-digit run.
 */
package com.rennorex.doctoranswer.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 监听收到的短信，取出其中的验证码
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {
    private OnReceiveSMSListener onReceiveSMSListener;

    public void setOnReceiveSMSListener(OnReceiveSMSListener listener) {
        this.onReceiveSMSListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null || onReceiveSMSListener == null) {
            return;
        }
        Object[] pdus = (Object[]) extras.get("pdus");
        if (pdus == null) {
            return;
        }
        StringBuilder body = new StringBuilder();
        // A long message arrives split over several PDUs, so the parts are appended in order
        // before matching; a code split across two parts is therefore still found.
        for (Object pdu : pdus) {
            body.append(SmsMessage.createFromPdu((byte[]) pdu).getMessageBody());
        }
        // Matches any five digits in a row, not a whole number: "code 1234567" yields "12345".
        Matcher matcher = Pattern.compile("\\d{5}").matcher(body);
        if (matcher.find()) {
            onReceiveSMSListener.onReceived(matcher.group());
        }
    }

    public interface OnReceiveSMSListener {
        void onReceived(String message);
    }
}
