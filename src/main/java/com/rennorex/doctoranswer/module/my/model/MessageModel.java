/*
 * Declares one call that loads messages for a questionnaire id, reporting through OnLoadListener.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface MessageModel {
    public void loadMessage(int deviceType , String userToken,String questionnaireId , OnLoadListener loadlitener  );
}
