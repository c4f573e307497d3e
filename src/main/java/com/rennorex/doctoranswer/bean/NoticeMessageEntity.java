package com.rennorex.doctoranswer.bean;

public class NoticeMessageEntity extends ResultBaseEntity {
}
