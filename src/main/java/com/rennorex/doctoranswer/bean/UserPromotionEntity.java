package com.rennorex.doctoranswer.bean;

public class UserPromotionEntity extends ResultBaseEntity {
}
