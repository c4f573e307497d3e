/*
 * Loads the details of one dynamic message by its id and shows them. getDynamicMessageDetails
 * passes device, token and messageid to the read model. When the model calls back, the result is
 * cast to DynamicMessageReadEntity and handed to the view kept from the constructor. Nothing is
 * cached between calls.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.DynamicMessageReadEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.my.model.DynamicMessageReadModel;
import com.rennorex.doctoranswer.module.my.model.DynamicMessageReadModelImp;
import com.rennorex.doctoranswer.module.my.view.DynamicMessageDetailsView;

public class DynamicMessageDetailsPresenter<T> extends IBasePresenter<DynamicMessageDetailsView> {


    private DynamicMessageDetailsView dynamicMessageDetailsView;

    private DynamicMessageReadModel dynamicMessageReadModel = new DynamicMessageReadModelImp();

    public DynamicMessageDetailsPresenter(DynamicMessageDetailsView dynamicMessageDetailsView) {
        this.dynamicMessageDetailsView = dynamicMessageDetailsView;
    }

    public void getDynamicMessageDetails(int device,String token,String messageid){
        if (dynamicMessageReadModel != null){
            dynamicMessageReadModel.loadDynamicMessageDetails(device, token, messageid, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity t) {
                    // Only a DynamicMessageReadEntity is accepted here; another subtype makes the
                    // cast throw ClassCastException in the callback.
                    dynamicMessageDetailsView.showDynamicMessageDetails((DynamicMessageReadEntity) t);
                }
            });
        }
    }
}
