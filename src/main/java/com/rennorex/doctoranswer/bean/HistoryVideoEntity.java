package com.rennorex.doctoranswer.bean;

public class HistoryVideoEntity extends ResultBaseEntity {
}
