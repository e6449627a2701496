/*
 * A Gson type token for List<WalletAccountDetailBean>; subclassing keeps the generic type at
 * runtime for parsing the cash log.
 */
package com.app.dpw.mine.wallet;

import com.app.dpw.mine.bean.WalletAccountDetailBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class WalletDetailTypeToken extends TypeToken<List<WalletAccountDetailBean>> {

    final WalletDetailRequest outer;

    WalletDetailTypeToken(WalletDetailRequest outer) {
        this.outer = outer;
    }
}
