package com.rennorex.doctoranswer.bean;

public class DynamicMessageEntity extends ResultBaseEntity {
}
