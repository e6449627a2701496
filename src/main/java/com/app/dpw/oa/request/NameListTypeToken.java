package com.app.dpw.oa.request;

import java.util.List;

import com.b.a.c.a_2;

/**
 * Captures List<String> as its generic argument; owner is stored but not read here.
 */
class NameListTypeToken extends a_2<List<String>> {
    final NameListRequest owner;

    NameListTypeToken(NameListRequest nameListRequest) {
        owner = nameListRequest;
    }
}
