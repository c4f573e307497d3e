package com.rennorex.doctoranswer.bean;

public class GiftListEntity extends ResultBaseEntity {
}
