/*
 * Holds one video URL string, set by the constructor, alongside the inherited result fields.
 */
package com.rennorex.doctoranswer.bean;

/**
 * @描述 视频播放的视频路径解析
 */

public class VideoEntityData extends ResultBaseEntity {
    public String mVideoUrl;

    public VideoEntityData(String videoUrl) {
        this.mVideoUrl = videoUrl;
    }
}
