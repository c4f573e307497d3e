package com.rennorex.doctoranswer.bean;

/**
 * 首页精选频道的视频列表，结构同HomePageEntity
 */
public class ChoseEntity extends HomePageEntity {
}
