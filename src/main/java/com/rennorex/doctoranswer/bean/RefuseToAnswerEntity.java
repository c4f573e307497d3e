package com.rennorex.doctoranswer.bean;

/**
 * @描述 拒绝回答问题的实体类
 */

public class RefuseToAnswerEntity extends ResultBaseEntity {
}
