package com.rennorex.doctoranswer.bean;

public class TopicAndAnswerEntity extends ResultBaseEntity {
}
