package com.rennorex.doctoranswer.bean;

public class PointInfoEntity extends ResultBaseEntity {
}
