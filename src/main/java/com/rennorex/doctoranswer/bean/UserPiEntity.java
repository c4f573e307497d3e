package com.rennorex.doctoranswer.bean;

public class UserPiEntity extends ResultBaseEntity {
}
