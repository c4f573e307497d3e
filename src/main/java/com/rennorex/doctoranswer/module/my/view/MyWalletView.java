/*
 * Declares one callback, getMyWallet, that receives a MyWalletEntity and takes no other argument.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.MyWalletEntity;

public interface MyWalletView {
    void getMyWallet(MyWalletEntity MyWalletEntity);


}
