/*
 * Serializable holder for a question record: a Long id, a title, the question text, a separate
 * queId string, an answer, an answer name and a type, set through a seven-argument constructor or
 * the setters. Nothing is checked or derived, the empty constructor leaves all seven fields null,
 * and toString prints every field except queId.
 */
package com.rennorex.doctoranswer.bean;

import java.io.Serializable;

public class QuestionQue implements Serializable {
    private Long id;
    private String queTitle;
    private String que;
    /**
     * A String kept apart from the Long id; nothing here links the two values.
     */
    private String queId;
    private String answer;
    private String answerName;
    private String type;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getQue() {
        return que;
    }

    public void setQue(String que) {
        this.que = que;
    }

    public String getQueTitle() {
        return queTitle;
    }

    public void setQueTitle(String queTitle) {
        this.queTitle = queTitle;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * After the Long id come six Strings in the order queTitle, que, queId, answer, answerName,
     * type, so a misplaced argument still compiles: passing the answer third would store it in
     * que.
     */
    public QuestionQue(Long id, String queTitle, String que, String queId,
            String answer, String answerName, String type) {
        this.id = id;
        this.queTitle = queTitle;
        this.que = que;
        this.queId = queId;
        this.answer = answer;
        this.answerName = answerName;
        this.type = type;
    }

    public QuestionQue() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAnswerName() {
        return answerName;
    }

    public void setAnswerName(String answerName) {
        this.answerName = answerName;
    }

    /**
     * String concatenation prints null fields as the text null, so an empty instance shows id=null
     * and queTitle='null'. queId is left out, so two objects that differ only there print the
     * same.
     */
    @Override
    public String toString() {
        return "QuestionQue{" +
                "id=" + id +
                ", queTitle='" + queTitle + '\'' +
                ", que='" + que + '\'' +
                ", answer='" + answer + '\'' +
                ", answerName='" + answerName + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    public String getQueId() {
        return queId;
    }

    public void setQueId(String queId) {
        this.queId = queId;
    }
}
