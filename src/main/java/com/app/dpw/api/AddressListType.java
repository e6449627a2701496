package com.app.dpw.api;

import com.app.dpw.bean.AddressInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 功能：AddressListType
 * 详细：AddressList
 */
class AddressListType extends TypeToken<List<AddressInfo>> {

}
