package com.rennorex.doctoranswer.bean;

public class DynamicMsgEntity extends ResultBaseEntity {
}
