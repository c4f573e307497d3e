package com.rennorex.doctoranswer.bean;

public class UploadHeadEntity extends ResultBaseEntity {
}
