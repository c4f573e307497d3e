/*
 * Two independent callbacks handing the implementer a LyricEntity and a MyWalletEntity
 * respectively.
 */
package com.rennorex.doctoranswer.module.answer.iview;

import com.rennorex.doctoranswer.bean.LyricEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;

public interface GetLyricView {

    void getLyric(LyricEntity entity);

    void getMyWallet(MyWalletEntity bean);
}
