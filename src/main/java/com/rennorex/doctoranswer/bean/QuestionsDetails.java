/*
 * Groups three lists of question parts into one Serializable holder whose accessors store and
 * return the list references unchanged.
 */
package com.rennorex.doctoranswer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述: 单个问题信息
 */

public class QuestionsDetails implements Serializable {
    /**
     * Null until set; no copy is made on set or get.
     */
    private List<QuestionPerInfor> questionPerInfors;
    private List<QuestionQue> questionQues;
    private List<QuestionRem> questionRems;

    public List<QuestionPerInfor> getQuestionPerInfors() {
        return questionPerInfors;
    }

    public void setQuestionPerInfors(List<QuestionPerInfor> questionPerInfors) {
        this.questionPerInfors = questionPerInfors;
    }

    public List<QuestionQue> getQuestionQues() {
        return questionQues;
    }

    public void setQuestionQues(List<QuestionQue> questionQues) {
        this.questionQues = questionQues;
    }

    public List<QuestionRem> getQuestionRems() {
        return questionRems;
    }

    public void setQuestionRems(List<QuestionRem> questionRems) {
        this.questionRems = questionRems;
    }

    @Override
    public String toString() {
        // All three lists must be non-null before toString runs, since each one is dereferenced;
        // each renders through its element type's own toString.
        return "QuestionsDetails{" +
                "questionPerInfors=" + questionPerInfors.toString() +
                ", questionQues=" + questionQues.toString() +
                ", questionRems=" + questionRems.toString() +
                '}';
    }
}
