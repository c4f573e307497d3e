package com.rennorex.doctoranswer.bean;

public class UnReadMessageEntity extends ResultBaseEntity {
}
