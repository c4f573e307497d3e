/*
 * One callback passing a TopicAndAnswerEntity to the implementer.
 */
package com.rennorex.doctoranswer.module.answer.iview;

import com.rennorex.doctoranswer.bean.TopicAndAnswerEntity;

public interface IAnswerView {

    void getTopicAndAnswer(TopicAndAnswerEntity bean);

}
