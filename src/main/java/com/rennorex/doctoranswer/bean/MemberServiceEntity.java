package com.rennorex.doctoranswer.bean;

public class MemberServiceEntity extends ResultBaseEntity {
}
