package com.rennorex.doctoranswer.bean;

public class InViteFriendsEntity extends ResultBaseEntity {
}
