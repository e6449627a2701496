/*
 * Declares an empty package-private class that has no members.
 */
package com.app.dpw.city.adapter;

class OaCompanyMsgAdapterStub {
}
