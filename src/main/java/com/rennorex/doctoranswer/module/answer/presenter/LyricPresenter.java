/*
 * Backs a view that needs two independent pieces of data, the lyric data and the wallet data. Both
 * are fetched through the lyric model and delivered to matching GetLyricView methods.
 */
package com.rennorex.doctoranswer.module.answer.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.LyricEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.answer.iview.GetLyricView;
import com.rennorex.doctoranswer.module.answer.model.LyricModel;
import com.rennorex.doctoranswer.module.answer.model.LyricModelImpl;

public class LyricPresenter<T> extends IBasePresenter<GetLyricView> {
    private LyricModel lyricModel = new LyricModelImpl();
    private GetLyricView getLyricView;


    public LyricPresenter(GetLyricView getLyricView) {
        this.getLyricView = getLyricView;
    }

    public void getLyric(int businessType, String access_token) {
        if (lyricModel != null) {
            lyricModel.getLyric(businessType, access_token, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    // Cast to LyricEntity; the model must deliver that type for this request, or
                    // the callback throws ClassCastException.
                    getLyricView.getLyric((LyricEntity) result);

                }
            });
        }
    }

    /**
     * This wallet request has the same name as the one in AnswerFragmentPresenter, but it is
     * routed through the lyric model and delivered to GetLyricView as a MyWalletEntity.
     */
    public void getMyWallet(int businessType, String access_token) {
        if (lyricModel != null) {
            lyricModel.getMyWallet(businessType, access_token, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    getLyricView.getMyWallet((MyWalletEntity) result);

                }
            });
        }

    }
}
