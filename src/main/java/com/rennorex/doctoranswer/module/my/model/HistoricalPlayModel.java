/*
 * Contract for paging through play history and deleting an entry by video id, with results
 * delivered asynchronously to an OnLoadListener.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

/**
 * 获取 历史播放
 */

public interface HistoricalPlayModel {
    void getHistoryVideoList(String token, int device,String page,String rows,final OnLoadListener loadListener);

    void deleteVideo(String token, int device,String videoid,final OnLoadListener loadListener);

}
