/*
 * Declares the questionnaire-related requests for the member area. They cover a paged list
 * filtered by status, fetching, regaining, updating and cancelling a questionnaire, rating an
 * order, and adding and removing image attachments on follow-up orders. They also include
 * submitting an extra questionnaire, reading the wallet and verifying the pay password. Every call
 * takes the device type and user token first and reports its result through an OnLoadListener.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface QuestionnaireModel {
    public void questionnaireList(int deviceType , String userToken, int status,int page,int rows, OnLoadListener loadlitener  );
    public void questionnaireRegain( int deviceType,String userToken,String questionnaireid, OnLoadListener loadlitener );
    public void questionnaireDetail(int deviceType, String userToken,String questionnaireid, OnLoadListener loadlitener );
    public void questionnaireUpdate(int deviceType,String userToken,String questionnaireid,String content, OnLoadListener loadlitener );
    public void cancelQuestionnaire(int deviceType,String userToken, String questionnaireid,OnLoadListener loadlitener  );
    public void assessOrder(int deviceType,String userToken, String orderid,String star,String content,OnLoadListener loadlitener  );
    /**
     * getMyWallet and verifyPwd have the same signatures as the methods MemberServiceModelImp
     * overrides, so one implementation style serves both contracts.
     */
    public void getMyWallet(int deviceType , String userToken , OnLoadListener loadlitener);
    public void verifyPwd(int deviceType, String userToken, String paypsw,String type,OnLoadListener loadListener);
    public void uploadTiwenZhuiWenOrderAccessory(int deviceType, String userToken ,String orderid ,String image,OnLoadListener loadlitener);
    /**
     * Removing an attachment takes the chase-issue id, the attachment id and the image string
     * together.
     */
    public void delTiwenZhuiWenOrderAccessory(int deviceType, String userToken,String chaseissueid,String accessoryid, String image,OnLoadListener loadlitener   );
    /**
     * questionnairecount is the only int among the ids and content here. All the other identifiers
     * are passed as Strings.
     */
    public void submitExtraQuestionnaire(int deviceType, String userToken, String orderid, String questiontemplateid, String content , int questionnairecount , OnLoadListener loadlitener );

}
