/*
 * Same single TopicAndAnswerEntity callback shape as IAnswerView, declared as a separate type.
 */
package com.rennorex.doctoranswer.module.answer.iview;

import com.rennorex.doctoranswer.bean.TopicAndAnswerEntity;

public interface IPersonaInfoView {

    void getTopicAndAnswer(TopicAndAnswerEntity bean);
}
