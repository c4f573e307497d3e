package com.rennorex.doctoranswer.bean;

public class UserInfoEntity extends ResultBaseEntity {
}
